/*
 * Shows a package's usage and money figures and lets the user apply for a refund, talking to the
 * server through TaxiPerkPresenter and receiving results through the ITaxiPerkMvpView callbacks.
 * On creation it requests the refund rule. responseSucceed keeps the returned data and then
 * requests the apply-refund data, which succeed stores in mTaxiPerkInfo and writes into the bound
 * text views. Tapping the commit view opens a confirmation dialog whose confirm button posts the
 * stored package values back via getSaveRefund. The shared sendType field records which request
 * was sent last, and succeed uses it to choose between filling the screen and finishing after a
 * save.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkExitActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView{

    /**
     * Filled by TaxiPerkExitActivity$$ViewBinder, so these fields must stay accessible from that
     * class; they are null before ButterKnife.bind and after unbind.
     */
    LinearLayout ll_titile_vive;

    TextView tv_exit_sumdu;

    TextView tv_exit_sydu;

    TextView tv_exit_sxtime;

    TextView tv_exit_qxtime;

    TextView tv_exit_summoney;

    TextView tv_exit_bumoney;

    TextView tv_exit_sfmoney;

    TextView tv_exit_yhdian;

    TextView tv_exit_symoney;

    TextView tv_exit_tkmoney;

    private Dialog payGzDialog;
    private TextView tv_pay_ok;
    /**
     * Package data from the last non-save response; null until that arrives, which is why the
     * commit click checks it before use.
     */
    private TaxiPerkInfo mTaxiPerkInfo;
    private String rightRuleUrl;
    private int sendType = 0;//0、未发送 1、退款申请 2、退款保存

    @Override
    protected void initTitle() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view and the ButterKnife binding come before super.onCreate, so
        // ll_titile_vive and the other bound fields are already set when the base class's onCreate
        // runs.
        setContentView(R.layout.taxi_perk_exit_activity);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Starts the load chain: the rule request here, then in responseSucceed the apply-refund
        // request whose result fills the screen.
        getPackageRefundRule();
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        // Lets ImmersionBar pad the title layout below the status bar; onResume applies it again.
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {

    }

    /**
     * Reads the session id stored under the key sessionId, sends it as token, and lets
     * SignUtils.getParams build the signed parameters from the map and session id. sendType is not
     * touched here, so it stays 0 on the first call.
     */
    private void getPackageRefundRule(){
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("token",sessionId);
        getMvpPresenter().getPackageRefundRule("rest/app/v3/replaceBattery/packageRefundRule", SignUtils.getParams(paramsMap,sessionId));
    }

    /**
     * Sets sendType to 1 before sending, so a later succeed call takes the display branch; the map
     * is empty, so only what SignUtils.getParams derives from the session id goes out.
     */
    private void getPackageApplyRefund(){
        sendType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsMap = new HashMap<>();
        getMvpPresenter().getPackageApplyRefund("rest/app/v3/replaceBattery/packageApplyRefund", SignUtils.getParams(paramsMap,sessionId));
    }

    /**
     * Sends every field of mTaxiPerkInfo back under its own key, and sendType 2 makes succeed show
     * the success toast and close. The only caller is the confirm dialog, which onClick opens only
     * after its null check on mTaxiPerkInfo, so the getters here have an object.
     */
    private void getSaveRefund(){
        sendType = 2;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String,String> paramsMap = new HashMap<>();
        paramsMap.put("haveUnfinishedOrder",mTaxiPerkInfo.getHaveUnfinishedOrder());
        paramsMap.put("packageId",mTaxiPerkInfo.getPackageId());
        paramsMap.put("packageTotalElect",mTaxiPerkInfo.getPackageTotalElect());
        paramsMap.put("packageRemainingElect",mTaxiPerkInfo.getPackageRemainingElect());
        paramsMap.put("effectTime",mTaxiPerkInfo.getEffectTime());
        paramsMap.put("expireDate",mTaxiPerkInfo.getExpireDate());
        paramsMap.put("packageMoney",mTaxiPerkInfo.getPackageMoney());
        paramsMap.put("packageSubsidyMoney",mTaxiPerkInfo.getPackageSubsidyMoney());
        paramsMap.put("packagePayMoney",mTaxiPerkInfo.getPackagePayMoney());
        paramsMap.put("packageUsedElect",mTaxiPerkInfo.getPackageUsedElect());
        paramsMap.put("packageUsedMoney",mTaxiPerkInfo.getPackageUsedMoney());
        paramsMap.put("packageRefundMoney",mTaxiPerkInfo.getPackageRefundMoney());

        getMvpPresenter().getSaveRefund("rest/app/v3/replaceBattery/saveRefund", SignUtils.getParams(paramsMap,sessionId));
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int code) {

    }

    @Override
    public void close() {

    }

    /**
     * Shows the server message as a short toast; a null or empty message produces no toast.
     */
    @Override
    public void showErrorMsg(String errorMsg, String code) {
        if(!TextUtils.isEmpty(errorMsg)){
            ToastUtil.showShort(this, errorMsg);
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Current confirmation dialog, kept so a new one can dismiss it first and so the button
     * listeners can close it.
     */
    private Dialog goCommitDialog;
    /**
     * Receives clicks from the binder's listeners and dispatches on the view id.
     */
    public void onClick(View v) {
        switch(v.getId()){
            case R.id.rl_back_left:
                finish();
                // The slide-out animation is applied right after finish so the closing screen
                // leaves to the right; a successful save uses the same pair.
                overridePendingTransition(R.anim.stay_remain,R.anim.out_to_right);
                break;
            case R.id.tv_commit_ok:
                // package info not loaded yet
                if(mTaxiPerkInfo == null){
                    break;
                }
                // The value "1" picks the unfinished-order text; any other value, including null,
                // picks the plain warning. Both texts lead to the same dialog and the same confirm
                // action.
                if("1".equals(mTaxiPerkInfo.getHaveUnfinishedOrder())){
                    showCommitDialog("退款确认","您目前存在未完成订单。\n" +
                            "待账单生成后，将会根据实时可退费用进行退款，您可至退款详情内查看明细。");
                }else{
                    showCommitDialog("退款确认","申请后无法取消，退款申请后，该套餐无法继续使用。是否确认进行退款申请？");
                }

                break;
        }
    }

    /**
     * Views of the most recently inflated confirmation dialog, overwritten on each
     * showCommitDialog call.
     */
    private TextView tv_commit_title;
    private TextView tv_commit_content;
    private TextView tv_commit_ok;
    private TextView tv_cancel_cal;
    /**
     * Builds a new dialog on every call, first dismissing the earlier one so at most one
     * confirmation is on screen.
     */
    private void showCommitDialog(String title, String content) {
        if (goCommitDialog != null) {
            goCommitDialog.dismiss();
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View loginview = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        tv_commit_ok = loginview.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = loginview.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = loginview.findViewById(R.id.tv_commit_title);
        tv_commit_content = loginview.findViewById(R.id.tv_commit_content);
        tv_commit_title.setText(title);
        tv_commit_content.setText(content);
        goCommitDialog = builder.create();
        // 设置点击其他地方不可以取消
        goCommitDialog.setCanceledOnTouchOutside(false);
        // show() runs before the window content and size are set because an AlertDialog installs
        // its own content when first shown, which would replace a view set earlier.
        goCommitDialog.show();
        goCommitDialog.getWindow().setContentView(loginview);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER);
        // Back still closes the dialog even though touches outside it do not.
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        goCommitDialog.getWindow().setContentView(loginview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width minus 220 pixels, for example 1080 - 220 = 860 px on a
        // display 1080 pixels wide; the height wraps the content.
        goCommitDialog.getWindow().setLayout(dm.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_commit_ok = loginview.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = loginview.findViewById(R.id.tv_cancel_cal);
        // Confirm closes the dialog and sends the save request, whose result reaches succeed with
        // sendType 2.
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommitDialog.dismiss();
                getSaveRefund();
            }
        });

        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCommitDialog.dismiss();
            }
        });

    }

    /**
     * Builds a dialog the same way as showCommitDialog, for an informational layout with a single
     * button that only dismisses it.
     */
    private void showGZDialog() {
        if (payGzDialog != null) {
            payGzDialog.dismiss();
        }
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View loginview = LayoutInflater.from(this).inflate(R.layout.exit_pay_gz_dialog, null);
        tv_pay_ok = loginview.findViewById(R.id.tv_home_ok);
        payGzDialog = builder.create();
        // 设置点击其他地方不可以取消
        payGzDialog.setCanceledOnTouchOutside(false);
        payGzDialog.show();
        payGzDialog.getWindow().setContentView(loginview);
        payGzDialog.getWindow().setGravity(Gravity.CENTER);
        payGzDialog.setCancelable(true);
        payGzDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        payGzDialog.getWindow().setContentView(loginview);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        payGzDialog.getWindow().setLayout(dm.widthPixels - 220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_pay_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payGzDialog.dismiss();
            }
        });

    }

    /**
     * Stores the response data as text when present, then requests the apply-refund data in either
     * case, even when the data was null.
     */
    @Override
    public void responseSucceed(Feed feed) {
        if(feed.getData() != null){
            rightRuleUrl = feed.getData().toString();
        }
        getPackageApplyRefund();
    }

    @Override
    public void succeed(BaseFeed feed) {
        // sendType 2 means the last request sent was the save.
        if(sendType == 2){
            UIToast2.showToast(context, "退款申请成功");
            finish();
            overridePendingTransition(R.anim.stay_remain,R.anim.out_to_right);
        }else{
            // Any other sendType casts the feed to Feed and its data to TaxiPerkInfo, so a
            // response of another type throws ClassCastException.
            Feed rs = (Feed)feed;
            if(rs.getData() != null){
                mTaxiPerkInfo = (TaxiPerkInfo) rs.getData();

                // Each value is shown only when non-empty, with a unit appended to quantities and
                // amounts; for example, a packageTotalElect of "120" is shown as "120度". An empty
                // value leaves the text the layout already had.
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageTotalElect())){
                    tv_exit_sumdu.setText(mTaxiPerkInfo.getPackageTotalElect()+"度");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageRemainingElect())){
                    tv_exit_sydu.setText(mTaxiPerkInfo.getPackageRemainingElect()+"度");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getEffectTime())){
                    tv_exit_sxtime.setText(mTaxiPerkInfo.getEffectTime());
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getExpireDate())){
                    tv_exit_qxtime.setText(mTaxiPerkInfo.getExpireDate());
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageMoney())){
                    tv_exit_summoney.setText(mTaxiPerkInfo.getPackageMoney()+"元");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageSubsidyMoney())){
                    tv_exit_bumoney.setText(mTaxiPerkInfo.getPackageSubsidyMoney()+"元");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackagePayMoney())){
                    tv_exit_sfmoney.setText(mTaxiPerkInfo.getPackagePayMoney()+"元");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageUsedElect())){
                    tv_exit_yhdian.setText(mTaxiPerkInfo.getPackageUsedElect()+"度");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageUsedMoney())){
                    tv_exit_symoney.setText(mTaxiPerkInfo.getPackageUsedMoney()+"元");
                }
                if(!TextUtils.isEmpty(mTaxiPerkInfo.getPackageRefundMoney())){
                    tv_exit_tkmoney.setText(mTaxiPerkInfo.getPackageRefundMoney()+"元");
                }

            }
        }
    }
}
