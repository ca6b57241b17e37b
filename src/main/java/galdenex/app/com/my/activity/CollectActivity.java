/*
 * List of the user's favourite stations, with pull-to-refresh and load-more paging through
 * SiteListPresenter. getData builds the signed page request from pageNo, pageSize and the stored
 * position; addData and showErrorMsg receive the reply and keep the page counters consistent.
 * isPull tells addData whether to replace or append, and lastCount decides whether another page
 * may be asked for. Every onResume reloads the list from page one.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏: the user's favourite stations, a page at a time. Tapping a row opens the station
 * detail with the stored position.
 */
@CreatePresenter(SiteListPresenter.class)
public class CollectActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, OnRefreshListener, OnLoadMoreListener {
    private SwipeToLoadLayout mLoadLayout;
    private RecyclerView mRecyclerView;
    private LinearLayout ll_empty;

    private boolean isPull = true; //是否是下拉刷新，true为下拉，false为上拉
    /**
     * One-based page sent as pageNum; onRefresh resets it to 1 and only onLoadMore raises it.
     */
    private int pageNo = 1;
    /**
     * Also the load-more threshold: a reply with fewer rows than this is taken as the last page.
     */
    private int pageSize = 10;
    /** Rows in the last reply; a full page lets load-more ask for the next. */
    private int lastCount = 0;
    private List<SiteInfoBean> mData = new ArrayList<>();
    private NewSiteAdapter mAdapter;
    /**
     * Replaced in initData by the position held in the store.
     */
    private String latitude = "";
    private String longitude = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collect);
        super.onCreate(savedInstanceState);
    }

    /**
     * Reloaded each time the screen comes back, so a favourite dropped in the detail is gone.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // Because onRefresh resets pageNo to 1, coming back shows only the first page, even after
        // several pages were loaded.
        onRefresh();
    }

    @Override
    protected void initTitle() {
        setTitle("我的收藏");
    }

    @Override
    protected void initView() {
        mLoadLayout = findViewById(R.id.swipeToLoadLayout);
        mRecyclerView = findViewById(R.id.swipe_target);
        ll_empty = findViewById(R.id.ll_empty);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets its own list: it adds and clears what it holds.
        mAdapter = new NewSiteAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                SiteInfoBean bean = mData.get(position);
                Intent intent = new Intent(CollectActivity.this, SiteDetailActivity.class);
                // The stored user position is sent with the ids of the tapped row.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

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
        });
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        DataManagementCenter center = new DataManagementCenter(this);
        latitude = center.getDataString(DataType.sp, "latitude");
        longitude = center.getDataString(DataType.sp, "longitude");
    }

    @Override
    protected void setData() {
    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // With pageSize 10, a reply of 10 rows sets lastCount to 10 and the next pull asks for
        // page 2; a reply of 4 sets it to 4, and the next pull only shows the toast.
        if (lastCount >= pageSize) {
            isPull = false;
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            // No request is sent here, so neither addData nor showErrorMsg will stop the spinner;
            // it is stopped by hand.
            mLoadLayout.setLoadingMore(false);
        }
    }

    private void getData() {
        DataManagementCenter center = new DataManagementCenter(this);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        // Page and size go as text, e.g. "2" and "10" for the second page.
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        getMvpPresenter().getList("rest/app/v3/station/favorite/list", SignUtils.getParams(map, sessionId));
    }

    /**
     * A refresh replaces the rows, a further page is appended; an empty first page shows the empty
     * view.
     */
    @Override
    public void addData(SiteListFeed feed) {
        // The refresh or load-more spinner is stopped first, whether or not rows came back.
        onComplete(mLoadLayout);
        // A null list is taken as empty, so lastCount becomes 0 and load-more stops asking.
        List<SiteInfoBean> rows = feed.getData() == null ? new ArrayList<SiteInfoBean>() : feed.getData();
        lastCount = rows.size();
        if (isPull) {
            // Only a refresh clears; a load-more reply is appended after the rows already shown.
            mAdapter.clear();
        }
        mAdapter.addAll(rows);
        // Checked after the update, so an empty later page keeps the earlier rows and hides the
        // empty view.
        ll_empty.setVisibility(mData.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        onComplete(mLoadLayout);
        // A failed load-more undoes its pageNo++, so the next try asks for the same page: page 3
        // fails and pageNo returns to 2. A failed refresh stays on page 1.
        if (!isPull && pageNo > 1) pageNo--;
        ToastUtil.showShort(this, msg);
    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {
    }

    @Override
    public void addCityData(CityFeed feed) {
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
    }

    @Override
    public void responseSucceed(Feed feed) {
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
    public void showLoading(String msg, int requestCode) {
    }

    @Override
    public boolean isActive() {
        return !isFinishing();
    }
}
