/*
 * Shows a paged list of coupons of one type, with pull-to-refresh and load-more driving requests
 * through the user presenter. onRefresh and onLoadMore set pageNo and isPull, then getCouponList
 * sends a signed request. The result returns through succeed, which replaces or appends adapter
 * rows depending on isPull, or through showErrorMsg, which rolls back a failed page step. Both
 * callbacks end the layout's loading state first.
 */
package galdenex.app.com.order.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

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
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.my.adapter.CouponsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.CouponBean;
import galdenex.app.com.my.bean.CouponBeanFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.order.activity.CouponSitesActivity;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class CouponsCardFragment extends BaseFragment<IUserMvpView,UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    // 由 CouponsCardFragment$$ViewBinder 绑定
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;


    private LinearLayoutManager mLayoutManager;
    private CouponsAdapter mAdapter;
    private String mTitle;
    private String fromType="0";
    private String couponType="1";
    private boolean isLoadMore = false;
    /**
     * True for a first-page load whose result replaces the list; false for a load-more whose
     * result is appended.
     */
    private boolean isPull = true; // 是否下拉刷新
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    private List<CouponBean> mData = new ArrayList<>();

    /**
     * Sets the fields directly on the new instance; couponType is sent with every request and
     * handed to the adapter, so getInstance(title, "2", "0") lists coupons of type "2".
     */
    public static CouponsCardFragment getInstance(String title,String coponType,String frtype) {
        CouponsCardFragment sf = new CouponsCardFragment();
        sf.mTitle = title;
        sf.fromType = frtype;
        sf.couponType = coponType;
        return sf;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        // Uses the bound views, so ButterKnife.bind in onCreateView must already have filled
        // mRecyclerView and mLoadLayout.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new CouponsAdapter(getActivity(), mData,0,couponType);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {

            }

            @Override
            public void onBtnClick(View itemView, int position) {

            }

            @Override
            public void onBtnCancelClick(View itemView, int position) {

            }

            @Override
            public void onLeftItemClick(View itemView, int position) {

            }

            @Override
            public void onRightItemClick(View itemView, int position) {
                //跳转到可用网点列表
                Intent intent=new Intent(getActivity(), CouponSitesActivity.class);
                // Opens the site list with no extras, so it gets nothing about which coupon was
                // tapped.
                startActivity(intent);
            }
        });

        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        getCouponList();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates with no parent, then binds the views so the fields used by initView are set.
        rootView = inflater.inflate(R.layout.fragment_coupons, null);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void getUser(Feed<UserInfoBean> userInfoBean) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String status) {
        onComplete(mLoadLayout);
        // Undoes the page step of a failed load-more: if onLoadMore moved pageNo from 2 to 3 and
        // the request fails, pageNo returns to 2, so the next scroll asks for page 3 again. A
        // failed refresh leaves pageNo at 1.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(getActivity(), msg);
        }

    }


    @Override
    public void getFilepath(String s) {

    }

    @Override
    public void succeed(BaseFeed t) {
        // Expects the presenter to deliver a CouponBeanFeed to this view; any other feed type
        // fails the cast.
        CouponBeanFeed mCouponBeanFeed= (CouponBeanFeed) t;
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (mCouponBeanFeed.getData()!=null) {

            // With rows, a refresh replaces the list and a load-more appends to it; an empty page
            // during load-more changes nothing.
            if (mCouponBeanFeed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(mCouponBeanFeed.getData());
                } else {
                    mAdapter.addAll(mCouponBeanFeed.getData());
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else{
            // A null data list is handled like an empty one: on refresh the list is cleared and
            // the empty view shown, on load-more nothing happens.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void showMsg(String msg) {

    }


    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int mNetFootType) {

    }

    @Override
    public void logout(BaseFeed basefeed) {

    }


    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed mfeed) {

    }


    @Override
    public void onRefresh() {
        // Returning to page 1 with isPull set makes succeed replace the rows rather than append.
        pageNo = 1;
        isPull = true;
        getCouponList();
    }

    @Override
    public void onLoadMore() {
        // pageNo is advanced before the request; showErrorMsg steps it back if the call fails.
        isPull = false;
        pageNo += 1;
        getCouponList();
    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> baozhuangFeed) {

    }
    /**
     * Builds the request from the current paging state; the first load sends pageNum "1", pageSize
     * "10" and the couponType. The session id read from the data center under DataType.sp is given
     * to SignUtils.getParams with the map, and the presenter sends the result to the relative
     * coupon list path.
     */
    private void getCouponList() {
        DataManagementCenter dataCenter =new DataManagementCenter(getActivity());
        String sessionId=dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        params.put("couponType", couponType);
        getMvpPresenter().getCouponList("rest/app/v3/coupon/list",SignUtils.getParams(params,sessionId));
    }

}
