/*
 * Runs the balance top-up screen: the user picks Alipay, WeChat or a recharge card and enters an
 * amount or card credentials. payType records the choice and drives which input panel is shown,
 * which fields refreshView watches and which request getPayInfo builds. netType marks whether the
 * latest presenter call asked for a card balance or for payment info, and responseSucceed reads it
 * to decide how to handle the shared Feed callback. Alipay results come back through mHandler, and
 * results broadcast by other components arrive through MessageReceiver. Both report the outcome to
 * the server via getPayResult using the stored orderNo.
 */
package galdenex.app.com.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.commonutils.ZhengzeMatcherUtil;
import business.com.commonutils.global.Constant;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.CheckEditTextEmptyButton;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonBean;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.my.adapter.MoneyAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SecondEvent;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.PayActionDialogFragment;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @NAME 余额充值类
 */
@CreatePresenter(UserPresenter.class)
public class BalancePayActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, PayActionDialogFragment.onClicMyListener {

    TitleView title;

    LinearLayout ll_titile_vive;

    CheckEditTextEmptyButton cbLogin;

    RecyclerView filter_recyclerview;
    LinearLayout ll_weixinandali_pay;
    LinearLayout ll_card_pay;
    EditText edt_weixinanli_money;
    EditText edt_card_no;
    EditText edt_card_pay_pwd;
    TextView tv_card_pay_money;
    TextView tv_pay_type;

    /**
     * Preset top-up amounts shown in the grid. The adapter holds this same list, so filling it and
     * then calling notifyDataSetChanged is enough to display it.
     */
    private List<CommonBean> mData = new ArrayList<>();
    private MoneyAdapter mAdapter;
    /**
     * Payment channel code, also sent to the server as "channel": 0 Alipay, 3 WeChat, 7 recharge
     * card. No option is selected at start, so it begins as Alipay.
     */
    private int payType = 0;//默认是支付宝
    /**
     * Overwritten by each request, so responseSucceed interprets a response according to whichever
     * request was sent last.
     */
    private int netType = 0;//0获取卡余额 1获取卡和微信支付宝支付相关的接口
    /**
     * Set from the pay response and later echoed in getPayResult. It stays empty if a result is
     * reported before any order was created.
     */
    private String orderNo = "";

    /**
     * Views are bound and EventBus registered before super.onCreate, so the bound fields are
     * already non-null when the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_balancepay);
        ButterKnife.bind(this);

        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //状态栏高度和修饰状态栏
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * The status-bar styling is reapplied on every resume, in addition to initImmersionBar.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //状态栏高度和修饰状态栏
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        if (TextUtils.isEmpty(msg) == false) {
            ToastUtil.showShort(this, msg);
        }
    }

    /**
     * Any success callback closes the screen.
     */
    @Override
    public void succeed(BaseFeed dataFeed) {
        finish();
    }

