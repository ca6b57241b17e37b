/*
 * Shows one charging order: each onResume signs the order key taken from the intent and asks the
 * presenter for its detail, and succeed stores the result in bean and calls onRefreshView.
 * onRefreshView fills the text views and, from the order state and the discount flag, chooses the
 * status text, which bottom buttons are shown and how wide each one is. cb_btn either opens
 * payment or opens the comment screen. print_btn requests a ticket print, and a response with code
 * "0" starts a ten-second countdown on that button. Leaving through the title back view or the
 * back key may first request charge info for a stored device code, which then opens the charge
 * confirmation screen.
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
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.home.activity.PublishCommentActivity;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.List;
import java.util.TimeZone;

/**
 * 订单详情
 */
@CreatePresenter(OrderPresenter.class)
public class OrderDetailActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {


    /**
     * Shared by both branches of the cb_btn click; each click overwrites it before use.
     */
    Intent intent;
    /**
     * Set only in succeed, so it is null until the first detail response. onClick's cb_btn branch
     * dereferences it, so that button must not be tapped before data arrives.
     */
    private OrderDetailInfoBean bean;//订单对象
    /**
     * Replaced with a new ten-second timer each time responseSucceed sees code "0".
     */
    private CountdownUtil countdownUtil;//倒计时

    /**
     * Read from the launching intent. Only the value "1" lets closing the screen trigger a
     * charge-info request instead of finishing.
     */
    private String noticeType;
    /**
     * Order key from the intent extra "chargeSeq". It is sent both with the detail request and
     * with the print request.
     */
    private String chargeSeq;
    /**
     * Filled only in colseFinishActivity from stored data, then passed on as the qrCode extra in
     * addData.
     */
    private String deviceCode;
    /**
     * Set on the first back key press so that only that one press is intercepted.
     */
    private boolean backPressed;

    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;

    @Bind(R.id.tv_stationName)//站点名称
            TextView tv_stationName;
    @Bind(R.id.tv_order_no)//订单编号
            TextView tv_order_no;
    @Bind(R.id.tv_shebei_type_value)//设备类型
            TextView tv_shebei_type_value;
    @Bind(R.id.tv_shebei_no_value)//设备编号
            TextView tv_shebei_no_value;
    @Bind(R.id.tv_status_value)//状态
            TextView tv_status_value;

    @Bind(R.id.tv_chongdianshijian)//开始充电时间
            TextView tv_chongdianshijian;
    @Bind(R.id.tv_shichang)//充电时长
            TextView tv_shichang;
    @Bind(R.id.tv_dianliang)//充电量
            TextView tv_dianliang;

    @Bind(R.id.tv_dianfei)//电费
            TextView tv_dianfei;
    @Bind(R.id.tv_fuwufei)//服务费
            TextView tv_fuwufei;
    @Bind(R.id.tv_orderprice)
            TextView tv_orderprice;
    @Bind(R.id.tv_orderprice1)//底部显示的价格
            TextView tv_orderprice1;
    @Bind(R.id.tv_shifuprice)//实付
            TextView tv_shifuprice;

    @Bind(R.id.ll_bottom_btn)//底部按钮
            LinearLayout ll_bottom_btn;
    @Bind(R.id.ll_printTips)//底部提示
            LinearLayout ll_printTips;
    @Bind(R.id.tv_ticketFree)//底部提示内容
            TextView tv_ticketFree;

    @Bind(R.id.tv_coupon_value)//优惠劵
            TextView tv_coupon_value;

    //出租车补贴
    @Bind(R.id.rl_butie)
    RelativeLayout rl_butie;
    @Bind(R.id.tv_butie)
    TextView tv_butie;
    @Bind(R.id.tv_butie_text)
    TextView tv_butie_text;

    @Bind(R.id.rl_thirdPay)
    RelativeLayout rl_thirdPay;
    @Bind(R.id.ll_payinfo_title)
    LinearLayout ll_payinfo_title;
    @Bind(R.id.ll_payinfo)
    LinearLayout ll_payinfo;

