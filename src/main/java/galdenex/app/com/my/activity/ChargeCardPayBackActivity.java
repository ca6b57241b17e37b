/*
 * Shows the refundable balance of a prepaid charge card with a paged list of refund records, and
 * lets the user apply for a refund. onCreate first requests the refund rule URL; responseSucceed
 * stores it and calls onRefresh, which loads page 1 of the list that succeed then renders. The
 * rules button shows the stored URL in a WebView dialog, and the refund button opens a confirm
 * dialog whose confirm action sends the refund request. sendType is set before the rule and refund
 * requests and read by responseSucceed to tell their replies apart, so it reflects only the latest
 * of the two. isPull and pageNo decide whether a list reply replaces or extends the adapter's
 * data.
 */
package galdenex.app.com.my.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.my.adapter.ChargeCardPayBackAdapter;
import galdenex.app.com.my.bean.CardRefundBean;
import galdenex.app.com.my.bean.CardRefundInfo;
import galdenex.app.com.my.bean.ChargeCardAgreementUrl;
import galdenex.app.com.my.bean.ChargeCardDetailFeed;
import galdenex.app.com.my.bean.ChargeCardListFeed;
import galdenex.app.com.my.bean.ChargeCardRuleUrl;
import galdenex.app.com.my.presenter.ChargeCardPresenter;
import galdenex.app.com.my.view.IChargeCradMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.activity.OrderPayActivity;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import wendu.dsbridge.DWebView;

@CreatePresenter(ChargeCardPresenter.class)
public class ChargeCardPayBackActivity extends BaseActivity<IChargeCradMvpView,ChargeCardPresenter> implements IChargeCradMvpView,OnRefreshListener, OnLoadMoreListener {
    /**
     * These five view fields are filled by the view binder and set back to null by its unbind.
     */
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    TextView tv_backmeony;
    private LinearLayoutManager mLayoutManager;
    private ChargeCardPayBackAdapter mInfoAdapter;
    private List<CardRefundInfo> mData = new ArrayList<>();
    //顶部刷新
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Set in succeed from the size of the last returned list.
     */
    private int totalPage = 0;
    private Dialog goCommitDialog;
    private TextView tv_commit_ok,tv_cancel_cal,tv_commit_title,tv_commit_content;
    private String backPayXyUrl;//退款规则url
    private DWebView charge_xy_web;
    private Dialog secondDialog;
    private TextView tv_confirm_ok;
    /**
     * Progress dialog shown while the list or the rules page loads; created in onCreate before any
     * request is sent.
     */
    protected ProgressDialog dialog;
    /**
     * 0 marks the rule URL request and 2 marks the refund request; responseSucceed branches on it.
     */
    private int sendType = 0;

    @Override
    protected void initTitle() {

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout and bindings are set before super.onCreate, so any overridden init hook the
        // base class runs from there already sees non-null view fields.
        setContentView(R.layout.activity_charge_pay_back);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        dialog = initProgressDialog(this, "正在加载中...");
        // Starts the chain: the rule reply in responseSucceed triggers the first list load through
        // onRefresh.
        getCardRefundRule();
    }
    /**
     * 状态栏沉浸
     */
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
        // The immersion bar is applied again on every resume, not just once at creation.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }
    @Override
    protected void initView() {
        // use this setting to improve performance if you know that changes
        // in content do not change the layout size of the RecyclerView
        mRecyclerView.setHasFixedSize(true);
        // use a linear layout manager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built over mData, and later refreshes change the list only through the
        // adapter's clear and addAll.
        mInfoAdapter = new ChargeCardPayBackAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);

