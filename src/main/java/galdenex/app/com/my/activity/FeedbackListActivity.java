/*
 * Shows the user's feedback page by page in a RecyclerView, with pull-to-refresh and load-more.
 * setData sends the first request. onRefresh and onLoadMore set pageNo and isPull and then call
 * getData, which sends a signed request through the presenter. The reply reaches succeed, or
 * showErrorMsg if the request fails. succeed either replaces the list (isPull) or appends to it,
 * and it stores the size of the page just received in totalPage; onLoadMore uses that size to
 * judge whether another page can exist. Row buttons open a station detail screen or a full-size
 * image viewer.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import business.com.commonutils.ToastUtil;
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
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.adapter.MyFeedbackAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.FeedbackBean;
import galdenex.app.com.my.bean.FeedbackFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类描述：反馈记录界面
 */
@CreatePresenter(UserPresenter.class)
public class FeedbackListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;

    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    private MyFeedbackAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;                //是否是加载更多
    private boolean isPull = true;                        //是否是下拉刷新
    /**
     * Page numbers start at 1: onRefresh resets to 1, onLoadMore moves forward, and a failed
     * load-more steps back.
     */
    private int pageNo = 1;
    /**
     * onLoadMore compares totalPage with the literal 10, which equals this value, so both must
     * change together for the end-of-list check to hold.
     */
    private int pageSize = 10;
    /**
     * Holds the row count of the most recent page received. It is 0 before any reply and when the
     * reply's data is null.
     */
    private int totalPage = 0;
    /**
     * The adapter is built with this same list instance, and onBtnClick indexes it by adapter
     * position.
     */
    private List<FeedbackBean> mData = new ArrayList<>();
    private String stationId;
    private String operatorId;

    private int netType = 0;//0无网络请求，1反馈列表
    private String orderId = "";
    private String tagIds = "";
    private List<TagBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_feedbacklist);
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
    protected void initData() {


    }

    @Override
    protected void initView() {
        // setHasFixedSize tells RecyclerView that item changes do not alter the view's own size,
        // so it can skip a full relayout when rows change.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // mData goes to the adapter, and onBtnClick reads mData by position. The two stay aligned
        // only while the adapter's clear and addAll act on this same list.
        mAdapter = new MyFeedbackAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyFeedbackAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> picList) {
                lookBigImg(picList);
            }

            @Override
            public void onBtnCancelClick(View view, int position) {


            }

            @Override
            public void onBtnClick(View view, int position) {
                FeedbackBean feedbackBean = mData.get(position);
                DataManagementCenter dataManagementCenter = new DataManagementCenter(FeedbackListActivity.this);
                // The last stored coordinates come from shared preferences. They are sent to
                // SiteDetailActivity along with the row's operator and station ids.
                String latitude = dataManagementCenter.getDataString(DataType.sp, "latitude");
                String longitude = dataManagementCenter.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(FeedbackListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", feedbackBean.getOperatorId());
                intent.putExtra("stationId", feedbackBean.getStationId());
                startActivity(intent);
            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }
        });
        // This activity listens for both swipe gestures, so pull and push reach onRefresh and
        // onLoadMore here.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
        // The first request uses the field defaults pageNo 1 and isPull true, so the first reply
        // replaces the empty list.
        getData();

    }

    private void getData() {
        // Setting netType to 1 before each request is what lets succeed treat the next reply as a
        // FeedbackFeed.
        netType = 1;
        DataManagementCenter manager = new DataManagementCenter(this);
        // The session id from shared preferences goes to SignUtils.getParams together with the
        // page parameters. The map that getParams returns is what the presenter sends.
        String sid = manager.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNo));
        params.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getFeedbackList("rest/app/v3/user/feedbackList", SignUtils.getParams(params, sid));

    }

    /**
     * 查看大图
     */
    private void lookBigImg(List<String> picList) {
        // Null and empty lists return early, so the viewer only opens with at least one picture.
        if (picList == null) {
            return;
        }
        if (picList.size() == 0) {
            return;
        }

        // The pictures are copied into a new ArrayList, so the bean sent to the viewer does not
        // share the caller's list.
        ArrayList<String> itemPic = new ArrayList<>();
        for (String pic : picList) {
            itemPic.add(pic);
        }

        List<BillInfoBean> billInfoList = new ArrayList<>();//大图
        BillInfoBean billInfoBean = new BillInfoBean();
        // The bill count is the number of pictures as a string; for example, three pictures give
        // "3".
        billInfoBean.setBillCount(String.valueOf(itemPic.size()));
        billInfoBean.setImages(itemPic);
        billInfoBean.setBillName("图片浏览");
        billInfoList.add(billInfoBean);

        ArrayList<String> picList2 = new ArrayList<>();
        String pic1 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg";
        String pic2 = "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg";
        picList2.add(pic1);
        picList2.add(pic2);
        List<BillInfoBean> billInfoList2 = new ArrayList<>();//大图
        BillInfoBean billInfoBean2 = new BillInfoBean();
        billInfoBean2.setBillCount("2");
        billInfoBean2.setImages(itemPic);
        billInfoBean2.setBillName("test02");
        billInfoList2.add(billInfoBean2);

        // Only billInfoList goes into the result, so the viewer gets a single bill that holds all
        // of the row's pictures.
        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> billsList = new ArrayList<>();
        billsList.addAll(billInfoList);
        billInfoResult.setBills(billsList);

        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        // The extras set the viewer's mode and open it at position 0, the first picture, with an
        // empty imgPath.
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath", "");
        intent.putExtra("position", 0);
        startActivity(intent);

    }


    @Override
    public void onRefresh() {
        // Going back to page 1 with isPull true makes succeed replace the list instead of
        // appending to it.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // Setting isPull to false first means the next succeed appends rows, and a failure lets
        // showErrorMsg step pageNo back.
        isPull = false;
        // A page of 10 rows is a full page, so more may follow. Example: page 1 returns 10 rows,
        // so page 2 is requested; page 2 returns 4, totalPage becomes 4, and the next load-more
        // shows the toast. If the total is an exact multiple of 10, one more request comes back
        // empty, leaves the list as it is, and sets totalPage to 0.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            isPull = false;
            // No request is sent on this branch, so the load-more indicator is stopped here
            // directly.
            mLoadLayout.setLoadingMore(false);
        }
    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String msg, String errorDetail) {
        // onComplete(mLoadLayout) runs on failure as well as in succeed, so the swipe layout is
        // finished on both outcomes.
        onComplete(mLoadLayout);
        // A failed load-more gives back the page it advanced to, so the next attempt asks again.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void getFilepath(String file) {

    }

    @Override
    public void succeed(BaseFeed feed) {
        if (netType == 0) {

        } else if (netType == 1) {
            // The cast relies on getData having set netType to 1 just before it asked for the
            // feedback list.
            FeedbackFeed lastOrdersListFeed = (FeedbackFeed) feed;

            onComplete(mLoadLayout);
            // The empty view is hidden first and shown again only when a pull returned null or no
            // rows.
            ll_empty.setVisibility(View.GONE);
            // This is recorded before the branches, so onLoadMore sees the latest page size even
            // when the list is left unchanged; null data counts as 0.
            totalPage = lastOrdersListFeed.getData() != null ? lastOrdersListFeed.getData().size() : 0;
            if (lastOrdersListFeed.getData() != null) {
                if (lastOrdersListFeed.getData().size() > 0) {
                    // A refresh replaces the rows and a load-more appends them.
                    if (isPull) {
                        mAdapter.clear();
                        mAdapter.addAll(lastOrdersListFeed.getData());
                    } else {
                        mAdapter.addAll(lastOrdersListFeed.getData());
                    }
                } else {
                    // An empty load-more page leaves the current rows and the empty view as they
                    // are. Only an empty refresh clears the list and shows the empty view.
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                }
            }

        }
    }

    private void onRefreshView() {

    }

    @Override
    protected void initTitle() {
        setTitle("我的反馈");

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String tips) {

    }

    @Override
    public void showLoading(String tips, int delayMillis) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return false;
    }
}
