/*
 * Shows the user's refundable balance and a list of refund entries, and lets the user submit a
 * refund request. initView reads the balance and an optional refund number from the launching
 * intent, then getRefund asks the presenter for the list; succeed fills the adapter and uses the
 * reply code to decide whether the submit button stays usable. Tapping submit confirms through
 * dialogs and calls judgeRefund, and responseSucceed handles codes 1 to 3 by finishing, offering
 * to pay an unpaid order, or showing a server message. The isClick flag and the progress dialog
 * hud are shared by these steps.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.sweetalert.SweetAlertDialog;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.adapter.RefundListAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.RefundBean;
import galdenex.app.com.my.bean.RefundFeed;
import galdenex.app.com.my.bean.RefundListBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 退款
 */
@CreatePresenter(UserPresenter.class)
public class RefundActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    RelativeLayout ll_top_content;
    TextView tv_refundmoney;
    TextView tv_submitapply;
    RecyclerView mRecyclerView;
    //分割线
    View view_line;

    Intent intent;

    private RefundListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<RefundListBean> mData = new ArrayList<>();
    /**
     * Replaced in initView by the "balance" extra, which may be null; null hides the top area and,
     * like an empty string, counts as a zero balance in onClick.
     */
    private String balanceMoney = "";

    private KProgressHUD hud;

    /**
     * Sent with the list request only when non-empty; stays null when the intent has no "refundNo"
     * extra.
     */
    private String refundNo = "";
    private String chargeSeq = "";

    /**
     * Gates the submit button: starts true, set false by reply code 2 in succeed or code 1 in
     * responseSucceed, and set true by code 1 in succeed.
     */
    private boolean isClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Layout is set and views are bound before super.onCreate, so the fields are already
        // filled if anything in the base class's onCreate touches them.
        setContentView(R.layout.activity_refund);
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
    protected void onResume() {
        super.onResume();
        // Reapplies the immersion bar on each resume with the title container as the title bar, as
        // initImmersionBar does at setup.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void showErrorMsg(String msg, String error_code) {
        // hud is only created in getRefund, so this callback relies on that request having been
        // made first.
        hud.dismiss();
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void succeed(BaseFeed feed) {
        hud.dismiss();
        RefundFeed refundFeed = (RefundFeed) feed;
        RefundBean refundBean = refundFeed.getData();
        // Code "1" keeps the submit button active; code "2" disables it and grays it out; any
        // other code leaves isClick as it was.
        if (refundFeed.getCode().equals("1")){
            isClick = true;
        }else if (refundFeed.getCode().equals("2")){
            isClick = false;
            tv_submitapply.setBackgroundResource(R.drawable.btn_gray_background);
        }

        // A missing data object or an empty list hides the divider; otherwise the entries go to
        // the adapter's addAll, so a reply with three entries passes those three on.
        if (refundFeed.getData() != null){
            if (refundBean.getListRefundListBean().size() > 0) {
                mAdapter.addAll(refundBean.getListRefundListBean());
            }else {
                view_line.setVisibility(View.GONE);
            }
        }else {
            view_line.setVisibility(View.GONE);
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        hud.dismiss();
        // Code "1" means the request went through: the button is disabled and the screen closes.
        // Codes "2" and "3" expect getData() to be a CommonFeed; any other code only dismisses the
        // progress dialog.
        if (feed.getCode().equals("1")){
            isClick = false;
            tv_submitapply.setBackgroundResource(R.drawable.btn_gray_background);
            ToastUtil.showShort(this,"申请退款成功");
            finish();
        }else if (feed.getCode().equals("2")){
            // Kept in a field so the dialog's confirm handler can pass it to OrderPayActivity as
            // the "chargeSeq" extra.
            chargeSeq = ((CommonFeed)feed.getData()).getChargeSeq();
            new SweetAlertDialog(this)
                    .setTitleText(null)
                    .setContentText("您有一笔订单尚未支付\n请先完成支付")
                    .setSecondTitleText(null)
                    .setConfirmText("前往")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            Intent payIntent = new Intent(RefundActivity.this, OrderPayActivity.class);
                            payIntent.putExtra("chargeSeq",chargeSeq);
                            startActivity(payIntent);
                            // This screen is closed after the payment screen is started, so going
                            // back from payment does not return here.
                            finish();
                        }
                    })
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .setCancelText("取消")
                    .show();
        }else if (feed.getCode().equals("3")){
            // Shows the message text from the reply data with a single confirm button.
            new SweetAlertDialog(RefundActivity.this)
                    .setConfirmText("确定")
                    .setContentText(((CommonFeed)feed.getData()).getMsg())
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.cancel();
                        }
                    })
                    .show();
        }
    }

    @Override
    protected void initTitle() {
        setTitle("退款");
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initView() {

        //获取余额的数据
        balanceMoney = getIntent().getStringExtra("balance");

        //获取退款列表的数据
        refundNo = getIntent().getStringExtra("refundNo");
        // getRefund also creates hud, which the response callbacks and judgeRefund use; it runs
        // before the adapter is created below.
        getRefund();

        if (balanceMoney != null){
            //显示顶部view
            ll_top_content.setVisibility(View.VISIBLE);
            tv_refundmoney.setText(balanceMoney);
        }else {
            //隐藏顶部view
            ll_top_content.setVisibility(View.GONE);
        }

        // The list starts from the empty mData list; rows arrive later through the adapter in
        // succeed.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new RefundListAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);

        // Every item callback is empty, so taps on rows and their buttons have no effect on this
        // screen.
        mAdapter.setOnItemClickListener(new RefundListAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }


            @Override
            public void onItemClick(View view, int position) {
            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }
        });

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

    @Override
    public void getUser(Feed<UserInfoBean> grUserBeanFeed) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> grBaozhuangBeanFeed) {

    }

    @Override
    public void getFilepath(String feed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void close() {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String msg) {

    }


    public void onClick(View view) {
        // Only the submit view is handled; its clicks are ignored while isClick is false.
        switch (view.getId()) {
            case R.id.tv_submitapply:
                if (isClick){
                    // An absent or empty balance is treated as a zero balance. Double.parseDouble
                    // throws NumberFormatException for other text that is not a number.
                    if (TextUtils.isEmpty(balanceMoney) || Double.parseDouble(balanceMoney) == 0){
                        // For example, a balance of "0.00" parses to 0 and shows this notice
                        // instead of the confirmation.
                        new SweetAlertDialog(RefundActivity.this)
                                .setConfirmText("确定")
                                .setContentText("您账户可退金额为0")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .show();
                    }else{
                        // A positive balance such as "12.50" asks for confirmation first; only the
                        // confirm button goes on to judgeRefund.
                        new SweetAlertDialog(RefundActivity.this)
                                .setTitleText(null)
                                .setContentText("退款之后将无法充电\n确认要退款吗?")
                                .setSecondTitleText(null)
                                .setConfirmText("确认")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        //判断能否提交退款
                                        judgeRefund();
                                    }
                                })
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sDialog) {
                                        sDialog.cancel();
                                    }
                                })
                                .setCancelText("取消")
                                .show();


                    }

                }
                break;
        }
    }

    //判断能否提交退款
    private void judgeRefund(){
        // hud must already exist from getRefund; it is shown here and dismissed in the response
        // callbacks.
        hud.show();
        // The session id stored under "sessionId" is the only identity sent; the request passes no
        // extra parameters, hence the null map.
        String uniqueId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        getMvpPresenter().judgeRefund("rest/app/v3/user/judgeRefund", SignUtils.getParams(null,uniqueId));
    }

    private void getRefund() {
        // Creates a fresh progress dialog on each call and keeps it in hud; the user can cancel it
        // and it does not dim the screen.
        hud = KProgressHUD.create(RefundActivity.this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(true)
                .setAnimationSpeed(1)
                .setDimAmount(0.f)
                .show();
        String uniqueId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        // The refund number is added only when present, so a missing or empty number leaves the
        // map empty before SignUtils.getParams combines it with the session id.
        if (!TextUtils.isEmpty(refundNo)) {
            map.put("refundNo", refundNo);
        }
        getMvpPresenter().getRefund("rest/app/v3/user/getRefund", SignUtils.getParams(map,uniqueId));
    }

}
