/*
 * Checks the my tab fragment and the balance, top-up, refund, points, comment and feedback screens
 * it opens, with Robolectric activities against the backend store. Each test logs in a chosen user
 * by writing a fresh backend session into the sessionId preference, so tests can use accounts with
 * different balances. The fragment is hosted in a plain AppCompatActivity and committed with
 * commitNow, so its views exist when asserted. Navigation is checked through next(), and some
 * tests then build the next screen from that intent to follow the whole flow.
 */
package galdenex.app.com.my;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowToast;

import business.com.commonutils.Util;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import galdenex.app.com.account.activity.RegistersActivity;
import galdenex.app.com.fragment.MyFragment;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.my.activity.BalanceActivity;
import galdenex.app.com.my.activity.BalancePayActivity;
import galdenex.app.com.my.activity.FeedbackListActivity;
import galdenex.app.com.my.activity.IntegralActivity;
import galdenex.app.com.my.activity.MyCommentListActivity;
import galdenex.app.com.my.activity.RefundActivity;
import galdenex.app.com.my.activity.TaxiPerkHomeActivity;
import galdenex.app.com.my.activity.VerifyRealnameActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.webview.BrowserActivity;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The my tab and what it opens: balance, top-up and refund, points, my comments and feedback.
 */
@RunWith(RobolectricTestRunner.class)
public class MyTabTest {
    @Rule
    public Backend backend = new Backend();

    private static void logIn(String userId) {
        new DataManagementCenter(RuntimeEnvironment.application)
                .addData(DataType.sp, "sessionId", BackendServer.store().openSession(userId));
    }

    /**
     * Reads the application's queue rather than one activity's, so starts made by the hosted
     * fragment are seen too. Each call removes the intent it returns.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
    }

    /**
     * A tap as a user makes it: ButterKnife's click listeners take one tap per main-looper turn, and
     * Tool.isFastDoubleClick's last tap (kept across tests, on whichever clock) is long past.
     */
    private static void tap(android.view.View view) {
        // Half of Long.MIN_VALUE rather than the minimum itself: subtracting it from any clock
        // reading below Long.MAX_VALUE / 2 stays positive without wrapping, so the last tap always
        // looks long past.
        ReflectionHelpers.setStaticField(Util.class, "lastClickTime", Long.MIN_VALUE / 2);
        // Idling first gives the click its own looper turn, after anything an earlier tap posted.
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        // Idling again runs whatever the click posted, such as starting a screen, before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The id must name a TextView or one of its subclasses, or the cast throws.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsBalanceAndPointsAndOpensTheirScreens() {
        logIn("u1002");
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views and loaded figures are in
        // place for the asserts that follow.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        assertEquals("210.00", text(host, R.id.tv_balance));
        assertEquals("860", text(host, R.id.tv_integral));

        tap(host.findViewById(R.id.ll_my_balance));
        assertEquals(BalanceActivity.class.getName(), next().getComponent().getClassName());
        tap(host.findViewById(R.id.ll_my_integral));
        // The points screen is handed its figure as a string extra, the same value the tab showed.
        assertEquals("860", next().getStringExtra("integral"));
        tap(host.findViewById(R.id.ll_my_taxi_perk));
        assertEquals(TaxiPerkHomeActivity.class.getName(), next().getComponent().getClassName());
        tap(host.findViewById(R.id.ll_baozhuang));
        Intent install = next();
        assertEquals(BrowserActivity.class.getName(), install.getComponent().getClassName());
        // The install page URL is the backend base URL plus a fixed path, passed under param_url
        // to the browser screen.
        assertEquals(BackendServer.baseUrl() + "h5/pile-install.html", install.getStringExtra("param_url"));
    }

