/*
 * Shows the user's own comments as a paged list with pull-to-refresh and load-more, and opens a
 * station detail screen or an image viewer from list items. getData sends the current page number
 * and page size to the presenter. The result comes back through succeed and a failure through
 * showErrorMsg. These requests and results share pageNo, isPull, totalPage and netType. isPull
 * decides whether a result replaces the list or is appended to it. totalPage, the size of the last
 * page returned, decides whether load-more asks for another page.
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
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.adapter.MyCommentsAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(UserPresenter.class)
public class MyCommentListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener{

    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    //  评论list
    private MyCommentsAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    private boolean isLoadMore = false;
    /**
     * True while the pending request is a refresh, which replaces the list, and false for
     * load-more, which appends to it; starts true so the first load replaces.
     */
    private boolean isPull = true;
    /**
     * One-based page number sent as pageNum; a refresh resets it to 1 and load-more raises it.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Starts at 0 and is compared against 10 in onLoadMore.
     */
    private int totalPage = 0;//最近一页返回的条数

    /**
     * Handed to the adapter at construction; onBtnClick reads the clicked bean from this list by
     * position.
     */
    private List<CommentsBean> mData = new ArrayList<>();
    private String stationId,operatorId;
    private int netType = 0;//网络请求，0是标签，1是评价列表
    private String orderId = "";
    private String tagIds = "";
    private List<TagBean> mList = new ArrayList<>();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate runs.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initImmersionBar(){
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    public void close() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void showLoading(String message, int netType) {

    }

    @Override
    public void showErrorMsg(String msg, String httpCode) {
        onComplete(mLoadLayout);
        // A failed load-more gives back the page it advanced to, so the next attempt asks again.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
        ToastUtil.showShort(context, msg);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Handles only comment-list responses. A result that arrives while netType is 0 is ignored.
     */
    @Override
    public void succeed(BaseFeed feed) {
        if (netType != 0){
            switch (netType){
                case 1:
                    // The cast relies on netType being 1, which getData sets just before asking
                    // for the comment list.
                    CommentFeed feed3 = (CommentFeed) feed;
                    onComplete(mLoadLayout);
                    // The empty view is hidden first, and only a refresh that returns no rows
                    // shows it again.
                    ll_empty.setVisibility(View.GONE);
                    // A null or empty page counts as 0, so the next load-more stops without a
                    // request. For example, a page of 7 rows sets this to 7, below the 10 that
                    // onLoadMore needs.
                    totalPage = feed3.getData() != null ? feed3.getData().size() : 0;
                    if (feed3.getData() != null){
                        if (feed3.getData().size() > 0){
                            // A refresh clears old rows before adding the new page; load-more
                            // appends the page to the rows already shown.
                            if (isPull){
                                mAdapter.clear();
                                mAdapter.addAll(feed3.getData());
                            }else {
                                mAdapter.addAll(feed3.getData());
                            }
                        }else {
                            // An empty load-more page leaves the current rows in place. Only an
                            // empty refresh clears the list and shows the empty view.
                            if (isPull){
                                ll_empty.setVisibility(View.VISIBLE);
                                mAdapter.clear();
                            }
                        }
                    }else {
                        if (isPull){
                            ll_empty.setVisibility(View.VISIBLE);
                            mAdapter.clear();
                        }
                    }

                    break;
            }
        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void logout(BaseFeed feed) {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getFilepath(String fileName) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }



    @Override
    protected void initTitle() {
        setTitle("我的评价");
    }

    @Override
    protected void initView() {

        // The item animator is set here, and the adapter is built over mData so clicks can look
        // items up by position.
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new MyCommentsAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new MyCommentsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            // Opens the station detail screen for the clicked comment. It passes the latitude and
            // longitude strings stored in the sp store, plus the comment's operatorId and
            // stationId.
            @Override
            public void onBtnClick(View view, int position) {
                CommentsBean bean = mData.get(position);
                DataManagementCenter center = new DataManagementCenter(MyCommentListActivity.this);
                String lat = center.getDataString(DataType.sp, "latitude");
                String lnt = center.getDataString(DataType.sp, "longitude");
                Intent intent = new Intent(MyCommentListActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", lat);
                intent.putExtra("longitude", lnt);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                MyCommentListActivity.this.startActivity(intent);
            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> list) {
                lookBigImg(list);
            }
        });

        // The activity itself handles both gestures through onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {
        // The first load uses the field defaults, page 1 with isPull true, so it fills the list
        // from empty.
        getData();
    }

    @Override
    public void onRefresh() {
        // A refresh always restarts from page 1 and marks the result to replace the list.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void onLoadMore() {
        // isPull is cleared before the check so that showErrorMsg can roll pageNo back if this
        // request fails.
        isPull = false;
        // 10 matches pageSize: only a full last page suggests there may be another. For example,
        // totalPage 10 moves pageNo from 2 to 3 and fetches.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            // No request goes out on this branch, so the load-more indicator is stopped here
            // directly.
            mLoadLayout.setLoadingMore(false);
        }
    }

    private void getTagList(){
        // Sets netType to 0, so succeed ignores the response.
        netType = 0;
        String session = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> maps = new HashMap<>();
        maps.put("operatorId",operatorId);
        maps.put("stationId",stationId);
        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(maps,session));
    }
    /*刷新view*/
    private void onRefreshView(){

    }

    /*获取评价列表*/
    private void getData() {
        // Marks the pending request as a comment-list fetch so succeed handles its response as a
        // CommentFeed.
        netType = 1;
        String session = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> maps = new HashMap<>();
        // The page number and size are sent as strings, together with the session id read from the
        // sp store.
        maps.put("pageNum",String.valueOf(pageNo));
        maps.put("pageSize",String.valueOf(pageSize));
        getMvpPresenter().getCommentList("rest/app/v3/user/commentList", SignUtils.getParams(maps,session));
    }

    /**
     * 查看大图，支持单张
     * @param billList
     */
    private void lookBigImg(List<String> billList){
        // A null or empty list opens nothing.
        if (billList == null){
            return;
        }
        if (billList.size() == 0){
            return;
        }
        // Copies the URLs into an ArrayList, which is the list type handed to setImages.
        ArrayList<String> strings  = new ArrayList<>();
        for (String str:billList){
            strings.add(str);
        }
        List<BillInfoBean> billInfoBeanList = new ArrayList<>();
        // All images go into one bill whose count is the number of URLs. For example, 3 URLs give
        // billCount "3".
        BillInfoBean  billInfoBean = new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(strings.size()));
        billInfoBean.setImages(strings);
        billInfoBean.setBillName("图片浏览");
        billInfoBeanList.add(billInfoBean);
        //测试代码
        List<String> test = new ArrayList<>();
        test.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        test.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

        List<BillInfoBean> test2 = new ArrayList<>();
        BillInfoBean bean = new BillInfoBean();
        bean.setBillCount("2");
        bean.setImages(strings);
        bean.setBillName("test02");
        test2.add(bean);
        //测试代码

        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> list = new ArrayList<>();
        list.addAll(billInfoBeanList);
        billInfoResult.setBills(list);

        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType","1");
        intent.putExtra("billInfoResult",billInfoResult);
        intent.putExtra("imgPath","");
        // The viewer opens at the first image.
        intent.putExtra("position",0);
        startActivity(intent);
    }
}