    /**
     * cb_btn's text, colors and width are rewritten per order state in onRefreshView. Its click
     * either pays or opens the comment screen.
     */
    @Bind(R.id.cb_btn)
    CheckEditTextEmptyButton cb_btn;
    @Bind(R.id.print_btn)
    CheckEditTextEmptyButton print_btn;


    /**
     * Row for the first entry of the deduplicated card payment list; the rl_fu_card rows take
     * entries 2 to 11.
     */
    @Bind(R.id.rl_zhu_card)
    RelativeLayout rl_zhu_card;
    @Bind(R.id.tv_zhu_card_name)
            TextView tv_zhu_card_name;
    @Bind(R.id.tv_zhu_card_meony)
            TextView tv_zhu_card_meony;


    @Bind(R.id.rl_fu_card1)
    RelativeLayout rl_fu_card1;
    @Bind(R.id.rl_fu_card2)
    RelativeLayout rl_fu_card2;
    @Bind(R.id.rl_fu_card3)
    RelativeLayout rl_fu_card3;
    @Bind(R.id.rl_fu_card4)
    RelativeLayout rl_fu_card4;
    @Bind(R.id.rl_fu_card5)
    RelativeLayout rl_fu_card5;
    @Bind(R.id.rl_fu_card6)
    RelativeLayout rl_fu_card6;
    @Bind(R.id.rl_fu_card7)
    RelativeLayout rl_fu_card7;
    @Bind(R.id.rl_fu_card8)
    RelativeLayout rl_fu_card8;
    @Bind(R.id.rl_fu_card9)
    RelativeLayout rl_fu_card9;
    @Bind(R.id.rl_fu_card10)
    RelativeLayout rl_fu_card10;


    //副卡名称
    @Bind(R.id.tv_fu_card1_name)
    TextView tv_fu_card1_name;
    @Bind(R.id.tv_fu_card2_name)
    TextView tv_fu_card2_name;
    @Bind(R.id.tv_fu_card3_name)
    TextView tv_fu_card3_name;
    @Bind(R.id.tv_fu_card4_name)
    TextView tv_fu_card4_name;
    @Bind(R.id.tv_fu_card5_name)
    TextView tv_fu_card5_name;
    @Bind(R.id.tv_fu_card6_name)
    TextView tv_fu_card6_name;
    @Bind(R.id.tv_fu_card7_name)
    TextView tv_fu_card7_name;
    @Bind(R.id.tv_fu_card8_name)
    TextView tv_fu_card8_name;
    @Bind(R.id.tv_fu_card9_name)
    TextView tv_fu_card9_name;
    @Bind(R.id.tv_fu_card10_name)
    TextView tv_fu_card10_name;


//副卡金额

    @Bind(R.id.tv_fu_card1_meony)
    TextView tv_fu_card1_meony;
    @Bind(R.id.tv_fu_card2_meony)
    TextView tv_fu_card2_meony;
    @Bind(R.id.tv_fu_card3_meony)
    TextView tv_fu_card3_meony;
    @Bind(R.id.tv_fu_card4_meony)
    TextView tv_fu_card4_meony;
    @Bind(R.id.tv_fu_card5_meony)
    TextView tv_fu_card5_meony;
    @Bind(R.id.tv_fu_card6_meony)
    TextView tv_fu_card6_meony;
    @Bind(R.id.tv_fu_card7_meony)
    TextView tv_fu_card7_meony;
    @Bind(R.id.tv_fu_card8_meony)
    TextView tv_fu_card8_meony;
    @Bind(R.id.tv_fu_card9_meony)
    TextView tv_fu_card9_meony;
    @Bind(R.id.tv_fu_card10_meony)
    TextView tv_fu_card10_meony;