    /** A newly registered user's tab shows them not verified, and its real-name row opens verification. */
    @Test
    public void newUserStartsVerificationFromTheTab() {
        // Registering through the real screen leaves the new account logged in, so the fragment
        // below shows that account.
        RegistersActivity register = Robolectric.buildActivity(RegistersActivity.class).setup().get();
        ((EditText) register.findViewById(R.id.edt_phone)).setText("13700137000");
        tap(register.findViewById(R.id.tv_code_btn));
        ((EditText) register.findViewById(R.id.edt_code)).setText(BackendServer.store().sentCode("13700137000"));
        ((EditText) register.findViewById(R.id.edt_pwd)).setText("new12345");
        ((CheckBox) register.findViewById(R.id.ck_set)).setChecked(true);
        tap(register.findViewById(R.id.cb_login));
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());

        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyFragment()).commitNow();
        // The nickname masks the number: 13700137000 keeps its first three and last four digits
        // and becomes 137****7000.
        assertEquals("137****7000", text(host, R.id.tv_nickname));
        assertEquals("L1会员", text(host, R.id.tv_userGrade));
        // A brand-new account shows the not-verified label on the real-name row.
        assertEquals("未认证", text(host, R.id.tv_item_author));
        tap(host.findViewById(R.id.ll_my_shimingrenzheng));
        assertEquals(VerifyRealnameActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void rechargeCardTopsTheBalanceUp() {
        logIn("u1001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        // u1001 has two balance entries in the store, and both reach the list.
        assertEquals(2, ((RecyclerView) balance.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        tap(balance.findViewById(R.id.tv_pay));
        // The top-up screen is built from the intent that the pay tap started, so it receives
        // whatever extras BalanceActivity passed.
        BalancePayActivity pay = Robolectric.buildActivity(BalancePayActivity.class, next()).setup().get();
        tap(pay.findViewById(R.id.rl_pay_type));
        // The pay-type chooser is the only fragment in the support manager, so index 0 is the
        // chooser.
        DialogFragment types = (DialogFragment) pay.getSupportFragmentManager().getFragments().get(0);
        // The chooser's rows are reached through the fragment's own view, because a dialog's views
        // are not in the activity's tree.
        tap(types.getView().findViewById(R.id.ll_tengxun_map));
        EditText cardNo = pay.findViewById(R.id.edt_card_no);
        cardNo.setText("RC100001");
        // Robolectric moves no focus on its own, so the focus-loss callback is called by hand.
        // Leaving the field is what looks up the card's value, 50.00.
        cardNo.getOnFocusChangeListener().onFocusChange(cardNo, false);
        assertEquals("50.00", text(pay, R.id.tv_card_pay_money));
        ((EditText) pay.findViewById(R.id.edt_card_pay_pwd)).setText("842615");
        tap(pay.findViewById(R.id.cb_login));
        assertTrue(pay.isFinishing());
        // The 58.60 held before plus 50.00 from the card gives 108.60.
        assertEquals("108.60", BackendServer.store().find("users", "id", "u1001").get("balance").getAsString());
    }

    @Test
    public void refundTakesTheWholeBalance() {
        logIn("u1001");
        BalanceActivity balance = Robolectric.buildActivity(BalanceActivity.class).setup().get();
        tap(balance.findViewById(R.id.title_view_right));
        Intent intent = next();
        // The refund button hands the whole balance, 58.60, to the refund screen as a string
        // extra.
        assertEquals("58.60", intent.getStringExtra("balance"));
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        tap(refund.findViewById(R.id.tv_submitapply));
        // The confirm button lives in the latest dialog's view tree, not in the activity's.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));
        assertTrue(refund.isFinishing());
        assertEquals("0.00", BackendServer.store().find("users", "id", "u1001").get("balance").getAsString());
        // The refund record carries the full 58.60 taken from the balance, which drops to 0.00.
        assertEquals("58.60", BackendServer.store().list("refunds").get(0).getAsJsonObject().get("refund").getAsString());
    }

    /** Before BalanceActivity's reply arrives the balance it hands over is empty: nothing to refund. */
    @Test
    public void refundOfAnEmptyBalanceSaysNothingCanBeRefunded() {
        logIn("u1001");
        // The empty balance extra is passed directly, without going through BalanceActivity.
        Intent intent = new Intent(RuntimeEnvironment.application, RefundActivity.class).putExtra("balance", "");
        RefundActivity refund = Robolectric.buildActivity(RefundActivity.class, intent).setup().get();
        tap(refund.findViewById(R.id.tv_submitapply));
        // With nothing to refund, a dialog says so instead of the refund being sent.
        assertEquals("您账户可退金额为0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.sweet_content)).getText().toString());
    }

    /** A balance without cents, after one with cents, shows no cents. */
    @Test
    public void balanceWithoutCentsClearsTheOldCents() {
        logIn("u1001");
        // The controller is kept so the same activity can be paused and resumed, and the resume
        // reloads the balance.
        ActivityController<BalanceActivity> controller = Robolectric.buildActivity(BalanceActivity.class).setup();
        BalanceActivity balance = controller.get();
        assertEquals("58", text(balance, R.id.tv_balance));
        // 58.60 is shown in two parts: the whole part 58 and the cents .60.
        assertEquals(".60", text(balance, R.id.tv_balance_float));
        // Storing 60 with no decimal point, then resuming, checks that the cents view is emptied
        // rather than left showing .60.
        BackendServer.store().find("users", "id", "u1001").addProperty("balance", "60");
        controller.pause().resume();
        assertEquals("60", text(balance, R.id.tv_balance));
        assertEquals("", text(balance, R.id.tv_balance_float));
    }

    @Test
    public void emptyTopUpAmountIsRefused() {
        logIn("u1001");
        BalancePayActivity pay = Robolectric.buildActivity(BalancePayActivity.class).setup().get();
        tap(pay.findViewById(R.id.cb_login));
        assertEquals("充值金额不能为空!", ShadowToast.getTextOfLatestToast());
        // No pay order reached the store, so the empty amount was refused before any order was
        // created.
        assertEquals(0, BackendServer.store().list("payOrders").size());
    }

    @Test
    public void pointsListWithTheirRule() {
        logIn("u1001");
        // The displayed figure comes from the extra, 120. The list comes from the store, which
        // holds two entries for u1001.
        Intent intent = new Intent(RuntimeEnvironment.application, IntegralActivity.class).putExtra("integral", "120");
        IntegralActivity points = Robolectric.buildActivity(IntegralActivity.class, intent).setup().get();
        assertEquals("120", text(points, R.id.tv_integral));
        assertEquals(2, ((RecyclerView) points.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        tap(points.findViewById(R.id.title_view_right));
        // The right title button opens the points-rule page, built from the backend base URL.
        assertEquals(BackendServer.baseUrl() + "h5/integral-rule.html", next().getStringExtra("param_url"));
    }

    @Test
    public void myCommentsAndFeedbackAreListed() {
        logIn("u1001");
        MyCommentListActivity comments = Robolectric.buildActivity(MyCommentListActivity.class).setup().get();
        // u1001 has one comment and no feedback in the store. The zero count shows that an empty
        // list loads without failing.
        assertEquals(1, ((RecyclerView) comments.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
        FeedbackListActivity feedback = Robolectric.buildActivity(FeedbackListActivity.class).setup().get();
        assertEquals(0, ((RecyclerView) feedback.findViewById(R.id.swipe_target)).getAdapter().getItemCount());
    }
}
