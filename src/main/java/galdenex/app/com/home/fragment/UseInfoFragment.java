/*
 * Hosts a ViewPager of seven usage pages, one for each date obtained from DateUtil.getOldDate with
 * offsets -1 to -7, with a circle indicator below it. initView builds the entries and pages, and
 * each page receives its date plus the current operator and station ids as arguments. A
 * page-change listener tracks the visible page, so setParmData can forward a new operator and
 * station filter to that page only. setData separately requests fee data through the presenter,
 * and succeed stores the result in bean.
 */
package galdenex.app.com.home.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import business.com.commonutils.DateUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.adapter.MyNormalFragmentPagerAdapter;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.bean.TabTitleEntity;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.relex.circleindicator.CircleIndicator;

@CreatePresenter(SiteListPresenter.class)
public class UseInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {

    /**
     * Assigned by the generated binder. While it is null, setParmData only records the ids.
     */
    ViewPager viewPager;
    CircleIndicator indicator;

    private String operatorId, stationId;
    private int netType = 0;

    private FeiyongInfoBean bean;


    private MyNormalFragmentPagerAdapter adapter;
    List<TabTitleEntity> mList = new ArrayList<>();
    private List<Fragment> fragmentList;

    private String[] titles;
    /**
     * Starts at 0, the first page, and is updated by the page-change listener.
     */
    private int currentPosition;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_useinfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);

        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private UseInfoContentFragment currentFragment = null;

    /**
     * Only the current page is re-queried. The other pages keep the ids from their arguments until
     * setParmData is called while they are selected. Ids set before the pages are built become
     * those pages' arguments.
     */
    public void setParmData(String operatorId, String stationId) {
        this.operatorId = operatorId;
        this.stationId = stationId;
        if (viewPager != null) {
            currentFragment = (UseInfoContentFragment) fragmentList.get(currentPosition);
            currentFragment.filterData(operatorId, stationId);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Loop i = 0..6 passes unAbs(1..7), that is -1 through -7, to DateUtil.getOldDate. The
     * returned string is stored as the entry code, which later becomes a page's date argument. All
     * titles are empty.
     */
    private void initMemuData() {
        for (int i = 0; i < 7; i++) {
            String date = DateUtil.getOldDate(unAbs(i + 1));
            TabTitleEntity entity = new TabTitleEntity();
            entity.setTid(i);
            entity.setTitleName("");
            entity.setCode(date);
            mList.add(entity);
        }


        // The length of titles decides how many pages getChildFragmentList creates, here 7.
        titles = new String[mList.size()];
        for (int i = 0; i < mList.size(); i++) {
            titles[i] = mList.get(i).getTitleName();
        }
    }

    private void initMemu() {
        initMemuData();
        //适配器
        fragmentList = getChildFragmentList(mList);
        // Both the ViewPager and the indicator must already be bound before this point.
        adapter = new MyNormalFragmentPagerAdapter(getChildFragmentManager(), fragmentList, titles,
                getActivity());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
        // Keeps currentPosition and currentFragment in step with the visible page, so setParmData
        // reaches the page on screen.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPosition = position;
                currentFragment = (UseInfoContentFragment) fragmentList.get(currentPosition);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }
        });
    }

    /**
     * Creates one page per title, taking the date from mDatas.get(j). mDatas therefore needs at
     * least titles.length entries. The operator and station ids are copied at creation time.
     */
    private List<Fragment> getChildFragmentList(List<TabTitleEntity> mDatas) {
        List<Fragment> fragmentList = new ArrayList<>();
        for (int j = 0; j < titles.length; j++) {
            Bundle arguments = new Bundle();
            UseInfoContentFragment fragment = new UseInfoContentFragment();
            arguments.putString("date", mDatas.get(j).getCode());
            arguments.putString("operatorId", operatorId);
            arguments.putString("stationId", stationId);
            fragment.setArguments(arguments);
            fragmentList.add(fragment);
        }

        return fragmentList;
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {
        initMemu();
    }

    /**
     * The response is cast to Feed and its data to FeiyongInfoBean. onRefreshView is empty, so the
     * stored bean is not shown.
     */
    @Override
    public void succeed(BaseFeed object) {
        if (netType == 0) {
            Feed feed = (Feed) object;
            bean = (FeiyongInfoBean) feed.getData();
            onRefreshView();
        }
    }


    @Override
    protected void setData() {
        getData();
    }

    /**
     * Sends only the operator and station ids, with no date, signed with the stored session id, to
     * the fee endpoint.
     */
    private void getData(){
        netType = 0;
        DataManagementCenter center = new DataManagementCenter(getActivity());
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        Map<String, String> parms = new HashMap<>();
        parms.put("operatorId", operatorId);
        parms.put("stationId", stationId);
        getMvpPresenter().getFeiyongInfo("rest/app/v3/station/fee", SignUtils.getParams(parms, sessionId));
    }

    private void onRefreshView() {
    }

    /**
     * Always false. The callbacks that follow are no-ops.
     */
    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void addData(SiteListFeed siteListFeed) {

    }

    @Override
    public void addCityData(CityFeed cityFeed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showErrorMsg(String type, String msg) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed conditionsFeed) {

    }


    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String loadType) {

    }

    @Override
    public void showLoading(String msg, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public void responseSucceed(Feed fe) {

    }

    /**
     * Turns a positive value into its negative; other values are returned unchanged.
     */
    public int unAbs(int arg) {
        // Example: within initMemuData the argument is always 1..7, giving -1..-7. 0 and -2 come
        // back unchanged.
        if (arg > 0) {
            return -arg;
        }
        return arg;
    }


}
