/*
 * Lets the user pick one of three payment options to top up a charging card, then starts that
 * payment. Amount, card number and balance arrive as intent extras read in initView, and the
 * choice lives in payType (0, 3 or 6), set by selctPayType. With 3, confirm hands the amount and
 * card to a WeChat mini program. With 0, it asks the presenter for a recharge order, and
 * responseSucceed passes the order info to the Alipay SDK on a worker thread; the result comes
 * back through mHandler and is reported by getPayResult. The screen closes on succeed or on a
 * SixEvent from EventBus, opening the order list first when the "isorderfalg" flag is "1".
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.order.activity.OrderListActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.util.SixEvent;

import com.alipay.sdk.app.PayTask;
import com.gyf.immersionbar.ImmersionBar;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardPayTypeActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView {

    /**
     * Assigned directly by the generated ViewBinder, so these fields must stay visible within the
     * package; they are null before bind and after unbind.
     */
    LinearLayout ll_titile_vive;
    ImageView iv_alipay;
    ImageView iv_bocpay;
    ImageView iv_weipay;
    TextView tv_balance;

    /**
     * Raw result text and status code from the last Alipay payV2 map, stored by mHandler.
     */
    private String mResult;
    private String mResultStatus;

    //充电金额
    private String chargeMoney;
    private String cardNo;
    /**
     * Selected option, 0 by default. It is also sent as the "channel" parameter in both server
     * requests, so these numbers matter beyond the UI.
     */
    private int payType = 0;
    private Dialog secondDialog;
    private TextView tv_confirm_ok;

    /**
     * Order number from the last recharge response. It stays "" until one arrives, and that value
     * is what getPayResult sends.
     */
    private String orderNo = "";

    /**
     * Built during construction on the main thread, so the no-argument Handler delivers on the
     * main looper; the Alipay worker thread uses it to hand its result back.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {

            if (ChargeCardPayTypeActivity.this == null) {
                return;
            }
            // Only what == 0 is handled; alipay sets what from payType, which is 0 when that path
            // is taken.
            if (msg.what == 0) {
                @SuppressWarnings("unchecked")
                Map<String, String> result = (Map<String, String>) msg.obj;
                mResult = result.get("result");
                mResultStatus = result.get("resultStatus");
                // Success ("0") is reported only when the status is "9000" and the result JSON
                // holds an alipay_trade_app_pay_response object. If parsing throws or the object
                // is missing, nothing is reported; any other status goes through onFail, which
                // reports "1".
                if (TextUtils.equals(mResultStatus, "9000")) {
                    try {
                        JSONObject jsonObject = new JSONObject(mResult);
                        JSONObject jsonObject1 = jsonObject.optJSONObject("alipay_trade_app_pay_response");
                        if (null != jsonObject1) {
                            getPayResult(orderNo, "0");
                        }
                    } catch (Exception e) {

                    }
                } else {
                    onFail("支付失败，请重新支付");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_charge_pay_type);
        // Binding precedes super.onCreate so the view fields are already set if base-class setup
        // reaches initView, whose selctPayType dereferences them.
        ButterKnife.bind(this);
        // Lets onEventMainThread receive SixEvent posts; paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reapplies the title-bar inset each time the screen returns to the foreground, in
        // addition to initImmersionBar.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Marks option 0 before reading the extras, so the icons match the default payType.
        selctPayType(0);
        chargeMoney = getIntent().getStringExtra("chargeMoney");
        if (getIntent().getStringExtra("balance") != null) {
            // The balance line is filled only when the extra is present; otherwise the layout's
            // own text stays.
            tv_balance.setText("(账户余额：" + getIntent().getStringExtra("balance") + ")");
        }

        cardNo = getIntent().getStringExtra("cardNo");
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void setData() {

    }


    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                finish();
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.tv_confirm_pay://确定支付
                // Filters repeat taps on confirm, on top of the binder's debouncing.
                if (Tool.isFastDoubleClick()) {
                    return;
                }
                // Option 6 only shows the notice dialog, here and when its row is tapped, so no
                // request is made for it.
                if (payType == 6) { //中行暂不开通

                    showDialogToast();
                    return;
                }

                getPayInfo();

                break;
            case R.id.rl_alipay://支付宝
                selctPayType(0);
                break;
            case R.id.rl_weixin://微信
                selctPayType(3);
                break;
            case R.id.rl_bocpay://中行
                selctPayType(6);
                showDialogToast();
                break;
        }
    }


    /**
     * 获取预支付
     */
    private void getPayInfo() {

        // The session id from shared preferences goes into the signed request and, for WeChat,
        // into the mini program path as orginSessionId.
        String sessionId = new DataManagementCenter(ChargeCardPayTypeActivity.this).getDataString(DataType.sp, "sessionId");

        Map<String, String> params = new HashMap<>();

        // Expects both extras to be present, since the checks below trim the same strings. The
        // parameters are added before the empty checks, which return without any request.
        params.put("payAmount", chargeMoney);
        params.put("cardNo", cardNo);
        if (TextUtils.isEmpty(cardNo.trim())) {
            ToastUtil.showShort(this, "充电卡号不能为空!");
            return;
        }
        if (TextUtils.isEmpty(chargeMoney.trim())) {
            ToastUtil.showShort(this, "充值金额不能为空!");
            return;
        }

        if (payType == 3) {

            // Saves "wxresbpos" = "cardPay" in shared preferences, marking the pending WeChat
            // payment as a card top-up for whatever code later reads that key.
            new DataManagementCenter(ChargeCardPayTypeActivity.this).addData(DataType.sp, "wxresbpos", "cardPay");//充电卡微信支付


            IWXAPI api = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER");
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = "MINI_PROGRAM_ID_PLACEHOLDER"; // 填小程序原始id
            // Example: session "s1", amount " 50 " and card "C9" give
            // /pages/my/payLoading/index?orginSessionId=s1&payAmount=50&cardNo=C9; only the amount
            // is trimmed.
            req.path = "/pages/my/payLoading/index?orginSessionId=" + sessionId + "&payAmount="
                    + chargeMoney.trim() + "&cardNo=" + cardNo;    //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            // This branch makes no server call and never reaches pay.
            api.sendReq(req);
        } else {
            // payType is 0 here, since 3 takes the branch above and 6 is stopped in onClick.
            params.put("channel", String.valueOf(payType));

            // The parameters pass through SignUtils.getParams with the session id before the
            // presenter sends them to the recharge endpoint.
            getMvpPresenter().getCardRecharge("rest/app/v3/prePaidCard/cardRecharge", SignUtils.getParams(params, sessionId));
        }

    }

    @Override
    public void close() {

    }

    @Override
    public void showLoading(String msg) {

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

    /**
     * EventBus calls this on the main thread for each SixEvent posted while registered. It is
     * handled like succeed: open the order list if the flag is "1", then close.
     */
    public void onEventMainThread(SixEvent event) {

        //如果是从订单点过来的
        DataManagementCenter center = new DataManagementCenter(this);
        String isorderfalg = center.getDataString(DataType.sp, "isorderfalg");
        // The stored flag is dereferenced, so it is expected to be non-null. Resetting it to "0"
        // before navigating makes the redirect happen once.
        if (isorderfalg.equals("1")) {
            //跳转到订单
            center.addData(DataType.sp, "isorderfalg", "0");
            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops event delivery to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 选择支付方式
     *
     * @param payType
     */
    private void selctPayType(int payType) {
        // Any value other than 0, 3 or 6 leaves both the icons and payType unchanged.
        if (payType == 0) {
            //支付宝
            iv_alipay.setImageResource(R.mipmap.checked_icon_big);
            iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
            iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
            this.payType = payType;
        } else if (payType == 3) {
            //微信
            iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
            iv_weipay.setImageResource(R.mipmap.checked_icon_big);
            iv_bocpay.setImageResource(R.mipmap.unchecked_icon_big);
            this.payType = payType;
        } else if (payType == 6) { //中行暂不开通

            iv_alipay.setImageResource(R.mipmap.unchecked_icon_big);
            iv_weipay.setImageResource(R.mipmap.unchecked_icon_big);
            iv_bocpay.setImageResource(R.mipmap.checked_icon_big);
            this.payType = payType;
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showErrorMsg(String error, String code) {
        ToastUtil.showShort(context, error);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void succeed(BaseFeed data) {
        //完成之后先看看是不是从订单过来的
        DataManagementCenter center = new DataManagementCenter(this);
        String isorderfalg = center.getDataString(DataType.sp, "isorderfalg");
        // Resetting the flag first makes the order-list redirect one-shot.
        if (isorderfalg.equals("1")) {

            //跳转到订单
            center.addData(DataType.sp, "isorderfalg", "0");

            Intent intent = new Intent(this, OrderListActivity.class);
            startActivity(intent);
        }
        finish();
        overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
    }

    @Override
    public void responseSucceed(Feed data) {
        // Null data leaves orderNo unchanged and starts no payment.
        if (data.getData() != null) {
            // orderNo is stored before pay because both the success and the failure reports send
            // it.
            orderNo = ((CommonFeed) data.getData()).getOrderNo();
            pay(((CommonFeed) data.getData()).getOrderInfo());
        }
    }

    @Override
    public void getChargeCardList(ChargeCardListFeed data) {

    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed data) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> data) {

    }


    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> data) {

    }

    public void pay(final String orderInfo) {

        // Any non-zero payType closes the screen without paying.
        if (payType == 0) {
            //支付宝
            alipay(orderInfo);
        } else {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
    }


    private void alipay(String orderInfo) {
        // 订单信息
        final String orderInfo2 = orderInfo;   // 订单信息
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ChargeCardPayTypeActivity.this);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderInfo2, true);

                Message msg = new Message();
                // what takes payType as it is when payV2 returns, not when the payment started.
                msg.what = payType;
                msg.obj = result;
                // Posting to mHandler moves field updates and toasts onto the main thread.
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    /**
     * 获取支付结果
     *
     * @param orderNo
     */

    private void getPayResult(String orderNo, String opResult) {

        String sessionId = new DataManagementCenter(ChargeCardPayTypeActivity.this).getDataString(DataType.sp, "sessionId");

        Map<String, String> params = new HashMap<>();

        params.put("orderNo", orderNo);
        params.put("opResult", opResult);
        // Every result report carries orderType "3" and the current payType as channel; opResult
        // is "0" from mHandler on success and "1" from onFail.
        params.put("orderType", "3");
        params.put("channel", String.valueOf(payType));

        getMvpPresenter().getPayResult("rest/app/v3/prePaidCard/cardOrder/pay/result", SignUtils.getParams(params, sessionId));
    }

    public void onFail(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        // Reports failure with whatever orderNo holds, even "".
        getPayResult(orderNo, "1");
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same slide animation as the back button, and the event
        // is still passed to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * 显示提示对话框
     */
    private void showDialogToast() {
        // Dismissing any earlier dialog keeps only one on screen; the field then points to the new
        // dialog.
        if (secondDialog != null) {
            secondDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View expople = LayoutInflater.from(context).inflate(R.layout.my_fragment_dialog, null);
        TextView tv_title1 = expople.findViewById(R.id.tv_title_1);
        TextView tv_title2 = expople.findViewById(R.id.tv_title_2);
        TextView tv_title3 = expople.findViewById(R.id.tv_title_3);

        // Hides the first title and shows the second and third, whose texts come from the layout.
        tv_title1.setVisibility(View.GONE);
        tv_title2.setVisibility(View.VISIBLE);
        tv_title3.setVisibility(View.VISIBLE);
        tv_confirm_ok = expople.findViewById(R.id.tv_confirm_ok);
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        // Content is set after show(), because an AlertDialog installs its own layout into the
        // window when first shown; setContentView is called again below with the same view.
        secondDialog.getWindow().setContentView(expople);
        secondDialog.getWindow().setGravity(Gravity.CENTER);
        secondDialog.setCancelable(true);
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        secondDialog.getWindow().setContentView(expople);
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Width is the screen width minus 220 pixels, so 1080 gives 860; height wraps the content.
        secondDialog.getWindow().setLayout(dm.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The dialog's only button just dismisses it.
                secondDialog.dismiss();

            }
        });

    }
}
