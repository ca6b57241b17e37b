/*
 * Waiting screen shown while a charging session starts. It reads operatorId, connectorId and
 * qrCode from the launching intent, starts a countdown and sends one start-charging request
 * through the presenter. responseSucceed either offers to open an existing charging order (code
 * "-1002") or, when a chargeSeq comes back, opens ChargeingActivity with it. showErrorMsg closes
 * the screen on a non-empty error code. Back, from the ll_back button or the hardware key,
 * detaches the presenter and restarts MainActivity as the task's only activity. The request in
 * setData uses the values initData reads from the intent.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.Tasktimer;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(OrderPresenter.class)
public class ChargeWaitActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    /**
     * These view fields are filled by the generated ViewBinder, so they must stay non-private.
     */
    LinearLayout ll_titile_vive;
    TextView tv_tishi;
    Tasktimer mTasktimer;

    /**
     * These defaults are replaced in initData by getStringExtra, which yields null for any extra
     * the intent lacks.
     */
    private String operatorId = "";
    private String connectorId = "";
    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and views are bound before super.onCreate, so base-class init hooks
        // see bound fields.
        setContentView(R.layout.activity_chargewait);
        ButterKnife.bind(this);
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
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initData() {
        // Html.fromHtml renders the font tag, so the seconds range shows in its own color within
        // the hint.
        tv_tishi.setText(Html.fromHtml("启动过程可能需要等待<font color='#5FAD4A'>60-180</font>秒，请耐心等待哦"));
        operatorId = getIntent().getStringExtra("operatorId");
        connectorId = getIntent().getStringExtra("connectorId");
        qrCode = getIntent().getStringExtra("qrCode");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {
        // The timer is initialised with 10 * 60 = 600 and started before the request goes out.
        // onDestroy and showErrorMsg stop it.
        mTasktimer.initTime(10 * 60);
        mTasktimer.start();
        getCheckChargeWait();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mTasktimer != null) {
            mTasktimer.stop();
        }
    }

    /**
     * qrCode is saved under the "deviceCode" key, while the deviceCode request parameter is filled
     * from the stored "deviceId". channelId comes from "channelid", and bindCode is always "1".
     * All parameters are signed with the stored sessionId.
     */
    private void getCheckChargeWait() {
        DataManagementCenter center = new DataManagementCenter(this);
        center.addData(DataType.sp, "deviceCode", qrCode);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("connectorId", connectorId);
        params.put("qrCode", qrCode);
        params.put("deviceCode", center.getDataString(DataType.sp, "deviceId"));
        params.put("channelId", center.getDataString(DataType.sp, "channelid"));
        params.put("bindCode", "1");
        ((OrderPresenter) getMvpPresenter()).getCheckChargeWait("rest/app/v3/charging/start", SignUtils.getParams(params, sessionId));
    }

    /**
     * Detaches the presenter before finishing. FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK
     * clears the current task, so MainActivity becomes its only activity.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                getMvpPresenter().detachView();
                finish();
                Intent intent = new Intent(ChargeWaitActivity.this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void showErrorMsg(String code, String msg) {
        // Only a non-empty code shows msg and closes the screen. The timer is stopped in every
        // case, so an empty code leaves the screen open with the countdown halted.
        if (!TextUtils.isEmpty(code)) {
            ToastUtil.showShort(this, msg);
            if (getMvpPresenter() != null) {
                getMvpPresenter().detachView();
            }
            finish();
        }
        if (mTasktimer != null) {
            mTasktimer.stop();
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public void responseSucceed(final Feed feed) {
        if (feed != null) {
            // Code "-1002" opens a dialog. Confirm opens ChargeingActivity with the feed's
            // chargeSeq, and cancel only closes this screen. In both cases the dialog is dismissed
            // and this screen finishes.
            if (feed.getCode().equals("-1002")) {
                SweetAlertDialog dialog = new SweetAlertDialog(ChargeWaitActivity.this)
                        .setTitleText(null)
                        .setContentText("你有一笔充电中的订单，是否前往")
                        .setSecondTitleText(null)
                        .setConfirmText("前往")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                Intent intent = new Intent(ChargeWaitActivity.this, ChargeingActivity.class);
                                intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                                startActivity(intent);
                                finish();

                            }
                        })
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.cancel();
                                finish();
                            }
                        })
                        .setCancelText("取消");
                dialog.show();
            } else {
                // For other codes, navigation happens only when the data carries a non-empty
                // chargeSeq. Otherwise the screen keeps waiting and the timer keeps running.
                if (feed.getData() != null && !TextUtils.isEmpty(((CommonFeed) feed.getData()).getChargeSeq())) {
                    Intent intent = new Intent(ChargeWaitActivity.this, ChargeingActivity.class);
                    intent.putExtra("chargeSeq", ((CommonFeed) feed.getData()).getChargeSeq());
                    startActivity(intent);
                    finish();
                }
            }
        }
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chargeInfoBean) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * The back key repeats the ll_back handling, and the event is still passed on to
     * super.onKeyDown afterwards.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            getMvpPresenter().detachView();
            finish();
            Intent intent = new Intent(ChargeWaitActivity.this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }


        return super.onKeyDown(keyCode, event);
    }
}
