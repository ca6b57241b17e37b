/*
 * Lists charging orders as a paged list with pull-to-refresh and load-more, and opens an order's
 * detail page on tap. Each refresh or load-more sets pageNo and isPull, and getData then sends a
 * signed page request through OrderPresenter. The reply lands in succeed, which replaces the list
 * when isPull is true and appends to it otherwise. A tap sends a signed detail request, and
 * toOrderDetailH5 opens the returned URL in BrowserActivity. Leaving through the back button or
 * the back key broadcasts code "1000" before finishing.
 */
package galdenex.app.com.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import galdenex.app.com.order.adapter.OrderListAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.bean.OrderListBean;
import galdenex.app.com.order.bean.OrderListFeed;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.evtevia.evs.sdk.eweb.ECharge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(OrderPresenter.class)
public class OrderListActivity extends BaseActivity<IOrderMvpView,OrderPresenter> implements IOrderMvpView,  OnRefreshListener, OnLoadMoreListener {
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    TextView tv_guowang;
    RecyclerView mRecyclerView;
    private OrderListAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    LinearLayout ll_empty;
    RelativeLayout rl_back_left;
    private boolean isLoadMore = false;
    /**
     * True when the pending request is a first-page refresh, whose results replace the list; false
     * for load-more, whose results are appended. succeed reads it.
     */
    private boolean isPull = true;
    /**
     * Starts at 1, is reset to 1 by every reload and is raised by one in onLoadMore.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the item count of the last non-null response, not a page count; onLoadMore compares it
     * with 10 to decide whether to ask for another page.
     */
    private int totalPage = 0;
    private List<OrderListBean> mData = new ArrayList<>();
    private String operatorId = "";
    /**
     * Result flag from the screen started with request code 5; when it is non-empty and not "1",
     * the next onRefresh skips the reload once, and the flag is then cleared.
     */
    private String isrefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding comes before super.onCreate, so the bound fields are already set if the base
        // class's onCreate runs hooks such as initView.
        setContentView(R.layout.activity_new_order_list);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initTitle() {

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
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
        // Reloads on every return to the screen. onActivityResult runs before onResume, so a flag
        // it stores is already set when this onRefresh reads it.
        onRefresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5 && resultCode == RESULT_OK) {
            // Any other request code or result leaves isrefresh unchanged, so the coming onResume
            // reloads normally.
            isrefresh = data.getStringExtra("is_save");
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new OrderListAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OrderListAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {
                // position indexes mData, the list handed to the adapter when it was built.
                OrderListBean model = mData.get(position);
                // The ANDROID_ID setting goes out as deviceCode with the order's keys;
                // SignUtils.getParams takes the map and the stored sessionId to build the request
                // parameters.
                String deviceCode = Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                String ss = new DataManagementCenter(OrderListActivity.this).getDataString(DataType.sp, "sessionId");
                HashMap<String, String> result = new HashMap<>();
                result.put("deviceCode", deviceCode);
                result.put("operatorId", model.getOperatorId());
                result.put("chargeSeq", model.getChargeSeq());
                result.put("connectorId", model.getConnectorId());

                getMvpPresenter().getOrderDetailH5Info("rest/app/v3/charging/detail", SignUtils.getParams(result, ss));
            }
        });
        rl_back_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back key path in onKeyDown sends this same action and code before finishing.
                Intent broadCastIntent_quit = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
                broadCastIntent_quit.putExtra("code", "1000");//发广播给MainActivity,管理每个布局
                sendBroadcast(broadCastIntent_quit);
                finish();
                // Called right after finish so that closing uses the slide-out animation.
                overridePendingTransition(R.anim.stay_remain, R.anim.out_to_right);
            }
        });
        tv_guowang.setOnClickListener(v -> {
            String ss = new DataManagementCenter(OrderListActivity.this).getDataString(DataType.sp, "sessionId");
            // Opens ECharge's order list page, passing the stored session id as a "sessionId="
            // string.
            ECharge.getInstance().openOrderListPage(this, 0, "sessionId=" + ss);
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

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
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String s, String msg) {
        // Ends the refresh state through onComplete and toasts s, the first argument, not msg.
        onComplete(mLoadLayout);
        ToastUtil.showLong(this, s);
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Assumes every succeed call on this screen carries an OrderListFeed.
        OrderListFeed orderListFeed = (OrderListFeed) baseFeed;
        onComplete(mLoadLayout);
        // The empty view is hidden first and shown again only when a refresh returns null or no
        // items; an empty load-more leaves the list and the empty view as they are.
        ll_empty.setVisibility(View.GONE);
        if (orderListFeed.getData() != null) {
            // Example: a page of 10 items sets totalPage to 10, so the next load-more asks for
            // pageNo + 1. A page of 4 sets it to 4, and load-more stops with a toast.
            totalPage = orderListFeed.getData().size();
            if (orderListFeed.getData().size() > 0) {
                if (isPull) {
                    // A refresh drops the old rows before adding page 1, so repeated refreshes
                    // don't duplicate orders.
                    mAdapter.clear();
                    mAdapter.addAll(orderListFeed.getData());
                } else {
                    mAdapter.addAll(orderListFeed.getData());
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }

            }

        } else {
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }

    }
    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> model){
        // Nothing opens when the reply has no data; otherwise chargeUrl goes out as param_url with
        // a fixed title.
        if(null != model.getData()){
            Intent intent = new Intent(OrderListActivity.this, BrowserActivity.class);
            intent.putExtra("param_url",model.getData().getChargeUrl());
            intent.putExtra("title","订单详情");
            startActivity(intent);
        }
    }
    @Override
    public void onRefresh() {

        // Reload only when no result flag was returned, or the returned flag is "1"
        if (!TextUtils.isEmpty(isrefresh)) {
            if (isrefresh.equals("1")) {
                pageNo = 1;
                isPull = true;
                getData();
            } else {
                // Nothing is fetched here, but a pull may have started the refresh indicator, so
                // it is still ended through onComplete.
                onComplete(mLoadLayout);
            }
            isrefresh = null;
        } else {
            pageNo = 1;
            isPull = true;
            getData();
        }

    }

    @Override
    public void onLoadMore() {
        // Cleared even when no request follows; the next onRefresh sets it back to true.
        isPull = false;
        // 10 equals pageSize. A full last page is taken to mean more may follow.
        if (totalPage>=10) {
            pageNo = pageNo + 1;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            // Stops the load-more indicator, because no request will reach succeed to end it.
            mLoadLayout.setLoadingMore(false);
        }
    }

    private void getData() {
        String ss = new DataManagementCenter(OrderListActivity.this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> result = new HashMap<>();
        result.put("pageNum", String.valueOf(pageNo));
        result.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getOrderList("rest/app/v3/order/list", SignUtils.getParams(result, ss));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent broadCastIntent_quit = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
            broadCastIntent_quit.putExtra("code", "1000");//发广播给MainActivity,管理每个布局
            sendBroadcast(broadCastIntent_quit);
            finish();
        }
        // super still runs after finish for the back key; other keys only pass through.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void addData(Feed<ChargeInfoBean> model) {

    }
}
