/*
 * Shows a station's comments in a swipe list with paged loading and a row of tag filters above it.
 * Setup asks only for the tag list; when that reply reaches succeed, the first comment page is
 * requested and the tags are drawn into a flow layout. Tapping a tag stores its id in tagId and
 * reloads from page one, and getData sends that id with each page request. pageNo and isPull are
 * shared by onRefresh, onLoadMore, succeed and showErrorMsg: a refresh replaces the rows, a
 * load-more appends them, and a failed load-more steps the page back. Tapping a comment's images
 * opens the large image viewer.
 */
package galdenex.app.com.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.TagBean;
import galdenex.app.com.common.bean.TagFeed;
import galdenex.app.com.home.adapter.CommentsAdapter;
import galdenex.app.com.home.bean.CommentFeed;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;

import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Tag and comment requests go through getMvpPresenter(), and their replies come back in succeed,
 * showErrorMsg and hideLoading; most other IUserMvpView callbacks are empty here.
 */
@CreatePresenter(UserPresenter.class)
public class CommentListActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {
    @Bind(R.id.title)
    TitleView title;
    @Bind(R.id.ll_titile_vive)
    LinearLayout ll_titile_vive;
    @Bind(R.id.refresh)
    SwipeToLoadLayout mLoadLayout;
    @Bind(R.id.swipe_target)
    RecyclerView mRecyclerView;
    @Bind(R.id.ll_empty)
    LinearLayout ll_empty;
    @Bind(R.id.ll_tag)
    LinearLayout ll_tag;
    private boolean isLoadMore = false;
    /**
     * True when the next comment reply should replace the rows (refresh), false when it should be
     * appended (load-more); it starts true so the first page replaces.
     */
    private boolean isPull = true;
    /**
     * One-based page sent as pageNum; onLoadMore raises it before asking, and showErrorMsg lowers
     * it after a failure, never below 1.
     */
    private  int pageNo = 1; //分页参数
    private int pageSize = 10;
    private int totalPage = 0;
    private LinearLayoutManager mLayoutManager;
    private CommentsAdapter mAdapter;
    /**
     * Handed to CommentsAdapter at creation; the activity itself changes the rows only through the
     * adapter's clear and addAll.
     */
    private List<CommentsBean> mData = new ArrayList<>();
    /**
     * Records the last request made: 0 is the tag list, 1 is the comment page. succeed() tells
     * the replies apart by their feed type, so a late tag reply is not cast to a comment page.
     */
    private int netType = 0;
    private String orderId = "";
    /**
     * Read from the intent in initData, sent with both the tag and the comment requests, and
     * passed on to PublishCommentActivity.
     */
    private String operatorId;
    private String stationId;
    /**
     * 标签id
     */
    private String tagId = "";
    /**
     * Tag list from the last tag reply; onRefreshView stores each entry's index as its position,
     * and a tag tap uses that to find its chip.
     */
    private List<TagBean> mList = new ArrayList<>();

    /**
     * Assigned at the end of onRefreshView and read only inside tag taps, which come after the
     * chips are drawn.
     */
    private FlowLayout  serviceFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutServiceAdapter;
    private List<String> servicelist;
    /**
     * 为"1"时显示"我要评论"入口
     */
    private String commentableFlag = "";

    @Override
    protected void initTitle() {
        commentableFlag = getIntent().getStringExtra("commentableFlag");
        title.setTitle("全部评价");
        title.setTColor(0xffffffff);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (commentableFlag.equals("1")){
            title.setRightTextButton("我要评论");
            title.setRightTextCorlr(0xFF5FAD4A);
            title.getRightTitleView().setVisibility(View.VISIBLE);
            // operatorId and stationId are read when the button is tapped, not when the listener
            // is made, so they carry the values initData stored.
            title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent=new Intent(CommentListActivity.this ,PublishCommentActivity.class);
                    intent.putExtra("operatorId",operatorId);
                    intent.putExtra("stationId",stationId);
                    intent.putExtra("orderId","");
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);

        //使用线性布局
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new CommentsAdapter(this, mData);
        //为RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);


        // Only image taps are handled; the other item callbacks are left empty.
        mAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int pos) {

            }

            @Override
            public void lookBigImgOnClick(View v, int pos, List<String> imglist) {
               lookBigImg(imglist);
            }


            @Override
            public void onLeftItemClick(View v, int pos) {

            }

