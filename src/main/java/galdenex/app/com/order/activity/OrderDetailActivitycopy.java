/*
 * Shows one charging order's details and offers pay, comment and receipt-print actions for it.
 * onCreate reads the order key from the "chargeSeq" intent extra. Each onResume sends a signed
 * detail request through the presenter, and the result handed to succeed is kept in bean and drawn
 * by onRefreshView. onRefreshView picks labels, row visibility and button widths from the order
 * state and the discount flag. Clicks come through onClick, which reads bean, and a successful
 * print response starts a 10-second CountdownUtil that keeps print_btn disabled until it ends.
 */
package galdenex.app.com.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.TimeZone;

/**
 * 订单详情页
 **/
@CreatePresenter(OrderPresenter.class)
public class OrderDetailActivitycopy extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    /**
     * 标题
     */
    TitleView title;

    /**
     * 标题
     */
    LinearLayout ll_titile_vive;

    /**
     * 充电站
     */
    TextView tv_stationName;

    /**
     * 订单号
     */
    TextView tv_order_no;

    /**
     * 设备类型
     */
    TextView tv_shebei_type_value;
    /**
     * 设备号
     */
    TextView tv_shebei_no_value;
    /**
     * 状态
     */
    TextView tv_status_value;
    /**
     * 充电时间
     */
    TextView tv_chongdianshijian;
    /**
     * 时长
     */
    TextView tv_shichang;
    /**
     * 电量
     */
    TextView tv_dianliang;
    /**
     * 电费
     */
    TextView tv_dianfei;
    /**
     * 服务费
     */
    TextView tv_fuwufei;
    /**
     * 订单总金额
     */
    TextView tv_orderprice;
    /**
     * 支付金额
     */
    TextView tv_shifuprice;
    /**
     * Bar holding cb_btn and print_btn. It is made visible only in the state branches of
     * onRefreshView that offer a button.
     */
    LinearLayout ll_bottom_btn;
    /**
     * Print hint, shown for states "50" and "60" when discount is "2".
     */
    LinearLayout ll_printTips;
    TextView tv_coupon_value;
    /**
     * Subsidy row, filled from whichever of the two discount amounts is positive.
     */
    RelativeLayout rl_butie;
    TextView tv_butie;
    TextView tv_butie_text;
    TextView tv_balance_value;
    /**
     * Third-party payment row, shown only when otherPayWay is non-empty.
     */
    RelativeLayout rl_thirdPay;
    TextView tv_thirdPay;
    TextView tv_thirdPay_value;
    /**
     * Payment info block, shown for states "50" and "60".
     */
    LinearLayout ll_payinfo;

    /**
     * Opens the pay screen in state "40" and the comment screen in any other state; see onClick.
     */
    CheckEditTextEmptyButton cb_btn;

    /**
     * Sends the print request. Its width, text and enabled state are set by onRefreshView and by
     * CountdownUtil.
     */
    CheckEditTextEmptyButton print_btn;

    private int screenWidth;

    /**
     * Reused by both cases of onClick for the screen it starts.
     */
    Intent intent;
    /**
     * Order key from the launch intent, sent with both the detail request and the print request.
     */
    private String chargeSeq;
    /**
     * Latest detail result. It stays null until succeed runs, and each new result replaces the old
     * one.
     */
    private OrderDetailInfoBean bean;
    private CountdownUtil countdownUtil;

    /**
     * Views are bound before super.onCreate runs, so any setup the base class does there already
     * sees the bound fields. chargeSeq is read afterwards and is first used when onResume fires.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void initTitle() {
        title.setTitle("订单详情");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        // The left title button and the back key both open the order list and finish this screen,
        // instead of only closing it.
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OrderDetailActivitycopy.this, OrderListActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Pads the status bar against ll_titile_vive, which must already be bound when this runs.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching on every resume redraws the screen after the user returns from the pay or
        // comment screen.
        getOrderDetail();
    }

    private void getOrderDetail() {
        // The stored sessionId and the parameters go through SignUtils.getParams before the
        // request. The print request in onClick is built the same way.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp,
                "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(params, sessionId));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void showLoading(String loginning) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        // Only msg is shown, as a short toast; errorCode is not used.
        ToastUtil.showShort(OrderDetailActivitycopy.this, msg);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> infoBeanFeed) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // The cast needs baseFeed to be a Feed whose data is an OrderDetailInfoBean; any other
        // type throws ClassCastException.
        bean = (OrderDetailInfoBean) ((Feed) baseFeed).getData();
        onRefreshView();
    }

    private void onRefreshView() {
        // While bean is null nothing is redrawn, so the views keep their previous contents.
        if (bean != null) {
            // The taxi amount wins over the operator amount whenever it parses to more than zero.
            // For example, taxi "0" with operator "3.5" shows 3.5 under the second label, while
            // both empty hides the row. Each non-empty amount must parse as a double.
            if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) || !TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney())
                        && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getTaxiDiscountMoney());
                    tv_butie_text.setText("补贴优惠");
                } else if (!TextUtils.isEmpty(bean.getOperatorDiscountMoney())
                        && Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getOperatorDiscountMoney());
                    tv_butie_text.setText("充电奖励");
                } else {
                    rl_butie.setVisibility(View.GONE);
                }
            } else {
                rl_butie.setVisibility(View.GONE);
            }
            // These fields take the bean's strings as they are; only the duration and the start
            // time are converted.
            tv_coupon_value.setText(bean.getDiscountMoney());
            tv_stationName.setText(bean.getStationName());
            tv_order_no.setText(bean.getChargeSeq());
            tv_shebei_type_value.setText(bean.getEquipmentType());
            tv_shebei_no_value.setText(bean.getEquipmentId());
            tv_dianliang.setText(bean.getElect());

            // chargingTime is parsed as whole seconds and formatted by getTime, so "3725" becomes
            // "01:02:05". An empty or non-numeric value throws NumberFormatException.
            String time = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(time);

            // An empty start time shows blank text. Otherwise the string is reformatted by
            // DateUtil.StringToString into the named pattern.
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                tv_chongdianshijian.setText(
                        DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }
            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            tv_shifuprice.setText(bean.getPayMoney());
            tv_balance_value.setText(bean.getAccountPayMoney());
            // When otherPayWay is empty the row is hidden, so otherPayMoneyStr is not shown.
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {
                rl_thirdPay.setVisibility(View.VISIBLE);
                tv_thirdPay.setText(bean.getOtherPayWay());
                tv_thirdPay_value.setText(bean.getOtherPayMoneyStr());
            } else {
                rl_thirdPay.setVisibility(View.GONE);
            }


            // The order state string picks the status label and, for some states, which bottom
            // buttons show and how wide they are. A state not listed here leaves the label
            // unchanged.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");
                // In this state cb_btn takes the window width minus 30 and print_btn collapses to
                // zero width; a width of 1080 gives 1050 and 0. The casts need both buttons to sit
                // in a RelativeLayout.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp_print = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                lp.width = Tools.getWindowWith(this) - 30;
                lp.rightMargin = 0;
                lp_print.width = 0;
                lp_print.leftMargin = 0;
                cb_btn.setLayoutParams(lp);
                print_btn.setLayoutParams(lp_print);
            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                // States "50" and "60" both show the payment block. Only "50" puts the comment
                // action on cb_btn.
                ll_payinfo.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams lp_print = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    // With discount "1" the two buttons split the width with 15 on each facing
                    // side. A width of 1080 gives (1080-90)/2 = 495 each, and 495+495+30 = 1020 in
                    // all.
                    if (bean.getDiscount().equals("1")) {//开启支持打印小票按钮
                        lp.width = ((Tools.getWindowWith(this) - 90) / 2);
                        lp_print.width = ((Tools.getWindowWith(this) - 90) / 2);
                        lp.rightMargin = 15;
                        lp_print.leftMargin = 15;
                        print_btn.setText("打印小票");
                    } else if (bean.getDiscount().equals("3")) {//小票已打印
                        // With discount "3" the widths come from half the window, so 1080 gives
                        // 540-60 = 480 for cb_btn and 540-15 = 525 for print_btn. The margins keep
                        // their old values, and print_btn is greyed and made unclickable.
                        lp.width = ((Tools.getWindowWith(this) / 2) - (30 * 2));
                        lp_print.width = ((Tools.getWindowWith(this) / 2) - (30 / 2));
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                    } else {//不支持打印小票
                        // For any other discount value only cb_btn shows, at full width minus 30.
                        lp.width = Tools.getWindowWith(this) - 30;
                        lp.rightMargin = 0;
                        lp_print.width = 0;
                        lp_print.leftMargin = 0;
                    }
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp_print);
                } else {
                    // State "60" offers no comment button. Discount "1" or "3" gives print_btn the
                    // full width minus 30 and sets cb_btn to zero width; for other values the
                    // bar's visibility is not changed here.
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams lp_print = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    if (bean.getDiscount().equals("1")) {//开启支持打印小票按钮
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        lp.width = 0;
                        lp.rightMargin = 0;
                        lp_print.width = Tools.getWindowWith(this) - 30;
                        lp_print.leftMargin = 0;
                        print_btn.setText("打印小票");
                        cb_btn.setLayoutParams(lp);
                        print_btn.setLayoutParams(lp_print);
                    } else if (bean.getDiscount().equals("3")) {//小票已打印
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        lp.width = 0;
                        lp_print.width = Tools.getWindowWith(this) - 30;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                        cb_btn.setLayoutParams(lp);
                        print_btn.setLayoutParams(lp_print);
                    }
                }
                // This check runs for both "50" and "60", after the button layout has been set.
                if (bean.getDiscount().equals("2")) {//支持打印小票弹出提示
                    ll_printTips.setVisibility(View.VISIBLE);
                }
            } else if (bean.getOrderState().equals("30")) {
                // States "30" and "31" only show the bar when discount is "1", and then only
                // print_btn, at full width minus 30.
                tv_status_value.setText("停止充电");
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp_print = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {//开启支持打印小票按钮
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    lp.width = 0;
                    lp.rightMargin = 0;
                    lp_print.width = Tools.getWindowWith(this) - 30;
                    lp_print.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp_print);
                }
            } else if (bean.getOrderState().equals("31")) {
                tv_status_value.setText("停止充电确认中");
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp_print = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {//开启支持打印小票按钮
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    lp.width = 0;
                    lp.rightMargin = 0;
                    lp_print.width = Tools.getWindowWith(this) - 30;
                    lp_print.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp_print);
                }
            } else if (bean.getOrderState().equals("-1")) {
                // States "-1" and "-2" only set the label; no buttons are shown for them.
                tv_status_value.setText("取消");
            } else if (bean.getOrderState().equals("-2")) {
                tv_status_value.setText("故障");
            }
        }
    }

    /**
     * Wraps a CountDownTimer that ticks once per second for the given number of milliseconds.
     * countdown must run before stopThread, because thread is only created in countdown.
     */
    public class CountdownUtil {
        CountdownThread thread;
        TextView counetdownView;
        private long time;
        SimpleDateFormat formatter;
        String hms;

        public CountdownUtil(long time) {
            this.time = time;
        }

        public void countdown() {

            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone
                    .getTimeZone("GMT +8:00"));

            // A 1000 ms interval gives one onTick per second until time runs out, then onFinish.
            thread = new CountdownThread(time, 1000);

            thread.start();

        }

        public void stopThread() {
            thread.cancel();
        }

        /**
         * 继承CountDownTimer 此为倒计时
         * <p/>
         * CountdownThread(long millisInFuture, long countDownInterval)
         * 构造方法中有两个参数，一个millisInFuture是倒计时的总时间，一个是countDownInterval是倒计时的间隔时间
         * 方法onTick(long millisUntilFinished) 倒计时的间隔会调用的方法
         * 方法onFinish() 倒计时结束后会调用的方法
         */
        class CountdownThread extends CountDownTimer {

            /**
             * @param millisInFuture    总时间 毫秒为单位
             * @param countDownInterval 间隔时间
             */
            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            /**
             * Turns the remaining milliseconds into whole seconds and shows only the seconds part,
             * so 7400 ms becomes 7 and the text "7s". Every tick keeps the button disabled and
             * grey.
             */
            @Override
            public void onTick(long millisUntilFinished) {
                // millisUntilFinished倒计的时间毫秒为单位
                String timeStr = millisUntilFinished / 1000 + ""; // 1秒的秒为单位
                int days, hours, minutes, seconds;
                days = Integer.parseInt(timeStr) / (60 * 60 * 24);
                hours = (Integer.parseInt(timeStr) % (60 * 60 * 24)) / (60 * 60);
                minutes = (Integer.parseInt(timeStr) % (60 * 60)) / 60;
                seconds = Integer.parseInt(timeStr) % 60;
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(seconds + "s");
            }

            /**
             * Re-enables print_btn, turns it green and restores the print text, which ends the
             * lockout.
             */
            @Override
            public void onFinish() {
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");
            }
        }
    }

    @Override
    public void responseSucceed(Feed baseFeed) {
        // Only response code "0" starts the lockout. With 10000 ms the button counts down in
        // seconds for ten seconds before onFinish restores it.
        if (baseFeed.getCode().equals("0")) {
            countdownUtil = new CountdownUtil(10000);
            countdownUtil.countdown();
        }
    }

    /**
     * Both cases read bean, so a tap needs a detail result to have arrived through succeed first.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cb_btn:
                // In state "40" the pay screen opens and this screen stays, so onResume refreshes
                // it on return. In any other state the comment screen opens and this screen
                // finishes.
                if (bean.getOrderState().equals("40")) {
                    intent = new Intent(OrderDetailActivitycopy.this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq", bean.getChargeSeq());
                    startActivity(intent);
                } else {
                    intent = new Intent(OrderDetailActivitycopy.this, PublishCommentActivity.class);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    intent.putExtra("orderId", bean.getChargeSeq());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.print_btn:
                String sessionId = new DataManagementCenter(this).getDataString(DataType.sp,
                        "sessionId");
                HashMap<String, String> params = new HashMap<>();
                // The print request uses chargeSeq from the launch intent, not from bean, and
                // always sends discount "1".
                params.put("chargeSeq", chargeSeq);
                params.put("discount", 1 + "");
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(params, sessionId));
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The order list is started and this screen finished before the event is still passed on
        // to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(OrderDetailActivitycopy.this,
                    OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Formats a count of seconds as hours, minutes and seconds. For example, 45 gives "00:00:45",
     * 125 gives "00:02:05" and 3725 gives "01:02:05". Hours above 99 print with more digits, so
     * 360000 gives "100:00:00".
     */
    public static String getTime(int timestamp){
        if(timestamp <60)
            return String.format("00:00:%02d", timestamp % 60);
        else if(timestamp <3600)
            return String.format("00:%02d:%02d", timestamp /60 ,timestamp % 60);
        else {
            return String.format("%02d:%02d:%02d", timestamp /3600 ,timestamp % 3600 /60 ,timestamp % 60);
        }
    }

    /**
     * Divides by the screen density and adds 0.5 before truncating, which rounds non-negative
     * results to the nearest whole number. For example, 301 px at density 2.0 gives 150.5 + 0.5 =
     * 151.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

}