    /**
     * Payment method label, set by the payment chain and possibly overridden by getOtherPayWay.
     */
    @Bind(R.id.tv_order_pay_type)
    TextView tv_order_pay_type;
    @Bind(R.id.rl_coupon)
    RelativeLayout rl_coupon;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        chargeSeq = getIntent().getStringExtra("chargeSeq");
        noticeType = getIntent().getStringExtra("noticeType");
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)//解决状态栏和布局重叠问题
                .init();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void showMsg(String s) {

    }

    @Override
    public void close() {

    }

    /**
     * Any error from the presenter is shown as a short toast. The code argument is ignored, and
     * the screen keeps its last content.
     */
    @Override
    public void showErrorMsg(String msg, String code) {
        ToastUtil.showShort(this, msg);
    }

    /**
     * The cast assumes the feed holds an OrderDetailInfoBean. A null getData() leaves bean null,
     * and onRefreshView then changes nothing. Each response fully replaces the previous bean.
     */
    @Override
    public void succeed(BaseFeed data) {
        Feed<OrderDetailInfoBean> feed = (Feed<OrderDetailInfoBean>) data;

        bean = feed.getData();
        onRefreshView();
    }

    /**
     * 刷新界面
     */
    private void onRefreshView() {
        // Everything below runs only with a loaded bean. getOrderState, getDiscount and
        // getChargingTime are called with equals or parsed directly, so they must be non-null, and
        // the subsidy amounts must parse as numbers.
        if (bean != null) {
            // Empty subsidy amounts are defaulted to "0" first, so that the Double.parseDouble
            // calls below get a number instead of an empty string.
            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney())) {
                bean.setActualTaxiDiscountMoney("0");
            }
            if (TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                bean.setOperatorDiscountMoney("0");
            }
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney())) {
                bean.setTaxiDiscountMoney("0");
            }

            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney()) &&
                    TextUtils.isEmpty(bean.getTaxiDiscountMoney()) &&
                    TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                rl_butie.setVisibility(View.GONE);
            } else {
                // A taxi subsidy takes priority over the operator discount. For example, actual
                // "0", taxi "5.00" and operator "3" shows the taxi label. The operator amount is
                // used only when both taxi amounts are zero, and the row hides when all three are
                // zero.
                if (Double.parseDouble(bean.getActualTaxiDiscountMoney()) > 0 ||
                        Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    rl_butie.setVisibility(View.VISIBLE);
                    // For states "50" and "60" the actual subsidy is shown; for every other state
                    // the taxi amount from getTaxiDiscountMoney is shown.
                    if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                        tv_butie.setText(bean.getActualTaxiDiscountMoney());
                    } else {
                        tv_butie.setText(bean.getTaxiDiscountMoney());
                    }

                    tv_butie_text.setText("出租车补贴");
                } else if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                    rl_butie.setVisibility(View.VISIBLE);
                    tv_butie.setText(bean.getOperatorDiscountMoney());
                    tv_butie_text.setText("网约车优惠");
                } else {
                    rl_butie.setVisibility(View.GONE);
                }
            }


            // The coupon row hides for an empty value, "0" or "0.00". Any other spelling of zero,
            // such as "0.0", still shows it.
            if (!TextUtils.isEmpty(bean.getDiscountMoney()) &&
                    !bean.getDiscountMoney().equals("0") &&
                    !bean.getDiscountMoney().equals("0.00")) {
                rl_coupon.setVisibility(View.VISIBLE);
                tv_coupon_value.setText(bean.getDiscountMoney());
            } else {
                rl_coupon.setVisibility(View.GONE);
            }


            tv_stationName.setText(bean.getStationName());

            tv_order_no.setText(bean.getChargeSeq());

            tv_shebei_type_value.setText(bean.getEquipmentType());

            tv_shebei_no_value.setText(bean.getEquipmentId());

            tv_dianliang.setText(bean.getElect());

            // getChargingTime is parsed as a whole number of seconds and formatted by getTime, so
            // "3725" becomes "01:02:05". A non-numeric value throws NumberFormatException here.
            String time = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(time);
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }

            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());

            tv_orderprice1.setText(bean.getTotalMoney());

            // The paid amount comes from the first of these fields that is non-zero: WxPayMoney,
            // ZfbPaymoney, AccountPayMoney, then PayMoney. The first three also set the method
            // label, while PayMoney sets only the amount. If all four are zero, tv_shifuprice
            // keeps its previous text.
            if (!TextUtils.isEmpty(bean.getWxPayMoney()) &&
                    !bean.getWxPayMoney().equals("0") &&
                    !bean.getWxPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("微信支付");
                tv_shifuprice.setText("\u00A5 " + bean.getWxPayMoney());

            } else if (!TextUtils.isEmpty(bean.getZfbPaymoney()) &&
                    !bean.getZfbPaymoney().equals("0") &&
                    !bean.getZfbPaymoney().equals("0.00")) {
                tv_order_pay_type.setText("支付宝支付");
                tv_shifuprice.setText("\u00A5 " + bean.getZfbPaymoney());
            } else if (!TextUtils.isEmpty(bean.getAccountPayMoney()) &&
                    !bean.getAccountPayMoney().equals("0") &&
                    !bean.getAccountPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("余额支付");
                tv_shifuprice.setText("\u00A5 " + bean.getAccountPayMoney());
            } else if (!TextUtils.isEmpty(bean.getPayMoney()) &&
                    !bean.getPayMoney().equals("0") &&
                    !bean.getPayMoney().equals("0.00")) {
                tv_shifuprice.setText("\u00A5 " + bean.getPayMoney());
            }


            /**
             * 充电卡支付
             */
            if (bean.getCardsPayMoney() != null && bean.getCardsPayMoney().size() > 0) {
                // removeList drops repeated card numbers, modifying the bean's own list. Index 0
                // fills the main card row and indexes 1 to 10 fill rl_fu_card1 to rl_fu_card10, so
                // a twelfth distinct card and any after it are not shown.
                List<ChargeCardEntity> cardsPayMoney = removeList(bean.getCardsPayMoney());
                for (int i = 0; i < cardsPayMoney.size(); i++) {
                    if (i == 0) {
                        rl_zhu_card.setVisibility(View.VISIBLE);
                        tv_zhu_card_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_zhu_card_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 1) {
                        rl_fu_card1.setVisibility(View.VISIBLE);
                        tv_fu_card1_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card1_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 2) {
                        rl_fu_card2.setVisibility(View.VISIBLE);
                        tv_fu_card2_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card2_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 3) {
                        rl_fu_card3.setVisibility(View.VISIBLE);
                        tv_fu_card3_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card3_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 4) {
                        rl_fu_card4.setVisibility(View.VISIBLE);
                        tv_fu_card4_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card4_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 5) {
                        rl_fu_card5.setVisibility(View.VISIBLE);
                        tv_fu_card5_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card5_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 6) {
                        rl_fu_card6.setVisibility(View.VISIBLE);
                        tv_fu_card6_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card6_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 7) {
                        rl_fu_card7.setVisibility(View.VISIBLE);
                        tv_fu_card7_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card7_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 8) {
                        rl_fu_card8.setVisibility(View.VISIBLE);
                        tv_fu_card8_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card8_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 9) {
                        rl_fu_card9.setVisibility(View.VISIBLE);
                        tv_fu_card9_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card9_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    } else if (i == 10) {
                        rl_fu_card10.setVisibility(View.VISIBLE);
                        tv_fu_card10_name.setText(cardsPayMoney.get(i).getCardName());
                        tv_fu_card10_meony.setText(cardsPayMoney.get(i).getCardPayMoney());
                    }
                }
            }

            /**
             * 其它支付方式
             */
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {
                // This runs after the chain above, so a non-empty getOtherPayWay overrides its
                // result. The amount always switches to getOtherPayMoneyStr, while the label
                // changes only when that amount is non-zero.
                if (!TextUtils.isEmpty(bean.getOtherPayMoneyStr()) &&
                        !bean.getOtherPayMoneyStr().equals("0") &&
                        !bean.getOtherPayMoneyStr().equals("0.00")) {
                    tv_order_pay_type.setText(bean.getOtherPayWay());
                }
                tv_shifuprice.setText("\u00A5 " + bean.getOtherPayMoneyStr());
            }

            // The order state sets both the status text and the bottom buttons. A state code not
            // listed in this chain leaves the status text and the buttons as they are.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");

                // For state "40" only the pay button shows. cb_btn gets the value from
                // Tools.getWindowWith minus 30, and print_btn collapses to width 0; with 1080 that
                // gives 1050 and 0.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();

                lp.width = Tools.getWindowWith(this) - 30;
                lp.rightMargin = 0;

                lp1.width = 0;
                lp1.leftMargin = 0;
                cb_btn.setLayoutParams(lp);
                print_btn.setLayoutParams(lp1);

            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("评价订单");
                cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                // Discount "1" splits the row: with 1080, each button is (1080-90)/2 = 495 wide,
                // with 15 on the facing margins. "3" gives widths of 480 and 525 and greys out
                // print_btn with clicks off. Any other value gives cb_btn the full 1050.
                if (bean.getDiscount().equals("1")) {
                    lp.width = (Tools.getWindowWith(this) - 90) / 2;
                    lp1.width = (Tools.getWindowWith(this) - 90) / 2;
                    lp.rightMargin = 15;
                    lp1.leftMargin = 15;
                    print_btn.setText("打印小票");
                } else if (bean.getDiscount().equals("3")) {//已打印
                    lp.width = Tools.getWindowWith(this) / 2 - 60;
                    lp1.width = Tools.getWindowWith(this) / 2 - 15;

                    print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                    print_btn.setClickable(false);
                    print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                    print_btn.setText("小票已打印");
                } else {
                    lp.width = Tools.getWindowWith(this) - 30;
                    lp.rightMargin = 0;

                    lp1.width = 0;
                    lp1.leftMargin = 0;
                }
                cb_btn.setLayoutParams(lp);
                print_btn.setLayoutParams(lp1);

            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                ll_payinfo.setVisibility(View.VISIBLE);
                ll_payinfo_title.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                    cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    if (bean.getDiscount().equals("1")) {
                        lp.width = (Tools.getWindowWith(this) - 90) / 2;
                        lp1.width = (Tools.getWindowWith(this) - 90) / 2;
                        lp.rightMargin = 15;
                        lp1.leftMargin = 15;
                        print_btn.setText("打印小票");
                    } else if (bean.getDiscount().equals("3")) {//已打印

                        lp.width = Tools.getWindowWith(this) / 2 - 60;
                        lp1.width = Tools.getWindowWith(this) / 2 - 15;

                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                    } else {
                        lp.width = Tools.getWindowWith(this) - 30;
                        lp.rightMargin = 0;

                        lp1.width = 0;
                        lp1.leftMargin = 0;
                    }
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp1);

                } else {
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    if (bean.getDiscount().equals("1")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);

                        lp.width = 0;
                        lp.rightMargin = 0;
                        lp1.width = Tools.getWindowWith(this) - 30;
                        lp1.leftMargin = 0;
                        print_btn.setText("打印小票");
                        cb_btn.setLayoutParams(lp);
                        print_btn.setLayoutParams(lp1);
                    } else if (bean.getDiscount().equals("3")) {//已打印

                        ll_bottom_btn.setVisibility(View.VISIBLE);

                        lp.width = 0;
                        lp1.width = Tools.getWindowWith(this) - 30;

                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");

                        cb_btn.setLayoutParams(lp);
                        print_btn.setLayoutParams(lp1);

                    }
                }

                // These tips apply only to states "50" and "60"; discount "2" and "5" each put
                // their own text into ll_printTips.
                if (bean.getDiscount().equals("2")) {
                    ll_printTips.setVisibility(View.VISIBLE);
                    tv_ticketFree.setText("提示: 已停车限免,车辆可直接出库");
                }

                if (bean.getDiscount().equals("5")) {
                    ll_printTips.setVisibility(View.VISIBLE);
                    tv_ticketFree.setText("提示: 充电前未绑定车牌，无法享受停车限免");
                }
            } else if (bean.getOrderState().equals("30")) {
                tv_status_value.setText("停止充电");
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);

                    lp.width = 0;
                    lp.rightMargin = 0;
                    lp1.width = Tools.getWindowWith(this) - 30;
                    lp1.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp1);

                }
            } else if (bean.getOrderState().equals("31")) {
                tv_status_value.setText("停止充电确认中");
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams lp1 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);

                    lp.width = 0;
                    lp.rightMargin = 0;
                    lp1.width = Tools.getWindowWith(this) - 30;
                    lp1.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(lp);
                    print_btn.setLayoutParams(lp1);

                }
            } else if (bean.getOrderState().equals("-1")) {
                tv_status_value.setText("取消");
            } else if (bean.getOrderState().equals("-2")) {
                tv_status_value.setText("故障");
            }


        }

    }

    /**
     * Only a feed with code "0" starts the countdown on print_btn; any other code changes nothing.
     */
    @Override
    public void responseSucceed(Feed data) {
        if (data.getCode().equals("0")) {
            countdownUtil = new CountdownUtil(10000L);// 设置时间
            countdownUtil.countdown();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    /**
     * The single chargeSeq parameter is signed together with the stored "sessionId" through
     * SignUtils before it is handed to the presenter.
     */
    private void getOrderDetail() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String userId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeSeq", chargeSeq);
        HashMap<String, String> hashMap = SignUtils.getParams(params, userId);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", hashMap);
    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {//二维码扫码获取充电信息返回结果
        if (feed.getData() != null) {
            Intent intent = new Intent(this, ChargeAffirmActivity.class);
            intent.putExtra("bean", feed.getData());
            intent.putExtra("qrCode", deviceCode);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    /**
     * Closes the screen unless a stored "deviceCode" exists and noticeType is "1". In that case it
     * requests charge info instead, and the screen stays until addData receives data.
     */
    private void colseFinishActivity() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        deviceCode = dataManagementCenter.getDataString(DataType.sp, "deviceCode");
        if (!TextUtils.isEmpty(deviceCode) && "1".equals(noticeType)) {
            getChargeInfo(deviceCode);
        } else {
            finish();
        }
    }

    /**
     * operatorId is sent as an empty string and qrCode carries the stored device code. The
     * parameters are signed with the session id, the same way as the detail request.
     */
    private void getChargeInfo(String sacnStr) {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String userId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", "");
        params.put("qrCode", sacnStr);
        HashMap<String, String> hashMap = SignUtils.getParams(params, userId);
        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", hashMap);//获取二维码扫码后的充电信息
    }

    /**
     * All three bound views land here through the ButterKnife binder and are told apart by view
     * id.
     */
    @OnClick({R.id.rl_back_left, R.id.cb_btn, R.id.print_btn})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                colseFinishActivity();
                break;
            case R.id.cb_btn:
                // Order state "40" opens payment and keeps this screen, so onResume reloads it on
                // return. Every other state opens the comment screen with the operator, station
                // and order ids, then closes this one.
                if (bean.getOrderState().equals("40")) {
                    intent = new Intent(this, OrderPayActivity.class);
                    intent.putExtra("chargeSeq", bean.getChargeSeq());
                    startActivity(intent);
                } else {
                    intent = new Intent(this, PublishCommentActivity.class);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    intent.putExtra("orderId", bean.getChargeSeq());
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.print_btn:
                // Requests a ticket print for this order with discount fixed at "1". The button's
                // countdown starts only from responseSucceed, not here.
                DataManagementCenter dataManagementCenter1 = new DataManagementCenter(this);
                String userId1 = dataManagementCenter1.getDataString(DataType.sp, "sessionId");
                HashMap<String, String> params1 = new HashMap<>();
                params1.put("chargeSeq", chargeSeq);
                params1.put("discount", "1");
                HashMap<String, String> hashMap1 = SignUtils.getParams(params1, userId1);
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", hashMap1);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The first back press runs the same close logic as the title back button and is consumed,
        // so the charge lookup can return; a second press is passed to super, which finishes.
        if (keyCode == KeyEvent.KEYCODE_BACK && !backPressed) {
            backPressed = true;
            colseFinishActivity();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 秒转时分秒
     */
    public static String getTime(int seconds) {
        // Below one minute only seconds show, so 45 gives "00:00:45". Hours are not capped: %02d
        // only sets a minimum width, so 360000 gives "100:00:00".
        if (seconds < 60) {
            return String.format("00:00:%02d", seconds % 60);
        } else if (seconds < 3600) {
            return String.format("00:%02d:%02d", seconds / 60, seconds % 60);
        }
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * Divides by the display density and adds 0.5 before truncating, which rounds to the nearest
     * dip: 45 px at density 2.0 gives 22.5 + 0.5 = 23.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * For each i, scans j from the end down to i+1 and removes any entry whose card number equals
     * entry i's. The first occurrence stays and order is kept: A, B, A, C becomes A, B, C.
     * Scanning backwards keeps the indexes still to be visited valid after a removal. The list
     * passed in is modified and returned, and a null card number at index j throws.
     */
    public static List removeList(List<ChargeCardEntity> listNew) {
        for (int i = 0; i < listNew.size() - 1; i++) {
            for (int j = listNew.size() - 1; j > i; j--) {
                if (listNew.get(j).getCardNo().equals(listNew.get(i).getCardNo())) {
                    listNew.remove(j);
                }
            }
        }

        return listNew;
    }


    /**
     * Wraps a CountDownTimer that drives print_btn: the button is disabled and grey and shows the
     * remaining seconds while the timer runs, then is re-enabled with the print label when it
     * ends.
     */
    public class CountdownUtil {
        private long time;//毫秒
        String hms;
        CountdownUtil.CountdownThread thread;
        SimpleDateFormat formatter;

        /**
         * Takes the duration in milliseconds; responseSucceed passes 10000.
         */
        public CountdownUtil(long countDowntime) {
            this.time = countDowntime ;
        }

        /**
         * Each call creates and starts a fresh timer that ticks every 1000 ms. stopThread relies
         * on the timer stored here.
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * thread is null until countdown has run, so this must be called after countdown.
         */
        public void stopThread() {
            thread.cancel();
        }

        class CountdownThread extends CountDownTimer {

            public CountdownThread(long millisInFuture, long countDownInterval) {
                super(millisInFuture, countDownInterval);
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 9400 ms shows "9s". Only the seconds part reaches
                // the button, which covers the whole ten-second range.
                String timeStr = "" + millisUntilFinished / 1000;
                int sec = Integer.parseInt(timeStr);


                int day = sec / (24 * 60 * 60);// 天
                int hour = (sec % (24 * 60 * 60)) / (60 * 60);// 时
                int minute = (sec % (60 * 60)) / 60; // 分
                long second = sec % 60;// 秒
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                // Disabling the button on every tick keeps print requests from being sent while
                // the countdown runs.
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(second + "s");
            }

            @Override
            public void onFinish() {
                // Re-enables print_btn and resets its color and text to the print label, whatever
                // the button showed before the countdown.
                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");


            }
        }
    }
}
