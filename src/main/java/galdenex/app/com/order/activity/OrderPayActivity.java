/*
 * Lets the user settle a finished charging order: it loads the prepaid-card balance, then the
 * order detail, then the usable coupons, and works out what is still due after a taxi or operator
 * subsidy, a chosen coupon and the card. Each network request sets netType before it is sent, and
 * succeed and responseSucceed branch on that value, so a reply is parsed according to whichever
 * request set netType last. The amount fields sum, shifuPayAmount and realPayAmount are rewritten
 * together by onRefreshView, goPay, unSelectCard, the coupon event handler and the dialog buttons,
 * while cardFlag and taxiDiscountFlag record whether the card and the taxi subsidy apply.
 * payOrderInfo then hands a non-zero remainder to OrderFinalPayActivity or settles a zero
 * remainder here through getPayInfo. Alipay, WeChat and bank-card outcomes come back through the
 * handler, a broadcast receiver or onActivityResult, and are reported with getPayResult.
 */
package galdenex.app.com.order.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.my.activity.ChargeCardActivity;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.constants.Build;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@CreatePresenter(value = OrderPresenter.class)
public class OrderPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView, PayTypeDialogFragment.onClicMyListener {

    /**
     * Order detail from the last detail request; null until the first reply arrives, so the
     * onResume check guards it, while the click, dialog and coupon handlers parse its fields
     * without a null check.
     */
    private OrderDetailInfoBean bean;
    /**
     * balance is the account balance text, updated from the order detail and forwarded to
     * OrderFinalPayActivity; chargeSeq is the charging sequence number read from the launching
     * intent in initData and sent with the order requests.
     */
    private String balance = "0", chargeSeq;
    private double sum = 0.00, noSecuritAmount = 0.00, shifuPayAmount = 0.00, realPayAmount = 0.00, serviceAmount = 0.00;
    private KProgressHUD hud;
    /**
     * Read together with payType in responseSucceed; getPayInfo sets it to true before its
     * request.
     */
    private boolean isCheckedBalance = true;
    /**
     * Payment channel as dispatched in pay(): 0 Alipay, 3 WeChat, 8 bank web page; onSelectType
     * replaces it and getPayInfo forces 6 for a zero-amount settlement.
     */
    private int payType = 0;
    /**
     * Tag of the request last sent: 1 pay info, 2 pay result, 3 order detail, 4 coupon list, 0
     * initial; succeed and responseSucceed read it to decide how to parse the reply, so it must be
     * set before each request goes out.
     */
    private int netType = 0;
    private String orderNo = "";
    /**
     * True after the last third-party payment reported success (Alipay status 9000 or broadcast
     * code "0"), false after a failure; succeed opens PaySucceedActivity for WeChat or Alipay only
     * while it is true.
     */
    private boolean isWxOrAlipayFail = true;
    /**
     * Coupon selection from the latest coupon event: couponId and userCouponId identify it,
     * couponProperty is its type ("4" is handled apart from "0" and "1"), consumeMoney is the
     * order total sent to the coupon list, and discount comes from the pay response and is passed
     * to PaySucceedActivity.
     */
    private String discount, couponId = "", userCouponId = "", consumeMoney = "", couponProperty = "";
    private MessageReceiver mMessageReceiver;
    private Intent intent;
    /**
     * Prepaid card balance from the user profile; zero greys out the card option and makes the pay
     * button open the recharge prompt instead of the card prompt.
     */
    private double chargeAmount = 0.00;
    private Dialog homeCardDialog;
    private TextView tv_home_ok, tv_home_canl;
    private TextView tv_pay_ok, tv_pay_canl, tv_pay_tlte, tv_tlte;
    private Dialog payCardDialog;
    /**
     * Receives Alipay results posted from the payment thread; msg.what carries payType at the time
     * of the request, so only messages with what 0 (Alipay) are processed.
     */
    private Handler mHandler = new Handler() {
        @SuppressWarnings("deprecation")
        public void handleMessage(Message msg) {
            if (OrderPayActivity.this == null) {
                return;
            }
            if (msg.what == 0) {
                Map<String, String> map = (Map<String, String>) msg.obj;
                mResult = map.get("result");
                mResultStatus = map.get("resultStatus");
                if (TextUtils.equals(mResultStatus, "9000")) {//"9000"为操作成功
                    try {
                        JSONObject jsonResult = new JSONObject(mResult);

                        // Success is reported only when the result JSON holds the app-pay response
                        // object; a parse error falls into the empty catch and no result is
                        // reported.
                        JSONObject alipayResponse = jsonResult.optJSONObject("alipay_trade_app_pay_response");
                        if (alipayResponse != null) {
                            isWxOrAlipayFail = true;
                            getPayResult(orderNo, "0");
                        }
                    } catch (Exception e) {

                    }
                } else {
                    // Any other status counts as failure: the flag is cleared so succeed stays on
                    // this screen, and onFail reports opResult 1.
                    isWxOrAlipayFail = false;
                    onFail("支付失败，请重新支付");
                }
            }
        }
    };
    private String mResultStatus;
    private String mResult;
    TextView tv_coupons;
    TextView cb_btn;
    RelativeLayout rl_taxi_layout;
    RelativeLayout rl_butie;
    TextView tv_taxi_money;
    TextView tv_butie_text;
    TextView tv_stationName, tv_bianhao_value, tv_order_no, tv_totalPrice, tv_dianfei, tv_dianliang, tv_fuwufei, tv_charge_yu;
    ImageView iv_charge_card;
    /**
     * Part of the amount covered by the prepaid card; zero when the card is not applied.
     */
    private double cardCarsh = 0.00;
    /**
     * Coupon deduction after the caps applied in the event handler and goPay, subtracted from the
     * total when the amount due is rebuilt.
     */
    private double juanCarsh = 0.00;
    TextView tv_butie, tv_jian_yu;
    /**
     * Card state sent as usePrePaidCard: 1 card applied, 2 not applied, 3 card plus coupon or card
     * with money still due, as set in payOrderInfo.
     */
    private int cardFlag = 2;
    /**
     * Sent as taxiDiscountFlag: "1" claims the taxi subsidy, "0" does not.
     */
    private String taxiDiscountFlag = "0";
    /**
     * When false the pay button skips the card and recharge prompts; the prompt cancel buttons
     * clear it, and onResume, goPay and unSelectCard set it again.
     */
    private boolean isShowPayCard = true;
    /**
     * Separate UserPresenter for the profile, coupon, pay-info and pay-result requests, while the
     * order detail goes through the OrderPresenter returned by getMvpPresenter.
     */
    private UserPresenter mPresenter;
    /**
     * Face value from the last coupon event before any cap, kept so unSelectCard can recompute the
     * coupon against the service fee.
     */
    private double eventJuanCarsh = 0.00;
    LinearLayout ll_titile_vive;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.setContentView(R.layout.activity_orderpay_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The user presenter is created by hand, attached and subscribed here and released in
        // onDestroy; getUserInfo starts the load chain profile, order detail, coupon list.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        //订阅事件
        EventBus.getDefault().register(this);
        getUserInfo();

    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Returning from the card top-up page lands here: the prompt guard is reset and the
        // "isorderfalg" preference that getPaidCard set to "1" goes back to "0".
        isShowPayCard = true;
        new DataManagementCenter(this).addData(DataType.sp, "isorderfalg", "0");
        // Re-shows the recharge prompt while card balance plus best coupon discount is below the
        // total minus the taxi subsidy, e.g. total 50, subsidy 5, balance 20, best coupon 10 gives
        // 30 < 45.
        if (bean != null && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            double sum2 = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
            if (BigDecimalUtil.add(noSecuritAmount, chargeAmount) < sum2) {
                showRechargeCard();
            }
        }
    }

