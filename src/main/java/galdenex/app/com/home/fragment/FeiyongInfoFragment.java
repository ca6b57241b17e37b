/*
 * Shows a station's price details: electricity, service and total prices, the min and max fee, the
 * current time slot and the parking charge. The host supplies the operator and station ids. A
 * signed fee request then goes through the SiteListPresenter, its reply arrives in succeed, and
 * onRefreshView draws it. Tapping the time-slot view sends a second request, for the per-time-slot
 * price list, and a non-empty reply opens a DianjiaDialogFragment with this fragment as its
 * listener. Both kinds of reply share succeed and are told apart by their type.
 */
package galdenex.app.com.home.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.commonutils.BigDecimalUtil;
import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DianjiaBean;
import galdenex.app.com.home.bean.DianjiaFeed;
import galdenex.app.com.home.bean.FeiyongInfoBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.DianjiaDialogFragment;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Implements the presenter's view interface only to receive fee and price-list replies; the
 * loading, message, error and list callbacks below are empty.
 */
@CreatePresenter(SiteListPresenter.class)
public class FeiyongInfoFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter>
        implements ISiteListMvpView,
        DianjiaDialogFragment.onClicMyListener {
    // Views are bound by FeiyongInfoFragment$$ViewBinder
    TextView tv_current_jifei;
    TextView tv_dianfei;
    TextView tv_service_value;
    TextView tv_total_value;

    TextView tv_oldDianfei;
    TextView tv_service_oldValue;
    TextView tv_oldTotal_value;

    TextView tv_parkFee;
    TextView tv_parkFee_content;

    TextView tv_min;
    TextView tv_max;
    RelativeLayout rl_parkFee;

    private String operatorId;
    private String stationId;
    private int netType = 0;

    /**
     * Latest fee reply; onRefreshView reads it and draws nothing while it is null.
     */
    private FeiyongInfoBean bean;
    /**
     * Latest price list; each reply with non-null data replaces it before the dialog is built from
     * it.
     */
    private ArrayList<DianjiaBean> dList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated into rootView before ButterKnife.bind, which then looks up every
        // bound id within that layout.
        rootView = inflater.inflate(R.layout.fragment_feiyonginfo, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    /**
     * Stores the ids that both requests send and fetches the fee at once. Until this is called
     * both ids are null, also when setData triggers getData.
     */
    public void setParmData(String operatorId,String stationId){
        this.operatorId=operatorId;
        this.stationId=stationId;
        getData();
    }
    @Override
    public void succeed(BaseFeed baseFeed) {
        // The reply's own type tells a fee response from a price-list response, so a late
        // reply is read as the kind it actually is.
        if(!(baseFeed instanceof DianjiaFeed)){
            // Any other reply is cast to Feed with a FeiyongInfoBean payload. A null payload sets
            // bean to null, so the refresh draws nothing and the views keep their earlier text.
            Feed fd = (Feed) baseFeed;
            bean = (FeiyongInfoBean) fd.getData();
            onRefreshView();
        }else{
            DianjiaFeed feed = (DianjiaFeed)baseFeed;
            // A reply with null data is ignored, with no dialog and no toast. A non-empty list
            // opens the dialog, and an empty list shows a no-data toast.
            if(feed.getData()!=null){
                dList = (ArrayList<DianjiaBean>) feed.getData();
                if (dList == null) {
                    ToastUtil.showShort(getActivity(), "暂无数据!");
                } else if (dList.size() > 0) {
                    DianjiaDialogFragment.newInStance(dList).setClicTakePhotookListener(FeiyongInfoFragment.this).show(getFragmentManager(), "");
                } else {
                    ToastUtil.showShort(getActivity(), "暂无数据!");
                }
            }
        }
    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(SiteListFeed feed) {

    }

    @Override
    public void addCityData(CityFeed feed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int time) {

    }

    @Override
    public boolean isActive() {
        // Reports false to the presenter whatever the fragment's state.
        return false;
    }

    @Override
    public void close() {

    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void initQueryConditons(ConditionsFeed feed) {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setData() {
        // Reissues the fee request with whatever ids are stored at this point.
        getData();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    private void getData() {
        // Records the kind of request last issued.
        netType = 0;
        DataManagementCenter dataCenter = new DataManagementCenter(getActivity());
        // The session id read from the DataType.sp store goes into SignUtils.getParams together
        // with the two ids. That builds the parameters the presenter sends to the fee endpoint,
        // and the reply comes back through succeed.
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("operatorId", operatorId);
        signMap.put("stationId", stationId);
        getMvpPresenter().getFeiyongInfo("rest/app/v3/station/fee", SignUtils.getParams(signMap, sessionId));
    }

    //获取电价
    private void getDianjiaData() {
        // Records the kind of request last issued.
        netType = 1;
        DataManagementCenter dataCenter = new DataManagementCenter(getActivity());
        String sessionId = dataCenter.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> signMap = new HashMap<>();
        signMap.put("operatorId", operatorId);
        signMap.put("stationId", stationId);
        // Same parameters as getData; only the endpoint and the presenter method differ, and the
        // reply arrives in succeed as a DianjiaFeed.
        getMvpPresenter().getDianjiaList("rest/app/v3/station/feeTimeSlot", SignUtils.getParams(signMap, sessionId));
    }

    private void onRefreshView() {
        if(bean!=null){
            // Only the min fee is checked. When it is empty both bounds show "--"; otherwise both
            // get the 元 suffix.
            if (TextUtils.isEmpty(bean.getMinFee())) {
                tv_min.setText("--");
                tv_max.setText("--");
            } else {
                tv_min.setText(bean.getMinFee() + "元");
                tv_max.setText(bean.getMaxFee() + "元");
            }

            tv_current_jifei.setText(bean.getCurFeeTimeSlot());
            //電價
            if (TextUtils.isEmpty(bean.getDiscountElecPrice())) {
                tv_oldDianfei.setVisibility(View.GONE);
                tv_dianfei.setText(bean.getElectricityFee());

            } else if (bean.getDiscountElecPrice().equals("-")) {
                tv_oldDianfei.setVisibility(View.GONE);
                tv_dianfei.setText(bean.getElectricityFee());
            } else {
                tv_dianfei.setText(bean.getDiscountElecPrice());
                tv_dianfei.setTextColor(0xFFF54511);
                tv_oldDianfei.setVisibility(View.VISIBLE);
                tv_oldDianfei.setText(bean.getElectricityFee());
                tv_oldDianfei.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
            }
            //電價结束
            //服務價格
            if (TextUtils.isEmpty(bean.getDiscountServPrice())) {
                tv_service_oldValue.setVisibility(View.GONE);
                tv_service_value.setText(bean.getServiceFee());
                tv_oldTotal_value.setVisibility(View.GONE);
                // This total uses the regular electricity fee even when an electricity discount is
                // shown above. Both strings go through Double.parseDouble, so each must be
                // numeric.
                double values = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
                tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(values)));

            } else if (bean.getDiscountServPrice().equals("-")) {
                tv_service_oldValue.setVisibility(View.GONE);
                tv_service_value.setText(bean.getServiceFee());
                tv_oldTotal_value.setVisibility(View.GONE);
                double values = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
                tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(values)));
            } else {
                tv_service_value.setText(bean.getDiscountServPrice());
                tv_service_value.setTextColor(0xFFF54511);
                tv_service_oldValue.setVisibility(View.VISIBLE);
                tv_service_oldValue.setText(bean.getServiceFee());
                tv_service_oldValue.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

                // The discounted total adds the discounted electricity price (or the regular one
                // when there is no electricity discount) to the discounted service price. Both
                // strings are parsed with Double.parseDouble, so each must be numeric here.
                double values = BigDecimalUtil.add(Double.parseDouble(TextUtils.isEmpty(bean.getDiscountElecPrice()) || bean.getDiscountElecPrice().equals("-") ? bean.getElectricityFee() : bean.getDiscountElecPrice()), Double.parseDouble(bean.getDiscountServPrice()));
                // The struck-through old total always uses the regular prices. Example:
                // electricity 1.0 with discount "-", and service 0.8 discounted to 0.5, give a new
                // total from 1.0 + 0.5 and an old total from 1.0 + 0.8.
                double oldvalues = BigDecimalUtil.add(Double.parseDouble(bean.getElectricityFee()), Double.parseDouble(bean.getServiceFee()));
                tv_total_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(values)));
                tv_total_value.setTextColor(0xFFF54511);
                tv_oldTotal_value.setVisibility(View.VISIBLE);
                tv_oldTotal_value.setText("" + BigDecimalUtil.strToBigDecimal(String.valueOf(oldvalues)));
                tv_oldTotal_value.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线

            }

            // An empty parking fee shows a no-data text instead.
            if (TextUtils.isEmpty(bean.getParkFee())) {
                tv_parkFee_content.setText("暂无数据");
            } else {
                tv_parkFee_content.setText(bean.getParkFee());
            }

        }

    }

    @Override
    public void onSelectType(int type) {

    }

    @Override
    public void onClose() {

    }

    public void onClick(View v) {
        switch (v.getId()) {
            // The current time-slot view is the only bound click source, so this is the single
            // path to the price-list request and its dialog.
            case R.id.tv_current_jifei:
                getDianjiaData();
                break;
        }
    }
}
