/*
 * Follows one taxi package from purchase to refund for u1002, whose prepaid card balance is first
 * set to 600.00 in the store. The purchase runs from the home screen to the offer list, then
 * through a contract page whose JavaScript bridge is called by reflection to sign. The signed
 * result goes back to the offer screen as an activity result, which brings up the payment dialog.
 * Afterwards the home, package-list and exit screens are built fresh and read, and the store is
 * checked for balances and the refund code.
 */
package galdenex.app.com.my;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.uicomponent.webview.ProgressWebView;
import galdenex.app.com.R;
import galdenex.app.com.my.activity.TaxiPerkChangeThaillActivity;
import galdenex.app.com.my.activity.TaxiPerkExitActivity;
import galdenex.app.com.my.activity.TaxiPerkHomeActivity;
import galdenex.app.com.my.activity.TaxiPerkMyThailTabActivity;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.Lists;
import galdenex.app.com.webview.BrowserTaxiPerkActivity;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Taxi battery packages: a driver buys one with the prepaid cards' balance once the contract is
 * signed, sees it among their packages and hands it back for a refund.
 */
@RunWith(RobolectricTestRunner.class)
public class TaxiPackageTest {
    @Rule
    public Backend backend = new Backend();

    /**
     * Idling before and after the click finishes earlier posted work, then runs what the click
     * posted.
     */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Reads the application's queue of started intents and removes the one it returns.
     */
    private static Intent next() {
        return shadowOf(RuntimeEnvironment.application).getNextStartedActivity();
    }

    @Test
    public void packageBoughtAfterTheContractAndRefunded() throws Exception {
        // The asserts later read this same object, so changes the screens make through the store
        // must show on it.
        JsonObject driver = BackendServer.store().find("users", "id", "u1002");
        driver.addProperty("prePaidCardBalance", "600.00");
        new DataManagementCenter(RuntimeEnvironment.application)
                .addData(DataType.sp, "sessionId", BackendServer.store().openSession("u1002"));

        TaxiPerkHomeActivity home = Robolectric.buildActivity(TaxiPerkHomeActivity.class).setup().get();
        tap(home.findViewById(R.id.ll_buy_taxi_thail));
        Intent buy = next();
        TaxiPerkChangeThaillActivity change = Robolectric.buildActivity(TaxiPerkChangeThaillActivity.class, buy).setup().get();
        // Rows are looked up by adapter position below, which only works on a laid-out list, and
        // Lists.laidOut supplies that list.
        RecyclerView offers = Lists.laidOut(change.findViewById(R.id.swipe_target));
        assertEquals(2, offers.getAdapter().getItemCount());
        // The first of the two offers is chosen before next is tapped.
        tap(offers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_item));
        tap(change.findViewById(R.id.tv_button_next));

        Intent contract = next();
        assertEquals(BrowserTaxiPerkActivity.class.getName(), contract.getComponent().getClassName());
        BrowserTaxiPerkActivity page = Robolectric.buildActivity(BrowserTaxiPerkActivity.class, contract).setup().get();
        ProgressWebView web = page.findViewById(R.id.webview);
        // The page registers an object for JavaScript under injectedObject. Calling its
        // contractSigned method by reflection does what the page's script would do.
        Object bridge = shadowOf(web).getJavascriptInterface("injectedObject");
        Method signed = bridge.getClass().getMethod("contractSigned");
        signed.invoke(bridge);
        // The looper is drained so that work posted by the bridge call runs before the page is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(page.isFinishing());
        assertEquals("Y", shadowOf(page).getResultIntent().getStringExtra("result"));
        // The page's result, carrying Y, is delivered to the offer screen as the reply to the
        // contract intent. This is what brings up the payment confirmation.
        shadowOf(change).receiveResult(contract, Activity.RESULT_OK, shadowOf(page).getResultIntent());

        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        tap(confirm.getWindow().findViewById(R.id.tv_pay_ok));
        // 600.00 less 499.00 for the package leaves 101.00.
        assertEquals("101.00", driver.get("prePaidCardBalance").getAsString());
        // A fresh home screen shows the two amounts for the package just bought.
        home = Robolectric.buildActivity(TaxiPerkHomeActivity.class).setup().get();
        assertEquals("60.00元", text(home, R.id.tv_left_meony_1));
        assertEquals("90.00元", text(home, R.id.tv_left_meony_2));

        TaxiPerkMyThailTabActivity mine = Robolectric.buildActivity(TaxiPerkMyThailTabActivity.class).setup().get();
        assertEquals("月度换电套餐", text(mine, R.id.tv_title_name));
        assertEquals("600度", text(mine, R.id.tv_title_sum));
        // The bought package is the only row, and its state label reads as in effect.
        RecyclerView rows = Lists.laidOut(mine.findViewById(R.id.swipe_target));
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("生效中", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_state)).getText().toString());
        TaxiPerkExitActivity exit = Robolectric.buildActivity(TaxiPerkExitActivity.class).setup().get();
        tap(exit.findViewById(R.id.tv_commit_ok));
        // The second tap hits the dialog's confirm button, which shares the id tv_commit_ok with
        // the screen's button.
        tap(ShadowAlertDialog.getLatestAlertDialog().getWindow().findViewById(R.id.tv_commit_ok));
        assertTrue(exit.isFinishing());
        // The refund returns the 499.00 and restores 600.00.
        assertEquals("600.00", driver.get("prePaidCardBalance").getAsString());
        // The package record now carries refundCode 1.
        assertEquals("1", BackendServer.store().list("userPackages").get(0).getAsJsonObject().get("refundCode").getAsString());
    }

    /**
     * The id must name a TextView or one of its subclasses, or the cast throws.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
