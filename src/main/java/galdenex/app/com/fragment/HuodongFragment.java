/*
 * Shows a paged, pull-to-refresh list of activity articles and opens one when tapped. The refresh
 * and load-more callbacks set pageNo and isPull, then getData sends a signed request through the
 * presenter. The result comes back in addData, which replaces the list on a refresh or appends to
 * it on a load-more. A failed load-more rolls pageNo back in showErrorMsg so the same page is
 * requested again.
 */
package galdenex.app.com.fragment;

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
import galdenex.app.com.huodong.activity.HuodongDetailActivity;
import galdenex.app.com.huodong.adapter.HuodongAdapter;
import galdenex.app.com.huodong.bean.HuodongBean;
import galdenex.app.com.huodong.bean.HuodongFeed;
import galdenex.app.com.huodong.presenter.HuodongPresenter;
import galdenex.app.com.huodong.view.HuodongMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(value = HuodongPresenter.class)
public class HuodongFragment extends BaseFragment<HuodongMvpView, HuodongPresenter> implements HuodongMvpView, OnRefreshListener, OnLoadMoreListener {

    /**
     * These fields are package-private so the view binder can assign these four views directly.
     */
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    private HuodongAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True for a refresh and false for a load-more. addData reads it to choose between replacing
     * and appending, and showErrorMsg reads it to decide whether to roll back the page.
     */
    private boolean isPull = true;
    /**
     * One-based page number sent as pageNum; onRefresh resets it to 1, and onLoadMore adds one
     * before each request.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;

    private List<HuodongBean> mData = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is filled before the base class's onCreateView runs and before binding, because
        // ButterKnife binds against it.
        rootView = inflater.inflate(R.layout.fragment_huodong, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        // Binding has to come before the ImmersionBar call, otherwise titleBar would receive a
        // null ll_titile_vive.
        ButterKnife.bind(this, rootView);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).
                navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The bar styling is applied again each time the fragment is shown: a white status bar
        // with dark icons, and ll_titile_vive as the title bar.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).
                    navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).
                navigationBarEnable(true).navigationBarWithKitkatEnable(true).init();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        // The adapter is built on the fragment's mData list, which onItemClick later indexes by
        // the clicked position.
        mAdapter = new HuodongAdapter(getActivity(), mData);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new HuodongAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                HuodongBean bean = mData.get(position);
                // An empty or null href opens the native detail screen by article id; any other
                // href opens the in-app browser on that URL with a fixed title.
                if (TextUtils.isEmpty(bean.getHref())) {
                    Intent mIntent = new Intent(getActivity(), HuodongDetailActivity.class);
                    mIntent.putExtra("articleId", bean.getId());
                    startActivity(mIntent);
                } else {
                    Intent mIntent = new Intent(getActivity(), BrowserActivity.class);
                    mIntent.putExtra("param_url", bean.getHref());
                    mIntent.putExtra("title", "资讯详情");
                    startActivity(mIntent);
                }
            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }
        });

        // The fragment itself answers both swipe gestures, routing them to onRefresh and
        // onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void setData() {
        getData();
    }

    @Override
    public void addData(HuodongFeed feed) {
        // onComplete is handed the layout before any branching, so it runs for every result,
        // including empty ones.
        onComplete(mLoadLayout);

        // The empty view is hidden up front and shown again only when a refresh brings back no
        // rows.
        ll_empty.setVisibility(View.GONE);

        if (feed.getData() != null) {
            if (feed.getData().size() > 0) {
                // A refresh clears the old rows before adding the new page; a load-more appends to
                // what is already shown.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                } else {
                    mAdapter.addAll(feed.getData());
                }

            } else {
                // An empty load-more page leaves the current rows and the empty view untouched;
                // only a refresh empties the list.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null data list gets the same handling as an empty one.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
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
    public void showLoading(String message, int displayType) {

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed body) {

    }

    @Override
    public void showErrorMsg(String errorCode, String erroeMsg) {
        onComplete(mLoadLayout);
        // This undoes the increment from onLoadMore, so the next load-more asks for the same page.
        // For example, if page 3 fails, pageNo drops back to 2 and the next swipe asks for 3
        // again. A failed refresh keeps page 1.
        if (!isPull && pageNo > 1) {
            pageNo = pageNo - 1;
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // isPull is cleared before the request so that addData appends the returned page.
        isPull = false;
        pageNo = pageNo + 1;
        getData();
    }

    private void getData() {
        DataManagementCenter mData = new DataManagementCenter(getActivity());
        // The session id stored under the "sessionId" key goes to SignUtils together with the
        // parameters to build the signed request.
        String sessionId = mData.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> mParam = new HashMap<>();
        // Page values go out as strings: after two load-mores, pageNum is "3" and pageSize is
        // "10". articleType is always "5".
        mParam.put("pageNum", String.valueOf(pageNo));
        mParam.put("pageSize", String.valueOf(pageSize));
        mParam.put("articleType", "5");
        getMvpPresenter().getList("rest/app/v3/cms/activity", SignUtils.getParams(mParam, sessionId));
    }
}
