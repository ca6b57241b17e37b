/*
 * Shows two swipeable tabs, the my-package list and the refund list, each a pull-to-refresh,
 * load-more list fed by one presenter call with different paths. sendType is the shared switch:
 * page selection and the request methods set it, onRefresh and onLoadMore pick the endpoint by it,
 * and succeed routes each response to the left or right list by it. pageNo, isPull and totalPage
 * carry paging state from a request to its response. A refresh resets to page 1 and replaces the
 * list, and a load-more advances the page and appends. The header fields are filled only from
 * my-package responses.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import galdenex.app.com.my.adapter.TaxiperkMyThaillTabLeftAdapter;
import galdenex.app.com.my.adapter.TaxiperkMyThaillTabRightAdapter;
import galdenex.app.com.my.bean.TaxiPerkInfo;
import galdenex.app.com.my.presenter.TaxiPerkPresenter;
import galdenex.app.com.my.view.ITaxiPerkMvpView;
import galdenex.app.com.my.view.UIToast2;
import galdenex.app.com.order.bean.TaxiPerBaen;
import galdenex.app.com.order.bean.TaxiPerkListFeed;
import galdenex.app.com.util.SignUtils;

import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(TaxiPerkPresenter.class)
public class TaxiPerkMyThailTabActivity extends BaseActivity<ITaxiPerkMvpView, TaxiPerkPresenter> implements ITaxiPerkMvpView, OnRefreshListener, OnLoadMoreListener {

    LinearLayout ll_titile_vive;
    ViewPager vp_pad_rec;
    TextView tv_part_left;
    TextView tv_part_right;
    LinearLayout ll_line_4;
    LinearLayout ll_line_5;
    RelativeLayout rl_exit_right;

    TextView tv_title_name;
    TextView tv_title_buytime;
    TextView tv_title_sxtime;
    TextView tv_title_sum;
    TextView tv_title_sy;

    private ArrayList<View> mTabViewList;

    private SwipeToLoadLayout mLoadLayout;
    private RecyclerView mRecyclerView;

    private SwipeToLoadLayout mLoadLayout_right;
    private RecyclerView mRecyclerView_right;

    private LinearLayout ll_empty;
    private LinearLayout ll_empty_right;

    private LinearLayoutManager mLayoutManager;
    private TaxiperkMyThaillTabLeftAdapter mInfoAdapter;

    private LinearLayoutManager mLayoutManager_right;
    private TaxiperkMyThaillTabRightAdapter mInfoRightAdapter;

    /**
     * Starts at 0, which onRefresh treats like 1. Each request method then sets it to 1 or 2, and
     * every later response is routed by its current value.
     */
    private int sendType = 0;//0 默认  1 我的套餐  2套餐退租记录
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * Holds the number of items in the most recent successful response. onLoadMore only fetches
     * another page when this is at least 10.
     */
    private int totalPage = 0;
    /**
     * succeed reads this to choose between replacing and appending, and showErrorMsg reads it to
     * decide whether to roll pageNo back.
     */
    private boolean isPull = true;//是否是下拉刷新

    /**
     * Handed to both adapters when they are built. After that, lists change through the adapters'
     * clear and addAll.
     */
    private List<TaxiPerkInfo> mData = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.taxi_perk_my_tab_activity);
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

        onRefresh();//刷新数据
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View view_pay_left = inflater.inflate(R.layout.activity_taxi_perk_my_left, null);
        View view_pay_right = inflater.inflate(R.layout.activity_taxi_perk_my_right, null);

        initTaxiPerkLeft(view_pay_left);
        initTaxiPerkRight(view_pay_right);

        mTabViewList = new ArrayList<View>();
        mTabViewList.add(view_pay_left);
        mTabViewList.add(view_pay_right);

        PutupPageAdapter mPortrait = new PutupPageAdapter();
        vp_pad_rec.setAdapter(mPortrait);
        vp_pad_rec.addOnPageChangeListener(pageListener);
        vp_pad_rec.setCurrentItem(0);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * 切换页签时刷新对应列表
     */
    private ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Updates the tab styling and sets sendType before onRefresh so the reload hits the
            // matching endpoint. There are only two pages, so no other position occurs.
            switch (position) {
                case 0:
                    checkLineLayout(0);
                    sendType = 1;
                    onRefresh();//刷新数据
                    break;
                case 1:
                    checkLineLayout(1);
                    // Refreshes the refund list from page 1. The refund request sets sendType to 2.
                    sendType = 2;
                    onRefresh();//刷新数据
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

    };

    /**
     * Serves the two pre-inflated views as pages, with each view acting as its own key.
     * instantiateItem attaches the view and returns it, and isViewFromObject compares by identity.
     */
    public class PutupPageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mTabViewList.size();
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Detaching is enough because the view stays in mTabViewList and is re-added when the
            // pager brings the page back.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(mTabViewList.get(position));
            return mTabViewList.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    /**
     * Both page layouts reuse the ids refresh, swipe_target and ll_empty, so lookups go through
     * the page's own view. The activity listens to both swipe layouts, so a gesture on either tab
     * calls the same onRefresh or onLoadMore, which pick the endpoint by sendType.
     */
    private void initTaxiPerkLeft(View leftView) {
        mLoadLayout = leftView.findViewById(R.id.refresh);
        mRecyclerView = leftView.findViewById(R.id.swipe_target);
        ll_empty = leftView.findViewById(R.id.ll_empty);
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mInfoAdapter = new TaxiperkMyThaillTabLeftAdapter(this, mData);
        mRecyclerView.setAdapter(mInfoAdapter);
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Mirrors initTaxiPerkLeft for the refund page, with its own layout manager and adapter.
     */
    private void initTaxiPerkRight(View rightView) {
        mLoadLayout_right = rightView.findViewById(R.id.refresh);
        mRecyclerView_right = rightView.findViewById(R.id.swipe_target);
        ll_empty_right = rightView.findViewById(R.id.ll_empty);
        mRecyclerView_right.setHasFixedSize(true);
        mLayoutManager_right = new LinearLayoutManager(this);
        mRecyclerView_right.setLayoutManager(mLayoutManager_right);
        mRecyclerView_right.setItemAnimator(new DefaultItemAnimator());
        mInfoRightAdapter = new TaxiperkMyThaillTabRightAdapter(this, mData);
        mRecyclerView_right.setAdapter(mInfoRightAdapter);
        mLoadLayout_right.setOnRefreshListener(this);
        mLoadLayout_right.setOnLoadMoreListener(this);
    }

    /**
     * 我的套餐列表
     */
    private void getMyPackageList() {
        // Setting sendType here routes the response to the left list in succeed. Pages are
        // 1-based: a refresh sends pageNum 1 and pageSize 10, and the first load-more sends
        // pageNum 2.
        sendType = 1;
        // The session id stored under DataType.sp is passed with the page map to
        // SignUtils.getParams, and that result goes to the presenter.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        getMvpPresenter().getMyPackageList("rest/app/v3/replaceBattery/myPackage", SignUtils.getParams(map, sessionId));
    }

    /**
     * 退租列表
     */
    private void getRefundPackageList() {
        sendType = 2;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // Uses the same presenter call as the my-package list but with another path. Both answers
        // arrive in succeed and are told apart only by sendType.
        getMvpPresenter().getMyPackageList("rest/app/v3/replaceBattery/refundPackage", SignUtils.getParams(map, sessionId));
    }

    @Override
    public void onLoadMore() {
        isPull = false;

        if (totalPage >= 10) {
            // pageNo advances before the request is sent. showErrorMsg moves it back if this
            // request fails.
            pageNo++;
            if (sendType == 1) {
                getMyPackageList();
            } else {
                getRefundPackageList();
            }
        } else {
            UIToast2.showToast(this, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
            mLoadLayout_right.setLoadingMore(false);
        }

    }

    @Override
    public void onRefresh() {
        pageNo = 1;
        isPull = true;
        if (sendType == 2) {
            getRefundPackageList();
        } else {
            getMyPackageList();
        }
    }

    /**
     * 0 highlights the left tab (16sp text, click color, underline shown) and mutes the right tab.
     * Any other value does the reverse. INVISIBLE keeps the hidden underline's space, so the tab
     * bar does not shift.
     */
    private void checkLineLayout(int type) {
        if (type == 0) {
            tv_part_left.setTextSize(16);//16  14
            ll_line_4.setVisibility(View.VISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_click));
            tv_part_right.setTextSize(14);
            ll_line_5.setVisibility(View.INVISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
        } else {
            tv_part_left.setTextSize(14);
            ll_line_4.setVisibility(View.INVISIBLE);
            tv_part_left.setTextColor(ContextCompat.getColor(context, R.color.color_noclick));
            tv_part_right.setTextSize(16);
            ll_line_5.setVisibility(View.VISIBLE);
            tv_part_right.setTextColor(ContextCompat.getColor(context, R.color.color_click));
        }
    }

    /**
     * Handles the four clicks wired by the binder. The bottom tab buttons only move the pager; the
     * reload happens in pageListener when the page changes.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back_left:
                finish();
                break;
            case R.id.ll_left_bottom:
                vp_pad_rec.setCurrentItem(0);
                break;
            case R.id.ll_right_bottom:
                vp_pad_rec.setCurrentItem(1);
                break;
            case R.id.rl_exit_right:
                Intent intent = new Intent(this, TaxiPerkExitActivity.class);
                startActivity(intent);
                break;
        }
    }

    // -------------------------------------------------------------------------------------- Override

    @Override
    public void succeed(BaseFeed feed) {
        // Which list gets filled depends on sendType when the response arrives, and both endpoints
        // are read as a TaxiPerkListFeed.
        TaxiPerkListFeed taxiPerkListFeed = (TaxiPerkListFeed) feed;

        if (sendType == 1) {
            // The empty view is hidden and the layout is passed to onComplete first. The branches
            // below show the empty view again only for a refresh with nothing to show.
            ll_empty.setVisibility(View.GONE);
            onComplete(mLoadLayout);
            if (taxiPerkListFeed.getData() != null) {
                TaxiPerBaen taxiPerBaen = taxiPerkListFeed.getData();

                // Counts only this page's items, so an empty or short page ends load-more.
                totalPage = taxiPerkListFeed.getData().getPackageList().size();

                if (!TextUtils.isEmpty(taxiPerBaen.getPackageName())) {
                    tv_title_name.setText(taxiPerBaen.getPackageName());
                } else {
                    tv_title_name.setText("");
                }

                if (!TextUtils.isEmpty(taxiPerBaen.getBuyTime())) {
                    tv_title_buytime.setText(taxiPerBaen.getBuyTime());
                } else {
                    tv_title_buytime.setText("");
                }

                if (!TextUtils.isEmpty(taxiPerBaen.getEffectTime())) {
                    tv_title_sxtime.setText(taxiPerBaen.getEffectTime());
                } else {
                    tv_title_sxtime.setText("");
                }

                // Unlike the three fields above, the totals keep their previous text when empty
                // instead of being cleared, and get the 度 unit appended.
                if (!TextUtils.isEmpty(taxiPerBaen.getPackageTotalElect())) {
                    tv_title_sum.setText(taxiPerBaen.getPackageTotalElect() + "度");
                }

                if (!TextUtils.isEmpty(taxiPerBaen.getPackageRemainingElect())) {
                    tv_title_sy.setText(taxiPerBaen.getPackageRemainingElect() + "度");
                }

                if (taxiPerkListFeed.getData().getPackageList().size() > 0) {
                    // A refresh replaces the list and a load-more appends to it. An empty
                    // load-more page changes nothing visible but sets totalPage to 0, so further
                    // load-more calls stop.
                    if (isPull) {
                        mInfoAdapter.clear();
                        mInfoAdapter.addAll(taxiPerkListFeed.getData().getPackageList());
                    } else {
                        mInfoAdapter.addAll(taxiPerkListFeed.getData().getPackageList());//加载更多(列表+数据)
                    }
                } else {
                    if (isPull) {
                        ll_empty.setVisibility(View.VISIBLE);
                        mInfoAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mInfoAdapter.clear();
                }
            }
        } else {
            // Refund responses fill only the right list and leave the header fields as they are.
            ll_empty_right.setVisibility(View.GONE);
            onComplete(mLoadLayout_right);
            if (taxiPerkListFeed.getData() != null) {

                totalPage = taxiPerkListFeed.getData().getPackageList().size();

                if (taxiPerkListFeed.getData().getPackageList().size() > 0) {
                    if (isPull) {
                        mInfoRightAdapter.clear();
                        mInfoRightAdapter.addAll(taxiPerkListFeed.getData().getPackageList());
                    } else {
                        mInfoRightAdapter.addAll(taxiPerkListFeed.getData().getPackageList());//加载更多(列表+数据)
                    }
                } else {
                    if (isPull) {
                        ll_empty_right.setVisibility(View.VISIBLE);
                        mInfoRightAdapter.clear();
                    }
                }
            } else {
                if (isPull) {
                    ll_empty_right.setVisibility(View.VISIBLE);
                    mInfoRightAdapter.clear();
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int code) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorMsg(String message, String code) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showShort(this, message);
        }
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
        onComplete(mLoadLayout);
        onComplete(mLoadLayout_right);
    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void close() {

    }
}
