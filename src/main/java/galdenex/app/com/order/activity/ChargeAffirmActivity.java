/*
 * Shows a charge confirmation screen from a ChargeInfoBean passed in the intent, filling the
 * station, connector, status and fee labels plus a computed total. On confirm it moves to
 * ChargeWaitActivity, passing the connector identifiers and the qrCode it received. Views are
 * bound before super.onCreate, and initData fills them only when the bean arrived. The MVP view
 * callbacks are empty.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.gyf.immersionbar.ImmersionBar;

/**
 * 充电确认
 */
@CreatePresenter(OrderPresenter.class)
public class ChargeAffirmActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {

    TitleView title;
    LinearLayout ll_titile_vive;
     TextView tv_stationName;
     TextView tv_bianhao_value;
     TextView tv_status_value;
     TextView tv_electricityFee;
     TextView tv_serviceFee;
     TextView tv_curFeeTimeSlot1;
     TextView tv_total;
     TextView tv_curFeeTimeSlot2;
    /**
     * Set only from the intent in initData; null if the extra was missing, in which case the
     * labels keep their layout text.
     */
    private ChargeInfoBean bean;
    private String qrCode = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_chargeaffirm);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("充电确认");
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        bean = (ChargeInfoBean) getIntent().getSerializableExtra("bean");
        // Passed through unchanged to ChargeWaitActivity on confirm.
        qrCode =getIntent().getStringExtra("qrCode");

        if(bean != null){
            onRefreshView();
        }
    }

    private void onRefreshView() {
        tv_stationName.setText(bean.getStationName());
        tv_bianhao_value.setText(bean.getConnectorId());
        tv_status_value.setText(bean.getConnectorStatus());
        tv_electricityFee.setText(bean.getElectricityFee());
        tv_serviceFee.setText(bean.getServiceFee());
        // Both slot labels use the same time slot, so slot 08:00-12:00 gives 电费(08:00-12:00) and
        // 服务费(08:00-12:00).
        tv_curFeeTimeSlot1.setText("电费("+bean.getCurFeeTimeSlot()+")");
        tv_curFeeTimeSlot2.setText("服务费("+bean.getCurFeeTimeSlot()+")");
        try {
            // The total is the two fees parsed as doubles and summed through BigDecimalUtil.add;
            // for example 1.2 and 0.8 are parsed and added, then the sum is formatted by
            // strToBigDecimal.
            double add = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
            String tv = BigDecimalUtil.strToBigDecimal(String.valueOf(add)) + "";
            tv_total.setText(tv + "");
        }catch (Exception e){
            if (!TextUtils.isEmpty(bean.getElectricityFee())) {
                double add;
                try {
                    // The electricity fee is non-empty here but may still be unparseable, for
                    // example abc, which sets the total to 0.
                    add = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble("0"));
                } catch (NumberFormatException ex) {
                    add = 0;
                }
                String tv = BigDecimalUtil.strToBigDecimal(String.valueOf(add)) + "";
                tv_total.setText(tv + "");
            }else {
                // An empty or null electricity fee shows 0 as the total.
                String tv = BigDecimalUtil.strToBigDecimal(String.valueOf(0)) + "";
                tv_total.setText(tv + "");
            }
        }
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> bean) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> bean) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int errorCode) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed feed) {

    }

    /**
     * Requires bean to be non-null, since operatorId and connectorId are read from it.
     */
    public void onClick(View view) {
        if (view.getId() == R.id.cb_login) {
            // Sends a broadcast on this action for any receiver registered for it, then this
            // screen is replaced by the wait screen.
            sendBroadcast(new Intent("business.com.businessapp.receiverCode_toCloseScanActivity.intent.MESSAGE_RECEIVED"));
            Intent intent = new Intent(this, ChargeWaitActivity.class);
            intent.putExtra("operatorId", bean.getOperatorId());
            intent.putExtra("connectorId", bean.getConnectorId());
            intent.putExtra("qrCode", qrCode);
            startActivity(intent);
            finish();
        }
    }
}
