/*
 * Takes a prepaid card number typed by the user, signs it together with the stored session id, and
 * posts it to the prePaidCard/bindScan path through ChargeCardPresenter. A success comes back in
 * responseSucceed, which opens ChargeCardScanSearchActivity with the card number as the "cardNo"
 * extra. An error comes back in showErrorMsg as a toast. The scan button opens
 * ChargeCardNumberScanActivity instead. closeReceiver is registered in onCreate and unregistered
 * in onDestroy, so it can finish the screen at any point while it exists. Most other
 * IChargeCradMvpView callbacks are left empty here.
 */
package galdenex.app.com.my.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import java.util.HashMap;

import business.com.commonutils.StringUtils;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import com.gyf.immersionbar.ImmersionBar;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardEntity;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.util.SignUtils;

/**
 * Binds a prepaid card: the user types the card number (or scans it with
 * ChargeCardNumberScanActivity); prePaidCard/bindScan checks the number, then
 * ChargeCardScanSearchActivity takes the six-character password. Closes when the bind is done.
 */
@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardBindActivity extends BaseActivity<IChargeCradMvpView, ChargeCardPresenter> implements IChargeCradMvpView, View.OnClickListener {
    /**
     * Title container that ImmersionBar's titleBar call in initImmersionBar works on, so it has to
     * be assigned before that hook runs.
     */
    LinearLayout ll_titile_vive;
    /**
     * Card number input; it is read, trimmed, both on commit and as the fallback number in
     * responseSucceed.
     */
    EditText et_card_no;

    /**
     * Closes this screen once the bind has succeeded (ChargeCardBindSuccessActivity sends it).
     */
    private final BroadcastReceiver closeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and views are bound before super.onCreate, so any base-class hook that call
        // runs, such as initImmersionBar reading ll_titile_vive, finds them already set.
        setContentView(R.layout.activity_charge_card_bind);
        ll_titile_vive = findViewById(R.id.ll_titile_vive);
        et_card_no = findViewById(R.id.et_card_no);
        findViewById(R.id.rl_back_left).setOnClickListener(this);
        findViewById(R.id.ll_scan).setOnClickListener(this);
        findViewById(R.id.tv_commit).setOnClickListener(this);
        super.onCreate(savedInstanceState);
        // Only senders holding ReceiverConfig.MESSAGE_PERMISSION reach closeReceiver, and only
        // with the action ChargeCardNumberScanActivity defines; the matching unregister is in
        // onDestroy.
        registerReceiver(closeReceiver, new IntentFilter(ChargeCardNumberScanActivity.MESSAGE_RECEIVED_ACTION), ReceiverConfig.MESSAGE_PERMISSION, null);
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register in onCreate; without it the receiver would leak along with the
        // destroyed activity.
        unregisterReceiver(closeReceiver);
        super.onDestroy();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Applied after the base setup, with ll_titile_vive already found in onCreate.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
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
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_back_left:
                finish();
                // Called right after finish, so the exit plays these two animations instead of the
                // default transition.
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.ll_scan:
                startActivity(new Intent(context, ChargeCardNumberScanActivity.class));
                break;
            case R.id.tv_commit: {
                // Trimmed, so input made only of spaces counts as empty and gets the toast without
                // a request.
                String cardNo = et_card_no.getText().toString().trim();
                if (StringUtils.isEmpty(cardNo)) {
                    ToastUtil.showShort(context, "请输入卡号");
                    // Leaves the switch early, so nothing is sent for an empty number.
                    break;
                }
                HashMap<String, String> map = new HashMap<>();
                map.put("cardNo", cardNo);
                // The session id kept in the sp store under "sessionId"; SignUtils.getParams
                // combines it with the cardNo map, and its result is what the presenter posts.
                String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
                // A success reaches responseSucceed and a refusal reaches showErrorMsg.
                getMvpPresenter().getbindScan("rest/app/v3/prePaidCard/bindScan", SignUtils.getParams(map, sessionId));
                break;
            }
            default:
                break;
        }
    }

    /**
     * The card number is known and free to bind: the password screen takes over.
     */
    @Override
    public void responseSucceed(Feed feed) {
        // The feed's data is expected to be a ChargeCardEntity; any other type throws
        // ClassCastException here.
        ChargeCardEntity card = (ChargeCardEntity) feed.getData();
        Intent intent = new Intent(context, ChargeCardScanSearchActivity.class);
        // Falls back to the typed number when the feed carries no card. For example, with null
        // data and " PC200003 " typed, the extra is "PC200003".
        intent.putExtra("cardNo", card != null ? card.getCardNo() : et_card_no.getText().toString().trim());
        startActivity(intent);
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Shows the server's message as a short toast; the code argument is not used.
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void succeed(BaseFeed feed) {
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

    @Override
    public void showMsg(String msg) {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {
    }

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
}
