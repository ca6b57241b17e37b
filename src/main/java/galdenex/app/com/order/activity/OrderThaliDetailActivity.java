/*
 * Shows one charging order's detail and lets the user pay for it, review it or print a receipt.
 * onCreate reads the order's chargeSeq and noticeType from the intent, and each onResume requests
 * the detail, signed with the stored session id. The response arrives in succeed, which keeps it
 * in bean and fills the screen in onRefreshView. Clicks and the back key route through onClick and
 * colseFinishActivity, which either finish the screen or, with a stored device code and noticeType
 * "1", request charge info whose reply in addData opens ChargeAffirmActivity. A successful print
 * response starts a ten-second countdown on the print button.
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

import butterknife.ButterKnife;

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
 * Requests go out through getMvpPresenter(), and replies come back through the IOrderMvpView
 * callbacks this class implements.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderThaliDetailActivity extends BaseActivity<IOrderMvpView,OrderPresenter> implements IOrderMvpView{

    /**
     * 头部
     */
    LinearLayout ll_titile_vive;

    /**
     * 充电站名称
     */
    TextView tv_stationName;

    /**
     * 订单编号
     */
    TextView tv_order_no;

    /**
     * 充电桩类型
     */
    TextView tv_shebei_type_value;

    /**
     * 充电桩编号
     */
    TextView tv_shebei_no_value;

    /**
     * 订单状态
     */
    TextView tv_status_value;

    /**
     * 充电时间
     */
    TextView tv_chongdianshijian;

    /**
     * 充电时长
     */
    TextView tv_shichang;

    /**
     * 充电电量
     */
    TextView tv_dianliang;

    /**
     * 充电费用
     */
    TextView tv_dianfei;

    /**
     * 服务费用
     */
    TextView tv_fuwufei;

    /**
     * 订单合计
     */
    TextView tv_orderprice;

    /**
     * 实付金额
     */
    TextView tv_shifuprice;

    /**
     * 底部按钮栏
     */
    LinearLayout ll_bottom_btn;

    /**
     * 打印提示
     */
    LinearLayout ll_printTips;

    /**
     * Text of the ll_printTips notice. It is set only for paid or completed orders whose discount
     * is "2" or "5".
     */
    TextView tv_ticketFree;

    /**
     * 优惠券合计
     */
    TextView tv_coupon_value;

    /**
     * 补贴金额
     */
    RelativeLayout rl_butie;

    /**
     * Amount in the subsidy row. For states "50" and "60" it holds the actual taxi discount and
     * otherwise the planned one; when neither taxi amount is positive it holds the operator
     * discount.
     */
    TextView tv_butie;

    /**
     * Label of the subsidy row. It is always set in the same branch as tv_butie, so label and
     * amount describe the same discount.
     */
    TextView tv_butie_text;

    RelativeLayout rl_thirdPay;

    /**
     * Receives the same total as tv_orderprice.
     */
    TextView tv_orderprice1;

    /**
     * Made visible together with ll_payinfo, only for states "50" and "60".
     */
    LinearLayout ll_payinfo_title;

    LinearLayout ll_payinfo;

    /**
     * 底部按钮
     */
    CheckEditTextEmptyButton cb_btn;

    /**
     * Shares a row with cb_btn. onRefreshView splits the row width between the two by editing
     * their RelativeLayout params, and the countdown uses this button to show remaining seconds.
     */
    CheckEditTextEmptyButton print_btn;

    /**
     * 主卡
     */
    RelativeLayout rl_zhu_card;

    /**
     * Name and amount of the card at index 0 of the deduplicated card list.
     */
    TextView tv_zhu_card_name;

    TextView tv_zhu_card_meony;

    /**
     * 副卡
     */
    RelativeLayout rl_fu_card1;

    RelativeLayout rl_fu_card3;

    RelativeLayout rl_fu_card4;

    /**
     * Secondary row N shows the card at list index N, for N from 1 to 10.
     */
    TextView tv_fu_card1_name;

    TextView tv_fu_card3_name;

    TextView tv_fu_card4_name;

    TextView tv_fu_card1_meony;

    TextView tv_fu_card3_meony;

    TextView tv_fu_card4_meony;

    RelativeLayout rl_fu_card2;

    RelativeLayout rl_fu_card5;

    RelativeLayout rl_fu_card6;

    RelativeLayout rl_fu_card7;

    TextView tv_fu_card2_name;

    TextView tv_fu_card5_name;

    TextView tv_fu_card6_name;

    TextView tv_fu_card7_name;

    TextView tv_fu_card2_meony;

    TextView tv_fu_card5_meony;

    TextView tv_fu_card6_meony;

    TextView tv_fu_card7_meony;

    RelativeLayout rl_fu_card8;

    RelativeLayout rl_fu_card9;

    RelativeLayout rl_fu_card10;

    TextView tv_fu_card8_name;

    TextView tv_fu_card9_name;

    TextView tv_fu_card10_name;

    TextView tv_fu_card8_meony;

    TextView tv_fu_card9_meony;

    TextView tv_fu_card10_meony;

    TextView tv_order_pay_type;

    RelativeLayout rl_coupon;

    /**
     * Reused by onClick for whichever screen it opens next.
     */
    Intent intent;
    /**
     * Latest detail delivered to succeed. It is null until the first response, and onRefreshView
     * does nothing while it is null.
     */
    private OrderDetailInfoBean bean;
    /**
     * Taken from the launching intent. It is sent with the detail and print requests.
     */
    private String chargeSeq;
    /**
     * Replaced on each successful print response.
     */
    private CountdownUtil countdownUtil;
    /**
     * Read from the data store under "deviceCode" in colseFinishActivity. It is later passed to
     * ChargeAffirmActivity as qrCode.
     */
    private String deviceCode;
    /**
     * Only the value "1" lets leaving the screen take the charge-info path.
     */
    private String noticeType;
    /**
     * Set on the first back press, so a second press falls through to super.onKeyDown.
     */
    private boolean backPressed;

    /**
     * Views are bound before super.onCreate, so fields such as ll_titile_vive are already set when
     * base-class setup runs. chargeSeq is read afterwards, which is still before onResume sends
     * the first detail request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_orderdetail_thali_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        chargeSeq = getIntent().getStringExtra("chargeSeq");

        noticeType = getIntent().getStringExtra("noticeType");

    }

    @Override
    protected void initTitle() {
    }

    /**
     * Hands the header to ImmersionBar so it sits below the status bar. ll_titile_vive must
     * already be bound here, which onCreate ensures.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showLoading(String msg, int load_type) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {
    }

    /**
     * Shows the message as a short toast; errorCode is not used.
     */
    @Override
    public void showErrorMsg(String errorMsg, String errorCode) {
        ToastUtil.showShort(this, errorMsg);
    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    /**
     * The cast is unchecked, so the feed must carry an OrderDetailInfoBean. The new data replaces
     * bean, and the whole screen is redrawn from it.
     */
    @Override
    public void succeed(BaseFeed feed) {
        Feed<OrderDetailInfoBean> orderDetailInfoBeanFeed = (Feed<OrderDetailInfoBean>) feed;
        bean = orderDetailInfoBeanFeed.getData();
        onRefreshView();
    }

    private void onRefreshView() {
        if (null != bean) {
            // Empty discount amounts are replaced with "0" in bean itself, so the
            // Double.parseDouble calls below receive a number.
            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney())) {
                bean.setActualTaxiDiscountMoney("0");
            }

            if (TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                bean.setOperatorDiscountMoney("0");
            }

            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney())) {
                bean.setTaxiDiscountMoney("0");
            }


            if (TextUtils.isEmpty(bean.getActualTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                rl_butie.setVisibility(View.GONE);
            } else if (Double.parseDouble(bean.getActualTaxiDiscountMoney()) > 0 || Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                rl_butie.setVisibility(View.VISIBLE);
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

            // The check compares text, not numbers: the row shows for any non-empty discount other
            // than exactly "0" or "0.00". For example, "0.0" shows the row.
            if (!TextUtils.isEmpty(bean.getDiscountMoney()) && !bean.getDiscountMoney().equals("0") && !bean.getDiscountMoney().equals("0.00")) {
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
            // chargingTime must be whole seconds as numeric text. getTime turns "3725" into
            // "01:02:05".
            String mm = getTime(Integer.parseInt(bean.getChargingTime()));
            tv_shichang.setText(mm);
            if (TextUtils.isEmpty(bean.getStartTime())) {
                tv_chongdianshijian.setText("");
            } else {
                tv_chongdianshijian.setText(DateUtil.StringToString(bean.getStartTime(), DateStyle.YYYY_MM_DD_HH_MM_SS_EN));
            }
            tv_dianfei.setText(bean.getChargingFee());
            tv_fuwufei.setText(bean.getServiceMoney());
            tv_orderprice.setText(bean.getTotalMoney());
            tv_orderprice1.setText(bean.getTotalMoney());
            // The paid amount and channel label come from the first channel amount that is
            // non-empty and not "0" or "0.00", checked in this fixed order. The last fallback,
            // payMoney, sets the amount but leaves the channel label as it was. When all four are
            // zero, both texts keep their current content.
            if (!TextUtils.isEmpty(bean.getWxPayMoney()) && !bean.getWxPayMoney().equals("0") && !bean.getWxPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("微信支付");
                tv_shifuprice.setText("¥ " + bean.getWxPayMoney());
            } else if (!TextUtils.isEmpty(bean.getZfbPaymoney()) && !bean.getZfbPaymoney().equals("0") && !bean.getZfbPaymoney().equals("0.00")) {
                tv_order_pay_type.setText("支付宝支付");
                tv_shifuprice.setText("¥ " + bean.getZfbPaymoney());
            } else if (!TextUtils.isEmpty(bean.getAccountPayMoney()) && !bean.getAccountPayMoney().equals("0") && !bean.getAccountPayMoney().equals("0.00")) {
                tv_order_pay_type.setText("余额支付");
                tv_shifuprice.setText("¥ " + bean.getAccountPayMoney());
            } else if (!TextUtils.isEmpty(bean.getPayMoney()) && !bean.getPayMoney().equals("0") && !bean.getPayMoney().equals("0.00")) {
                tv_shifuprice.setText("¥ " + bean.getPayMoney());
            }

            // Cards are first deduplicated by card number, then placed by position: index 0 fills
            // the main row and index N fills secondary row N. Indexes past 10 match no branch, so
            // at most eleven cards appear. This pass only makes rows visible and never hides one.
            if (null != bean.getCardsPayMoney() && bean.getCardsPayMoney().size() > 0) {
                List<ChargeCardEntity> list = removeList(bean.getCardsPayMoney());
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        rl_zhu_card.setVisibility(View.VISIBLE);
                        tv_zhu_card_name.setText(list.get(i).getCardName());
                        tv_zhu_card_meony.setText(list.get(i).getCardPayMoney());
                    } else if (i == 1) {
                        rl_fu_card1.setVisibility(View.VISIBLE);
                        tv_fu_card1_name.setText(list.get(i).getCardName());
                        tv_fu_card1_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 2) {
                        rl_fu_card2.setVisibility(View.VISIBLE);
                        tv_fu_card2_name.setText(list.get(i).getCardName());
                        tv_fu_card2_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 3) {
                        rl_fu_card3.setVisibility(View.VISIBLE);
                        tv_fu_card3_name.setText(list.get(i).getCardName());
                        tv_fu_card3_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 4) {
                        rl_fu_card4.setVisibility(View.VISIBLE);
                        tv_fu_card4_name.setText(list.get(i).getCardName());
                        tv_fu_card4_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 5) {
                        rl_fu_card5.setVisibility(View.VISIBLE);
                        tv_fu_card5_name.setText(list.get(i).getCardName());
                        tv_fu_card5_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 6) {
                        rl_fu_card6.setVisibility(View.VISIBLE);
                        tv_fu_card6_name.setText(list.get(i).getCardName());
                        tv_fu_card6_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 7) {
                        rl_fu_card7.setVisibility(View.VISIBLE);
                        tv_fu_card7_name.setText(list.get(i).getCardName());
                        tv_fu_card7_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 8) {
                        rl_fu_card8.setVisibility(View.VISIBLE);
                        tv_fu_card8_name.setText(list.get(i).getCardName());
                        tv_fu_card8_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 9) {
                        rl_fu_card9.setVisibility(View.VISIBLE);
                        tv_fu_card9_name.setText(list.get(i).getCardName());
                        tv_fu_card9_meony.setText(list.get(i).getCardPayMoney());

                    } else if (i == 10) {
                        rl_fu_card10.setVisibility(View.VISIBLE);
                        tv_fu_card10_name.setText(list.get(i).getCardName());
                        tv_fu_card10_meony.setText(list.get(i).getCardPayMoney());
                    }
                }
            }

            // Runs after the channel chain, so another payment way overrides it. The paid amount
            // is set even when its text is empty or zero; empty gives "¥ ". The channel label
            // changes only when the amount is non-zero.
            if (!TextUtils.isEmpty(bean.getOtherPayWay())) {
                if (!TextUtils.isEmpty(bean.getOtherPayMoneyStr()) && !bean.getOtherPayMoneyStr().equals("0") && !bean.getOtherPayMoneyStr().equals("0.00")) {
                    tv_order_pay_type.setText(bean.getOtherPayWay());
                }
                tv_shifuprice.setText("¥ " + bean.getOtherPayMoneyStr());
            }

            // Each known state string sets its own status label; an unlisted state leaves the
            // label unchanged. Only states "40", "50", "60", "30" and "31" change the button row.
            if (bean.getOrderState().equals("10")) {
                tv_status_value.setText("已创建");
            } else if (bean.getOrderState().equals("20")) {
                tv_status_value.setText("充电中");
            } else if (bean.getOrderState().equals("40")) {
                tv_status_value.setText("待支付");
                ll_bottom_btn.setVisibility(View.VISIBLE);
                cb_btn.setText("订单支付");
                // The pay button takes the whole row: its width becomes the window width minus 30,
                // and print_btn collapses to width 0. The params objects are edited in place and
                // then reapplied so the new sizes take effect.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                params.width = Tools.getWindowWith(this) - 30;
                params.rightMargin = 0;
                params2.width = 0;
                params2.leftMargin = 0;
                cb_btn.setLayoutParams(params);
                print_btn.setLayoutParams(params2);
            } else if (bean.getOrderState().equals("41")) {
                tv_status_value.setText("收款确认中");
            } else if (bean.getOrderState().equals("50") || bean.getOrderState().equals("60")) {
                ll_payinfo.setVisibility(View.VISIBLE);
                ll_payinfo_title.setVisibility(View.VISIBLE);
                if (bean.getOrderState().equals("50")) {
                    tv_status_value.setText("已支付");
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    cb_btn.setText("评价订单");
                    cb_btn.setTextColor(getResources().getColor(R.color.text_pj));
                    cb_btn.setBackground(getResources().getDrawable(R.drawable.chong_pj_bg));
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    // Discount "1" splits the row evenly: each button gets (W - 90) / 2 with 15 on
                    // the facing sides. For W 1080, that gives 495 each. Discount "3" shows a
                    // greyed, unclickable print button. Any other value gives the comment button
                    // the full row.
                    if (bean.getDiscount().equals("1")) {
                        params.width = (Tools.getWindowWith(this) - 30 * 3) / 2;
                        params2.width = (Tools.getWindowWith(this) - 30 * 3) / 2;
                        params.rightMargin = 15;
                        params2.leftMargin = 15;
                        print_btn.setText("打印小票");
                    } else if (bean.getDiscount().equals("3")) {
                        params.width = Tools.getWindowWith(this) / 2 - 60;
                        params2.width = Tools.getWindowWith(this) / 2 - 15;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                    } else {
                        params.width = Tools.getWindowWith(this) - 30;
                        params.rightMargin = 0;
                        params2.width = 0;
                        params2.leftMargin = 0;
                    }
                    cb_btn.setLayoutParams(params);
                    print_btn.setLayoutParams(params2);
                } else {
                    tv_status_value.setText("已完成");
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                    RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                    if (bean.getDiscount().equals("1")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        params.width = 0;
                        params.rightMargin = 0;
                        params2.width = Tools.getWindowWith(this) - 30;
                        params2.leftMargin = 0;
                        print_btn.setText("打印小票");
                        cb_btn.setLayoutParams(params);
                        print_btn.setLayoutParams(params2);
                    } else if (bean.getDiscount().equals("3")) {
                        ll_bottom_btn.setVisibility(View.VISIBLE);
                        params.width = 0;
                        params2.width = Tools.getWindowWith(this) - 30;
                        print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                        print_btn.setClickable(false);
                        print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                        print_btn.setText("小票已打印");
                        cb_btn.setLayoutParams(params);
                        print_btn.setLayoutParams(params2);
                    }
                }
                // These notices apply to both paid and completed orders. They are independent of
                // the button layout chosen above.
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
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    params.width = 0;
                    params.rightMargin = 0;
                    params2.width = Tools.getWindowWith(this) - 30;
                    params2.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(params);
                    print_btn.setLayoutParams(params2);
                }
            } else if (bean.getOrderState().equals("31")) {
                tv_status_value.setText("停止充电确认中");
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cb_btn.getLayoutParams();
                RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) print_btn.getLayoutParams();
                if (bean.getDiscount().equals("1")) {
                    ll_bottom_btn.setVisibility(View.VISIBLE);
                    params.width = 0;
                    params.rightMargin = 0;
                    params2.width = Tools.getWindowWith(this) - 30;
                    params2.leftMargin = 0;
                    print_btn.setText("打印小票");
                    cb_btn.setLayoutParams(params);
                    print_btn.setLayoutParams(params2);
                }
            } else if (bean.getOrderState().equals("-1")) {
                tv_status_value.setText("取消");
            } else if (bean.getOrderState().equals("-2")) {
                tv_status_value.setText("故障");
            }
        }
    }

    /**
     * Only code "0" starts the countdown on print_btn. Each such response creates a new
     * countdownUtil and starts another ten-second timer.
     */
    @Override
    public void responseSucceed(Feed feed) {
        if (feed.getCode().equals("0")) {
            countdownUtil = new CountdownUtil(10000);
            countdownUtil.countdown();
        }
    }

    /**
     * Opens the confirmation screen with the charge info and the device code stored by
     * colseFinishActivity, then finishes. With no data the screen stays open.
     */
    @Override
    public void addData(Feed<ChargeInfoBean> feed) {
        if (null != feed.getData()) {
            Intent intent = new Intent(this, ChargeAffirmActivity.class);
            intent.putExtra("bean", feed.getData());
            intent.putExtra("qrCode", deviceCode);
            startActivity(intent);
            finish();
        }
    }

    /**
     * The detail is fetched on every resume, so returning from the pay or comment screen shows the
     * current state. chargeSeq was already set in onCreate.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getOrderDetail();
    }

    private void getOrderDetail() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("chargeSeq", chargeSeq);
        // The request is signed with the stored session id over the parameter map; the signed
        // map is what is sent.
        HashMap<String, String> sign = SignUtils.getParams(map, sessionId);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", sign);
    }

    /**
     * The cb_btn branch reads bean, so a detail response must have arrived before that click. The
     * pay path keeps this screen open so it refreshes on return; the comment path finishes it.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cb_btn:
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
                String sessionId1 = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
                HashMap<String, String> map1 = new HashMap<>();
                map1.put("chargeSeq", chargeSeq);
                // Every print request sends discount "1".
                map1.put("discount", "1");
                HashMap<String, String> sign1 = SignUtils.getParams(map1, sessionId1);
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", sign1);
                break;
            // The header back view takes the same leave path as the back key.
            case R.id.rl_back_left:
                colseFinishActivity();
                break;
        }
    }

    /* 根据设备编码获取充电信息 */
    private void getChargeInfo(String deviceCode) {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", "");
        params.put("qrCode", deviceCode);
        HashMap<String, String> sign = SignUtils.getParams(params, sessionId);
        getMvpPresenter().getChargeInfo("rest/app/v3/charging/scan", sign);
    }

    /**
     * The first back press is handled here and consumed, so super does not finish the screen
     * before the charge-info branch completes. A second back press and other keys go to super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                if (backPressed) break;
                backPressed = true;
                colseFinishActivity();
                return true;

        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * Reads the stored device code on each call. Charge info is requested only when that code is
     * non-empty and noticeType is exactly "1"; a null noticeType finishes at once. In the request
     * branch the screen stays open until addData finishes it.
     */
    private void colseFinishActivity() {
        deviceCode = new DataManagementCenter(this).getDataString(DataType.sp, "deviceCode");
        if (!TextUtils.isEmpty(deviceCode) && "1".equals(noticeType)) {
            getChargeInfo(deviceCode);
        } else {
            finish();
        }
    }

    /**
     * Formats seconds as hours, minutes and seconds with two-digit padding. 45 gives "00:00:45",
     * 125 gives "00:02:05" and 3725 gives "01:02:05". The first two branches match what the last
     * would give in their ranges, and hours above 99 print with more digits.
     */
    public static String getTime(int second) {
        if (second < 60) {
            return String.format("00:00:%02d", second % 60);
        }
        if (second < 3600) {
            return String.format("00:%02d:%02d", second / 60, second % 60);
        }
        return String.format("%02d:%02d:%02d", second / 3600, second % 3600 / 60, second % 60);
    }

    /**
     * Converts pixels to density-independent units, rounded to the nearest integer. Adding 0.5
     * before the int cast rounds positive values; for example, 91 px at density 3.0 gives 30.
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * An inner class, so its timer callbacks can update the enclosing activity's print_btn. time
     * is the total run length in milliseconds.
     */
    public class CountdownUtil {
        private long time;
        SimpleDateFormat formatter;
        String hms;
        CountdownThread thread;

        public CountdownUtil(long time) {
            this.time = time;
        }

        /**
         * Each call creates and starts a new timer that ticks once per second.
         */
        public void countdown() {
            formatter = new SimpleDateFormat("HH:mm:ss");
            formatter.setTimeZone(TimeZone.getTimeZone("GMT +8:00"));
            thread = new CountdownThread(time, 1000);
            thread.start();
        }

        /**
         * countdown() must have run first, because thread is only assigned there.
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

                String time11 = "" + millisUntilFinished / 1000;
                int time1 = Integer.parseInt(time11);
                int i1 = time1 / 86400;// 天
                int i2 = (time1 % 86400) / 3600;// 时
                int i3 = (time1 % 3600) / 60;// 分
                long i4 = time1 % 60;

                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setEnabled(false);
                print_btn.setBackgroundColor(Color.parseColor("#CCCCCC"));
                print_btn.setText(i4 + "s");
            }

            @Override
            public void onFinish() {

                print_btn.setEnabled(true);
                print_btn.setTextColor(Color.parseColor("#FFFFFF"));
                print_btn.setBackgroundColor(Color.parseColor("#5FAD4A"));
                print_btn.setText("打印小票");
            }
        }
    }

    // 去除卡号重复的卡，保留先出现的
    public static List removeList(List<ChargeCardEntity> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            // The inner loop walks from the end, so removing index j never shifts an index still
            // to be checked; for example, A,B,A,C,B becomes A,B,C. The list passed in is modified
            // in place and returned, so bean's own card list is deduplicated too. Card numbers
            // must be non-null for the equals call.
            for (int j = list.size() - 1; j > i; j--) {
                if (list.get(j).getCardNo().equals((list.get(i).getCardNo()))) {
                    list.remove(j);
                }
            }
        }
        return list;
    }
}
