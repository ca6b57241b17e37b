/*
 * Shows the account balance and a paged, pull-to-refresh list of balance records, with links to
 * recharge and refund screens. Each resume asks the presenter for the balance. The balance
 * callback, responseSucceed, splits the amount across two text views and then requests page 1 of
 * the records. The record callback, succeed, either replaces or appends rows depending on isPull.
 * pageNo and isPull are shared between the request helpers, the refresh and load-more listeners,
 * and the error callback, which rolls a failed page advance back.
 */
package galdenex.app.com.my.activity;

import android.content.Intent;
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
import galdenex.app.com.my.adapter.BalanceDetailAdapter;
import galdenex.app.com.my.bean.BalanceDetailBean;
import galdenex.app.com.my.bean.BalanceDetailFeed;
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
public class BalanceActivity extends BaseActivity<IUserMvpView, UserPresenter> implements IUserMvpView, OnRefreshListener, OnLoadMoreListener{
    TitleView title;
    LinearLayout ll_titile_vive;
    TextView tv_balance;
    TextView tv_balance_float;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    private BalanceDetailAdapter mAdapter;
    private LinearLayoutManager mLayoutManager;
    LinearLayout ll_empty;
    View view_line;
    Intent intent;
    //是否处于加载更多状态
    private boolean isLoadMore = false;
    //是否为下拉刷新状态
    private boolean isPull = true;
    /**
     * Page numbers start at 1, and each request sends pageNo together with pageSize.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    /**
     * This list is handed to the adapter, and item clicks read it by position, so it has to line
     * up with the rows shown.
     */
    private List<BalanceDetailBean> mData = new ArrayList<>();
    /**
     * Holds the last non-empty balance string received. It stays empty until the first balance
     * response arrives.
     */
    private String balanceMoney = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the fields bound before super.onCreate, so any init method
        // triggered from there finds non-null views.
        setContentView(R.layout.activity_balance);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    @Override
    protected void initTitle() {
        setTitle("余额");
        title.setRightTextButton("退款");
        title.setRightTextCorlr(0xFF5FAD4A);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The refund screen receives whatever balanceMoney holds at click time, which can still be
        // the empty string if no balance has loaded yet.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(BalanceActivity.this,RefundActivity.class);
                intent.putExtra("balance",balanceMoney);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdapter = new BalanceDetailAdapter(this,mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BalanceDetailAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                BalanceDetailBean bean = mData.get(position);
                // Only records whose order type is "1" open the refund screen, keyed by that
                // record's refundNo. Other rows ignore clicks.
                if (bean.getOrderType().equals("1")){
                    Intent intent = new Intent(BalanceActivity.this,RefundActivity.class);
                    intent.putExtra("refundNo",bean.getRefundNo());
                    startActivity(intent);
                }
            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }
        });
        // The activity itself handles both swipe gestures through onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void setData() {

    }

    /**
     * Called through the debounced listener set on tv_pay, which opens the recharge screen.
     */
    public void onClick(View view){
        if (view.getId() == R.id.tv_pay){
            //点击充值
            intent = new Intent(BalanceActivity.this,BalancePayActivity.class);
            startActivity(intent);
        }
    }

    private void getBalance(){
        // The sessionId read here is passed to SignUtils.getParams along with the request
        // parameters. For the balance request, no extra parameter map is supplied.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp,"sessionId");
        HashMap<String, String> map = null;
        HashMap<String, String> ya = SignUtils.getParams(map,sessionId);
        getMvpPresenter().getUserBalance("rest/app/v3/user/getBalance", ya);
    }
    private void getBalanceDetailData(){
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp,"sessionId");
        HashMap<String, String> map = new HashMap<>();
        // Both values are sent as strings. For example, the third page with the default size sends
        // pageNum "3" and pageSize "10".
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        HashMap<String, String> ya = SignUtils.getParams(map, sessionId);
        getMvpPresenter().getBalanceDetailList("rest/app/v3/user/getBalanceList", ya);
    }
    @Override
    public void close() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg, int progress) {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String content, String url) {
        // The swipe layout is stopped first, so a failed request does not leave the spinner
        // running.
        onComplete(mLoadLayout);
        // The page is rolled back only after a failed load-more. For example, a load from page 1
        // to page 2 that fails sets pageNo back to 1, so the next attempt asks for page 2 again. A
        // failed pull keeps page 1.
        if (!isPull && pageNo > 1) pageNo--;
        ToastUtil.showShort(this,content);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void logout(BaseFeed response) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void succeed(BaseFeed response) {
        // This callback is assumed to carry the record list, so the response is cast without a
        // check.
        BalanceDetailFeed feed = (BalanceDetailFeed) response;
        onComplete(mLoadLayout);
        // The empty view is hidden on every success and shown again below only when a pull returns
        // nothing.
        ll_empty.setVisibility(View.GONE);
        if (feed.getData() != null){
            if (feed.getData().size() > 0){
                // A pull replaces all rows with the new page, while load-more appends the page to
                // the existing rows.
                if (isPull){
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                }else {
                    mAdapter.addAll(feed.getData());
                }
            }else {
                // An empty page during load-more changes nothing on screen. Only an empty pull
                // clears the rows and shows the empty view.
                if (isPull){
                    ll_empty.setVisibility(View.VISIBLE);
                    view_line.setVisibility(View.GONE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        }else {
            if (isPull){
                ll_empty.setVisibility(View.VISIBLE);
                view_line.setVisibility(View.GONE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {
        // The balance text is updated only when a non-empty balance arrives. The record list below
        // is reloaded either way.
        if (feed.getData() != null && !TextUtils.isEmpty(((CommonFeed)feed.getData()).getBalance())){
            balanceMoney  = ((CommonFeed) feed.getData()).getBalance();
            if (((CommonFeed) feed.getData()).getBalance().indexOf('.') != -1){
                // The balance is split at the dot: "12.50" shows "12" in the large field and ".50"
                // in the fractional field.
                String[] balanceArr = ((CommonFeed) feed.getData()).getBalance().split("\\.");
                tv_balance.setText(balanceArr[0]);
                tv_balance_float.setText("."+balanceArr[1]);
            }else {
                // With no dot, the whole string goes into the large field, and the fractional
                // field is cleared.
                tv_balance.setText(((CommonFeed) feed.getData()).getBalance());
                tv_balance_float.setText("");
            }
        }
        // Reset to a fresh first-page pull, so succeed replaces rows instead of appending them.
        pageNo = 1;
        isPull = true;
        getBalanceDetailData();
    }

    @Override
    public void getUser(Feed<UserInfoBean> feed) {

    }

    @Override
    public void getFilepath(String filepath) {

    }

    @Override
    public void getBaozhuang(Feed<BaozhuangBean> homeBean) {

    }

    @Override
    public void getCancelAccountCheck(BaseFeed feed) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        // Every resume refetches the balance, and that callback in turn reloads the list. Coming
        // back from recharge or refund therefore refreshes both, starting again from page 1.
        getBalance();
    }

    @Override
    public void onRefresh() {
        //下拉刷新
        pageNo=1;
        isPull = true;
        getBalanceDetailData();
        // The balance response itself also resets to page 1 and requests the records again.
        getBalance();
    }

    @Override
    public void onLoadMore() {
        //加载更多
        isPull = false;
        // pageNo is raised before the request and is rolled back if the request fails.
        // totalPage is not consulted here.
        pageNo ++;
        getBalanceDetailData();
    }
}