    /**
     * Requests the user profile; the reply arrives in getUser, which stores the card balance and
     * then loads the order detail.
     */
    private void getUserInfo() {
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = SignUtils.getParams(null, sessionId);
        this.mPresenter.getUserInfo("rest/app/v3/user/preview", paramsMap);
    }

    /**
     * Handles the pay-result (2), order-detail (3) and coupon-list (4) replies, chosen by netType;
     * any other value is parsed as an order detail.
     */
    @Override
    public void succeed(BaseFeed data) {
        if (netType == 2) {
            // For WeChat and Alipay the success page opens only when the reported result was a
            // success; other channels go to it without that check.
            if (payType == 3 || payType == 0) {
                if (isWxOrAlipayFail) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                }
            } else {
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("discount", discount);
                startActivity(intent);
                finish();
            }
        } else if (netType == 3) {
            Feed<OrderDetailInfoBean> feed = (Feed<OrderDetailInfoBean>) data;
            bean = feed.getData();
            balance = bean.getBalanceMoney();
            onRefreshView();
        } else if (netType == 4) {
            CouponBeanFeed feed = (CouponBeanFeed) data;
            // Keeps the largest discount among coupons of property 0, 1 or 4, e.g. discounts 5, 12
            // and 8 leave 12; the value only feeds the recharge-prompt check.
            if (feed.getData() != null && feed.getData().size() != 0) {
                tv_coupons.setHint("未选择");
                for (int i = 0; i < feed.getData().size(); i++) {
                    CouponBean data2 = feed.getData().get(i);
                    if ("0".equals(data2.getCouponProperty()) || "1".equals(data2.getCouponProperty()) || "4".equals(data2.getCouponProperty())) {
                        if (noSecuritAmount == 0) {
                            noSecuritAmount = Double.parseDouble(data2.getDiscountData());
                        } else {
                            if (Double.parseDouble(data2.getDiscountData()) > noSecuritAmount) {
                                noSecuritAmount = Double.parseDouble(data2.getDiscountData());
                            }
                        }
                    }
                }
            } else {
                tv_coupons.setHint("暂无可用");
            }
            // Same shortfall check as in onResume, now with the best coupon discount known.
            if (bean != null && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                double sum2 = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                if (BigDecimalUtil.add(noSecuritAmount, chargeAmount) < sum2) {
                    showRechargeCard();
                }
            }
        } else {
            // Any other netType, including 0, is parsed as an order detail and refreshes the
            // screen.
            Feed<OrderDetailInfoBean> feed = (Feed<OrderDetailInfoBean>) data;
            bean = feed.getData();
            balance = bean.getBalanceMoney();
            onRefreshView();
        }
    }

    /**
     * Handles the balance and pay-info replies; discount is read first so the success page opened
     * below can carry it.
     */
    @Override
    public void responseSucceed(Feed data) {
        Feed<CommonFeed> feed = data;
        discount = feed.getData().getDiscount();
        // netType 0 takes the balance when present and moves on to the order detail.
        if (netType == 0) {
            if (data.getData() != null && !TextUtils.isEmpty(feed.getData().getBalance())) {
                balance = feed.getData().getBalance();
            }
            getOrderDetail();
        } else if (netType == 1) {
            hud.dismiss();
            orderNo = feed.getData().getOrderInfo();
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context, "获取orderNo失败");
            } else {
                // With payType 6, the zero-remainder settlement from getPayInfo, nothing is left
                // to pay and the success page opens; other types start the chosen channel.
                if (isCheckedBalance && payType != 6) {
                    pay(feed.getData().getOrderInfo());
                } else {
                    if (payType == 6) {
                        Intent intent = new Intent(this, PaySucceedActivity.class);
                        intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                        intent.putExtra("chargeSeq", chargeSeq);
                        intent.putExtra("discount", discount);
                        startActivity(intent);
                        finish();
                    } else {
                        pay(feed.getData().getOrderInfo());
                    }
                }

            }

        }
    }

    /**
     * Starts the channel held in payType with the signed order info; types other than 0, 3 and 8
     * do nothing.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {//支付宝支付
            alipay(orderInfo);
        } else if (payType == 3) {//微信支付
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8) {//中行支付
            // The bank payment is a web page opened with the signed data; this screen closes, so
            // no result is reported from here for that channel.
            Intent intent = new Intent(this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderInfo);
            intent.putExtra("param_url", "http://register.charging-service.example/bocPay.html");
            startActivity(intent);
            finish();
        }
    }

    //银联支付
    private void upPay(String orderInfo) {
        UPPayAssistEx.startPay(this, null, null, orderInfo, "00");
    }

    //银联支付结果
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        String msg = "";
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            msg = "支付成功!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();

            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();

        } else if (str.equalsIgnoreCase("fail")) {
            msg = "订单支付失败!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            msg = "你已取消了本次订单的支付!";
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    //微信支付
    private void weiXinPay(final String val) {
        final String app_id = Constant.WXAPPID;
        final IWXAPI api = WXAPIFactory.createWXAPI(this, app_id);

        api.registerApp(app_id);

        boolean isPaySupported = api.isWXAppInstalled()
                && api.getWXAppSupportAPI() >= Build.PAY_SUPPORTED_SDK_INT;
        if (!isPaySupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
        } else {
            Runnable payRunnable = new Runnable() {
                @Override
                public void run() {
                    PayReq req = new PayReq();
                    try {
                        JSONObject jsonObject = new JSONObject(val);
                        req.appId = app_id;
                        req.partnerId = jsonObject.getString("partnerid");
                        req.prepayId = jsonObject.getString("prepayid");
                        req.packageValue = jsonObject.getString("package");
                        req.nonceStr = jsonObject.getString("noncestr");
                        req.timeStamp = jsonObject.getString("timestamp");
                        req.sign = jsonObject.getString("sign");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    api.sendReq(req);
                }
            };


            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }


    }

    //支付宝支付
    private void alipay(final String val) {
        Runnable alipayRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderPayActivity.this);
                Map<String, String> result = alipay.payV2(val, true);
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(alipayRunnable);
        payThread.start();
    }

    /**
     * Shows msg and reports opResult 1 for the current orderNo; the pay-result reply then goes
     * through succeed with netType 2, where the success page stays closed for WeChat and Alipay.
     */
    public void onFail(String msg) {

        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    /**
     * Action of the payment-outcome broadcast; registerMessageReceiver filters on this action
     * only.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    public static OrderPayActivity orderPayActivity;


    /**
     * Receives the payment outcome as the "code" extra: "0" marks success and any other value
     * failure, and the code is forwarded unchanged as opResult.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            String opResult = intent.getStringExtra("code");
            if (opResult.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }
            getPayResult(orderNo, opResult);
        }
    }

    //动态注册一个广播
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (android.os.Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }
    }

    //上报支付结果
    private void getPayResult(String orderNo, String opResult) {
        netType = 2;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("orderNo", orderNo);//交易订单号
        paramsMap.put("opResult", opResult);//0:成功
        paramsMap.put("orderType", "0");
        paramsMap.put("channel", String.valueOf(payType));
        paramsMap = SignUtils.getParams(paramsMap, sessionId);
        this.mPresenter.getPayResult("rest/app/v3/order/pay/result", paramsMap);
    }

    //获取优惠劵
    private void getCouponList() {
        netType = 4;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("pageNum", String.valueOf(1));//页码
        paramsMap.put("pageSize", String.valueOf(10));//每页数量
        paramsMap.put("consumeMoney", consumeMoney);//消费金额
        paramsMap.put("orderNo", chargeSeq);//订单号
        paramsMap = SignUtils.getParams(paramsMap, sessionId);
        this.mPresenter.getCouponList("rest/app/v3/coupon/avaliable", paramsMap);
    }

    @Override
    protected void initView() {
        registerMessageReceiver();
    }


    @Override
    protected void initData() {

        // chargeSeq identifies the order for the detail, coupon and pay requests.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    /**
     * Called after the profile reply in getUser or after the netType 0 reply; the result lands in
     * succeed with netType 3 and feeds onRefreshView.
     */
    private void getOrderDetail() {
        netType = 3;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        paramsMap.put("chargeSeq", chargeSeq);
        paramsMap = SignUtils.getParams(paramsMap, sessionId);
        this.getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", paramsMap);
    }

    /**
     * Fills the order fields and computes the first amount due, then requests the coupon list. At
     * most one subsidy is applied, the taxi subsidy before the operator subsidy, and the taxi
     * subsidy is deducted only when the card has a balance.
     */
    private void onRefreshView() {
        if (bean != null) {
            // An empty subsidy becomes "0" so the later Double.parseDouble calls on it do not
            // throw on an empty string.
            if (TextUtils.isEmpty(bean.getTaxiDiscountMoney())) {
                bean.setTaxiDiscountMoney("0");
            }
            tv_stationName.setText(bean.getStationName());
            tv_bianhao_value.setText(bean.getEquipmentId());
            tv_order_no.setText(bean.getChargeSeq());
            tv_totalPrice.setText("¥ " + bean.getTotalMoney());
            tv_dianfei.setText("¥ " + bean.getChargingFee());
            if (TextUtils.isEmpty(bean.getElect())) {
                tv_dianliang.setText("");
            } else {
                tv_dianliang.setText("(" + bean.getElect() + "度)");
            }
            tv_fuwufei.setText("¥ " + bean.getServiceMoney());
            if (!TextUtils.isEmpty(bean.getServiceMoney())) {
                serviceAmount = Double.parseDouble(bean.getServiceMoney());
            }

            tv_jian_yu.setText("");


            sum = Double.parseDouble(bean.getTotalMoney());
            //出租车补贴
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                tv_jian_yu.setText("勾选享受出租车补贴");
                if (chargeAmount == 0.00) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                } else {
                    tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
                    sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney()));
                }
                shifuPayAmount = sum;
                realPayAmount = sum;
                cb_btn.setText("去支付¥" + shifuPayAmount);
                rl_taxi_layout.setVisibility(View.VISIBLE);
            } else if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                //运营商补贴
                sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney()));
                // sum already holds the total minus the operator subsidy, e.g. 50 - 4 = 46.
                shifuPayAmount = sum;
                realPayAmount = sum;
                cb_btn.setText("去支付¥" + shifuPayAmount);
                rl_butie.setVisibility(View.VISIBLE);
                tv_butie.setText(bean.getOperatorDiscountMoney());
                tv_butie_text.setText("网约车补贴");
            } else {
                sum = Double.parseDouble(bean.getTotalMoney());
                shifuPayAmount = sum;
                realPayAmount = sum;
                rl_butie.setVisibility(View.GONE);
                rl_taxi_layout.setVisibility(View.GONE);
                cb_btn.setText("去支付¥" + bean.getTotalMoney());
            }
            tv_charge_yu.setText("余额¥" + chargeAmount);

            //充值卡
            if (chargeAmount == 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) == 0) {
                // The card option is greyed out only when there is no card balance and no taxi
                // subsidy.
                iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
            } else {
                iv_charge_card.setImageResource(R.mipmap.unchecked_icon);

            }

            // With a balance and money due the card is pre-selected and covers up to its balance.
            // Example: 45 due, balance 30 gives cardCarsh 30 and 15 left; 45 due, balance 60 gives
            // cardCarsh 45 and 0 left.
            if (chargeAmount > 0) {
                if (shifuPayAmount == 0) {
                } else {
                    cardFlag = 1;
                    iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
                    if (shifuPayAmount <= chargeAmount) {
                        cardCarsh = shifuPayAmount;
                        tv_jian_yu.setText("减" + cardCarsh);
                        sum = 0;
                        shifuPayAmount = 0;
                        realPayAmount = 0;
                    } else {
                        cardCarsh = chargeAmount;
                        tv_jian_yu.setText("减" + chargeAmount);
                        sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                    }
                    cb_btn.setText("去支付¥" + shifuPayAmount);
                }
            }
        }
        // Runs even when bean is null, so every refresh is followed by a coupon request.
        getCouponList();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
                finish();
                break;
            // Opens the coupon list with the order total; a chosen coupon is applied in
            // onEventMainThread when its EventParam is posted.
            case R.id.rl_coupons:
                consumeMoney = bean.getTotalMoney();
                intent = new Intent(this, CouponsListActivity.class);
                intent.putExtra("consumeMoney", consumeMoney);
                intent.putExtra("chargeSeq", bean.getChargeSeq());
                startActivity(intent);
                break;
            case R.id.cb_btn:
                // With a taxi subsidy and the prompts enabled, payment goes through the card: an
                // unselected card opens the recharge prompt (no balance) or the card prompt, and a
                // selected card lets the order go on only when sum is 0.
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && isShowPayCard) {
                    // A property 4 coupon that already brings the amount to 0 skips the prompts.
                    if (sum == 0 && "4".equals(couponProperty)) {

                    } else {
                        if (cardFlag != 1) {
                            if (chargeAmount == 0.00) {
                                showRechargeCard();
                            } else {
                                showPayCard();
                            }
                            return;
                        } else {
                            double sum2 = Double.valueOf(BigDecimalUtil.add(juanCarsh, chargeAmount));
                            if (sum2 < sum || sum != 0) {
                                showRechargeCard();
                                return;
                            }
                        }
                    }
                }

                payOrderInfo();
                break;
            // Toggles the card when it has a balance: selecting it (cardFlag 2) runs goPay unless
            // nothing is left to pay, deselecting runs unSelectCard.
            case R.id.ll_charge_card:
                if (chargeAmount > 0) {
                    if (cardFlag == 2) {
                        if (shifuPayAmount == 0) {
                            ToastUtil.showShort(context, "实付金额为0.0元");
                        } else {

                            goPay();
                        }
                    } else {
                        unSelectCard();
                    }
                }
                break;
        }
    }

    /**
     * Puts the card share back onto the amount due, e.g. 15 due with 30 from the card becomes 45.
     * With a taxi subsidy and a coupon other than property 4 the subsidy is dropped too, and the
     * amount is rebuilt as total minus the coupon capped at the service fee: total 50, fee 8,
     * coupon 10 gives 42.
     */
    private void unSelectCard() {

        cardFlag = 2;
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);//未选中
        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);
        shifuPayAmount = sum;
        realPayAmount = sum;
        isShowPayCard = true;
        cardCarsh = 0;
        tv_jian_yu.setText("");
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            if (!couponProperty.equals("4")) {
                tv_taxi_money.setText("不享受");
                tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                tv_jian_yu.setText("勾选享受出租车补贴");
                sum = Double.parseDouble(bean.getTotalMoney());
                if (eventJuanCarsh > serviceAmount) {
                    juanCarsh = serviceAmount;
                } else {
                    juanCarsh = eventJuanCarsh;
                }
                sum = BigDecimalUtil.sub(sum, juanCarsh);
                taxiDiscountFlag = "0";
                if (juanCarsh == 0) {
                    tv_coupons.setText("");
                } else {
                    tv_coupons.setText("-¥ " + juanCarsh);
                }
                shifuPayAmount = sum;
                realPayAmount = sum;
            }
        }

        cb_btn.setText("去支付¥" + shifuPayAmount);
    }

    //优惠劵
    public void onEventMainThread(EventParam event) {
        eventJuanCarsh = Double.parseDouble(event.getName());
        juanCarsh = Double.parseDouble(event.getName());
        couponProperty = event.getCouponProperty();
        serviceAmount = Double.parseDouble(bean.getServiceMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            // With the card selected, a coupon other than property 4 is rejected when the taxi
            // subsidy is at least the service fee; the coupon values assigned above keep their new
            // values when this returns.
            if ((cardFlag == 1)&&!"4".equals(couponProperty)&&serviceAmount<=Double.parseDouble(bean.getTaxiDiscountMoney())) {
                UIToast2.showToast(context, "出租车补贴优惠大于等于服务费，不能使用预支付劵");
                return;
            } else {
                tv_jian_yu.setText("勾选享受出租车补贴");
            }
        }else {
            tv_jian_yu.setText("");
        }

        couponId = event.getId();
        userCouponId = event.getUserCouponId();
        // Property 0 and 1 coupons are capped at the service fee; with the card selected and a
        // taxi subsidy below the fee, the subsidy is taken off the cap. Example: coupon 10, fee 8,
        // subsidy 3 gives 8, then 5.
        if (couponProperty.equals("0") || couponProperty.equals("1")) {
            if (juanCarsh > serviceAmount) {
                juanCarsh = serviceAmount;
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) < serviceAmount) {
                    if (cardFlag==1){
                        juanCarsh = BigDecimalUtil.sub(juanCarsh,Double.parseDouble(bean.getTaxiDiscountMoney()));
                    }
                }
            }
        }
        // The card share is cleared here and recomputed below only if the card is still selected.
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);//未选中
        cardCarsh = 0;
        tv_taxi_money.setText("");
        sum = Double.parseDouble(bean.getTotalMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            // A property 4 coupon is combined with the taxi subsidy and capped at what remains:
            // total 50, subsidy 5, coupon 60 gives a coupon of 45.
            if("4".equals(couponProperty)){
                sum = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getTaxiDiscountMoney()));
                tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
                tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
                if (sum < juanCarsh) {
                    juanCarsh = sum;
                }
            }

        }
        if (juanCarsh >= Double.parseDouble(bean.getTotalMoney())) {
            tv_coupons.setText("-¥ " + juanCarsh);
        } else {
            if (juanCarsh == 0) {
                tv_coupons.setText("");
            } else {
                tv_coupons.setText("-¥ " + juanCarsh);
            }
        }
        // Without a coupon id only the coupon value is taken off; with one, an operator subsidy is
        // taken off as well when present.
        if (TextUtils.isEmpty(couponId) && TextUtils.isEmpty(userCouponId)) {
            sum = BigDecimalUtil.sub(sum, juanCarsh);
        } else {
            if (Double.parseDouble(bean.getOperatorDiscountMoney()) > 0) {
                //运营商补贴
                sum = BigDecimalUtil.sub(BigDecimalUtil.sub(sum, Double.parseDouble(bean.getOperatorDiscountMoney())), juanCarsh);
                shifuPayAmount = sum;
                realPayAmount = sum;
            } else {
                sum = BigDecimalUtil.sub(sum, juanCarsh);

            }
        }

        shifuPayAmount = sum;
        realPayAmount = sum;

        // Re-applies the card when it was selected and money is still due, then for coupons other
        // than property 4 takes the taxi subsidy off what the card leaves. Example: 47 due,
        // balance 30 gives a card share of 30 and 17 left, and subsidy 5 brings it to 12.
        if (sum > 0 && chargeAmount > 0 && cardFlag == 1) {
            iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
            if (shifuPayAmount <= chargeAmount) {
                cardCarsh = shifuPayAmount;
                tv_jian_yu.setText("减" + cardCarsh);
                sum = 0;
                shifuPayAmount = 0;
                realPayAmount = 0;
            } else {
                cardCarsh = chargeAmount;
                tv_jian_yu.setText("减" + chargeAmount);
                sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                shifuPayAmount = sum;
                realPayAmount = sum;
            }
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && !"4".equals(couponProperty)) {
                tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
                tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
                sum = BigDecimalUtil.sub(shifuPayAmount, Double.parseDouble(bean.getTaxiDiscountMoney()));
                shifuPayAmount = sum;
                realPayAmount = sum;
            }
        }

        // Greys out the card option when there is no balance and no taxi subsidy.
        if (chargeAmount == 0 && sum != 0 && Double.parseDouble(bean.getTaxiDiscountMoney()) <= 0) {
            iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
        }
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) == 0 && chargeAmount == 0) {
            iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
        }

        // For a property 4 coupon with no card share the card hint text is cleared.
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) != 0 && "4".equals(couponProperty)&&cardCarsh==0) {
            tv_jian_yu.setText("");
        }


        cb_btn.setText("去支付¥" + sum);
    }

    //虚拟按键back
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();

        }
        return super.onKeyDown(keyCode, event);
    }

    //余额不足提示框
    private void showRechargeCard() {

        if (homeCardDialog != null) {
            homeCardDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.order_pay_charge_dialog, null);


        tv_tlte = view.findViewById(R.id.tv_tlte);
        String text = tv_tlte.getText().toString();
        int index = text.indexOf("出租车补贴优惠");
        SpannableString sp = new SpannableString(text);
        // 7 is the length of the highlighted phrase, so the span covers exactly that phrase.
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.diaog_c)), index, index + 7, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_tlte.setHighlightColor(Color.TRANSPARENT);
        tv_tlte.setText(sp);
        tv_home_ok = view.findViewById(R.id.tv_home_ok);
        tv_home_canl = view.findViewById(R.id.tv_home_canl);

        homeCardDialog = builder.create();
        homeCardDialog.setCanceledOnTouchOutside(false);
        // The custom view is set on the window after show(), so the dialog displays it in place of
        // the builder content.
        homeCardDialog.show();


        homeCardDialog.getWindow().setContentView(view);
        homeCardDialog.getWindow().setGravity(Gravity.CENTER);
        homeCardDialog.setCancelable(true);
        homeCardDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        homeCardDialog.getWindow().setContentView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        // Width is the screen width minus 220 pixels; height wraps the content.
        homeCardDialog.getWindow().setLayout(metrics.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_home_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPaidCard();
                homeCardDialog.dismiss();
            }
        });
        tv_home_canl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel example: total 50, coupon 8, card share 0 gives 42, and the subsidy label
                // reads not enjoyed.
                sum = Double.parseDouble(bean.getTotalMoney());
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                    taxiDiscountFlag = "0";
                }

                if (juanCarsh > 0) {
                    sum = BigDecimalUtil.sub(sum, juanCarsh);
                }
                if (cardCarsh > 0) {
                    sum = BigDecimalUtil.sub(sum, cardCarsh);
                }
                shifuPayAmount = sum;
                realPayAmount = sum;

                cb_btn.setText("去支付¥" + shifuPayAmount);
                homeCardDialog.dismiss();
                isShowPayCard = false;
            }
        });
    }

    //跳转充卡页
    private void getPaidCard() {

        new DataManagementCenter(this).addData(DataType.sp, "isorderfalg", "1");
        new DataManagementCenter(this).addData(DataType.sp, "gzcode", "https://download.charging-service.example/prePaidCard_rule.html");
        Intent intent = new Intent(this, ChargeCardActivity.class);
        startActivity(intent);
    }

    //是否使用充值卡支付
    private void showPayCard() {


        if (payCardDialog != null) {
            payCardDialog.dismiss();
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        View view = LayoutInflater.from(this).inflate(R.layout.order_pay_charge_dialog, null);


        tv_pay_tlte = view.findViewById(R.id.tv_tlte);
        tv_pay_tlte.setText("使用畅通卡进行支付可享受出租车补贴优惠，充电更便宜，是否确认使用畅通卡支付");

        String text = tv_pay_tlte.getText().toString();
        int index = text.indexOf("出租车补贴优惠");
        SpannableString sp = new SpannableString(text);
        sp.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.diaog_c)), index, index + 7, SpannableString.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_pay_tlte.setHighlightColor(Color.TRANSPARENT);
        tv_pay_tlte.setText(sp);
        tv_pay_ok = view.findViewById(R.id.tv_home_ok);
        tv_pay_canl = view.findViewById(R.id.tv_home_canl);
        tv_pay_ok.setText("畅通卡支付");

        payCardDialog = builder.create();
        payCardDialog.setCanceledOnTouchOutside(false);
        payCardDialog.show();


        payCardDialog.getWindow().setContentView(view);
        payCardDialog.getWindow().setGravity(Gravity.CENTER);
        payCardDialog.setCancelable(true);
        payCardDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        payCardDialog.getWindow().setContentView(view);
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        payCardDialog.getWindow().setLayout(metrics.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);

        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPay();
                payOrderInfo();
                payCardDialog.dismiss();

            }
        });
        tv_pay_canl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                sum = Double.parseDouble(bean.getTotalMoney());
                if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    tv_taxi_money.setText("不享受");
                    tv_taxi_money.setTextColor(getResources().getColor(R.color.color_noclick));
                    taxiDiscountFlag = "0";
                }

                if (juanCarsh > 0) {
                    sum = BigDecimalUtil.sub(sum, juanCarsh);
                }

                shifuPayAmount = sum;
                realPayAmount = sum;

                cb_btn.setText("去支付¥" + shifuPayAmount);
                payCardDialog.dismiss();
                isShowPayCard = false;
            }
        });

    }

    //使用充值卡支付
    private void goPay() {
        sum = Double.parseDouble(bean.getTotalMoney());
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
            tv_taxi_money.setText("-¥" + bean.getTaxiDiscountMoney());
            tv_taxi_money.setTextColor(getResources().getColor(R.color.black_444));
            sum = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getTaxiDiscountMoney()));
            shifuPayAmount = sum;
            realPayAmount = sum;
            cb_btn.setText("去支付¥" + shifuPayAmount);
        }

        // When the subsidy is below the service fee, a property 4 coupon is capped at the amount
        // due and other coupons lose the subsidy amount only if they would cover the whole amount;
        // when the subsidy is at least the fee, coupons other than property 4 are removed
        // entirely.
        if (juanCarsh > 0) {
            if (Double.parseDouble(bean.getTaxiDiscountMoney()) <serviceAmount){
                if ("4".equals(couponProperty)) {
                    if (juanCarsh >= sum){
                        juanCarsh = sum;
                    }
                } else {
                    if (sum <= juanCarsh){
                        juanCarsh = BigDecimalUtil.sub(juanCarsh, Double.parseDouble(bean.getTaxiDiscountMoney()));
                    }

                }
            } else if (Double.parseDouble(bean.getTaxiDiscountMoney())>0){
                if ("4".equals(couponProperty)) {
                    if (juanCarsh >= sum){
                        juanCarsh = sum;
                    }
                } else {
                    juanCarsh = 0;
                    eventJuanCarsh = 0;
                    couponProperty = "";
                    couponId = "";
                    userCouponId = "";
                    tv_coupons.setText("");
                }
            }
            if (juanCarsh!=0) {
                tv_coupons.setText("-¥ " + juanCarsh);
            }
            // Example: total 50, subsidy 5, fee 8, coupon 8 gives 45 - 8 = 37.
            sum = BigDecimalUtil.sub(sum, juanCarsh);
            shifuPayAmount = sum;
            realPayAmount = sum;
        }

        cardFlag = 1;
        isShowPayCard = true;
        iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
        // The card covers up to its balance: 37 due with balance 30 leaves 7; with balance 40 it
        // covers 37 and 0 remains.
        if (shifuPayAmount <= chargeAmount) {
            cardCarsh = shifuPayAmount;
            tv_jian_yu.setText("减" + cardCarsh);
            sum = 0;
            shifuPayAmount = 0;
            realPayAmount = 0;
        } else {
            cardCarsh = chargeAmount;
            tv_jian_yu.setText("减" + chargeAmount);
            sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
            shifuPayAmount = sum;
            realPayAmount = sum;
        }
        cb_btn.setText("去支付¥" + sum);

    }


    @Override
    public void showErrorMsg(String error, String errorEq) {
        if (hud != null) {
            hud.dismiss();
        }

        if (!TextUtils.isEmpty(error)) {
            ToastUtil.showShort(this, error);
        }
    }

    /**
     * The loading and message callbacks of the view interfaces are left empty; this screen shows
     * its own HUD only for the pay request.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String error) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getFilepath(String fliepath) {

    }

    /**
     * Callbacks of the shared view interfaces that have empty bodies on this screen.
     */
    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> bean) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> bean) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed bean) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Stores the channel chosen in the pay type dialog; pay() and getPayResult read it.
     */
    @Override
    public void onSelectType(int type) {
        payType = type;
    }

    @Override
    public void logout(BaseFeed bean) {

    }

    /**
     * Stores the prepaid card balance and only then loads the order detail, so onRefreshView sees
     * the balance; an empty balance stops the chain with a toast, and null data stops it silently.
     */
    @Override
    public void getUser(Feed<UserInfoBean> feed) {
        if (feed.getData() != null) {
            if (!TextUtils.isEmpty(feed.getData().getPrePaidCardBalance())) {
                chargeAmount = Double.parseDouble(feed.getData().getPrePaidCardBalance());
                getOrderDetail();
            } else {
                ToastUtil.showShort(context, "获取数据失败，请重新尝试");
            }
        }
    }

    @Override
    public void onClose() {
    }

    /**
     * Releases what onCreate and initView set up: the user presenter subscription, the payment
     * receiver and the EventBus registration.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
        //解除事件订阅
        EventBus.getDefault().unregister(this);
    }

    /**
     * Settles an order with nothing left to pay: payAmount 0 and channel 6 are sent with the card,
     * subsidy and coupon flags, and payType 6 makes responseSucceed open the success page instead
     * of a payment channel. Coupon ids are sent only when a coupon is set.
     */
    private void getPayInfo() {

        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0f)
                .show();
        netType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> paramsMap = new HashMap<>();
        payType = 6;
        isCheckedBalance = true;
        paramsMap.put("usingAccountBalance", "1");
        if (!TextUtils.isEmpty(couponId)) {

            paramsMap.put("couponId", couponId);
            paramsMap.put("userCouponId", userCouponId);
        }
        paramsMap.put("payAmount", "0");

        paramsMap.put("chargeSeq", chargeSeq);
        paramsMap.put("taxiDiscountFlag", taxiDiscountFlag);
        paramsMap.put("usePrePaidCard", cardFlag + "");
        paramsMap.put("cardPayAmount", cardCarsh + "");
        paramsMap.put("channel", "6");
        paramsMap = SignUtils.getParams(paramsMap, sessionId);
        this.mPresenter.getPayInfo("rest/app/v3/order/pay", paramsMap);
    }

    //检测支付信息

    private void payOrderInfo() {

        // Starting card state: coupon only 2, card only 1, neither 2, both 3.
        if (juanCarsh != 0 && cardCarsh == 0) {
            cardFlag = 2;
        } else if (cardCarsh != 0 && juanCarsh == 0) {
            cardFlag = 1;
        } else if (juanCarsh == 0 && cardCarsh == 0) {
            cardFlag = 2;
        } else {
            cardFlag = 3;
        }

        // This local sum shadows the field; the field keeps the amount shown on the button.
        double sum = Double.parseDouble(bean.getTotalMoney());
        //运营商补贴
        double sum2 = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getOperatorDiscountMoney()));
        //优惠劵
        double sum3 = BigDecimalUtil.sub(sum2, juanCarsh);
        // If the total, the total after the operator subsidy, or that minus the coupon is 0, the
        // card and taxi subsidy are switched off. Example: total 8, operator 0, coupon 8 gives 0.
        if (sum != 0) {
            if (sum2 != 0) {
                if (sum3 != 0) {

                } else {
                    taxiDiscountFlag = "0";
                    cardFlag = 2;
                }

            } else {
                taxiDiscountFlag = "0";
                cardFlag = 2;
            }

        } else {
            taxiDiscountFlag = "0";
            cardFlag = 2;
        }
        sum = Double.parseDouble(bean.getTotalMoney());
        //出租车补贴优惠
        double sum2Taxi = BigDecimalUtil.sub(sum, Double.parseDouble(bean.getTaxiDiscountMoney()));
        //优惠劵
        double sum3Taxi = BigDecimalUtil.sub(sum2Taxi, juanCarsh);
        // Same check against the taxi subsidy: with money still due after subsidy and coupon, the
        // subsidy follows the card; if either step reaches 0 the subsidy is claimed and the card
        // dropped.
        if (sum2Taxi != 0 && sum3Taxi != 0) {
            if ((cardFlag == 1) || (cardFlag == 3)) {
                taxiDiscountFlag = "1";
            } else {
                taxiDiscountFlag = "0";
            }

        } else {
            taxiDiscountFlag = "1";
            cardFlag = 2;
        }
        // Second pass: a card state of 1 or 3 claims the subsidy; otherwise it is claimed only
        // when the subsidy or the coupon brings the amount to 0.
        if (cardFlag == 1 || cardFlag == 3) {
            taxiDiscountFlag = "1";
        } else {
            if (sum2Taxi != 0) {
                if (sum3Taxi != 0) {
                    taxiDiscountFlag = "0";
                } else {
                    taxiDiscountFlag = "1";
                }

            } else {
                taxiDiscountFlag = "1";
            }
        }
        // A property 4 coupon with a taxi subsidy claims the subsidy.
        if (Double.parseDouble(bean.getTaxiDiscountMoney()) > 0 && "4".equals(couponProperty)) {
            taxiDiscountFlag = "1";
        }

        // Money left: the card flag becomes 3 when the card has a share and 2 otherwise, and a
        // subsidy label reading not enjoyed resets the flag to 0. Example: 7 due after a 30 card
        // share sends usePrePaidCard 3 and taxiDiscountFlag 1.
        if (shifuPayAmount != 0 && realPayAmount != 0) {
            if (cardCarsh != 0) {
                cardFlag = 3;
                taxiDiscountFlag = "1";
            } else {
                cardFlag = 2;
            }

            if (tv_taxi_money.getText().toString().equals("不享受")) {
                taxiDiscountFlag = "0";
            }
            Intent intent = new Intent(this, OrderFinalPayActivity.class);
            intent.putExtra("shifuPayAmount", String.valueOf(shifuPayAmount));
            intent.putExtra("realPayAmount", String.valueOf(realPayAmount));
            intent.putExtra("usePrePaidCard", "" + cardFlag);
            intent.putExtra("taxiDiscountFlag", "" + taxiDiscountFlag);
            intent.putExtra("cardPayAmount", "" + cardCarsh);
            intent.putExtra("couponId", "" + couponId);
            intent.putExtra("userCouponId", "" + userCouponId);
            intent.putExtra("chargeSeq", "" + chargeSeq);
            intent.putExtra("balance", "" + balance);
            startActivity(intent);
            finish();
        } else {
            // Nothing left to pay: the order is settled here with a zero payment.
            if (tv_taxi_money.getText().toString().equals("不享受")) {
                taxiDiscountFlag = "0";
            }
            if (cardFlag == 1) {
                taxiDiscountFlag = "1";
            }
            getPayInfo();
        }


    }

}
