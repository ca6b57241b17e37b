/*
 * Robolectric tests that drive the prepaid-card screens and then check the records in
 * BackendServer.store(). They cover listing cards and one card's uses, a top-up whose payment
 * fails, a balance refund and its refused cases, and binding a card by number and password. Each
 * screen is either built directly or built from the intent the previous screen started, so it gets
 * the extras that screen passed. The @Before method logs every test in as u1001; tests that need
 * u1002's cards log in again.
 */
package galdenex.app.com.my;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import com.google.gson.JsonObject;

import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.activity.ChargeCardBindActivity;
import galdenex.app.com.my.activity.ChargeCardInfoActivity;
import galdenex.app.com.my.activity.ChargeCardPayBackActivity;
import galdenex.app.com.my.activity.ChargeCardPayTypeActivity;
import galdenex.app.com.my.activity.ChargeCardBindSuccessActivity;
import galdenex.app.com.my.activity.ChargeCardScanSearchActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.PayThread;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Prepaid cards: the card list and a card's uses, a top-up the pay stand-in leaves unpaid and a balance refund; binding a card by its
 * typed number and six-character password.
 */
@RunWith(RobolectricTestRunner.class)
public class PrepaidCardTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // Runs before every test. A test that calls logIn again writes a new session under the
        // same key and acts as that user from then on.
        logIn("u1001");
    }

    private static void logIn(String userId) {
        new DataManagementCenter(RuntimeEnvironment.application)
                .addData(DataType.sp, "sessionId", BackendServer.store().openSession(userId));
    }

    private static void tap(android.view.View view) {
        // Idling before the click lets pending replies finish loading the screen; idling after
        // runs what the click posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cardsListedByTabAndTopUpStaysUnpaid() throws InterruptedException {
        logIn("u1002");
        ChargeCardActivity cards = Robolectric.buildActivity(ChargeCardActivity.class).setup().get();
        // u1002 has one usable and one expired card, counted in the two tab labels, and a balance
        // of 300.00.
        assertEquals("可用(1)", ((TextView) cards.findViewById(R.id.tv_part_left)).getText().toString());
        assertEquals("已失效(1)", ((TextView) cards.findViewById(R.id.tv_part_right)).getText().toString());
        assertEquals("300.00", ((TextView) cards.findViewById(R.id.tv_cardBalance)).getText().toString());
        Intent detail = new Intent(RuntimeEnvironment.application, ChargeCardInfoActivity.class).putExtra("cardNo", "PC200001");
        ChargeCardInfoActivity info = Robolectric.buildActivity(ChargeCardInfoActivity.class, detail).setup().get();
        // The card's uses come from the store; PC200001 has one.
        assertEquals(1, ((RecyclerView) info.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        ((CheckBox) cards.findViewById(R.id.ck_set)).setChecked(true);
        // The checkbox is set before the top-up tap, and the intent it starts is checked for card
        // PC200001.
        tap(cards.findViewById(R.id.tv_pay_carsh));
        Intent payIntent = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals("PC200001", payIntent.getStringExtra("cardNo"));

        // The pay screen is built from the intent the card list started, so it gets the same
        // extras.
        ChargeCardPayTypeActivity pay = Robolectric.buildActivity(ChargeCardPayTypeActivity.class, payIntent).setup().get();
        tap(pay.findViewById(R.id.tv_confirm_pay));
        // The payment fails, and PayThread.awaitToast waits for the failure toast before the store
        // is read.
        PayThread.awaitToast("支付失败，请重新支付");
        JsonObject order = BackendServer.store().list("payOrders").get(0).getAsJsonObject();
        assertEquals("100.00", order.get("amount").getAsString());
        // The 100.00 order is recorded as unpaid, and the balance stays at 300.00.
        assertFalse(order.get("paid").getAsBoolean());
        assertEquals("300.00", BackendServer.store().find("users", "id", "u1002").get("prePaidCardBalance").getAsString());
    }

    /** The password screen the bind screen opens for a typed card number. */
    private ChargeCardScanSearchActivity passwordScreen(String cardNo) {
        ChargeCardBindActivity bind = Robolectric.buildActivity(ChargeCardBindActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.et_card_no)).setText(cardNo);
        // There is no idle after this click, so the password screen must already be started, with
        // the typed number, by the time performClick returns.
        bind.findViewById(R.id.tv_commit).performClick();
        Intent next = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(ChargeCardScanSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(cardNo, next.getStringExtra("cardNo"));
        return Robolectric.buildActivity(ChargeCardScanSearchActivity.class, next).setup().get();
    }

    private static void type(ChargeCardScanSearchActivity screen, String password) {
        // One character goes in each of six boxes, so the password must be at least six characters
        // or substring throws. No submit tap follows, because the screen acts on the filled boxes.
        int[] boxes = {R.id.et_pwd_1, R.id.et_pwd_2, R.id.et_pwd_3, R.id.et_pwd_4, R.id.et_pwd_5, R.id.et_pwd_6};
        for (int i = 0; i < 6; i++) {
            ((EditText) screen.findViewById(boxes[i])).setText(password.substring(i, i + 1));
        }
    }

    /** Opens the card refund screen, asks for the refund and confirms it. */
    private static ChargeCardPayBackActivity askForRefund() {
        ChargeCardPayBackActivity back = Robolectric.buildActivity(ChargeCardPayBackActivity.class).setup().get();
        // The screen's button asks for the refund; a dialog button with the same id confirms it.
        tap(back.findViewById(R.id.tv_commit_ok));
        // Looked up in the dialog's window, since the same id also exists on the screen.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_commit_ok));
        return back;
    }

    @Test
    public void cardBalanceRefundIsRecorded() {
        logIn("u1002");
        ChargeCardPayBackActivity back = askForRefund();
        // The refund empties u1002's balance and lists one refund row.
        assertEquals("0.00", BackendServer.store().find("users", "id", "u1002").get("prePaidCardBalance").getAsString());
        RecyclerView refunds = back.findViewById(R.id.swipe_target);
        assertEquals(1, refunds.getAdapter().getItemCount());
    }

    @Test
    public void loadingMoreRefundsAddsNoRowTwice() {
        logIn("u1002");
        ChargeCardPayBackActivity back = askForRefund();
        // Loading the next page must not append the row already shown.
        back.onLoadMore();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ((RecyclerView) back.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }

    @Test
    public void cardRefundWithNothingToRefundIsRefused() {
        askForRefund();
        // u1001 has nothing to refund, so the screen shows a toast instead.
        assertEquals("可退金额为0", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cardRefundWithAnOpenOrderOffersTheOrder() {
        // Puts an order in state "40", so the refund finds an open order and the dialog's button
        // text changes.
        BackendServer.store().find("orders", "chargeSeq", "CS202405010001").addProperty("orderState", "40");
        askForRefund();
        TextView button = ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_commit_ok);
        assertEquals("查看订单", button.getText().toString());
    }

    @Test
    public void typedCardWithItsPasswordIsBound() {
        ChargeCardScanSearchActivity screen = passwordScreen("PC200003");
        type(screen, "B5T6W2");
        Intent done = shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
        assertEquals(ChargeCardBindSuccessActivity.class.getName(), done.getComponent().getClassName());
        // The bind assigns PC200003 to u1001 and leaves u1001's balance at 200.00.
        assertEquals("u1001", BackendServer.store().find("prepaidCards", "cardNo", "PC200003").get("userId").getAsString());
        assertEquals("200.00", BackendServer.store().find("users", "id", "u1001").get("prePaidCardBalance").getAsString());
        // The success screen is built from the started intent and shows the bound card number.
        ChargeCardBindSuccessActivity success = Robolectric.buildActivity(ChargeCardBindSuccessActivity.class, done).setup().get();
        assertEquals("PC200003", ((TextView) success.findViewById(R.id.tv_card_no)).getText().toString());
    }

    @Test
    public void wrongPasswordClearsTheBoxes() {
        ChargeCardScanSearchActivity screen = passwordScreen("PC200003");
        // Only the last character differs from the right password.
        type(screen, "B5T6W3");
        // No screen is started on a wrong password.
        assertEquals(null, shadowOf(RuntimeEnvironment.application).getNextStartedActivity());
        assertEquals("", ((EditText) screen.findViewById(R.id.et_pwd_1)).getText().toString());
        // The first box is emptied, and the card stays unbound with a JSON null userId.
        assertTrue(BackendServer.store().find("prepaidCards", "cardNo", "PC200003").get("userId").isJsonNull());
    }
}