        // This activity handles both swipe callbacks: pulling down calls onRefresh and pulling up
        // calls onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }
    /**
     * 充电卡提现规则链接
     */
    private void getCardRefundRule(){
        // Marks the next responseSucceed as the reply to the rule URL request.
        sendType = 0;
        DataManagementCenter spCenter = new DataManagementCenter(this);
        // The session id kept in shared preferences is passed with the empty parameter map to
        // SignUtils.getParams, whose result becomes the request parameters.
        String cookie = spCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map = new HashMap<>();
        getMvpPresenter().getCardRefundRule("rest/app/v3/prePaidCard/cardRefundRule", SignUtils.getParams(map,cookie));
    }
    /**
     * 预充卡退款列表
     */
    private void getCardRefundList(){
        // The progress dialog shown here is dismissed by succeed or by showErrorMsg.
        if(dialog!=null){
            dialog.show();
        }
        DataManagementCenter spCenter = new DataManagementCenter(this);
        String cookie = spCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map = new HashMap<>();
        // For example, after two load-more calls pageNo is 3, so this sends pageNum "3" and
        // pageSize "10".
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getCardRefundList("rest/app/v3/prePaidCard/cardRefundList", SignUtils.getParams(map,cookie));
    }
    /**
     * 预充卡申请退款
     */
    private void getCardRefund(){
        // A refund reply is read by its code: "0" means success, "2" means an open order blocks
        // the refund, any other code is shown as an error message.
        sendType = 2;
        // The request carries only the session-based parameters; no card or amount is sent from
        // here.
        DataManagementCenter spCenter = new DataManagementCenter(this);
        String cookie = spCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String,String> map = new HashMap<>();
        getMvpPresenter().getCardRefund("rest/app/v3/prePaidCard/cardRefund", SignUtils.getParams(map,cookie));
    }
    /**
     * Handles the three views that the view binder wires by id; any other id does nothing.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left://返回
                finish();
                this.overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
                break;
            case R.id.rl_gz_right://充电卡提现规则
                // backPayXyUrl stays null until the rule reply has arrived, so the WebView gets
                // whatever has been stored when the button is tapped.
                showDialogToast(backPayXyUrl);
                break;
            case R.id.tv_commit_ok://申请退款
                // An empty chargeSeq puts the dialog in refund-confirm mode.
                showCommitDialog("退款确认", "退款后成功后，金额将会在4~5个工作日内原路退回至充值渠道。" +
                        " 是否确认进行退款操作？","");
                break;
        }
    }
    /**
     * 确认提现
     * @param title
     * @param content
     * @param chargeSeq
     */
    private void showCommitDialog(String title, String content, final String chargeSeq){
        // Only one confirm dialog is kept; any earlier one is closed before a new one replaces the
        // field.
        if(goCommitDialog!=null){
            goCommitDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view_exit = LayoutInflater.from(this).inflate(R.layout.exit_next_commit_dialog, null);
        tv_commit_ok = view_exit.findViewById(R.id.tv_commit_ok);
        if(!"".equals(chargeSeq)){
            tv_commit_ok.setText("查看订单");
        }else{
            tv_commit_ok.setText("确认");
        }
        tv_cancel_cal = view_exit.findViewById(R.id.tv_cancel_cal);
        tv_commit_title = view_exit.findViewById(R.id.tv_commit_title);
        tv_commit_content = view_exit.findViewById(R.id.tv_commit_content);
        tv_commit_title.setText(title);
        tv_commit_content.setText(content);
        goCommitDialog = builder.create();
        goCommitDialog.setCanceledOnTouchOutside(false);
        goCommitDialog.show();
        // The custom view is set after show() because the AlertDialog sets up its own content when
        // shown, which would replace a view set before.
        goCommitDialog.getWindow().setContentView(view_exit);
        goCommitDialog.getWindow().setGravity(Gravity.CENTER); //可以设置显示的位置
        goCommitDialog.setCancelable(true);
        goCommitDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_bg);
        goCommitDialog.getWindow().setContentView(view_exit);
        DisplayMetrics dm =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The width is the screen width minus 220 px, e.g. 860 px on a 1080 px wide screen; the
        // height wraps the content.
        goCommitDialog.getWindow().setLayout(dm.widthPixels-220, ViewGroup.LayoutParams.WRAP_CONTENT);
        tv_commit_ok = view_exit.findViewById(R.id.tv_commit_ok);
        tv_cancel_cal = view_exit.findViewById(R.id.tv_cancel_cal);
        //设置事件监听
        tv_commit_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first in both modes, so a failed refund reply can open a
                // fresh dialog through showCommitDialog.
                goCommitDialog.dismiss();
                if(TextUtils.isEmpty(chargeSeq)){
                    getCardRefund();
                }else{
                    // Passes the blocking order's chargeSeq as an extra, so the user can go to
                    // that unfinished order.
                    Intent intent = new Intent(ChargeCardPayBackActivity.this,OrderPayActivity.class);
                    intent.putExtra("chargeSeq",chargeSeq);
                    startActivity(intent);
                }
            }
        });
        tv_cancel_cal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goCommitDialog.dismiss();
            }
        });
    }
    /**
     * 退款规则弹出框
     * @param rul
     */
    @SuppressWarnings("deprecation")
    private void showDialogToast(String rul) {
        // Reopening the rules closes the previous dialog first, so at most one is shown.
        if(secondDialog!=null){
            secondDialog.dismiss();
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        View view_exit = LayoutInflater.from(context).inflate(R.layout.exit_pay_gz_1_dialog, null);
        tv_confirm_ok = view_exit.findViewById(R.id.tv_home_ok);
        charge_xy_web = view_exit.findViewById(R.id.charge_xy_web);
        charge_xy_web.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // The shared progress dialog tracks page loading: it is shown in onPageStarted and
                // hidden here when the page finishes.
                dialog.dismiss();
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                dialog.show();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                // Forwards to the String overload below, which returns null, so the WebView loads
                // every request itself.
                return shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书校验失败时不加载页面
                handler.cancel();
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return null;
            }
        });
        final WebSettings webSettings = charge_xy_web.getSettings();
        // JavaScript and DOM storage are on so the rules page can run its scripts.
        webSettings.setJavaScriptEnabled(true);
        //允许ContentProvider访问
        webSettings.setAllowContentAccess(true);
        //启用数据库
        webSettings.setDatabaseEnabled(true);
        //开启DomStorage缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setSaveFormData(false);
        // 设置WebView是否使用缩放功能
        webSettings.setBuiltInZoomControls(false);
        webSettings.setSupportZoom(false);
        //隐藏缩放按钮
        webSettings.setDisplayZoomControls(false);
        // 设置默认的文字大小
        webSettings.setTextZoom(100);
        webSettings.setTextSize(WebSettings.TextSize.NORMAL);
        // Wide viewport with overview mode fits the page width to the dialog's WebView.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);

        // setMixedContentMode exists only from Lollipop on, so older devices keep their default
        // mixed-content behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // The page starts loading before the dialog is shown; the WebViewClient set above already
        // handles its progress callbacks.
        charge_xy_web.loadUrl(rul);
        charge_xy_web.setWebChromeClient(new WebChromeClient());
        secondDialog = builder.create();
        secondDialog.setCanceledOnTouchOutside(false);
        secondDialog.show();
        secondDialog.getWindow().setContentView(view_exit);
        secondDialog.getWindow().setGravity(Gravity.CENTER); //可以设置显示的位置
        secondDialog.getWindow().setBackgroundDrawableResource(R.drawable.new_item_2_bg);
        secondDialog.getWindow().setContentView(view_exit);
        DisplayMetrics dm =new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        // The size is the screen minus 220 px in width and minus 600 px in height, e.g. 860 by
        // 1320 on a 1080 by 1920 screen.
        secondDialog.getWindow().setLayout(dm.widthPixels-220, dm.heightPixels-600);
        tv_confirm_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                secondDialog.dismiss();
            }
        });

    }
    @Override
    public void showErrorMsg(String msg,String errorCode) {
        onComplete(mLoadLayout);
        ToastUtil.showShort(context,msg);
        if(dialog!=null)
        dialog.dismiss();
    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getCardDetail(ChargeCardDetailFeed feed) {

    }

    @Override
    public void getChargeCardList(ChargeCardListFeed feed) {

    }

    @Override
    public void getAgreementUrl(Feed<ChargeCardAgreementUrl> feed) {

    }

    @Override
    public void getPaidCardRule(Feed<ChargeCardRuleUrl> feed) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        Feed<CardRefundBean> refundFeed = (Feed<CardRefundBean>)feed;
        if(refundFeed.getData()==null){
            if(dialog!=null){
                dialog.dismiss();
            }
            ll_empty.setVisibility(View.VISIBLE);
            return;
        }
        // Ends the swipe layout's refresh or load-more state once data has arrived.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        CardRefundBean cardRefundBean = refundFeed.getData();
        if(cardRefundBean!=null){
            // An empty or missing amount is shown as "0.00 元"; any other value is shown as given,
            // followed by " 元".
            if(TextUtils.isEmpty(cardRefundBean.getCardRefundMoney())){
                tv_backmeony.setText("0.00 元");
            }else{
                tv_backmeony.setText(cardRefundBean.getCardRefundMoney()+ " 元");
            }
            if(cardRefundBean.getCardRefundList()!=null){
                // totalPage holds the size of the last page returned, not a page count.
                totalPage = cardRefundBean.getCardRefundList().size();
                // For example, a refresh returning 10 items replaces the list with those 10, and a
                // load-more then returning 3 appends them to make 13.
                if (cardRefundBean.getCardRefundList().size() > 0) {
                    // A pull refresh replaces the list; load more appends the next page.
                    if (isPull) {
                        mInfoAdapter.clear();
                        mInfoAdapter.addAll(cardRefundBean.getCardRefundList());
                    } else {
                        mInfoAdapter.addAll(cardRefundBean.getCardRefundList());
                    }
                } else {
                    // An empty page on load-more leaves the list as it is; only an empty page on
                    // refresh clears it and shows the empty view.
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mInfoAdapter.clear();
                        mInfoAdapter.notifyDataSetChanged();
                    }
                }
            }else{
                // A missing list is treated like an empty page: it clears the list only on
                // refresh.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mInfoAdapter.clear();
                    mInfoAdapter.notifyDataSetChanged();
                }
            }
        }
        if(dialog!=null)
        dialog.dismiss();
    }

    @Override
    public void responseSucceed(Feed feed) {
        // sendType tells this reply apart: 0 means the rule URL and anything else means the refund
        // reply. If the rule reply has no data, the list is not loaded from here.
        if(sendType==0){
            if(feed.getData()!=null){
                // The rule data is turned into the URL string with toString and kept for the rules
                // dialog.
                backPayXyUrl = feed.getData().toString();
                onRefresh();
            }
        }else{
            if("0".equals(feed.getCode())){
                UIToast2.showToast(context,"退款申请成功");
                // Reloads page 1 so the balance and records show the new refund.
                onRefresh();
            }else if("2".equals(feed.getCode())){
                // Code "2" means an unfinished order blocks the refund. With its chargeSeq, the
                // user gets a dialog that can open that order; without one, only a toast is shown.
                // Any other code only hides the progress dialog.
                final ChargeCardAgreementUrl agreementUrl = (ChargeCardAgreementUrl) feed.getData();
                if (feed != null && feed.getData() != null && !TextUtils.isEmpty(agreementUrl.getChargeSeq())) {
                    showCommitDialog("退款申请失败","当前有未完成订单，无法进行退款操作，" +
                            "订单全部结束后可进行退款操作。您也可以联系客服进行处理。",agreementUrl.getChargeSeq());
                }else{
                    UIToast2.showToast(context,"退款异常,请联系客服");
                }
            }
        }
        if(dialog!=null)
        dialog.dismiss();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading(String message, int style) {

    }

    @Override
    public void onRefresh() {
        // Resets to page 1 and sets replace mode, so the next reply clears the list before adding.
        isPull = true;
        pageNo = 1;
        getCardRefundList();
    }

    @Override
    public void onLoadMore() {
        isPull = false;
        // The page number is raised before the request, e.g. from 1 to 2. The reply is appended
        // because isPull is false.
        pageNo++;
        getCardRefundList();
        // The load-more footer is stopped right after the request is sent, without waiting for the
        // reply.
        mLoadLayout.setLoadingMore(false);
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen with the same slide-out animation as the back button, and the key
        // is still passed on to super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            this.overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void setData() {

    }
}
