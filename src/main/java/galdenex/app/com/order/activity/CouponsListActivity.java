/*
 * Shows a paged, pull-to-refresh list of coupons for an order and hands the user's choice back
 * through an EventBus event before finishing. initData reads the amount and charge sequence from
 * the launching intent. setData, onRefresh and onLoadMore all go through getCouponList, which
 * signs a page request and passes it to the UserPresenter. The reply is applied in succeed, which
 * replaces the list on a refresh or appends on a load more, while showErrorMsg undoes the page
 * step. isPull and pageNo are the shared state that ties each request to how its reply is applied.
 */
package galdenex.app.com.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.event.EventParam;
import galdenex.app.com.my.adapter.CouponsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Ties the activity to a UserPresenter, which getMvpPresenter returns when getCouponList sends a
 * request.
 */
@CreatePresenter(UserPresenter.class)
public class CouponsListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    TitleView title;
    private LinearLayoutManager mLayoutManager;
    private CouponsAdapter mAdapter;
    private String mTitle;
    LinearLayout ll_titile_vive;
    private String fromType="0";
    private String couponType="1";
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    private boolean isLoadMore = false;
    /**
     * True means succeed replaces the list and false means it appends; it starts true so the first
     * load from setData replaces the list.
     */
    private boolean isPull = true;
    /**
     * Sent as pageNum and starting at 1: onRefresh resets it, onLoadMore raises it, and
     * showErrorMsg lowers it again after a failed load more.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * Handed to the adapter in initView and indexed by position in the item click handler.
     */
    private List<CouponBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the view fields are
        // already non-null when the base class's onCreate runs.
        setContentView(R.layout.activity_orderlist);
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
        // Applied again on every resume, as well as in initImmersionBar, so ll_titile_vive is set
        // as the title bar each time the screen returns.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Precondition: each reply routed here is a CouponBeanFeed, or the cast throws
        // ClassCastException.
        CouponBeanFeed couponBeanFeed = (CouponBeanFeed) baseFeed;
        onComplete(mLoadLayout);
        // The empty view is hidden first, and the branches below show it again only for a refresh
        // with nothing to list.
        ll_empty.setVisibility(View.GONE);
        if (couponBeanFeed.getData() != null) {
            if (couponBeanFeed.getData().size() > 0) {
                // The not-use-coupon row appears only while at least one coupon is listed.
                ll_notusecoupon.setVisibility(View.VISIBLE);
                // For example, a refresh returning 3 coupons leaves exactly those 3, while a load
                // more returning 3 adds them after the rows already shown.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(couponBeanFeed.getData());
                } else {
                    mAdapter.addAll(couponBeanFeed.getData());
                }
            } else {
                ll_notusecoupon.setVisibility(View.GONE);
                // An empty load-more reply changes nothing, so the rows already loaded stay on
                // screen.
                if(isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    tv_emptydesc.setText("没有可用的消费券");
                    //没有数据
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null data list is treated like an empty one: on a refresh the list is cleared and
            // the empty message is shown.
            if(isPull){
                ll_empty.setVisibility(View.VISIBLE);
                tv_emptydesc.setText("没有可用的消费券");
                ll_notusecoupon.setVisibility(View.GONE);
                //没有数据
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getFilepath(String path) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showErrorMsg(String message, String str) {
        onComplete(mLoadLayout);
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int iconRes) {

    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> baseFeed) {

    }
    @Override
    protected void initTitle() {
        //设置标题栏文字
        setTitle("消费券");
    }

    @Override
    protected void initView() {
        //设置相关配置，可以提高Recyclerview的性能
        mRecyclerView.setHasFixedSize(true);
        //初始化Recyclerview的LayoutManager
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        //设置动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //设置适配器数据
        mAdapter = new CouponsAdapter(this, mData,1,"1");
        mRecyclerView.setAdapter(mAdapter);

        //设置recyclerview的子条目的点击事件
        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {

            /**
             * 设置Item点击事件
             * @param v
             * @param position
             */
            @Override
            public void onItemClick(View v, int position) {
                // Reads the position straight from mData, so it relies on mData holding the rows
                // the adapter shows.
                CouponBean couponBean =mData.get(position);
                // Sends the chosen coupon's id, discount, user coupon id, type and property to
                // subscribers of the default EventBus, then finishes so the screen below receives
                // the choice.
                EventBus.getDefault().post(new EventParam(couponBean.getCouponId(),couponBean.getDiscountMoney(),couponBean.getUserCouponId(),couponBean.getType(),couponBean.getCouponProperty()));
                finish();
            }

            @Override
            public void onLeftItemClick(View v, int position) {

            }

            @Override
            public void onRightItemClick(View v, int position) {

            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }
        });
        // The activity handles both gestures, and each leads to getCouponList with the paging
        // state set as needed.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }
    private String consumeMoney="";
    private String orderNo="";
    @Override
    protected void initData() {
        // If an extra is missing, getStringExtra gives null, and that null is put into the request
        // map as it stands.
        consumeMoney=getIntent().getStringExtra("consumeMoney");
        orderNo=getIntent().getStringExtra("chargeSeq");
    }

    @Override
    protected void setData() {
        // The first load uses the initial pageNo of 1 with isPull true, so it acts as a refresh.
        getCouponList();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        // pageNo is raised before the request and is not checked against totalPage; a failed
        // load rolls it back in showErrorMsg.
        isPull = false;
        pageNo++;
        getCouponList();
    }
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_notusecoupon:
                // Marks the row's icon as checked, then posts an event with empty ids and a
                // discount of "0" and finishes, in the same way as an item choice.
                iv_notusecoupon.setImageResource(R.mipmap.checked_icon_big);
                EventBus.getDefault().post(new EventParam("","0","","",""));
                finish();
                break;
            default:
        }
    }
    LinearLayout ll_empty;
    LinearLayout ll_notusecoupon;
    ImageView iv_notusecoupon;
    TextView tv_emptydesc;
    private void getCouponList() {
        // The session id is read fresh on each request from the DataManagementCenter store under
        // DataType.sp and is passed to SignUtils.getParams together with the parameters.
        String sessionId =new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        // Both paging values are sent as strings, so with pageSize fixed at 10, the second page
        // sends pageNum "2" and pageSize "10".
        hashMap.put("pageNum", String.valueOf(pageNo));
        hashMap.put("pageSize", String.valueOf(pageSize));
        hashMap.put("consumeMoney", consumeMoney);
        hashMap.put("orderNo", orderNo);
        // The reply comes back through this activity's view callbacks: succeed for data and
        // showErrorMsg for a failure.
        getMvpPresenter().getCouponList("rest/app/v3/coupon/avaliable", SignUtils.getParams(hashMap,sessionId));
    }
}
