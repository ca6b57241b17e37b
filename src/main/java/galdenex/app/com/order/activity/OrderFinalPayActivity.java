/*
 * Runs the final payment step for the order named by chargeSeq: it shows the balance passed in by
 * the caller, lets the user pick balance, Alipay, WeChat or UnionPay, and submits the choice.
 * Confirming calls getPayInfo, which either launches a WeChat mini program or asks the server for
 * a payment payload; responseSucceed then finishes a balance payment or hands the payload to pay,
 * which starts the chosen SDK. SDK outcomes return through the Alipay handler, onActivityResult,
 * the MessageReceiver broadcast or an EventBus ThreeEvent, and the handler and broadcast report
 * them to the server through getPayResult. The shared netType field tells the two presenter
 * callbacks which request just answered, so each request method assigns it before sending.
 */
package galdenex.app.com.order.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.util.ThreeEvent;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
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
 * The OrderPresenter named here serves only the order-detail request through getMvpPresenter; the
 * pay and pay-result requests go through the UserPresenter built in onCreate.
 */
@CreatePresenter(OrderPresenter.class)
public class OrderFinalPayActivity extends BaseActivity<IOrderMvpView,OrderPresenter> implements IOrderMvpView,IUserMvpView,PayTypeDialogFragment.onClicMyListener {
    /**
     * Title bar that initImmersionBar positions below the status bar.
     */
    LinearLayout ll_titile_vive;
    /**
     * Check marks for the payment rows; each onClick row branch sets exactly one of these four to
     * checked_icon_big.
     */
    ImageView iv_balancePay;
    ImageView iv_alipay;
    ImageView iv_weipay;
    ImageView iv_uppay;
    TextView tv_uppayText;
    /**
     * Shows the balance string set in initData.
     */
    TextView tv_balanceText;
    TextView cb_btn;
    /**
     * balance is parsed with Double.parseDouble in getPayInfo, so it must stay a numeric string;
     * chargeSeq identifies the order in the pay, detail and mini program requests.
     */
    private String balance = "0.00", chargeSeq;
    private double sum = 0;// 需要支付金额
    private double shifuPayAmount = 0;// 实际支付金额
    private double realPayAmount = 0;// 订单最终交易金额
    /**
     * After any onClick row selection this is true exactly when payType is 6.
     */
    private boolean isCheckedBalance = true;// 是否选择余额支付 默认选中
    private int payType = 6;// 默认选中 6:余额 0:支付宝 3:微信 8:中国银行 9:银联
    /**
     * Raw result JSON string from the Alipay SDK, parsed only when resultStatus is "9000".
     */
    private String mResult;
    private int netType = 0; // 0:订单实付余额请求 1:发起支付请求 2:支付结果的回调 3:订单详情
    /**
     * Holds the getOrderInfo string from the pay response; that same string is the SDK payload and
     * is sent back as orderNo by getPayResult, so it is empty until a pay response arrives.
     */
    private String orderNo = "";
    /**
     * True means the last Alipay or WeChat result was a success; succeed opens the success page
     * for payType 0 or 3 only while it is true. It starts true.
     */
    private boolean isWxOrAlipayFail = true;
    private String couponId = "";// 优惠卷id
    private String userCouponId = "";// 用户优惠券id
    private String consumeMoney = "";//实际消费金额
    private String discount;
    private OrderDetailInfoBean bean;
    /**
     * Registered in initView through registerMessageReceiver and unregistered in onDestroy when
     * set.
     */
    private MessageReceiver mMessageReceiver;
    /**
     * Action string the receiver listens for; registration limits senders as described in
     * registerMessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    /**
     * Attached and subscribed in onCreate, unsubscribed in onDestroy; carries the pay request and
     * the pay-result report.
     */
    private UserPresenter mPresenter;
    /**
     * Copied from the stored carDetail value in initData; when it is "2", a finished payment
     * stores "1" and closes this screen instead of opening PaySucceedActivity.
     */
    private String carDetailFlag = "";