            @Override
            public void onRightItemClick(View v, int pos) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }
        });

        // This activity takes both swipe callbacks: pulling down calls onRefresh and pulling up
        // calls onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        operatorId=getIntent().getStringExtra("operatorId");
        stationId=getIntent().getStringExtra("stationId");
    }

    @Override
    protected void setData() {
        // Only the tag list is asked for here; its success reply in succeed then asks for the
        // first comment page.
        getTagList();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The layout is set and the fields are bound before super.onCreate, so any bound field the
        // base setup touches is already filled.
        setContentView(R.layout.activity_commentlist);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)  //解决状态栏和布局重叠问题
                .init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Applied again on every resume, as well as in initImmersionBar, so the title bar keeps
        // its status-bar offset after the activity returns to the front.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)  //解决状态栏和布局重叠问题
                .init();
    }

    @Override
    public void onRefresh() {
        // Back to page 1 with isPull set, so the reply clears the old rows first; a tag tap also
        // comes through here to reload with the new tagId.
        pageNo = 1;
        isPull = true;
        getData();
    }

    @Override
    public void close() {

    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed baseFeed) {

    }

    @Override
    public void logout(BaseFeed baseFeed) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showMsg(String message) {

    }

    @Override
    public void responseSucceed(Feed responseFeed) {

    }

    @Override
    public void showErrorMsg(String error_code, String error_msg) {
        // The reply has arrived, so the swipe layout is handed to onComplete whether a refresh or
        // a load-more was running.
        onComplete(mLoadLayout);
        // Only a failed load-more is undone: at pageNo 2 after onLoadMore, a failure drops it to
        // 1, so the next pull-up asks for page 2 again; a failed refresh keeps page 1.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
        if (!TextUtils.isEmpty(error_msg)) {
            ToastUtil.showShort(this, error_msg);
        } else if (!TextUtils.isEmpty(error_code)) {
            // The error code is shown only when there is no message text; nothing shows when
            // both are empty.
            ToastUtil.showShort(this, error_code);
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String error_msg) {

    }

    @Override
    public void showLoading(String error_msg, int error_code) {

    }

    @Override
    public void hideLoading() {
        // The same onComplete call that succeed and showErrorMsg make when a reply arrives.
        onComplete(mLoadLayout);
    }

    /**
     * Advances the page before requesting; showErrorMsg rolls it back on an error reply.
     */
    @Override
    public void onLoadMore() {
        // With isPull false, succeed appends the next page instead of replacing the rows.
        isPull = false;
        pageNo++;
        getData();
    }

    @Override
    public void succeed(BaseFeed feed) {
        // A tag reply is told apart by its type; any other feed that reaches here is cast and
        // handled as a comment page.
        if (feed instanceof TagFeed) {
            // The comment page is asked for before the tags are drawn, using the current pageNo,
            // isPull and tagId; these are 1, true and empty unless a swipe ran first.
            getData();
            mList = (((TagFeed) feed).getData());
            // A null or empty tag list hides the tag row; only a non-empty one builds the chips.
            if (mList != null) {
                if (mList.size() > 0) {
                    ll_tag.setVisibility(View.VISIBLE);
                    onRefreshView();
                } else {
                    ll_tag.setVisibility(View.GONE);
                }
            } else {
                ll_tag.setVisibility(View.GONE);
            }
        } else {
            CommentFeed responseFeed = (CommentFeed) feed;
            // Every comment reply ends the swipe state and hides the empty view, even when the
            // page has no rows.
            onComplete(mLoadLayout);
            ll_empty.setVisibility(View.GONE);
            if (responseFeed.getData() != null) {
                if (responseFeed.getData().size() > 0) {
                    // On a refresh the old rows are dropped before the new page is added; on a
                    // load-more the page is appended, e.g. two pages of 10 give 20 rows.
                    if (isPull)
                        mAdapter.clear();
                    mAdapter.addAll(responseFeed.getData());
                } else {
                    // An empty or null page clears the rows only on a refresh; on a load-more
                    // nothing changes and pageNo stays advanced.
                    if (isPull)
                        mAdapter.clear();
                }
            } else {
                if (isPull)
                    mAdapter.clear();
            }
        }
    }

    /*刷新标签数据*/
    private void onRefreshView() {
        // Rebuilt in full on each call, so the labels follow the current mList.
        servicelist = new ArrayList<>();

        for (int i = 0; i < mList.size(); i++) {
            TagBean bean = mList.get(i);
            bean.setPosition(i);
            // Each label is the tag name followed by its count in parentheses, e.g. name "Fast"
            // with count 12 gives "Fast(12)".
            servicelist.add(bean.getTagName() + "(" + bean.getTagNum() + ")");
        }

        //初始化 服务流式布局
        flowLayoutServiceAdapter = new FlowLayoutAdapter<String>(servicelist) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String data) {
                holder.setText(R.id.tv, data);
            }

            @Override
            public void onItemClick(int position, String data) {
                // position is the chip's index in servicelist, which follows mList's order because
                // both were filled in the same loop.
                TagBean bean = mList.get(position);
                tagId = bean.getTagId();
                for (TagBean tagBean : mList) {

                    // Every chip is recoloured on each tap, the tapped one green and the rest
                    // gray, so exactly one stays highlighted; chips are looked up by their stored
                    // index.
                    if (tagBean.getPosition() == bean.getPosition()) {
                        TextView textView = serviceFlowLayout.getChildAt(tagBean.getPosition()).findViewById(R.id.tv);
                        textView.setTextColor(0xFF5FAD4A);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_green_all);
                    } else {
                        TextView textView = serviceFlowLayout.getChildAt(tagBean.getPosition()).findViewById(R.id.tv);
                        textView.setTextColor(0xff666666);
                        textView.setBackgroundResource(R.drawable.btn_border_radius_gray_bg_all);
                    }
                }
                // Reloads from page 1 with the new tagId; tapping the same tag again just reloads
                // it.
                onRefresh();
            }

            @Override
            public int getItemLayoutID(int position, String data) {
                return R.layout.flowlayout_item_layout;
            }
        };

        //绑定 服务流式布局
        FlowLayout FlowLayout_service = findViewById(R.id.fl_service);
        FlowLayout_service.setAdapter(flowLayoutServiceAdapter);
        // Both names refer to the view with id fl_service; serviceFlowLayout is kept so the click
        // handler above can reach the chips.
        serviceFlowLayout = findViewById(R.id.fl_service);
    }


    /**
     * 获取标签
     */
    private void getTagList() {
        // Marks the pending request as the tag list; getData sets it to 1.
        netType = 0;
        // The session id is read through DataManagementCenter with DataType.sp under the key
        // "sessionId" and passed with the params to SignUtils.getParams.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> param = new HashMap<>();
        param.put("operatorId", operatorId);
        param.put("stationId", stationId);
        getMvpPresenter().getTagList("rest/app/v3/station/getCommentTagInfo", SignUtils.getParams(param, sessionId));
    }

    private void getData() {
        netType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> param = new HashMap<>();
        // Numbers go out as text, e.g. page 3 sends pageNum "3" with pageSize "10".
        param.put("pageNum", String.valueOf(pageNo));
        param.put("pageSize", String.valueOf(pageSize));
        param.put("operatorId", operatorId);
        param.put("stationId", stationId);
        // No tagId key is sent until a tag has been tapped; after that its trimmed id goes with
        // every page.
        if (!TextUtils.isEmpty(tagId))
            param.put("tagId", tagId.trim());
        getMvpPresenter().getCommentList("rest/app/v3/station/getCommentList", SignUtils.getParams(param, sessionId));
    }

    /**
     * 查看大图
     */
    private void lookBigImg(List<String> pathlist) {
        // Nothing opens for a null or empty image list.
        if (pathlist == null) return;
        if (pathlist.size() == 0) return;
        // The paths are copied, so the viewer gets its own list rather than the one the adapter
        // passed in.
        List<String> images = new ArrayList<>();
        for (String b : pathlist) {
            images.add(b);
        }
        List<BillInfoBean> bills = new ArrayList<>();
        BillInfoBean bill = new BillInfoBean();
        // All images go into one BillInfoBean whose count is the image count as text, e.g. 3 paths
        // give "3".
        bill.setBillCount(String.valueOf(images.size()));
        bill.setImages(images);
        bill.setBillName("图片浏览");
        bills.add(bill);

        List<String> imagesurl = new ArrayList<>();
        imagesurl.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508571468844&di=f7d3356dc2bc9630411274e976aae106&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123914329.jpg");
        imagesurl.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1508572511597&di=a5235f41fe60cf575d0cdfdde1038462&imgtype=0&src=http%3A%2F%2Fwww.zhlzw.com%2FUploadFiles%2FArticle_UploadFiles%2F201204%2F20120412123921838.jpg");

        //-------------- 数据填装 -------------------
        List<BillInfoBean> billss = new ArrayList<>();
        BillInfoBean bills01 = new BillInfoBean();
        bills01.setBillCount("2");
        bills01.setImages(images);
        bills01.setBillName("test02");
        billss.add(bills01);
        BillInfoResult result = new BillInfoResult();
        List<BillInfoBean> bfList = new ArrayList<>();
        // Only bills, holding that single bean, goes into the result that is sent.
        bfList.addAll(bills);
        result.setBills(bfList);
        //-------------- 数据填装 -------------------

        //页面跳转
        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", result);
        intent.putExtra("imgPath", "");
        // The viewer opens at index 0, the first image of the comment.
        intent.putExtra("position", 0);
        startActivity(intent);
    }


}
