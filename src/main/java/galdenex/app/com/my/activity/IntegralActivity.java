/*
 * Shows the user's points total, passed in by the launching Intent, above a paged list of point
 * records that supports pull-to-refresh and load-more. Requests go out through UserPresenter, and
 * the replies come back through succeed for list pages, responseSucceed for the rules URL and
 * showErrorMsg for failures. pageNo, isPull and isLoadMore are set by the refresh and load-more
 * listeners and read when a reply arrives. They decide whether the reply replaces or extends the
 * list, and whether a failed page is undone. The title's right button fetches a rules URL and
 * opens it in BrowserActivity.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CommonFeed;
import galdenex.app.com.my.adapter.IntegralAdapter;
import galdenex.app.com.my.bean.BaozhuangBean;
import galdenex.app.com.my.bean.IntegralBean;
import galdenex.app.com.my.bean.IntegralFeed;
import galdenex.app.com.my.bean.UserInfoBean;
import galdenex.app.com.my.presenter.UserPresenter;
import galdenex.app.com.my.view.IUserMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.webview.BrowserActivity;

import com.google.gson.Gson;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * @explain 积分页面
 */
@CreatePresenter(UserPresenter.class)
public class IntegralActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener {


    /**
     * 透明状态栏
     */
    LinearLayout ll_titile_vive;
    TitleView title;
    TextView tv_integral;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    View view_line;
    private LinearLayoutManager mLayoutManager;
    private IntegralAdapter mAdapter;

    /**
     * isPull true means the next list reply replaces the list, and false means it is appended. It
     * starts true, so the first load from setData replaces the list.
     */
    private boolean isLoadMore = false;
    private boolean isPull = true;
    /**
     * Pages count from 1. totalPage is never read or changed. isLoadMore is true while a
     * load-more request is waiting for its reply.
     */
    private int pageNo = 1;
    /**
     * This value is sent as pageSize on every list request.
     */
    private int pageSize = 10;
    private int totalPage = 0;

    /**
     * This list is handed to the adapter in initView.
     */
    private List<IntegralBean> mData = new ArrayList<IntegralBean>();

    /**
     * initData overwrites this with the "integral" extra of the launching Intent.
     */
    private String integral = "0";
    Intent intent;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before super.onCreate, as on the other screens.
        setContentView(R.layout.activity_integral);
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
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int timeout) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String msg, String rspcode) {
        // mLoadLayout is handed to onComplete first, whatever the error.
        onComplete(mLoadLayout);
        // This undoes a failed load-more. For example, if the request for page 3 fails, pageNo
        // drops back to 2, so the next load-more asks for page 3 again. The pageNo > 1 test keeps
        // it from going below 1.
        if (isLoadMore && pageNo > 1) {
            isLoadMore = false;
            pageNo--;
        }
        // A null or empty message shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showShort(this, msg);
        }
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void getUser(Feed<UserInfoBean> bean) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    public void close() {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void responseSucceed(Feed feed) {
        // The data is cast to CommonFeed. An empty rules URL shows a toast; otherwise
        // BrowserActivity opens with "param_url" and "title" extras.
        if (feed.getData() != null) {
            if (TextUtils.isEmpty(((CommonFeed) feed.getData()).getIntegralRuleUrl())) {
                ToastUtil.showShort(this, "积分规则正在定制中...");
            } else {
                Intent intent = new Intent(this, BrowserActivity.class);
                intent.putExtra("param_url", ((CommonFeed) feed.getData()).getIntegralRuleUrl());
                intent.putExtra("title", "积分规则");
                startActivity(intent);
            }
        }
    }

    @Override
    public void succeed(BaseFeed feed) {
        // The reply is cast to IntegralFeed, so succeed expects only list replies.
        IntegralFeed dataFeed = (IntegralFeed) feed;
        // Clearing the flag stops a later error from undoing this page.
        isLoadMore = false;
        onComplete(mLoadLayout);
        // The empty panel is hidden first and shown again only when a refresh returns nothing.
        ll_empty.setVisibility(View.GONE);
        if (dataFeed.getData() != null) {
            if (dataFeed.getData().size() > 0) {
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(dataFeed.getData());
                } else {
                    mAdapter.addAll(dataFeed.getData());
                }
            } else {
                // An empty page on load-more leaves the list and pageNo as they are.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // A null list is treated like an empty one: only a refresh clears the list and shows
            // the empty panel.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void logout(BaseFeed bean) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> feed) {

    }

    @Override
    protected void initTitle() {
        title.setTitle("积分");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.setRightTextButton("积分规则");
        title.setRightTextCorlr(Color.WHITE);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The right title button starts the rules URL request, whose reply arrives in
        // responseSucceed; the left button closes the screen.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getIntegralRuleUrl();
            }
        });
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        //设置固定大小
        mRecyclerView.setHasFixedSize(true);
        //创建线性布局
        mLayoutManager = new LinearLayoutManager(this);
        //给RecyclerView设置布局管理器
        mRecyclerView.setLayoutManager(mLayoutManager);
        //给RecyclerView设置添加、删除item项的动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //给RecyclerView设置适配器
        mAdapter = new IntegralAdapter(this, mData);
        mRecyclerView.setAdapter(mAdapter);
        //设置RecyclerView的item项的事件监听

        mAdapter.setOnItemClickListener(new IntegralAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {


            }

            @Override
            public void onBtnClick(View btnView, int position) {

            }

            @Override
            public void onLeftItemClick(View btnView, int position) {

            }

            @Override
            public void onRightItemClick(View btnView, int position) {

            }

            @Override
            public void onBtnCancelClick(View btnView, int position) {
            }
        });

        //设置可刷新加载数据
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {
        // If the extra is absent, getStringExtra returns null.
        integral = getIntent().getStringExtra("integral");
    }

    @Override
    protected void setData() {
        // Shows the total and requests the first page, with pageNo 1 and isPull true.
        tv_integral.setText(integral);
        getIntegralList();

    }


    /**
     * 获取积分规则地址
     */
    private void getIntegralRuleUrl() {
        ((UserPresenter) getMvpPresenter()).commonPost("rest/app/v3/integralRuleUrl", SignUtils.getParams(null, ""));
    }

    /**
     * 获取积分列表
     * params pageNo    第几页 从1开始
     * params pageSize  每页显示条数
     */
    private void getIntegralList() {
        // sessionId is read from shared preferences on every call and passed to
        // SignUtils.getParams together with the paging map.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");

        HashMap<String, String> map = new HashMap<>();
        // The current pageNo is sent under the key "pageNum".
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        Gson gson = new Gson();
        String jsons = gson.toJson(map);


        ((UserPresenter) getMvpPresenter()).getIntegralList("rest/app/v3/user/integralList", SignUtils.getParams(map, sessionId));
    }

    @Override
    public void onRefresh() {


        // A refresh always goes back to page 1 and sets isPull, so the reply replaces the list.
        pageNo = 1;
        isPull = true;
        getIntegralList();
    }

    @Override
    public void onLoadMore() {

        // isPull false makes the reply append to the list, and isLoadMore lets showErrorMsg undo
        // the page. For example, after the first page pageNo is 1, so this load-more asks for
        // pageNum 2.
        isPull = false;
        isLoadMore = true;
        // pageNo is raised before the request and lowered again if the request fails; it is not
        // lowered if the request comes back empty.
        pageNo++;
        getIntegralList();
    }
}
