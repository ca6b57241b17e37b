/*
 * Shows the amount paid after a charging payment and offers going home, viewing the order and
 * printing a ticket. The caller passes totalMoney, chargeSeq and discount as extras, and discount
 * decides the notice text and whether the print button is shown. setData requests the order
 * detail, and succeed then shows the passed amount once a detail bean arrives. A print request
 * goes through getPrintTicket, and a "0" code in responseSucceed greys out the print button.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tools;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderDetailInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.HashMap;

@CreatePresenter(OrderPresenter.class)
public class PaySucceedActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView {
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_totalMoney;
    TextView tv_lookorder;
    TextView tv_ticketPrint;
    TextView tv_ticketFree;

    Intent intent;

    private String totalMoney = "";
    private String chargeSeq = "";
    private String discount = "";
    private OrderDetailInfoBean bean;
    final static String TAG = "PaySucceedActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Read before super.onCreate so that initView can use it. It must be present, because
        // initView and onClick call equals on it.
        discount = getIntent().getStringExtra("discount");
        setContentView(R.layout.activity_paysucceed);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    protected void initTitle() {
        title.setTitle("支付成功");
    }

    @Override
    protected void initView() {
        // Fetches again the views already set by binding. The casts below require their layout
        // params to be RelativeLayout.LayoutParams.
        tv_lookorder = findViewById(R.id.ll_lookorder);
        tv_ticketPrint = findViewById(R.id.ll_ticketPrint);
        tv_ticketFree = findViewById(R.id.tv_ticketFree);
        RelativeLayout.LayoutParams params_lookorder = (RelativeLayout.LayoutParams) tv_lookorder.getLayoutParams();
        RelativeLayout.LayoutParams params_ticketPrint = (RelativeLayout.LayoutParams) tv_ticketPrint.getLayoutParams();
        // Discount "2" and "5" each show a notice; any other value hides it.
        if (discount.equals("2")) {
            tv_ticketFree.setVisibility(View.VISIBLE);
            tv_ticketFree.setText("提示: 已停车限免,车辆可直接出库");
        } else if (discount.equals("5")) {
            tv_ticketFree.setVisibility(View.VISIBLE);
            tv_ticketFree.setText("提示: 充电前未绑定车牌，无法享受停车限免");
        } else {
            tv_ticketFree.setVisibility(View.GONE);
        }

        // Only discount "1" shows the print-ticket button beside the order button
        if (discount.equals("1")) {
            // Example with 1080 from Tools.getWindowWith: each button gets (1080 - 90) / 2 = 495,
            // with 15 on the inner margins.
            params_lookorder.width = (Tools.getWindowWith(this) - 90) / 2;
            params_ticketPrint.width = (Tools.getWindowWith(this) - 90) / 2;
            params_lookorder.rightMargin = 15;
            params_ticketPrint.leftMargin = 15;
            tv_ticketPrint.setText("打印小票");
        } else {
            // Otherwise the print button shrinks to width 0, and in the same example the order
            // button gets 1080 - 30 = 1050.
            params_lookorder.width = Tools.getWindowWith(this) - 30;
            params_lookorder.rightMargin = 45;
            params_ticketPrint.leftMargin = 0;
            params_ticketPrint.width = 0;
        }
        // The params were changed in place, so they are set back on the views for the new sizes to
        // take effect.
        tv_lookorder.setLayoutParams(params_lookorder);
        tv_ticketPrint.setLayoutParams(params_ticketPrint);


    }

    @Override
    protected void initData() {
        // chargeSeq is the key for the detail request, the order-detail screen and the ticket
        // request.
        totalMoney = getIntent().getStringExtra("totalMoney");
        chargeSeq = getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
        getOrderDetail();
    }

    @Override
    public void showMsg(String msg) {
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void showErrorMsg(String code, String msg) {
        ToastUtil.showShort(this,msg);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // The reply's data is cast to OrderDetailInfoBean, but only whether it exists matters
        // here: onRefreshView shows totalMoney from the intent, not from the bean.
        bean = (OrderDetailInfoBean) ((Feed)baseFeed).getData();
        onRefreshView();
    }

    private void onRefreshView() {
        if (bean != null)
            tv_totalMoney.setText(totalMoney);
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int progress) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back opens the order list as a new screen instead of returning to the previous one.
            Intent intent = new Intent(PaySucceedActivity.this, OrderListActivity.class);
            startActivity(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_backhome:
                finish();
                intent = new Intent(this, MainActivity.class);
                // NEW_TASK together with CLEAR_TASK clears the existing task, so MainActivity
                // starts as the only screen in it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                break;
            case R.id.ll_lookorder:
                finish();
                intent = new Intent(this, OrderDetailActivity.class);
                intent.putExtra("chargeSeq", chargeSeq);
                startActivity(intent);
                break;
            case R.id.ll_ticketPrint:
                // Discount "2" never prints. For any value other than "1", initView has already
                // given this button width 0.
                if (discount.equals("2"))
                    return;
                String ss = new DataManagementCenter(PaySucceedActivity.this).getDataString(DataType.sp, "sessionId");
                HashMap<String, String> result = new HashMap<>();
                result.put("chargeSeq", chargeSeq);
                result.put("discount", discount);
                getMvpPresenter().getPrintTicket("rest/app/v3/charging/printTicket", SignUtils.getParams(result, ss));
                break;
            default:
                break;


        }
    }


    private void getOrderDetail() {
        String ss = new DataManagementCenter(PaySucceedActivity.this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> result = new HashMap<>();
        result.put("chargeSeq", chargeSeq);
        getMvpPresenter().getOrderDetailInfo("rest/app/v3/order/detail", SignUtils.getParams(result, ss));
    }

    @Override
    public void responseSucceed(Feed feed) {
        // Code "0" greys out the print button and makes it unclickable, so further clicks no
        // longer reach onClick.
        if (feed.getCode().equals("0")) {
            tv_ticketPrint.setTextColor(Color.parseColor("#FFFFFF"));
            tv_ticketPrint.setClickable(false);
            tv_ticketPrint.setBackgroundColor(Color.parseColor("#CCCCCC"));
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> model) {

    }
    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> model){

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
