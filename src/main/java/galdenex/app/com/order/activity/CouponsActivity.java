/*
 * Shows coupons on two tabs, usable and expired, each a CouponsCardFragment page in a ViewPager
 * linked to a sliding tab strip. A title button opens the rules screen. onCreate builds the
 * fragments from mTitles, then the pager adapter, then connects the tab strip. The adapter reads
 * the same fragment list and title array by position, and the presenter view callbacks here do
 * nothing.
 */
package galdenex.app.com.order.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.fragment.CouponsCardFragment;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;

@CreatePresenter(OrderPresenter.class)
public class CouponsActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements IOrderMvpView, OnTabSelectListener {
    TitleView title;
    LinearLayout ll_titile_vive;
    ViewPager vp;
    SlidingTabLayout tabLayout_2;
    private Context mContext = this;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Order matters: fragment i and tab title i both come from position i of this array.
     */
    private final String[] mTitles = {"可使用", "已过期"};
    private MyPagerAdapter mAdapter;
    /**
     * Passed to each fragment in onCreate with whatever value it holds once super.onCreate
     * returns. initData overwrites it with the "type" extra, which is null when the intent lacks
     * one.
     */
    private String fromType = "0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_coupons);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // The "可使用" tab gets status "1", and every other title gets "3".
        for (String mTitle : mTitles) {
            if (mTitle.equals("可使用")) {
                mFragments.add(CouponsCardFragment.getInstance(mTitle, "1",fromType));
            } else {
                mFragments.add(CouponsCardFragment.getInstance(mTitle, "3",fromType));
            }
        }

        // The adapter is set on the pager before setViewPager, because the tab strip builds its
        // tabs from the adapter's page titles.
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        tabLayout_2.setViewPager(vp);
        tabLayout_2.setOnTabSelectListener(this);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }


    @Override
    protected void initTitle() {
        setTitle("消费券");
        title.setRightTextButton("规则");
        title.setRightTextCorlr(Color.WHITE);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        // The right title button opens CouponsRulesActivity.
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(CouponsActivity.this,CouponsRulesActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initData() {
        fromType = getIntent().getStringExtra("type");
    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {

    }

    public void onClose() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void showLoading(String message, int REQUEST_CODE) {

    }

    @Override
    public void close() {

    }

    @Override
    public void addData(Feed<ChargeInfoBean> chatMessageFeedBaseFeed) {

    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chatMessageFeedBaseFeed) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String s) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Serves the fixed fragment list. getPageTitle indexes mTitles up to getCount minus one, so
     * mFragments and mTitles must stay the same length and order.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

}
