/*
 * Shows a paged, pull-to-refresh list of coupon rules, using the same layout, presenter call and
 * paging state as the coupon list screen, but with a rules endpoint, a CouponRulesAdapter and no
 * item selection. setData, onRefresh and onLoadMore each build a signed page request in
 * getCouponRules. succeed replaces the list on a refresh or appends on a load more, and
 * showErrorMsg undoes the page step of a failed load more. No intent extras are read, so the
 * request carries only pageNum and pageSize.
 */
package galdenex.app.com.order.activity;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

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
import galdenex.app.com.my.adapter.CouponRulesAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class CouponsRulesActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    TitleView title;
    private LinearLayoutManager mLayoutManager;
    private CouponRulesAdapter mAdapter;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    private boolean isLoadMore = false;
    /**
     * Decides in succeed whether a reply replaces the list (true) or is appended to it (false).
     */
    private boolean isPull = true;
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private List<CouponBean> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound before super.onCreate, so the fields are non-null when the base
        // class's onCreate runs.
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
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // Relies on the presenter delivering a CouponBeanFeed, the same feed type the coupon list
        // screen receives.
        CouponBeanFeed couponBeanFeed = (CouponBeanFeed) baseFeed;
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (couponBeanFeed.getData() != null) {
            if (couponBeanFeed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(couponBeanFeed.getData());
                } else {
                    mAdapter.addAll(couponBeanFeed.getData());
                }
            } else {
                // Only a refresh shows the empty view, and no description text is set on this
                // screen.
                if(isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    //没有数据
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            if(isPull){
                ll_empty.setVisibility(View.VISIBLE);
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
        // For example, if load more fails on page 2, pageNo returns to 1, so the next load more
        // requests page 2 again.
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
        setTitle("消费券规则");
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
        mAdapter = new CouponRulesAdapter(this, mData,1,"1");
        mRecyclerView.setAdapter(mAdapter);

        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }
    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
        getCouponRules();
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getCouponRules();
    }

    @Override
    public void onLoadMore() {
        // pageNo rises before the request and is not checked against totalPage, so paging past the
        // last page sends a higher pageNum whose empty reply leaves the list unchanged.
        isPull = false;
        pageNo++;
        getCouponRules();
    }
    LinearLayout ll_empty;
    private void getCouponRules() {
        String sessionId =new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("pageNum", String.valueOf(pageNo));
        hashMap.put("pageSize", String.valueOf(pageSize));
        // Uses the presenter's getCouponList method with the rules path, so the reply reaches
        // succeed in the same way as on the coupon list screen.
        getMvpPresenter().getCouponList("rest/app/v3/coupon/rules", SignUtils.getParams(hashMap,sessionId));
    }
}