    @Override
    public void logout(BaseFeed dataFeed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed dataFeed) {

    }

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public void getFilepath(String filePath) {
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> data) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> data) {
    }


    @Override
    protected void initTitle() {
        setTitle("充值");
    }

    /**
     * 根据输入内容刷新下一步按钮状态
     **/
    private void refreshView() {
        // Card mode makes the button depend on both the card number and the password, and the
        // other modes make it depend on the amount. AutoExecuteonTextChanged is called only when
        // the watched fields already hold text, for example after switching mode with input
        // already typed.
        if (payType == 7) {
            if (TextUtils.isEmpty(edt_card_no.getText())
                    || TextUtils.isEmpty(edt_card_pay_pwd.getText().toString())) {
                //下一步状态改变
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
            } else {
                //下一步状态改变
                cbLogin.setEditText(edt_card_no, edt_card_pay_pwd);
                cbLogin.AutoExecuteonTextChanged();
            }
        } else {
            if (TextUtils.isEmpty(edt_weixinanli_money.getText())) {
                //下一步状态改变
                cbLogin.setEditText(edt_weixinanli_money);
            } else {
                //下一步状态改变
                cbLogin.setEditText(edt_weixinanli_money);
                cbLogin.AutoExecuteonTextChanged();
            }
        }
    }

    /**
     * Registers the result receiver, then sets up focus, click and text listeners. Leaving the
     * card-number field triggers a balance lookup.
     */
    @Override
    protected void initView() {
        registerMessageReceiver();
        refreshView();
        //获取焦点、失去焦点
        edt_card_no.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // A balance is fetched only on focus loss, so the card amount updates after the
                // user moves off the card-number field.
                if (!hasFocus) {
                    getCardBalance();
                }
            }
        });
        filter_recyclerview = findViewById(R.id.filter_recyclerview);
        mAdapter = new MoneyAdapter(context, mData);
        GridLayoutManager manager = new GridLayoutManager(context, 3);
        filter_recyclerview.setLayoutManager(manager);
        filter_recyclerview.setItemAnimator(new DefaultItemAnimator());
        filter_recyclerview.setAdapter(mAdapter);
        // A preset tap copies the item's name into the amount field, for example "50". The text
        // watcher below then moves the cursor to the end.
        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                CommonBean data = mData.get(position);
                edt_weixinanli_money.setText(data.getName());
            }
        });

        // On focus with existing text, the cursor is moved to the end so typing appends to the
        // amount.
        edt_weixinanli_money.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //有焦点
                    if (!TextUtils.isEmpty(edt_weixinanli_money.getText())) {
                        edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                    }
                }
            }
        });
        edt_weixinanli_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the selection changes and the text is left untouched, so this watcher does
                // not retrigger itself. For "100" the cursor goes to index 3.
                if (s.length() > 0) {
                    edt_weixinanli_money.setSelection(edt_weixinanli_money.getText().length());
                }
            }
        });
    }

    @Override
    protected void initData() {

    }


    @Override
    protected void setData() {
        initMoneyData();
    }

    /**
     * Builds six presets, 10, 20, 30, 50, 100 and 200. The three-column grid shows them as two
     * rows.
     */
    private void initMoneyData() {
        CommonBean commonBean1 = new CommonBean();
        commonBean1.setId("0");
        commonBean1.setName("10");
        mData.add(commonBean1);
        CommonBean commonBean2 = new CommonBean();
        commonBean2.setId("1");
        commonBean2.setName("20");
        mData.add(commonBean2);
        CommonBean commonBean3 = new CommonBean();
        commonBean3.setId("2");
        commonBean3.setName("30");
        mData.add(commonBean3);
        CommonBean commonBean4 = new CommonBean();
        commonBean4.setId("3");
        commonBean4.setName("50");
        mData.add(commonBean4);
        CommonBean commonBean5 = new CommonBean();
        commonBean5.setId("4");
        commonBean5.setName("100");
        mData.add(commonBean5);
        CommonBean commonBean6 = new CommonBean();
        commonBean6.setId("4");
        commonBean6.setName("200");
        mData.add(commonBean6);
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Receives both debounced clicks from the binder. rl_pay_type opens the payment-type dialog,
     * whose choice comes back in onSelectType.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_pay_type://支付方式
                PayActionDialogFragment.newInStance()
                        .setClicTakePhotookListener(this)
                        .show(getSupportFragmentManager(),"");
                break;
            case R.id.cb_login:
                // A second guard, in addition to the binder's debouncing, keeps repeated taps from
                // sending duplicate pay requests.
                if (Tool.isFastDoubleClick()) {
                    return;
                }
                getPayInfo();
                break;
        }
    }

    /**
     * Dialog callback. Type 7 shows the card panel, and 0 or 3 show the amount panel. Any other
     * value changes payType but leaves the label and panels as they were. refreshView then rewires
     * the button to the visible inputs.
     */
    @Override
    public void onSelectType(int type) {
//        WX时：3
//        ALI时：0
//        BRC时：7
        payType = type;
        if (type == 7) {
            tv_pay_type.setText("充值卡");
            ll_weixinandali_pay.setVisibility(View.GONE);
            ll_card_pay.setVisibility(View.VISIBLE);
        } else if (type == 0) {
            tv_pay_type.setText("支付宝");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        } else if (type == 3) {
            tv_pay_type.setText("微信");
            ll_weixinandali_pay.setVisibility(View.VISIBLE);
            ll_card_pay.setVisibility(View.GONE);
        }
        //更新view
        refreshView();
    }

    /**
     * 通过卡号获取充值卡余额
     **/
    private void getCardBalance() {
        // Marks the pending response as a balance lookup, so responseSucceed writes the returned
        // amount into tv_card_pay_money.
        netType = 0;
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("rechargeCardNo", edt_card_no.getText().toString());
        getMvpPresenter().getCardBalance("rest/app/v3/recharge/queryByCardNo", SignUtils.getParams(params, sessionId));
    }

    /**
     * 获取支付信息
     **/
    private void getPayInfo() {
        // Set before validation, so an early return below still leaves netType at 1.
        netType = 1;
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        // Card payment sends the balance last shown in tv_card_pay_money as the amount, together
        // with the card number and password, and performs no local validation.
        if (payType == 7) {
            params.put("payAmount", tv_card_pay_money.getText().toString());
            params.put("rechargeCardNo", edt_card_no.getText().toString());
            params.put("rechargeCardPwd", edt_card_pay_pwd.getText().toString());
        } else {
            // The amount is put before validation, but any failed check returns before params is
            // used.
            params.put("payAmount", edt_weixinanli_money.getText().toString());
            //判断
            if (TextUtils.isEmpty(edt_weixinanli_money.getText().toString().trim())) {
                ToastUtil.showShort(this, "充值金额不能为空!");
                return;
            }
            // Format is checked first, and the literal zero forms are rejected afterwards. Input
            // "0.00" gets past an empty check and then hits the third equality test. Other zero
            // spellings such as "00" rely on isMatcherMoney2 alone.
            Boolean isGoodMoney = ZhengzeMatcherUtil.isMatcherMoney2(edt_weixinanli_money.getText().toString().trim());
            if (!isGoodMoney) {
                ToastUtil.showShort(this, "请输入正确充值金额，充值金额需大于0，小数点后2位!");
                return;
            }
            if (edt_weixinanli_money.getText().toString().trim().equals("0")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            }
            if (edt_weixinanli_money.getText().toString().trim().equals("0.0")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            }
            if (edt_weixinanli_money.getText().toString().trim().equals("0.00")) {
                ToastUtil.showShort(this, "充值金额需大于0，请重新输入!");
                return;
            }
        }
//        WX时：3
//        ALI时：0
//        BRC时：7
        if (payType == 3) {
            // The WeChat path does not call the server here. It launches a mini program with the
            // session id and the amount in the path, so no pay response reaches responseSucceed
            // for this request.
            IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_MINI_APP_ID");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "YOUR_MINI_PROGRAM_ORIGINAL_ID";
            // The amount is trimmed, but it is concatenated unencoded into the query string.
            req.path = "/pages/my/payLoading/index?orginSessionId=" + sessionId + "&payAmount=" + edt_weixinanli_money.getText().toString().trim();//拉起小程序页面的可带参路径
            req.miniprogramType = 0;// 0:正式版 1:测试版 2:体验版
            api.sendReq(req);
        } else {
            // Alipay and card requests go to the server, and the response returns through
            // responseSucceed with netType 1.
            params.put("channel", String.valueOf(payType));
            getMvpPresenter().getPayInfo("rest/app/v3/recharge/pay", SignUtils.getParams(params, sessionId));
        }
    }

    /**
     * EventBus delivers onEventMainThread on the main thread. Any SecondEvent posted while this
     * screen is registered closes it.
     */
    public void onEventMainThread(SecondEvent event) {
        finish();
    }

    /**
     * Dispatches on netType. A null data payload is ignored for both request kinds.
     */
    @Override
    public void responseSucceed(Feed dataFeed) {
        if (dataFeed.getData() == null) {
            return;
        }
        //卡余额返回
        if (netType == 0) {
            // The amount is replaced only when the server returns one, so an empty answer keeps
            // the previous balance on screen.
            if (!TextUtils.isEmpty(((CommonFeed) dataFeed.getData()).getAmount())) {
                tv_card_pay_money.setText(((CommonFeed) dataFeed.getData()).getAmount());
            }
        } else if (netType == 1) {
            // orderInfo is read once as the order reference. For Alipay it is the order string
            // passed to the SDK, and for a card it is a status flag.
            orderNo = ((CommonFeed) dataFeed.getData()).getOrderInfo();
            if (TextUtils.isEmpty(orderNo)) {
                ToastUtil.showShort(context, "获取orderNo失败");
                return;
            }
            if (payType == 7) {
                // For a card, the string "true" means the recharge completed on the server. The
                // server message is shown in both cases, but the screen closes only on "true".
                if (((CommonFeed) dataFeed.getData()).getOrderInfo().equals("true")) {
                    ToastUtil.showShort(this, dataFeed.getMsg());
                    finish();
                } else {
                    ToastUtil.showShort(this, dataFeed.getMsg());
                }
            } else {
                //拉起第三方支付
                pay(((CommonFeed) dataFeed.getData()).getOrderInfo());
            }
        }
    }

    /**
     * Reports the outcome to the server. opResult "0" means success and "1" means failure, and a
     * broadcast can pass its own code. orderType is fixed at 3 for top-ups.
     */
    private void getPayResult(String orderNo, String opResult) {
        DataManagementCenter dataCenter = new DataManagementCenter(this);
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("orderNo", orderNo);
        params.put("opResult", opResult);//0:成功，1：失败
        // 3: 充值
        params.put("orderType", "3");
        // payType is read when the report is sent, so changing the type before a late result
        // arrives changes the reported channel.
        params.put("channel", String.valueOf(payType));
        getMvpPresenter().getPayResult("rest/app/v3/order/pay/result", SignUtils.getParams(params, sessionId));
    }

    /**
     * Types other than 0 and 3 are ignored here, and card orders never reach this method because
     * responseSucceed handles them first.
     */
    public void pay(String orderInfo) {
        if (payType == 0) {
            alipay(orderInfo);
        } else if (payType == 3) {
            Toast.makeText(this, "支付中...", Toast.LENGTH_SHORT).show();
            weiXinPay(orderInfo);
        }
    }


    /**
     * Needs WeChat installed at a minimum supported API level. The order JSON must carry the keys
     * partnerid, prepayid, package, noncestr, timestamp and sign.
     */
    private void weiXinPay(String orderInfo) {
        String appId = Constant.WXAPPID; // 填应用AppId
        final IWXAPI mWXAPI = WXAPIFactory.createWXAPI(this, appId);
        mWXAPI.registerApp(appId);
        //判断微信是否可用
        boolean isPaySupported = mWXAPI.isWXAppInstalled() && mWXAPI.getWXAppSupportAPI() >= 0x22000001;
        if (!isPaySupported) {
            Toast.makeText(this, "请确认已安装微信或者微信已升级至最新版本", Toast.LENGTH_SHORT).show();
            return;
        }
        // Parsing and sendReq run on a new thread, not the main thread.
        Runnable thread = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                try {
                    JSONObject json = new JSONObject(orderInfo);
                    request.appId = appId;
                    request.partnerId = json.getString("partnerid");
                    request.prepayId = json.getString("prepayid");
                    request.packageValue = json.getString("package");
                    request.nonceStr = json.getString("noncestr");
                    request.timeStamp = json.getString("timestamp");
                    request.sign = json.getString("sign");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                mWXAPI.sendReq(request);
            }
        };
        new Thread(thread).start();
    }


    /**
     * payV2 blocks until the Alipay flow ends, so it runs on a worker thread and posts the result
     * map back to the main thread through mHandler.
     */
    private void alipay(String orderInfo) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(BalancePayActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo, true);
                // what is payType, which is 0 whenever alipay is called from pay, and that value
                // matches the handler's only case.
                Message msg = new Message();
                msg.what = payType;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(runnable);
        payThread.start();
    }

    /**
     * Created on the activity's thread, so handleMessage runs there and can show toasts and start
     * requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (BalancePayActivity.this == null) {
                return;
            }
            switch (message.what) {
                case 0: {
                    @SuppressWarnings("unchecked")
                    Map<String, String> result = (Map<String, String>) message.obj;
                    // A resultStatus of anything other than "9000" is treated as failure. A "9000"
                    // whose result JSON does not parse, or lacks alipay_trade_app_pay_response,
                    // reports nothing.
                    mResult = result.get("result");
                    // 判断resultStatus 为9000则代表支付成功
                    mResultStatus = result.get("resultStatus");
                    if (TextUtils.equals(mResultStatus, "9000")) {
                        try {
                            JSONObject json = new JSONObject(mResult);
                            JSONObject jResponse = json.optJSONObject("alipay_trade_app_pay_response");
                            if (jResponse != null) {
                                mTradeNo = jResponse.optString("trade_no");
                                mOutTradeNo = jResponse.optString("out_trade_no");
                                //通知后台充值成功
                                getPayResult(orderNo, "0");
                            }
                        } catch (Exception ignored) {
                        }
                    } else {
                        onFail("支付失败，请重新支付");
                    }
                    break;
                }
            }
        }
    };

    /**
     * Shows the message and reports failure for the current orderNo.
     */
    public void onFail(String Msg) {
        Toast.makeText(this, Msg, Toast.LENGTH_SHORT).show();
        getPayResult(orderNo, "1");
    }

    /**
     * Filled from a successful Alipay response. They are only stored here and are not read
     * anywhere in this activity.
     */
    private String mTradeNo;
    private String mOutTradeNo;
    private String mResult;
    private String mResultStatus;


    /**
     * Action that other components broadcast to deliver a payment result code to this screen.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "business.com.businessapp.receiverCode_toUpdateBalancePayActivity.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    /**
     * Called from initView, and paired with the unregister in onDestroy.
     */
    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // The high priority only matters for ordered broadcasts, where it lets this receiver run
        // early.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        // On API 33 and later the receiver is not exported, so only this app's broadcasts reach
        // it. Older versions instead require senders to hold ReceiverConfig.MESSAGE_PERMISSION.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(mMessageReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
        }
    }

    /**
     * Forwards the broadcast's "code" extra as opResult for the current orderNo. A missing extra
     * is sent as null.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String code = intent.getStringExtra("code");
            getPayResult(orderNo, code);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // The null check covers a screen destroyed before initView registered the receiver.
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String loadText) {

    }

    @Override
    public void showLoading(String loadText, int isCanBack) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