    @Override
    protected void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_finalpay);
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; onEventMainThread is the subscriber method.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);

        // Kept apart from the OrderPresenter held by the base class, so both presenters deliver to
        // this activity's callbacks.
        mPresenter = new UserPresenter();
        mPresenter.attachView(this);
        mPresenter.subscribe();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onSelectType(int position) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Created fresh by each getPayInfo call; showErrorMsg and responseSucceed dismiss it directly,
     * which relies on getPayInfo having run first.
     */
    private KProgressHUD hud;
    @Override
    public void showErrorMsg(String errorMsg, String errorCode) {
        hud.dismiss();
        if(!TextUtils.isEmpty(errorMsg)){
            ToastUtil.showShort(OrderFinalPayActivity.this, errorMsg);
        }
    }
    /**
     * Receives the pay-result and order-detail replies. With netType 2 it ends the flow: for
     * payType 0 or 3 only when isWxOrAlipayFail is true, for any other channel unconditionally;
     * any other netType keeps the data as the order detail bean.
     */
    @Override
    public void succeed(BaseFeed baseFeed) {
        if (netType == 2) {// 通知服务器支付结果
            if (payType == 3 || payType == 0) {
                if (isWxOrAlipayFail) {
                    // Flag "2" means store "1" under carDetail and close rather than show the
                    // success page.
                    if("2".equals(carDetailFlag)){
                        new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                        finish();
                    }else {
                        Intent in = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                        // totalMoney is realPayAmount through String.valueOf, so 30 becomes
                        // "30.0".
                        in.putExtra("totalMoney", String.valueOf(realPayAmount));
                        in.putExtra("chargeSeq", chargeSeq);
                        in.putExtra("discount", discount);
                        startActivity(in);
                        finish();
                    }
                }
            } else {
                if("2".equals(carDetailFlag)){
                    new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                    finish();
                }else {
                    Intent in = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                    in.putExtra("totalMoney", String.valueOf(realPayAmount));
                    in.putExtra("chargeSeq", chargeSeq);
                    in.putExtra("discount", discount);
                    startActivity(in);
                    finish();
                }
            }
        } else {
            // Reached after getOrderDetail set netType to 3; the reply data is cast to
            // OrderDetailInfoBean.
            bean = (OrderDetailInfoBean) ((Feed) baseFeed).getData();
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> orderId) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void close() {

    }

    /**
     * Handles the balance request (netType 0) and the pay request (netType 1); netType 0 keeps a
     * non-empty server balance and then chains to getOrderDetail.
     */
    @Override
    public void responseSucceed(Feed feed) {

        {
            // discount is read before the branch so every path can forward it to
            // PaySucceedActivity.
            discount = ((CommonFeed)feed.getData()).getDiscount();
            if (netType == 0) {//获取实付金额成功
                if (feed.getData() != null && !TextUtils.isEmpty(((CommonFeed)feed.getData()).getBalance())) {
                    balance = ((CommonFeed)feed.getData()).getBalance();
                }
                getOrderDetail();
            } else if (netType == 1) {// 发起支付请求成功
                hud.dismiss();
                // The order number field takes the whole getOrderInfo string, which is also the
                // payload given to pay below.
                orderNo = ((CommonFeed)feed.getData()).getOrderInfo();
                if (TextUtils.isEmpty(orderNo)) {
                    ToastUtil.showShort(context, "获取orderNo失败");
                } else {
                    // Both outer branches act alike: payType 6 goes straight to the success
                    // handling, and any other channel passes a non-empty payload to pay.
                    if (isCheckedBalance) {// 选中余额
                        if (payType == 6) {// 余额支付 直接跳转到支成功页
                            if("2".equals(carDetailFlag)){
                                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                                finish();
                            }else {
                                Intent in = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                                in.putExtra("totalMoney", String.valueOf(realPayAmount));
                                in.putExtra("chargeSeq", chargeSeq);
                                in.putExtra("discount", discount);
                                startActivity(in);
                                finish();
                            }
                        } else {// 第三方支付
                            if (!TextUtils.isEmpty(((CommonFeed)feed.getData()).getOrderInfo())) {
                                pay(((CommonFeed)feed.getData()).getOrderInfo());
                            }
                        }
                    } else {// 未选中余额
                        if (payType == 6) {// 余额支付 直接跳转到支成功页
                            if("2".equals(carDetailFlag)){
                                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
                                finish();
                            }else {
                                Intent in = new Intent(OrderFinalPayActivity.this, PaySucceedActivity.class);
                                in.putExtra("totalMoney", String.valueOf(realPayAmount));
                                in.putExtra("chargeSeq", chargeSeq);
                                in.putExtra("discount", discount);
                                startActivity(in);
                                finish();
                            }
                        } else {// 非余额支付
                            if (!TextUtils.isEmpty(((CommonFeed)feed.getData()).getOrderInfo())) {
                                pay(((CommonFeed)feed.getData()).getOrderInfo());
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Channels 0, 3 and 9 go to their SDK helpers; 8 opens BOCWebPayActivity with the payload as
     * signData and a fixed page, then closes this screen. Any other payType does nothing.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {// 微信APP支付
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        } else if (payType == 8) {
            Intent in = new Intent(this, BOCWebPayActivity.class);
            in.putExtra("signData", orderInfo);
            in.putExtra("param_url", "http://payment-host.example/bocPay.html");
            startActivity(in);
            OrderFinalPayActivity.this.finish();
        } else if (payType ==9) {
            upPay(orderInfo);
        }
    }

    /**
     * tn is the payload from the pay response; the SDK delivers its outcome back through
     * onActivityResult.
     */
    private void upPay(String tn) {
        //  参数： 当前activity对象 ，服务器返回tn ，模式
        UPPayAssistEx.startPay(this, null, null, tn, "00");
    }

    // 获取银联支付结果：
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null Intent means no result was delivered, so nothing is shown.
        if (data == null) {
            return;
        }
        // Only success, fail and cancel are handled: success opens OrderListActivity and closes
        // this screen, the other two just toast, and any other value is ignored. This path does
        // not call getPayResult.
        String str = data.getExtras().getString("pay_result");
        if (str.equalsIgnoreCase("success")) {
            Toast.makeText(this, "支付成功!", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(this, OrderListActivity.class));
            finish();
        } else if (str.equalsIgnoreCase("fail")) {
            Toast.makeText(this, "订单支付失败!", Toast.LENGTH_SHORT).show();
        } else if (str.equalsIgnoreCase("cancel")) {
            Toast.makeText(this, "你已取消了本次订单的支付!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Builds a WeChat PayReq from the JSON payload and sends it on a new thread; the outcome is
     * expected back through the broadcast or EventBus paths rather than a return value.
     */
    private void weiXinPay(final String orderInfo) {
        final String appId = Constant.WXAPPID;
        final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, appId);
        // 将该app注册到微信
        msgApi.registerApp(appId);
        // Needs WeChat installed and a supported API level of at least the given constant;
        // otherwise it reports failure with opResult "1" through onFail.
        boolean isPaySupported = msgApi.isWXAppInstalled()  //判断手机微信是否支持
                && msgApi.getWXAppSupportAPI() >= 570425345;
        if (!isPaySupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            onFail("");
            return;
        }
        // Fields come from the payload keys partnerid, prepayid, package, noncestr, timestamp and
        // sign; a parse failure is only printed and the partly filled request is still sent.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {

                PayReq req = new PayReq();
                try {
                    JSONObject jsonObject = new JSONObject(orderInfo);
                    req.appId =  appId;
                    req.partnerId = jsonObject.getString("partnerid");
                    req.prepayId = jsonObject.getString("prepayid");
                    req.packageValue = jsonObject.getString("package");
                    req.nonceStr = jsonObject.getString("noncestr");
                    req.timeStamp = jsonObject.getString("timestamp");
                    req.sign = jsonObject.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                msgApi.sendReq(req);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * payV2 blocks until the user finishes, so it runs on a new thread; the result map is posted
     * to mHandler with what set to payType, which is 0 here and matches the handler's only case.
     */
    private void alipay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderFinalPayActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    private String mTradeNo, mOutTradeNo, mResultStatus;
    /**
     * The no-argument Handler is created during field initialisation on the main thread, so
     * handleMessage runs there and may show toasts and start requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(OrderFinalPayActivity.this == null){

            } else {
                switch (msg.what) {
                    case 0: { // 支付宝
                        @SuppressWarnings("unchecked")
                        Map<String, String> result = (Map<String, String>) msg.obj;
                        mResult = result.get("result");
                        mResultStatus = result.get("resultStatus");
                        // On "9000" the server is told opResult "0"; any other status clears the
                        // success flag and reports "1" through onFail.
                        if (TextUtils.equals(mResultStatus, "9000")) { // 支付成功

                            try {
                                JSONObject response = new JSONObject(mResult);
                                JSONObject ali_response = response.optJSONObject("alipay_trade_app_pay_response");
                                // If this object is missing or the JSON fails to parse, nothing is
                                // reported to the server and the screen stays open.
                                if (ali_response != null) {
                                    mTradeNo = ali_response.optString("trade_no");// 支付宝交易号
                                    mOutTradeNo = ali_response.optString("out_trade_no"); // 商户订单号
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

            }
        }
    };

    /**
     * Shows desc and reports opResult "1" for the current orderNo; weiXinPay passes an empty desc,
     * so its own toast is the visible message.
     */
    public void onFail(String desc) {
        Toast.makeText(this, desc, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    // 动态注册广播接收器
    public void registerMessageReceiver() {
        // Called from initView; the same instance is unregistered in onDestroy.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // High priority puts this receiver early in ordered delivery of the action.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // From API 33 the receiver is registered as not exported; older releases instead require
        // senders to hold ReceiverConfig.MESSAGE_PERMISSION.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }

    }

    // 收到支付结果后通知服务器
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Code "0" sets the success flag and anything else clears it; the code is then
            // forwarded unchanged as opResult.
            String code = intent.getStringExtra("code");
            if (code.equals("0")) {
                isWxOrAlipayFail = true;
            } else {
                isWxOrAlipayFail = false;
            }
            getPayResult(orderNo, code);
        }
    }

    /**
     * Setting netType to 2 first makes succeed treat the reply as the pay result. opResult is "0"
     * for success and "1" for failure in the callers shown; orderType is fixed at "0", channel is
     * the current payType, and the map is signed with the stored sessionId.
     */
    private void getPayResult(String orderNo, String opResult) {
        netType = 2;
        String orgionSessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("opResult", opResult);
        params.put("orderType", "0");// 订单类型
        params.put("channel", String.valueOf(payType));
        mPresenter.getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(params, orgionSessionId));
    }

    @Override
    protected void initView() {
        // Registers the payment-result receiver so broadcasts can reach this screen.
        registerMessageReceiver();
    }

    @Override
    protected void setData() {

    }
    private Intent intent;

    @Override
    protected void initData() {
        // The realPayAmount and shifuPayAmount extras must be numeric strings, since
        // Double.parseDouble throws on null or other text; balance keeps "0.00" unless a non-empty
        // extra is given.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
        realPayAmount = Double.parseDouble(getIntent().getStringExtra("realPayAmount"));
        shifuPayAmount = Double.parseDouble(getIntent().getStringExtra("shifuPayAmount"));
        couponId = getIntent().getStringExtra("couponId");
        userCouponId = getIntent().getStringExtra("userCouponId");
        if (!TextUtils.isEmpty(getIntent().getStringExtra("balance"))) {
            balance = getIntent().getStringExtra("balance");
        }
        tv_balanceText.setText("(账户余额:" + balance + ")");
        usePrePaidCard = getIntent().getStringExtra("usePrePaidCard");
        taxiDiscountFlag = getIntent().getStringExtra("taxiDiscountFlag");
        cardPayAmount = getIntent().getStringExtra("cardPayAmount");
        // The stored carDetail value decides later whether success closes quietly or opens
        // PaySucceedActivity.
        carDetailFlag = new DataManagementCenter(this).getDataString(DataType.sp, "carDetail");
    }
    private String usePrePaidCard;
    private String taxiDiscountFlag;
    private String cardPayAmount;

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }
    @Override
    public void getFilepath(String filePath) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> baseFeed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {
    }
    @Override
    public void logout(BaseFeed baseFeeds) {

    }
    /**
     * netType 3 makes succeed store the reply as the order detail bean; this request goes through
     * the OrderPresenter, not mPresenter.
     */
    private void getOrderDetail() {
        netType = 3;
        String orgionSessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeSeq", chargeSeq);
        ((OrderPresenter) getMvpPresenter()).getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(params, orgionSessionId));
    }

    @Override
    public void showLoading(String mess, int state) {

    }
    @Override
    public void showLoading() {

    }
    @Override
    public void showLoading(String mess) {

    }
    @Override
    public void hideLoading() {

    }

    /**
     * Each payment row sets payType and isCheckedBalance together and leaves one check mark on;
     * the back button stores carDetail "0" before closing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:// 返回键
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "0");
                finish();
                break;
            case R.id.rl_balancePay:// 余额支付
                payType = 6;
                isCheckedBalance = true;
                iv_balancePay.setImageResource(R.mipmap.checked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_alipay:// 支付宝
                payType = 0;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.checked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_weixin:// 微信
                payType = 3;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.checked_icon_big);
                iv_uppay.setImageResource(R.mipmap.unchecked_icon_big);
                break;
            case R.id.rl_uppay:// 银联
                payType = 9;
                isCheckedBalance = false;
                iv_balancePay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
                iv_uppay.setImageResource(R.mipmap.checked_icon_big);
                break;
            case R.id.cb_btn:// 确认支付
                // Starts the pay flow with whatever channel is currently selected, balance by
                // default.
                getPayInfo();
                break;
            default:
                break;
        }
    }
    @Override
    protected void onDestroy() {
        // Undoes the EventBus, presenter and receiver registrations made in onCreate and initView.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if(mPresenter != null){
            mPresenter.unsubscribe();
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }

    }

    //主线程
    public void onEventMainThread(ThreeEvent event) {
        // Runs on the main thread for each posted ThreeEvent and closes the spinner from
        // getPayInfo if it is still showing.
        if (hud != null && hud.isShowing()) {
            hud.dismiss();
        }
        // With flag "2", message "wechat3" or "wechat4" stores "0" and any other stores "1";
        // without it OrderListActivity opens. The screen closes in every case.
        if("2".equals(carDetailFlag)){
            if (event.getMsg().equals("wechat3") || event.getMsg().equals("wechat4")) {
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "0");
            } else {
                new DataManagementCenter(context).addData(DataType.sp, "carDetail", "1");
            }
        }else {
            intent = new Intent(OrderFinalPayActivity.this, OrderListActivity.class);
            startActivity(intent);
        }
        finish();
    }

    /**
     * Checks that a balance payment is covered, then sends the pay request or launches the mini
     * program; the spinner shown here is dismissed by whichever callback answers.
     */
    private void getPayInfo() {
        hud = KProgressHUD.create(this);
        hud.setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0)
                .show();
        if (isCheckedBalance) {
            // With shifuPayAmount 30.0 and balance "20.00" the difference is 10.0, so the request
            // stops here with a toast; with balance "50.00" it is -20.0 and the flow continues.
            sum = BigDecimalUtil.sub(shifuPayAmount, Double.parseDouble(balance));
            if (sum > 0) {  //减去余额后大于零则表示余额不够
                hud.dismiss();
                Toast.makeText(OrderFinalPayActivity.this,"账户余额不足,请选择其他支付方式!",Toast.LENGTH_SHORT).show();
                return;
            }
            // The balance covers everything, so no third-party amount remains and payAmount is
            // sent as "0.0".
            sum = 0;
        } else {
            sum = shifuPayAmount;
        }
        netType = 1; //0:订单实付余额请求 1:发起支付请求 2:支付结果的回调 3:订单详情
        String orgionSessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        // Tells the server whether the account balance pays this order.
        if (isCheckedBalance) {
            params.put("usingAccountBalance", "1");
        } else {
            params.put("usingAccountBalance", "0");
        }
        // Coupon ids are sent only when couponId is non-empty; userCouponId is sent alongside it.
        if (!TextUtils.isEmpty(couponId)) {// 优惠卷id
            params.put("couponId", couponId);
            params.put("userCouponId", userCouponId);
        }
        // These three come from initData extras and may be null when the caller left them out.
        params.put("usePrePaidCard", usePrePaidCard);
        params.put("taxiDiscountFlag", taxiDiscountFlag);
        params.put("cardPayAmount", cardPayAmount);
        params.put("channel", String.valueOf(payType));
        params.put("payAmount", String.valueOf(sum));
        params.put("chargeSeq", chargeSeq);
        // WeChat skips the server pay call and launches a mini program whose path carries the
        // session id, amount, chargeSeq, coupon ids and card amount; nothing here dismisses the
        // spinner, onEventMainThread does.
        if(payType == 3){
            IWXAPI msgApi = WXAPIFactory.createWXAPI(context, Constant.WXAPPID);
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINIPROGRAM_ORIGINAL_ID"; // 填小程序原始id
            req.path = "/pages/electric/payLoading/index?orginSessionId="+orgionSessionId+"&paymoney="+String.valueOf(sum)+"&chargeSeq="+chargeSeq+"&userCouponId="+userCouponId+"&couponId="+couponId+"&cardPayAmount="+cardPayAmount;////拉起小程序页面的可带参路径，不填默认拉起小程序首页
            req.miniprogramType = 0;// 正式版
            msgApi.sendReq(req);
        }else {
            // Other channels ask the server for the payload, answered in responseSucceed with
            // netType 1.
            mPresenter.getPayInfo("rest/app/v3/order/pay", SignUtils.getParams(params, orgionSessionId));
        }

    }
}
