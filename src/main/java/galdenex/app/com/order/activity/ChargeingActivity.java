/*
 * Shows a running charging session and polls the server for it. The session key chargeSeq comes
 * from the launching intent in initData; onStart then starts a Handler loop that queries the
 * charging endpoint at once and every 5000 ms after that through the presenter. Each reply arrives
 * in responseSucceed, which either leaves for the payment, detail or order list screen depending
 * on the order state or redraws the readings from the stored bean. The stop button asks for
 * confirmation, halts polling, shows a spinner and calls the stop endpoint, and succeed routes
 * that reply by the same state codes.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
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
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.ChargeingInfoBean;
import galdenex.app.com.order.bean.OrderPayInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.TasktimerOld;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.Serializable;
import java.util.HashMap;

@CreatePresenter(OrderPresenter.class)
public class ChargeingActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    LinearLayout ll_titile_vive;
    TextView tv_sum;
    TextView tv_dianfei;
    private String chargeSeq = "";
    TasktimerOld mTasktimer;
    TextView tv_dianchi;
    TextView tv_dianya;
    TextView tv_dianliu;
    TextView tv_gongl;
    TextView tv_connect;
    /**
     * handler and jumpRunnable are set together in timedTask; showErrorMsg, the stop confirmation
     * and onDestroy each remove jumpRunnable from handler to end polling.
     */
    private Handler handler;
    private Runnable jumpRunnable;
    /**
     * While true, the next reply that is drawn restarts the elapsed-time view from the server's
     * charging time; onRefreshView sets it false once it has done so, and onResume and onPause set
     * it true again.
     */
    private boolean iSRefreshViewTime = true;
    private ChargeingInfoBean bean;
    /**
     * Spinner shown by getChargeingStop and dismissed by succeed or showErrorMsg.
     */
    private KProgressHUD hud;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and bound before super.onCreate runs, so the bound fields, including
        // the title bar view that initImmersionBar uses, are already set during the base class's
        // create step.
        setContentView(R.layout.activity_chargeing);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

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
        //这个值是为了，刷新正在充电的时间
        iSRefreshViewTime = true;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }


    @Override
    public void showMsg(String msg) {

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


    @Override
    public void showErrorMsg(String errorMsg, String isError) {
        // hud is only set once a stop has been requested, so an error from a query can arrive with
        // it still null.
        if (hud!=null){
            hud.dismiss();
        }
        ToastUtil.showShort(this,errorMsg);
        // Any failure, from a query or from the stop call, ends polling and halts the on-screen
        // timer; nothing restarts them until the next onStart.
        handler.removeCallbacks(jumpRunnable);
        if (mTasktimer!=null) {
            mTasktimer.stop();
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> data) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> data) {
        //h5 结算页面
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        hud.dismiss();
        Feed data = (Feed) baseFeed;
        if (data!=null&&data.getData()!=null) {
            // Handles the stop reply. State "40" opens payment with the isScan extra, "50" opens
            // order detail, and "30", "31" and "41" open the order list, each passing chargeSeq
            // and finishing this screen; any other state leaves the screen open with polling
            // already stopped.
            if(((OrderPayInfoBean)data.getData()).getOrderState().equals("40")){
                //等待支付
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("bean", (Serializable) data.getData());
                intent.putExtra("isScan","isScan");
                intent.putExtra("chargeSeq", ((OrderPayInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else if (((OrderPayInfoBean)data.getData()).getOrderState().equals("50")){
                //充电完成
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq", ((OrderPayInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else if (((OrderPayInfoBean)data.getData()).getOrderState().equals("30")){
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq", ((OrderPayInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else if (((OrderPayInfoBean)data.getData()).getOrderState().equals("31")
                    ||((OrderPayInfoBean)data.getData()).getOrderState().equals("41")){
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq", ((OrderPayInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }
        }
    }

    @Override
    public void responseSucceed(Feed data) {
        bean = (ChargeingInfoBean) data.getData();
        if (data!=null&&data.getData()!=null) {
            // Routes a poll reply the same way as succeed, except that payment gets no isScan
            // extra; for any other state, such as a session still charging, the bean stored above
            // is drawn by onRefreshView and the screen stays open.
            if(((ChargeingInfoBean)data.getData()).getOrderState().equals("40")){
                Intent intent = new Intent(this, OrderPayActivity.class);
                intent.putExtra("bean", (Serializable) data.getData());
                intent.putExtra("chargeSeq", ((ChargeingInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else if (((ChargeingInfoBean)data.getData()).getOrderState().equals("50")){
                Intent intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq", ((ChargeingInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else if (((ChargeingInfoBean)data.getData()).getOrderState().equals("30")){
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq", ((ChargeingInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            } else if (((ChargeingInfoBean)data.getData()).getOrderState().equals("31")
                    ||((ChargeingInfoBean)data.getData()).getOrderState().equals("41")){
                Intent intent = new Intent(this, OrderListActivity.class);
                intent.putExtra("chargeSeq", ((ChargeingInfoBean) data.getData()).getChargeSeq());
                startActivity(intent);
                finish();
            }else {
                onRefreshView();
            }
        }
    }

    @Override
    protected void initData() {
        // A missing extra replaces the empty default with null, which is then put into every
        // request map as is.
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Each onStart builds a new handler and runnable and posts the first query at once.
        timedTask(5000);
    }
    /**
     * 页面暂停
     */
    @Override
    protected void onPause() {
        super.onPause();
        iSRefreshViewTime = true;
    }
    /**
     * 定时逻辑处理
     */
    private void timedTask(final long delay){
        // The runnable queries and then re-posts itself through the jumpRunnable and handler
        // fields, so removing jumpRunnable from handler is what stops the loop; with a delay of
        // 5000 the queries run at 0 ms, 5000 ms, 10000 ms and so on.
        jumpRunnable = new Runnable() {
            @Override
            public void run() {
                getChargeingInfo();
                handler.postDelayed(jumpRunnable, delay);
            }
        };
        handler = new Handler();
        handler.post(jumpRunnable);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacks(jumpRunnable);
        if (mTasktimer!=null){
            mTasktimer.stop();
        }
        if(getMvpPresenter()!=null){
            getMvpPresenter().detachView();
        }
    }
    private void onRefreshView() {
        if (bean!=null){
            tv_sum.setText(bean.getElect());
            try {
                // The fee is parsed to a double and its String.valueOf form is passed to
                // BigDecimalUtil.strToBigDecimal, so "12.50" reaches it as "12.5"; text that does
                // not parse, such as an empty fee, is shown unchanged by the catch.
                double angle = Double.parseDouble(bean.getSumFee());
                tv_dianfei.setText(""+ BigDecimalUtil.strToBigDecimal(String.valueOf(angle)));
            } catch (Exception e){
                tv_dianfei.setText(bean.getSumFee());
            }
            // The timer is seeded from the server's charging time only once per resume, so later
            // polls every 5000 ms do not reset it while it runs; if the time is empty the flag
            // stays true and the next reply tries again.
            if (iSRefreshViewTime){
                if (!TextUtils.isEmpty(bean.getChargingTime())){
                    long t = Long.parseLong(bean.getChargingTime());
                    mTasktimer.initTime(t);
                    mTasktimer.start();
                    iSRefreshViewTime = false;
                }
            }
            // Each reading shows "--" when the server sends it null or empty, since
            // TextUtils.isEmpty covers both.
            if (TextUtils.isEmpty(bean.getSoc())) {
                tv_dianchi.setText("--");
            } else {
                tv_dianchi.setText(bean.getSoc());
            }
            if (TextUtils.isEmpty(bean.getVoltage())) {
                tv_dianya.setText("--");
            } else {
                tv_dianya.setText(bean.getVoltage());
            }
            if (TextUtils.isEmpty(bean.getCurrent())) {
                tv_dianliu.setText("--");
            } else {
                tv_dianliu.setText(bean.getCurrent());
            }
            if (TextUtils.isEmpty(bean.getPower())) {
                tv_gongl.setText("--");
            } else {
                tv_gongl.setText(bean.getPower());
            }
            if (TextUtils.isEmpty(bean.getEquipmentId())) {
                tv_connect.setText("接口编号: " + "--");
            } else {
                tv_connect.setText("接口编号:" + bean.getEquipmentId());
            }
        }
    }

    private void getChargeingInfo() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // The session id saved in shared preferences is passed with the chargeSeq map to
        // SignUtils.getParams, and the presenter sends the result to the query path.
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeSeq", chargeSeq);
        getMvpPresenter().getChargeingInfo("rest/app/v3/charging/query", SignUtils.getParams(params,sessionId));
    }

    private void getChargeingStop() {
        // A cancellable spinner with no dimming, kept in hud until succeed or showErrorMsg
        // dismisses it.
        hud = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true).setAnimationSpeed(1)
                .setDimAmount(0f).show();
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        String sessionId = dataManagementCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("chargeSeq", chargeSeq);
        getMvpPresenter().getChargeingStop("rest/app/v3/charging/stop", SignUtils.getParams(params,sessionId));
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                // Back finishes this screen and starts MainActivity with NEW_TASK and CLEAR_TASK,
                // which clears the whole task so the main screen is left alone in it; polling then
                // ends through onDestroy.
                finish();

                Intent intent = new Intent(this, MainActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.cb_btn:
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(this).setTitleText(null).setContentText("确定要停止充电吗?")
                        .setSecondTitleText(null).setConfirmText("停止").setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetDialog) {
                        sweetDialog.dismissWithAnimation();
                        // Polling is removed before the stop request so no further query is posted
                        // while the stop is pending; its reply is then handled in succeed.
                        handler.removeCallbacks(jumpRunnable);
                        getChargeingStop();
                    }
                }).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetDialog) {
                        // Cancelling only closes the dialog, and polling continues.
                        sweetDialog.cancel();
                    }
                }).setCancelText("取消");
                sweetAlertDialog.show();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  //监听虚拟回退按钮
        // The hardware back key launches MainActivity in a cleared task like the on-screen back
        // area, then still passes the event to super, which handles back as usual; other keys go
        // straight to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        }
        return super.onKeyDown(keyCode, event);
    }
}
