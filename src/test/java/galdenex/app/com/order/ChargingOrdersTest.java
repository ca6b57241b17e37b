/*
 * Drives the charging and order screens under Robolectric against BackendServer, and reads and
 * edits its store directly to set up orders and check how they end. Each test opens a screen with
 * open and clicks through it with tap. It then takes the intent that screen started with next and
 * opens that as the following screen, so a flow runs screen by screen. The Backend rule resets the
 * store and makes Rx run on the calling thread before each test, and logIn then stores a session
 * for u1001. Every request is therefore answered before the tap that sent it returns.
 */
package galdenex.app.com.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import galdenex.app.com.R;
import galdenex.app.com.order.activity.ChargeAffirmActivity;
import galdenex.app.com.order.activity.ChargeMerchantActivity;
import galdenex.app.com.order.activity.ChargeWaitActivity;
import galdenex.app.com.order.activity.ChargeingActivity;
import galdenex.app.com.order.activity.CouponsActivity;
import galdenex.app.com.order.activity.CouponsListActivity;
import galdenex.app.com.order.activity.OrderDetailActivity;
import galdenex.app.com.order.activity.OrderFinalPayActivity;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.order.activity.OrderThaliDetailActivity;
import galdenex.app.com.order.activity.OrderThaliPayActivity;
import galdenex.app.com.order.activity.PaySucceedActivity;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.testsupport.Backend;
import galdenex.app.com.testsupport.PayThread;
import galdenex.app.com.webview.BrowserActivity;
import com.evtevia.evs.sdk.eweb.page.web.WebBridgeActivity;
import galdenex.backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Charging and orders through their screens on the backend stand-in: scan to a charge and its
 * order to pay, balance and Alipay payments, the order list and detail, coupons.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChargingOrdersTest {
    @Rule
    public Backend backend = new Backend();

    @Before
    public void logIn() {
        // The session is opened after the rule's reset, so it lasts for the whole test.
        // orderPayShowsATaxiUsersSubsidy writes the same key again to act as u1002.
        String sessionId = BackendServer.store().openSession("u1001");
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", sessionId);
    }

    /**
     * setup() takes the screen through create, start, post-create, resume and visible, so its
     * first requests and views are ready when this returns. The intent's extras are what the
     * screen reads on create.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call takes the next screen
     * started and never sees the same one twice. The returned intent, extras included, is handed
     * to open for the following screen.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started from " + from.getClass().getSimpleName(), intent);
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** A tap, then the main looper's posted work (the debounced click listeners re-arm there). */
    private static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idle();
        // performClick returns true only when a click listener ran, so a view with no listener
        // fails here instead of passing silently.
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static JsonObject order(String chargeSeq) {
        return BackendServer.store().find("orders", "chargeSeq", chargeSeq);
    }

    /**
     * u1001 starts each test with 58.60, as the Alipay test expects it unchanged. A 16.00 balance
     * payment leaves 42.60.
     */
    private static String balance() {
        return BackendServer.store().find("users", "id", "u1001").get("balance").getAsString();
    }

    /** An order of u1001 waiting for payment: 10 kWh, 10.00 energy and 6.00 service. */
    private static String orderToPay() {
        // The seeded order CS202405010001 is deep-copied so it keeps its values for tests that
        // read it. 10.00 energy plus 6.00 service gives the 16.00 total, and state 40 is the one
        // these tests treat as waiting for payment.
        JsonObject order = order("CS202405010001").deepCopy();
        order.addProperty("chargeSeq", "CS9");
        order.addProperty("orderState", "40");
        order.addProperty("elect", "10.00");
        order.addProperty("chargingFee", "10.00");
        order.addProperty("serviceMoney", "6.00");
        order.addProperty("totalMoney", "16.00");
        // Added to the store's orders so lookups by CS9 find it. A second call in one test would
        // add a second CS9.
        BackendServer.store().list("orders").add(order);
        return "CS9";
    }

    /** Order pay's button, then final pay's balance or Alipay row and its pay button. */
    private static OrderFinalPayActivity finalPay(String chargeSeq, int channelRow) {
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("chargeSeq", chargeSeq));
        tap(pay.findViewById(R.id.cb_btn));
        // The intent OrderPayActivity started carries the amounts final pay needs.
        // balanceTooLowIsRefusedOnTheScreen supplies those extras by hand instead.
        OrderFinalPayActivity finalPay = open(OrderFinalPayActivity.class, next(pay, OrderFinalPayActivity.class));
        tap(finalPay.findViewById(channelRow));
        tap(finalPay.findViewById(R.id.cb_btn));
        return finalPay;
    }

    private static RecyclerView list(View root) {
        RecyclerView list = root.findViewById(R.id.swipe_target);
        // A RecyclerView binds only the rows that fit its height. Measuring it exactly at 1080 by
        // 20000 pixels and laying it out there makes every row of a loaded page a child that
        // findViewById can reach.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list;
    }

    /** The scan screen, whose camera sees the pile's QR code. */
    private static ScanActivity scan(String code) throws Exception {
        BitMatrix matrix = new QRCodeWriter().encode(code, BarcodeFormat.QR_CODE, 300, 300);
        Bitmap frame = Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888);
        // The matrix is 300 by 300 to match the bitmap, so the loop sets every pixel: dark modules
        // black, the rest white.
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        // The screen is resumed before the frame is delivered. Its RemoteView is taken as the
        // first child of R.id.rim, so a different layout there makes the casts fail.
        ScanActivity scan = open(ScanActivity.class, new Intent());
        ((RemoteView) ((ViewGroup) scan.findViewById(R.id.rim)).getChildAt(0)).scanFrame(frame);
        return scan;
    }

    @Test
    public void scanStartsAChargeThatStopsIntoAnOrderToPay() throws Exception {
        // The camera sees the pile's QR code and its charge page opens.
        ScanActivity scan = scan("1000100101");
        // A code of this operator opens the app's browser, whose URL ends with the scanned code as
        // connectorId.
        assertTrue(next(scan, BrowserActivity.class).getStringExtra("param_url").endsWith("connectorId=1000100101"));

        // Confirm, wait for the start, then charge for half an hour on the 60 kW pile.
        ChargeInfoBean bean = new Gson().fromJson("{\"operatorId\":\"1\",\"connectorId\":\"1000100101\",\"electricityFee\":\"1.00\",\"serviceFee\":\"0.60\"}", ChargeInfoBean.class);
        // The confirm screen gets the bean and the scanned code as extras; the bean is priced 1.00
        // for energy and 0.60 for service.
        ChargeAffirmActivity affirm = open(ChargeAffirmActivity.class, new Intent().putExtra("bean", bean).putExtra("qrCode", "1000100101"));
        tap(affirm.findViewById(R.id.cb_login));
        ChargeWaitActivity wait = open(ChargeWaitActivity.class, next(affirm, ChargeWaitActivity.class));
        Intent charging = next(wait, ChargeingActivity.class);
        String chargeSeq = charging.getStringExtra("chargeSeq");
        JsonObject order = order(chargeSeq);
        // State 20 is the charging order. Moving startMillis back 1,800,000 ms makes the charge
        // half an hour old when the charging screen reads it.
        assertEquals("20", order.get("orderState").getAsString());
        order.addProperty("startMillis", order.get("startMillis").getAsLong() - 30 * 60 * 1000);

        ChargeingActivity chargeing = open(ChargeingActivity.class, charging);
        // Runs what the screen posted while starting, so tv_sum holds the reading: 30.00 for half
        // an hour at 60 kW.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30.00", text(chargeing, R.id.tv_sum));
        tap(chargeing.findViewById(R.id.cb_btn));
        // Stopping asks for confirmation in a dialog, and its confirm button sends the stop.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.sweet_confirm));

        assertEquals(chargeSeq, next(chargeing, OrderPayActivity.class).getStringExtra("chargeSeq"));
        assertEquals("40", order.get("orderState").getAsString());
        // The charge becomes an order to pay (state 40) of 48.00, which is 30 × (1.00 + 0.60).
        assertEquals("48.00", order.get("totalMoney").getAsString());
    }

    /** A pile of an operator whose piles charge through the H5 pages: the scan starts the H5 SDK. */
    @Test
    public void scanOfAnH5OperatorsPileOpensTheSdksChargePage() throws Exception {
        // No confirm or wait screen is opened. The scan goes straight to WebBridgeActivity, with
        // the code and the session in its URL.
        ScanActivity scan = scan("3000300201");

        String page = next(scan, WebBridgeActivity.class).getStringExtra(WebBridgeActivity.WEB_EXTRA_URL);
        assertTrue(page, page.contains("#/pages/publiccharge/index?qrCode=3000300201&sessionId="));
        assertTrue(page, page.endsWith("&businessType=0"));
    }

    /** A taxi user's order to pay shows the taxi subsidy (0.30 a kWh) taken off the amount. */
    @Test
    public void orderPayShowsATaxiUsersSubsidy() {
        // Replaces the u1001 session from logIn under the same key, so requests now come as u1002.
        new DataManagementCenter(RuntimeEnvironment.getApplication()).addData(DataType.sp, "sessionId", BackendServer.store().openSession("u1002"));
        // The order must belong to u1002 as well. 10 kWh at the 0.30 subsidy gives the 3.00 shown.
        order(orderToPay()).addProperty("userId", "u1002");

        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("chargeSeq", "CS9"));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.rl_taxi_layout).getVisibility());
        assertEquals("-¥3.00", text(pay, R.id.tv_taxi_money));
    }

    @Test
    public void balancePaymentMarksTheOrderPaidAndLowersTheBalance() {
        String chargeSeq = orderToPay();
        OrderFinalPayActivity finalPay = finalPay(chargeSeq, R.id.rl_balancePay);

        next(finalPay, PaySucceedActivity.class);
        assertEquals("50", order(chargeSeq).get("orderState").getAsString());
        assertEquals("42.60", balance());
    }

    @Test
    public void balanceTooLowIsRefusedOnTheScreen() {
        String chargeSeq = orderToPay();
        // The screen is opened directly with a 5.00 balance against 16.0 to pay, so the refusal
        // comes from the screen itself and no request is sent.
        OrderFinalPayActivity finalPay = open(OrderFinalPayActivity.class, new Intent().putExtra("chargeSeq", chargeSeq)
                .putExtra("shifuPayAmount", "16.0").putExtra("realPayAmount", "16.0").putExtra("balance", "5.00"));
        tap(finalPay.findViewById(R.id.rl_balancePay));
        tap(finalPay.findViewById(R.id.cb_btn));

        assertEquals("账户余额不足,请选择其他支付方式!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(finalPay).getNextStartedActivity());
        assertEquals("40", order(chargeSeq).get("orderState").getAsString());
    }

    /**
     * The app asks for an Alipay payment and hands its order string to the Alipay SDK on its pay
     * thread; with no Alipay app here the SDK answers unpaid, the screen shows the failure, and
     * the order stays unpaid.
     */
    @Test
    public void alipayPaymentStaysUnpaid() throws Exception {
        String chargeSeq = orderToPay();
        OrderFinalPayActivity finalPay = finalPay(chargeSeq, R.id.rl_alipay);
        PayThread.awaitToast("支付失败，请重新支付");

        // The payment the app asked for has channel 0 for the Alipay row, the whole 16.00 as
        // otherMoney, and is unpaid; the balance stays at 58.60.
        JsonObject payment = BackendServer.store().list("payments").get(0).getAsJsonObject();
        assertEquals("0", payment.get("channel").getAsString());
        assertEquals("16.00", payment.get("otherMoney").getAsString());
        assertEquals(false, payment.get("paid").getAsBoolean());
        assertEquals("40", order(chargeSeq).get("orderState").getAsString());
        assertEquals("58.60", balance());
        assertNull(shadowOf(finalPay).getNextStartedActivity());
    }

    @Test
    public void orderListPagesAndTheDetailPrintsItsTicket() {
        OrderListActivity orders = open(OrderListActivity.class, new Intent());
        // The first page holds 10 of u1001's orders. onLoadMore asks for the next page, and
        // because requests run at once the list reaches 12 before it returns.
        assertEquals(10, list(orders.getWindow().getDecorView()).getAdapter().getItemCount());
        orders.onLoadMore();
        assertEquals(12, list(orders.getWindow().getDecorView()).getAdapter().getItemCount());

        // CS202405120012 is a paid order. The print tap's effect is checked on that order's
        // discount field, expected to read 3.
        OrderDetailActivity detail = open(OrderDetailActivity.class, new Intent().putExtra("chargeSeq", "CS202405120012"));
        assertEquals("已支付", text(detail, R.id.tv_status_value));
        tap(detail.findViewById(R.id.print_btn));
        assertEquals("3", order("CS202405120012").get("discount").getAsString());
    }

    @Test
    public void aChosenCouponLowersTheAmountToPay() {
        String chargeSeq = orderToPay();
        OrderPayActivity pay = open(OrderPayActivity.class, new Intent().putExtra("chargeSeq", chargeSeq));
        assertEquals("去支付¥16.00", text(pay, R.id.cb_btn));
        tap(pay.findViewById(R.id.rl_coupons));

        CouponsListActivity coupons = open(CouponsListActivity.class, next(pay, CouponsListActivity.class));
        RecyclerView list = list(coupons.getWindow().getDecorView());
        // position stays -1 when no bound row has the title 无门槛减3, and the assertion below then
        // reports bound rows against the adapter's count. With several matches the last one is
        // kept.
        int position = -1;
        for (int i = 0; i < list.getChildCount(); i++) {
            if ("无门槛减3".equals(((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString())) {
                position = i;
            }
        }
        assertTrue("rows: " + list.getChildCount() + "/" + list.getAdapter().getItemCount(), position >= 0);
        // Choosing the coupon takes 3 off: the pay screen's button goes from 16.00 to 13.0,
        // written with one decimal.
        tap(list.getChildAt(position).findViewById(R.id.rl_content));

        assertEquals("去支付¥13.0", text(pay, R.id.cb_btn));
    }

    @Test
    public void couponTabsListUsableAndExpiredCoupons() {
        CouponsActivity coupons = open(CouponsActivity.class, new Intent());
        // Idling lets the fragment transactions commit, so both tab fragments and their views
        // exist. Fragment 0 is expected to list 3 coupons and fragment 1 one.
        shadowOf(Looper.getMainLooper()).idle();
        View[] tabs = new View[2];
        for (int i = 0; i < 2; i++) {
            tabs[i] = ((FragmentActivity) coupons).getSupportFragmentManager().getFragments().get(i).getView();
        }
        assertEquals(3, list(tabs[0]).getAdapter().getItemCount());
        assertEquals(1, list(tabs[1]).getAdapter().getItemCount());
    }

    @Test
    public void aSecondCouponsDescriptionOpensAfterTheFirst() {
        CouponsActivity coupons = open(CouponsActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = list(((FragmentActivity) coupons).getSupportFragmentManager().getFragments().get(0).getView());
        tap(list.getChildAt(0).findViewById(R.id.ll_desc_down));
        tap(list.getChildAt(1).findViewById(R.id.ll_desc_down));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.ll_desc).getVisibility());
    }

    /**
     * Package orders: nothing starts their screens and no order field marks a package, so they
     * open as the plain ones do, with the chargeSeq extra. The detail's pay button goes on to the
     * plain order pay; the package pay screen shows the order with its button held back.
     */
    @Test
    public void packageOrderDetailAndPayShowTheOrder() {
        String chargeSeq = orderToPay();
        OrderThaliDetailActivity detail = open(OrderThaliDetailActivity.class, new Intent().putExtra("chargeSeq", chargeSeq));
        assertEquals(chargeSeq, text(detail, R.id.tv_order_no));
        assertEquals("待支付", text(detail, R.id.tv_status_value));
        tap(detail.findViewById(R.id.cb_btn));
        assertEquals(chargeSeq, next(detail, OrderPayActivity.class).getStringExtra("chargeSeq"));

        // In the package pay screen the same order shows its total as ¥ 16.00, while the button
        // keeps a waiting text and cannot be clicked.
        OrderThaliPayActivity pay = open(OrderThaliPayActivity.class, new Intent().putExtra("chargeSeq", chargeSeq));
        assertEquals("¥ 16.00", text(pay, R.id.tv_totalPrice));
        assertEquals("充电生成中...", text(pay, R.id.cb_btn));
        assertFalse(pay.findViewById(R.id.cb_btn).isClickable());
    }

    /** An energy fee that is not a plain number: the confirm screen shows a zero total. */
    @Test
    public void chargeAffirmWithAnUnparsableEnergyFeeShowsAZeroTotal() {
        // 1.00元 carries a unit after the number, so it does not parse and the total shows 0.00;
        // the screen still opens.
        ChargeInfoBean bean = new Gson().fromJson("{\"operatorId\":\"1\",\"connectorId\":\"1000100101\",\"electricityFee\":\"1.00元\",\"serviceFee\":\"0.60\"}", ChargeInfoBean.class);
        ChargeAffirmActivity affirm = open(ChargeAffirmActivity.class, new Intent().putExtra("bean", bean).putExtra("qrCode", "1000100101"));
        assertEquals("0.00", text(affirm, R.id.tv_total));
    }

    /** A paid package order without a taxi subsidy: its coupons open for the total less the operator's. */
    @Test
    public void packagePayWithoutATaxiSubsidyOpensItsCoupons() {
        // Edits the seeded order in place, and the reset before the next test restores it. An
        // empty taxi subsidy and a 1.00 operator discount leave 31.0 as the amount coupons are
        // offered for: the total less 1.00.
        order("CS202405010001").addProperty("taxiDiscountMoney", "");
        order("CS202405010001").addProperty("operatorDiscountMoney", "1.00");
        OrderThaliPayActivity pay = open(OrderThaliPayActivity.class, new Intent().putExtra("chargeSeq", "CS202405010001"));
        tap(pay.findViewById(R.id.rl_coupons));
        assertEquals("31.0", next(pay, CouponsListActivity.class).getStringExtra("consumeMoney"));
    }

    @Test
    public void anEmptyPileCodeIsNotSent() {
        ChargeMerchantActivity merchant = open(ChargeMerchantActivity.class, new Intent());
        // The code field is left empty, so the tap stops at the toast and no screen opens.
        tap(merchant.findViewById(R.id.cb_btn));

        assertEquals("请录入充电桩编码", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(merchant).getNextStartedActivity());
    }
}
