/*
 * Shows one day's usage for a station as a line chart of counts per hour, as one page of a pager.
 * The date, operator id and station id come from the fragment arguments in setData. getData then
 * asks the presenter for the usage list, sending signed parameters. The presenter's reply comes
 * back through succeed, which stores the list and refreshes the date label and chart. filterData
 * swaps in a new operator and station while keeping the page's date, then requests the data again.
 */
package galdenex.app.com.home.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import business.com.commonutils.DateStyle;
import business.com.commonutils.DateUtil;
import business.com.commonutils.QuickSort;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.chart.LineChartManager;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.bean.SiteUseinfoBean;
import galdenex.app.com.home.bean.SiteUseinfoFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;

import com.github.mikephil.charting.charts.LineChart;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@CreatePresenter(SiteListPresenter.class)
public class UseInfoContentFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView {
    /**
     * Package-private so the generated binder can assign it. It holds a view only between bind and
     * unbind.
     */
    LineChart lineChart;

    private String date, operatorId, stationId;
    /**
     * getData resets this to 0 before every request, and succeed only handles a response while it
     * is 0.
     */
    private  int netType = 0;
    TextView tv_date;

    private FeiyongInfoBean bean;

    private List<SiteUseinfoBean> mlist = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_useinfo_content, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    protected void initTitle() {

    }

    /**
     * Called by the parent pager for its current page. The date stays the one from the arguments,
     * so only the operator and station filter change before the new request.
     */
    public void filterData(String operatorId,String stationId){
        this.operatorId = operatorId;
        this.stationId = stationId;
        getData();
    }

    @Override
    protected void initView() {

    }

    @Override
    public void succeed(BaseFeed object) {
        // The response is cast to SiteUseinfoFeed. When its data is null, the previous list and
        // the chart are left as they were.
        if (netType == 0) {
            SiteUseinfoFeed feed = (SiteUseinfoFeed) object;
            if (feed.getData() != null) {
                mlist = feed.getData();
                onRefreshView();
            }
        }
    }

    @Override
    protected void setData() {
        // Without arguments all three fields stay null and the request is sent with null values.
        if (getArguments() != null) {
            date = getArguments().getString("date");
            operatorId = getArguments().getString("operatorId");
            stationId = getArguments().getString("stationId");
        }
        getData();
    }

    /**
     * The session id is read from DataManagementCenter under the key "sessionId".
     * SignUtils.getParams combines it with the three query values before the presenter call. The
     * answer arrives asynchronously in succeed.
     */
    private void getData(){
        netType = 0;
        DataManagementCenter center = new DataManagementCenter(getActivity());
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        Map<String, String> parms = new HashMap<>();

        parms.put("operatorId", operatorId);
        parms.put("stationId", stationId);
        parms.put("date", date);
        getMvpPresenter().getSiteUseinfoList("rest/app/v3/station/useSituation", SignUtils.getParams(parms, sessionId));

    }

    /**
     * Sorted copy of the integer counts. It is used only to pick the lowest, middle-index and
     * highest values that are passed to the chart.
     */
    private int[] arrayTimes;
    private void onRefreshView() {
            // The label is updated even for an empty list. The chart is only ever switched to
            // VISIBLE here and is never hidden again.
            tv_date.setText(DateUtil.StringToString(date, DateStyle.MM_DD_CN));
            if (null != mlist && mlist.size() > 0) {
                showAlone();
                lineChart.setVisibility(View.VISIBLE);
            }

    }

    private void showAlone() {
        //折线图
        LineChartManager chartManager = new LineChartManager(lineChart);
        List<Float> hourList = new ArrayList<>();
        List<Float> timesList = new ArrayList<>();
        SiteUseinfoBean infoBean;
        for (int i = 0; i < mlist.size(); i++){
            infoBean = mlist.get(i);
            // A non-numeric hour or count throws NumberFormatException. A count such as "3.5"
            // passes this parse but fails the Integer.parseInt below.
            float hour = Float.parseFloat(infoBean.getHour());
            float time = Float.parseFloat(infoBean.getTimes());
            hourList.add(hour);
            timesList.add(time);
        }

        arrayTimes = new int[mlist.size()];
        for (int i = 0; i < mlist.size(); i++){
            arrayTimes[i] = Integer.parseInt(mlist.get(i).getTimes());
        }
        // Example: counts 4, 9, 2 sort to [2, 4, 9], giving 2, arrayTimes[1] = 4 and 9. With four
        // counts, [1, 3, 5, 8], index 4/2 = 2 picks 5, the upper of the two middle values.
        QuickSort.quickSort(arrayTimes);

        chartManager.showLineChart(hourList, timesList, "", Color.parseColor("#55C328"),
                                    arrayTimes[0],arrayTimes[mlist.size()/2], arrayTimes[mlist.size()-1]);
        chartManager.setDescription("");
    }




    /**
     * Always false. This and the view callbacks below do nothing, so loading states and error
     * messages show nothing on this page.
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
}
