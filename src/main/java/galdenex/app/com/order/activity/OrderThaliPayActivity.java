/*
 * Shows the bill for one charging order and settles it, by wallet balance on this screen or by
 * handing the amounts to OrderFinalPayActivity. Startup is a chain of requests: user info gives
 * the prepaid card balance, then the order detail fills the views, then the coupon list sets the
 * coupon hint. A coupon chosen elsewhere arrives over EventBus, and a tap on the card row
 * recomputes the amount owed and the card deduction. Requests share the callbacks succeed and
 * responseSucceed, so each request sets netType first and the callbacks branch on it. Payment
 * outcomes from Alipay, WeChat or onFail are all reported through getPayResult, whose reply opens
 * the success page.
 */
package galdenex.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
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
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.unionpay.UPPayAssistEx;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements both the order and the user view interfaces because two presenters report into it:
 * the OrderPresenter from the annotation, reached through getMvpPresenter, and a UserPresenter
 * created by hand in mPresenter.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderThaliPayActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, IUserMvpView, PayTypeDialogFragment.onClicMyListener {

    LinearLayout ll_titile_vive;

    TextView tv_stationName;

    TextView tv_bianhao_value;

    TextView tv_order_no;

    TextView tv_dianfei;

    TextView tv_fuwufei;

    TextView tv_totalPrice;

    TextView tv_coupons;

    TextView cb_btn;

    TextView tv_charge_yu;

    ImageView iv_charge_card;

    TextView tv_jian_yu;

    RelativeLayout rl_unitPrice;

    View v_line;

    RelativeLayout rl_totalPrice;

    LinearLayout ll_consumer_juan;

    RelativeLayout rl_ll_card;

    LinearLayout ll_bott_tip;

    TextView tv_thali_right;

    TextView tv_dian_du;

    /**
     * Order detail from the last detail reply; the coupon handlers read its totals and discounts,
     * so they expect it to have arrived.
     */
    private OrderDetailInfoBean bean;

    private KProgressHUD hud;
    private UserPresenter mPresenter;
    private String chargeSeq;//充电单号
    private Intent intent;
    /**
     * Wallet balance as text; the order detail's balance replaces it, and it is forwarded to the
     * final pay screen.
     */
    private String balance = "0";//余额
    private double sum = 0;//金额总和
    /**
     * Amount still owed after coupon and card deductions; every change in this class sets
     * realPayAmount to the same value, and zero sends the pay button to direct wallet settlement.
     */
    private double shifuPayAmount = 0.00;//实付金额
    private double realPayAmount = 0.00;//实付金额
    private double serviceAmount = 0.00;//服务费
    private boolean isCheckedBalance = true;//余额是否勾选
    /**
     * Prepaid card balance parsed in getUser; a card deduction is offered only when this is above
     * zero.
     */
    private double chargeAmount = 0.00; //充电卡
    private int payType = 0;//支付类型:0支付宝,3微信支付,6钱包支付,8网银支付
    /**
     * Both succeed and responseSucceed branch on this value, so each request sets it just before
     * sending, and a reply is read under whatever value the latest request set.
     */
    private int netType = 0;//0初始状态,1获取签名支付,2支付回调给服务器,3订单详情, 4优惠券
    private String orderNo = "";
    /**
     * Set true when Alipay returns 9000 or the broadcast code is "0", and false on any other
     * outcome; succeed reads it to decide whether a reported WeChat or Alipay result opens the
     * success page.
     */
    private boolean isWxOrAlipayFail = true;
    private String couponId = "";
    private String userCouponId = "";
    private String consumeMoney = "";
    private String couponType = "";
    private String couponProperty = "";
    private String discount;//折扣率
    // 微信支付相关
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    private static final int SDK_PAY_FLAG = 0;
    private String mResult;
    private String mResultStatus;
    /**
     * Receives the Alipay result from the pay thread on the thread that created the activity;
     * msg.what carries payType, which is 0 whenever alipay runs, so it matches SDK_PAY_FLAG.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            if (OrderThaliPayActivity.this == null) {
                return;
            }
            switch (msg.what) {
                case SDK_PAY_FLAG:
                    @SuppressWarnings("unchecked")
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    mResult = resultMap.get("result");
                    mResultStatus = resultMap.get("resultStatus");
                    // Success is reported only for status 9000 with an
                    // alipay_trade_app_pay_response object in the result. A JSON parse error
                    // reports nothing, and any other status reports failure through onFail.
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            JSONObject jsonObj = new JSONObject(mResult);
                            if (jsonObj.optJSONObject("alipay_trade_app_pay_response") != null) {
                                isWxOrAlipayFail = true;
                                getPayResult(orderNo, "0");
                            }
                        } catch (Exception e) {
                        }
                    } else {
                        isWxOrAlipayFail = false;
                        onFail("支付失败，请重新支付");
                    }
                    break;
            }
        }
    };

    /**
     * The layout is set and bound before the base onCreate runs. The user presenter is then wired
     * and user info is fetched, which starts the chain getUser, getOrderDetail, succeed,
     * onRefreshView.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_pay_thali_new);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
        // Lets onEventMainThread receive coupon choices; onDestroy undoes this.
        EventBus.getDefault().register(this);
        getUserInfo();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void close() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> feed) {

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void showErrorMsg(String msg, String errorCode) {
        if (hud != null) {
            hud.dismiss();
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void hideLoading() {
    }

    /**
     * netType is not set here, so a startup reply that arrives through responseSucceed takes its
     * netType 0 branch. The session id in shared preferences is signed into the params.
     */
    private void getUserInfo() {
        String userToken = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap params = SignUtils.getParams(null, userToken);
        mPresenter.getUserInfo("rest/app/v3/user/preview", params);
    }

    @Override
    public void succeed(BaseFeed feed) {
        if (netType == 2) {
            // Stays on this screen only when a WeChat or Alipay outcome was a failure. Other
            // channels, or a successful outcome, open PaySucceedActivity with the paid amount and
            // the discount.
            if ((payType == 3 || payType == 0) && !isWxOrAlipayFail) {
            } else {
                Intent intent = new Intent(this, PaySucceedActivity.class);
                intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                intent.putExtra("chargeSeq", chargeSeq);
                intent.putExtra("discount", discount);
                startActivity(intent);
                finish();
            }

        } else if (netType == 4) {
            CouponBeanFeed coursePrice = (CouponBeanFeed) feed;
            // Only the hint changes here; the coupon itself is picked in CouponsListActivity and
            // comes back as an EventParam.
            if (coursePrice.getData() == null || coursePrice.getData().size() == 0) {
                tv_coupons.setHint("暂无可用");
            } else {
                tv_coupons.setHint("未选择");
            }
        } else {
            // The balance from the order detail replaces any balance stored earlier.
            bean = ((OrderDetailInfoBean) ((Feed) feed).getData());
            balance = bean.getBalanceMoney();
            onRefreshView();
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        discount = ((CommonFeed) feed.getData()).getDiscount();
        if (netType == 0) {
            if (feed.getData() != null && !TextUtils.isEmpty(((CommonFeed) feed.getData()).getBalance())) {
                balance = ((CommonFeed) feed.getData()).getBalance();
            }
            getOrderDetail();
        } else if (netType == 1) {
            hud.dismiss();
            orderNo = ((CommonFeed) feed.getData()).getOrderInfo();
            // An empty order number stops the flow here, and the spinner is already dismissed.
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context, "获取orderNo失败");
                return;
            }
            // Both balance branches act the same way: wallet payType 6 is already settled and goes
            // to the success page, and any other type hands the order info to pay.
            if (isCheckedBalance) {
                if (payType == 6) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(((CommonFeed) feed.getData()).getOrderInfo());
                }
            } else {
                if (payType == 6) {
                    Intent intent = new Intent(this, PaySucceedActivity.class);
                    intent.putExtra("totalMoney", String.valueOf(realPayAmount));
                    intent.putExtra("chargeSeq", chargeSeq);
                    intent.putExtra("discount", discount);
                    startActivity(intent);
                    finish();
                } else {
                    pay(((CommonFeed) feed.getData()).getOrderInfo());
                }
            }
        }
    }

    /**
     * Routes the signed order info by payType: 0 goes to Alipay, 3 to WeChat, and 8 to the bank
     * web page through BOCWebPayActivity. Any other type does nothing here.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8) {
            Intent intent = new Intent(this, BOCWebPayActivity.class);
            intent.putExtra("signData", orderInfo);
            intent.putExtra("param_url", "http://register.payhost.example/bocPay.html");
            startActivity(intent);
            finish();
        }
    }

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


    /**
     * Hands the transaction number to the UnionPay assistant in mode "00", with no server or
     * plugin arguments.
     */
    private void upPay(String tn) {
        String mMode = "00";
        UPPayAssistEx.startPay(this, null, null, tn, mMode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent data) {
        // With no data, nothing is reported. Otherwise the pay_result extra decides: success opens
        // the order list and closes this screen, fail and cancel only show a toast, and other
        // values are ignored.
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

    private void weiXinPay(String orderInfo) {
        final String appId = Constant.WXAPPID;
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);
        // Payment needs the WeChat app installed and reporting a support level at or above this
        // constant; otherwise the order is reported as failed through onFail.
        boolean isPaySupported = mWXAPI.isWXAppInstalled() && mWXAPI.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }

        // The request is built from the signed JSON fields and sent from a worker thread; the
        // outcome is then awaited through MessageReceiver.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    request.appId = appId;
                    request.partnerId = jsonObject.getString("partnerid");
                    request.prepayId = jsonObject.getString("prepayid");
                    request.packageValue = jsonObject.getString("package");
                    request.nonceStr = jsonObject.getString("noncestr");
                    request.timeStamp = jsonObject.getString("timestamp");
                    request.sign = jsonObject.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(request);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private void alipay(String orderInfo) {
        final String payInfo = orderInfo;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the Alipay flow ends, which is why it runs on a worker
                // thread; the result map goes back to mHandler.
                PayTask alipay = new PayTask(OrderThaliPayActivity.this);
                Map<String, String> result = alipay.payV2(payInfo, true);
                android.os.Message msg = new android.os.Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * Reports opResult "1" for the current orderNo so the server learns of the failure. The reply
     * then reaches succeed, which checks isWxOrAlipayFail to decide whether to stay.
     */
    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    @Override
    protected void initView() {
        // The receiver is registered as soon as the views are initialised and stays registered
        // until onDestroy.
        registerMessageReceiver();
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 places this receiver early for ordered broadcasts. From Android 13 it is
        // registered as not exported; on earlier versions the sender must hold
        // ReceiverConfig.MESSAGE_PERMISSION.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // The code extra is forwarded unchanged as opResult; only "0" counts as success for
            // isWxOrAlipayFail.
            String code = intent.getStringExtra("code");
            if (code.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }
            getPayResult(orderNo, code);
        }
    }

    private void getPayResult(String orderNo, String payResult) {
        // Setting netType to 2 before sending makes succeed treat the reply as the pay result.
        // channel echoes payType, and orderType is always "0".
        netType = 2;
        String userToken = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("orderNo", orderNo);
        map.put("opResult", payResult);
        map.put("orderType", "0");
        map.put("channel", String.valueOf(payType));
        HashMap params = SignUtils.getParams(map, userToken);
        mPresenter.getPayResult("rest/app/v3/order/pay/result", params);
    }

    private void getCouponList() {
        // Asks for the first page of ten coupons usable against consumeMoney. When onRefreshView
        // calls this, consumeMoney is still the empty initial value unless the coupon row was
        // tapped earlier.
        netType = 4;
        String userToken = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(1));
        map.put("pageSize", String.valueOf(10));
        map.put("consumeMoney", consumeMoney);
        map.put("orderNo", chargeSeq);
        HashMap params = SignUtils.getParams(map, userToken);
        mPresenter.getCouponList("rest/app/v3/coupon/avaliable", params);
    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        // chargeSeq from the launching intent is the key for the order detail, the coupon list and
        // payment.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    private void getOrderDetail() {
        // Unlike the other requests, this one goes through the annotation-created OrderPresenter.
        // netType 3 sends its reply into the final branch of succeed.
        netType = 3;
        HashMap<String, String> map = new HashMap<>();
        String userToken = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        map.put("chargeSeq", chargeSeq);
        HashMap params = SignUtils.getParams(map, userToken);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", params);
    }

    /**
     * Fills in the order rows and puts a non-clickable "generating" label on the pay button. The
     * coupon list is requested even when bean is null.
     */
    private void onRefreshView() {
        if (bean != null) {
            rl_unitPrice.setVisibility(View.VISIBLE);
            v_line.setVisibility(View.VISIBLE);
            rl_totalPrice.setVisibility(View.VISIBLE);
            ll_consumer_juan.setVisibility(View.VISIBLE);
            rl_ll_card.setVisibility(View.VISIBLE);

            tv_thali_right.setText("去购买");

            tv_stationName.setText(bean.getStationName());
            tv_bianhao_value.setText(bean.getEquipmentId());
            tv_order_no.setText(bean.getChargeSeq());
            tv_totalPrice.setText("¥ " + bean.getTotalMoney());
            tv_dianfei.setText("¥ " + bean.getChargingFee());
            tv_fuwufei.setText("¥ " + bean.getServiceMoney());
            tv_thali_right.setText("去购买");
            tv_thali_right.setTextColor(0xFFFFFFFF);
            tv_thali_right.setBackgroundResource(R.drawable.chong_dian_bg);

            tv_dian_du.setText("生成中");
            tv_dian_du.setTextColor(0xFFFFFFFF);

            cb_btn.setBackgroundResource(R.drawable.btn_normal_0);
            cb_btn.setText("充电生成中...");
            cb_btn.setClickable(false);
            ll_bott_tip.setVisibility(View.VISIBLE);

        }
        getCouponList();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                intent = new Intent(this, OrderListActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.rl_coupons:
                // consumeMoney is the total minus an order discount: a total of 50 with a taxi
                // discount of 5 gives 45. The operator discount is used only when the taxi
                // discount is empty or not above zero.
                if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
                    consumeMoney = bean.getTotalMoney();
                } else {
                    if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                        consumeMoney = String.valueOf(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney())));
                    } else {
                        consumeMoney = String.valueOf(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney())));
                    }
                }
                intent = new Intent(this, CouponsListActivity.class);
                intent.putExtra("consumeMoney", consumeMoney);
                intent.putExtra("chargeSeq", bean.getChargeSeq());
                startActivity(intent);
                break;
            case R.id.cb_btn:
                // A zero amount owed is settled at once through getPayInfo. Otherwise the amounts,
                // card deduction and coupon go to OrderFinalPayActivity, with cardFlag 3 when the
                // card pays part and 2 when it does not.
                if (shifuPayAmount == 0.0 || shifuPayAmount == 0.00) {
                    getPayInfo();
                } else {
                    intent = new Intent(this, OrderFinalPayActivity.class);
                    intent.putExtra("shifuPayAmount", String.valueOf(shifuPayAmount));
                    intent.putExtra("realPayAmount", String.valueOf(realPayAmount));
                    if (cardCarsh != 0) {
                        cardFlag = 3;
                    } else {
                        cardFlag = 2;
                    }
                    intent.putExtra("usePrePaidCard", "" + cardFlag);
                    intent.putExtra("taxiDiscountFlag", cardFlag == 3 ? "1" : "0");
                    intent.putExtra("cardPayAmount", "" + cardCarsh);
                    intent.putExtra("couponId", "" + couponId);
                    intent.putExtra("userCouponId", "" + userCouponId);
                    intent.putExtra("chargeSeq", "" + chargeSeq);
                    intent.putExtra("balance", "" + balance);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.ll_charge_card:
                // Without a card balance the tap does nothing. cardFlag 2 means unchecked, and
                // checking deducts the smaller of the amount owed and the card balance: 30 owed
                // with 20 on the card leaves 10, while 15 owed takes 15 from the card and leaves
                // 0.
                if (chargeAmount > 0) {
                    if (cardFlag == 2) {
                        if (shifuPayAmount == 0.0) {
                            ToastUtil.showShort(context, "实付金额为0.0元");
                        } else {
                            cardFlag = 1;
                            iv_charge_card.setImageResource(R.mipmap.checked_icon_big);
                            if (shifuPayAmount <= chargeAmount) {
                                cardCarsh = shifuPayAmount;
                                tv_jian_yu.setText("减" + cardCarsh);
                                sum = 0.00;
                                shifuPayAmount = 0.00;
                                realPayAmount = 0.00;
                            } else {
                                cardCarsh = chargeAmount;
                                tv_jian_yu.setText("减" + chargeAmount);
                                sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                                shifuPayAmount = sum;
                                realPayAmount = sum;
                            }
                            cb_btn.setText("去支付" + "\u00a5" + sum);
                        }
                    } else {
                        // Any other cardFlag counts as checked, and unchecking adds the card
                        // deduction back; 10 owed plus 20 from the card returns to 30.
                        cardFlag = 2;
                        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
                        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);
                        shifuPayAmount = sum;
                        realPayAmount = sum;
                        cardCarsh = 0.0;
                        tv_jian_yu.setText("");
                        cb_btn.setText("去支付" + "\u00a5" + sum);
                    }
                }
                break;
        }
    }

    /**
     * Settles the order from the wallet: payType becomes 6, with payAmount 0 and channel 6, and
     * the coupon ids are sent only when a coupon is chosen. usePrePaidCard is 1 for card only, 3
     * for card plus coupon, and 2 when the card is not used.
     */
    private void getPayInfo() {
        // The spinner stays up until responseSucceed handles netType 1 or showErrorMsg dismisses
        // it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.f)
                .show();
        netType = 1;
        String userToken = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap map = new HashMap();
        payType = 6;
        isCheckedBalance = true;
        map.put("usingAccountBalance", "1");

        if (!TextUtils.isEmpty(couponId)) {
            map.put("couponId", couponId);
            map.put("userCouponId", userCouponId);
        }
        map.put("payAmount", "0");
        map.put("chargeSeq", chargeSeq);
        if (juanCarsh != 0 && cardCarsh == 0) {
            cardFlag = 2;
        } else if (cardCarsh != 0 && juanCarsh == 0) {
            cardFlag = 1;
        } else if (juanCarsh == 0 && cardCarsh == 0) {
            cardFlag = 2;
        } else {
            cardFlag = 3;
        }

        map.put("usePrePaidCard", "" + cardFlag);
        map.put("cardPayAmount", "" + cardCarsh);
        map.put("channel", "6");
        HashMap params = SignUtils.getParams(map, userToken);
        mPresenter.getPayInfo("rest/app/v3/order/pay", params);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back always opens the order list and closes this screen before the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    private boolean juanBoolean = false;
    private boolean cardBoolean = false;
    /**
     * Amount currently taken from the prepaid card; zero while the card is not applied.
     */
    private double cardCarsh = 0.00;
    /**
     * Value of the applied coupon after any cap, or zero when none is chosen.
     */
    private double juanCarsh = 0.00;
    /**
     * Card state: 2 means unchecked, 1 card only, and 3 card together with a coupon, as sent in
     * usePrePaidCard.
     */
    private int cardFlag = 2;

    /**
     * Handles a coupon chosen in CouponsListActivity. The EventParam name is parsed as the coupon
     * value, any card deduction is cleared, and the amount owed is recomputed from the order
     * totals. The card is then applied again automatically when it has a balance.
     */
    public void onEventMainThread(EventParam param) {
        juanBoolean = false;
        juanCarsh = 0.00;
        couponId = param.getId();
        userCouponId = param.getUserCouponId();
        couponType = param.getCouponType();
        cardFlag = 2;
        couponProperty = param.getCouponProperty();
        double couponConuts = Double.parseDouble(param.getName());
        // For coupon property "0" or "1", the coupon value is capped at serviceAmount.
        if (couponProperty.equals("0") || couponProperty.equals("1")) {
            if (couponConuts > serviceAmount) {
                couponConuts = serviceAmount;
            }
        }
        iv_charge_card.setImageResource(R.mipmap.unchecked_icon);
        sum = BigDecimalUtil.add(shifuPayAmount, cardCarsh);
        cardCarsh = 0.0;
        tv_jian_yu.setText("");

        // A coupon worth at least the total shows the total as its deduction; a zero value shows
        // the unselected label.
        if (couponConuts >= Double.parseDouble(bean.getTotalMoney())) {
            tv_coupons.setText("-\u00a5 " + bean.getTotalMoney());
            juanCarsh = couponConuts;
        } else if (couponConuts == 0) {
            tv_coupons.setText("未选择");
            juanCarsh = 0.0;
        } else {
            juanCarsh = couponConuts;
            tv_coupons.setText("-\u00a5 " + couponConuts);
        }


        // With a total of 50, a taxi discount of 5 and a coupon of 10, the amount owed is 35.
        // Coupon type "5" ignores both order discounts and gives 40.
        if (TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && TextUtils.isEmpty(bean.getOperatorDiscountMoney())) {
            sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), couponConuts);
        } else {
            if ("5".equals(couponType)) {
                sum = BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), couponConuts);
            } else {
                if (!TextUtils.isEmpty(bean.getTaxiDiscountMoney()) && Double.parseDouble(bean.getTaxiDiscountMoney()) > 0) {
                    sum = BigDecimalUtil.sub(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getTaxiDiscountMoney())), couponConuts);
                } else {
                    sum = BigDecimalUtil.sub(BigDecimalUtil.sub(Double.parseDouble(bean.getTotalMoney()), Double.parseDouble(bean.getOperatorDiscountMoney())), couponConuts);
                }
            }

        }

        // Marks that the coupon and discounts leave nothing to pay.
        if (sum == 0) {
            juanBoolean = true;
        }
        shifuPayAmount = sum;
        realPayAmount = sum;
        // Same deduction as tapping the card row: 35 owed with 20 on the card leaves 15, and
        // cardFlag becomes 1.
        if (sum > 0 && chargeAmount > 0) {
            cardFlag = 1;
            iv_charge_card.setImageResource(R.mipmap.checked_icon_big);

            if (shifuPayAmount <= chargeAmount) {
                cardCarsh = shifuPayAmount;
                tv_jian_yu.setText("减" + cardCarsh);
                sum = 0.00;
                shifuPayAmount = 0.00;
                realPayAmount = 0.00;
            } else {
                cardCarsh = chargeAmount;
                tv_jian_yu.setText("减" + chargeAmount);
                sum = BigDecimalUtil.sub(shifuPayAmount, cardCarsh);
                shifuPayAmount = sum;
                realPayAmount = sum;
            }
        }

        // With no card deduction, the card icon switches to the disabled image rather than the
        // unchecked one.
        if (cardCarsh == 0) {
            iv_charge_card.setImageResource(R.mipmap.icon_jinyong);
        }

        cb_btn.setText("去支付" + "\u00a5" + sum);
    }

    public static OrderThaliPayActivity orderPayActivity;

    @Override
    public void onSelectType(int payType) {
        this.payType = payType;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }

        EventBus.getDefault().unregister(this);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void showLoading(String filePath, int uploadType) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void showLoading(String filePath) {

    }

    @Override
    public void getFilepath(String filepath) {

    }
}
