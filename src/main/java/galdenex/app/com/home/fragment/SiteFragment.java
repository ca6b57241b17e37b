/*
 * Shows a paged list of stations near the device, with a horizontal row of query-condition chips
 * above it and an AMap MapView that serves as the source of location fixes. On creation it binds
 * the views, makes itself the map's location source and asks the presenter for the condition list.
 * When the map enables its location layer it calls activate(), which creates the location client.
 * Each successful fix in onLocationChanged stores the coordinates, broadcasts them and calls
 * onRefresh. onRefresh, onLoadMore and chip taps set pageNo and isPull before getData requests a
 * page, and addData replaces or appends rows according to isPull. Tapping a row opens station
 * details after a session check, or opens a dialog whose choice launches an external map app
 * toward the station.
 */
package galdenex.app.com.home.fragment;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.ToastUtil;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_base.view.swipetoloadlayout.base.SwipeToLoadLayout;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.adapter.ConditionAdapter;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsBean;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.FilterBean;
import galdenex.app.com.home.bean.FilterParam;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.main.MainActivity;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;
import galdenex.app.com.view.popmenu.SiteFilterPopMenu;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

/**
 * The fragment is its own LocationSource and AMapLocationListener, so both the map's
 * activate/deactivate calls and the location client's fixes arrive in this class.
 */
@CreatePresenter(SiteListPresenter.class)
public class SiteFragment extends BaseFragment<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, MapNaviDialogFragment.onClicMyListener,  SiteFilterPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener, LocationSource, AMapLocationListener {
    /**
     * Request code passed by checkPermissions when it asks for the location permissions that are
     * not yet granted.
     */
    private static final int PERMISSON_REQUESTCODE = 0;

    private static final int MMP_PERMISSIONS_REQUEST_CODE = 160;

    SwipeToLoadLayout mLoadLayout;

    //条件列表
    RecyclerView rv_conditions;

    //站点列表
    RecyclerView mRecyclerView;

    /**
     * Shown by addData when a refresh returns no rows, and hidden at the start of every addData
     * call.
     */
    LinearLayout ll_empty;

    LinearLayout ll_content;

    View line_all;


    /**
     * Permission banner whose visibility onResume derives from the flag stored under
     * "isAgreePermiss".
     */
    LinearLayout ll_empty_location;

    /**
     * onClick matches this view's id to reset the stored flag and open the app settings screen.
     */
    TextView tv_open_permission;

    /**
     * Obtained once from mapView in init(); setUpMapLocation wires this fragment into it as the
     * location source.
     */
    private AMap aMap;
    private MapView mapView;

    private NewSiteAdapter mAdapter;

    private ConditionAdapter conditionAdapter;

    private LinearLayoutManager mLayoutManager;

    /**
     * List the NewSiteAdapter is built with; the row click handlers read mData.get(position), so
     * they rely on this list matching the adapter's rows.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();
    /**
     * pageNo starts at 1 and is reset to 1 by every refresh; pageSize 10 goes with every request;
     * totalPage is overwritten by addData with the item count of the latest response, not a page
     * count.
     */
    private int pageNo = 1, pageSize = 10, totalPage = 0;
    /**
     * Starts true, so showErrorMsg stays silent for the first error it receives and sets this to
     * false; later errors are shown.
     */
    private boolean isLoadMore = true;
    /**
     * true makes the next addData replace the rows, false makes it append them; onLoadMore sets it
     * false, while onRefresh and chip taps set it true.
     */
    private boolean isPull = true;

    /**
     * latitude and longitude stay empty strings until the first successful fix, and getData sends
     * them as they are.
     */
    private String keyWord = "", longitude = "", latitude = "", stationName = "";
    private String positionType = "-1";//0.站点在路边，1.站点在立交，-1全部
    private String vehicleType = "-1";      //充电车辆型号
    private String isNearToilet = "-1";
    private String isNearStore = "-1";
    private String isNearRestaurant = "-1";
    private String isNearLounge = "-1";
    private String isNearCanopy = "-1";
    private String strleve = "";
    private String areaId = "";
    private String isParkingFree = "-1";
    private String isLimitFree = "-1";
    private String isJohnson = "-1";//强生
    private String operatorDiscountFlag = "-1";//优惠券
    private String drifit = "-1";

    //条件筛选参数
    private FilterParam filterParam = new FilterParam("-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "-1", "");

    boolean useMoveToLocationWithMapMode = true;
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private List<FilterBean> mcarData = new ArrayList<>();
    private List<FilterBean> mlocationData = new ArrayList<>();
    private List<FilterBean> mserviceData = new ArrayList<>();

    private boolean isNeedNet = false;

    private boolean isSelectedTaxi = false;
    private boolean isSelectedOnlineCar = false;
    private boolean isSelectedOperatorDiscount = false;
    private boolean isSelectedDrifit = false;
    private boolean isSelecteParkingFree = false;

    private String preferVehicle = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is assigned before super.onCreateView runs, so it is already set when the base
        // class executes.
        rootView = inflater.inflate(R.layout.fragment_site, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        // Must follow ButterKnife.bind and the inflate, since the MapView is looked up inside
        // rootView.
        initMapView(savedInstanceState, rootView);
        new DataManagementCenter(getActivity());
        return rootView;
    }

    private void initMapView(Bundle savedInstanceState, View rootView) {
        //获取地图控件并传递onCreate
        mapView = rootView.findViewById(R.id.map);
        // The MapView receives the saved state before init() calls getMap on it.
        mapView.onCreate(savedInstanceState);
        init();
        // Asks for the condition chips; the presenter hands the result back through
        // initQueryConditons.
        getMvpPresenter().getQueryConditionList("rest/app/v3/station/getQueryConditions", SignUtils.getParams(null, ""));
    }

    /**
     * 初始化mapview
     */
    private void init() {
        // Guards against wiring the map twice if init() runs again while aMap is still set.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
        }
    }

    /**
     * 设置地图的定位展示模式
     */
    private void setUpMapLocation() {
        //设置是否显示定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false
        aMap.setMyLocationEnabled(true);
        // 设置定位监听
        aMap.setLocationSource(this);
        // 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false
        aMap.setMyLocationEnabled(true);
    }

    /**
     * 同步地图生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Reset on every resume and cleared in onPause, so it is true only while the fragment is
        // resumed.
        useMoveToLocationWithMapMode = true;
        // A null gpspointLatLng means no fix has succeeded yet; startLocation does nothing until
        // activate() has created the client.
        if (gpspointLatLng == null) {
            startLocation();
        }
        //读取定位权限的授权状态
        SharedPreferences sp = getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
        // "firstIn" is both the default when nothing is stored and the value onClick writes before
        // opening the settings screen.
        String strLat = sp.getString("isAgreePermiss", "firstIn");  //是否同意权限问题

        // Runtime permissions exist only from API 23; below that the banner keeps the visibility
        // the layout gives it.
        if (Build.VERSION.SDK_INT >= 23) {
            // "firstIn" and "agree" hide the banner; any other stored value shows it.
            if ("firstIn".equals(strLat)) {
                ll_empty_location.setVisibility(View.GONE);
            } else if ("agree".equals(strLat)) {
                ll_empty_location.setVisibility(View.GONE);
            } else {
                ll_empty_location.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * 同步地图生命周期并停止定位
     */
    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }


        // Locating stops while paused; onResume restarts it only if no fix has been obtained yet.
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }

    /**
     * 销毁地图和定位客户端
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed first, then the location client when one exists.
        mapView.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
    }

    /**
     * Puts a new, pre-selected ConditionsBean at index 0 ahead of the server's conditions. For
     * example, three conditions from the server give the adapter four chips, the first one
     * selected. If getData is null, the adapter receives only that chip. selectedCondition stays
     * null until a chip is tapped, and getData adds no condition parameter for a null selection or
     * for a chip whose condition code is empty.
     */
    @Override
    public void initQueryConditons(ConditionsFeed conditionsFeed) {
        List<ConditionsBean> data = conditionsFeed.getData();

        ConditionsBean bean = new ConditionsBean();
        bean.setSelected(true);

        if (Objects.isNull(data)) {
            data = new ArrayList<>();
            data.add(bean);
        } else {
            data.add(0, bean);
        }

        conditionAdapter.addAll(data);
    }

    /**
     * 重写方法，实现下拉刷新
     */
    @Override
    public void onRefresh() {
        // Restarts locating and reloads from page one in replace mode; when called from
        // onLocationChanged, the client restarted here is stopped again right after this method
        // returns.
        startLocation();
        pageNo = 1;
        isPull = true;
        getData();
    }

    /**
     * 重写方法，实现上拉加载更多
     */
    @Override
    public void onLoadMore() {
        isPull = false;
        //数据全部加载完毕，则不再保存页码值
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(getContext(), "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Builds one request from the current page, size and coordinates plus at most one condition
     * parameter, then signs the map through SignUtils.getParams and asks the presenter for the
     * list.
     */
    private void getData() {
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));

        // The selected chip contributes one entry: its condition code is the key, and the value is
        // conditionKeyStr when that is non-empty, otherwise conditionKey. Example: code "c",
        // conditionKeyStr "" and conditionKey "1" add c=1.
        if (Objects.nonNull(selectedCondition) && !TextUtils.isEmpty(selectedCondition.getConditionCode())) {
            String param = TextUtils.isEmpty(selectedCondition.getConditionKeyStr()) ? selectedCondition.getConditionKey() : selectedCondition.getConditionKeyStr();
            map.put(selectedCondition.getConditionCode(), param);
        }

        HashMap<String, String> params = SignUtils.getParams(map, "");
        getMvpPresenter().getList("rest/app/v3/station/list", params);
    }

    /**
     * 响应布局中的控件事件
     */
    public void onClick(View view) {
        // Writes "firstIn" back with a synchronous commit, so the next onResume hides the banner
        // whether or not the user grants the permission in settings.
        if (view.getId() == R.id.tv_open_permission) {
            SharedPreferences sp = getActivity().getSharedPreferences("permissionsAddress", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            editor.putString("isAgreePermiss", "firstIn"); // 存入数据
            editor.commit(); // 提交
            startAppSettings();
        }
    }

    @Override
    protected void initView() {
        // The inherited dialog is created here. onMultiSelect and onLocationChanged show it, and
        // hideLoading or a failed fix dismisses it only while the activity is not finishing.
        dialog = initProgressDialog(getActivity(), "正在载入数据...");
        rv_conditions.setHasFixedSize(true);
        rv_conditions.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        conditionAdapter = new ConditionAdapter(getActivity().getApplicationContext(), new ArrayList<>());
        rv_conditions.setAdapter(conditionAdapter);
        conditionAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View v, int position) {
                // Every chip is deselected first and then only the tapped one is selected, so
                // exactly one chip ends up selected.
                int itemCount = conditionAdapter.getItemCount();

                for (int i = 0; i < itemCount; i++) {
                    ConditionsBean itemInfo = conditionAdapter.getItem(i);
                    itemInfo.setSelected(false);
                    conditionAdapter.setData(i, itemInfo);
                }

                ConditionsBean itemInfo = conditionAdapter.getItem(position);
                itemInfo.setSelected(true);
                conditionAdapter.setData(position, itemInfo);

                // The tapped chip becomes the filter that getData sends, and the list reloads from
                // page one in replace mode.
                selectedCondition = itemInfo;
                pageNo = 1;
                isPull = true;
                getData();
            }
        });

        mRecyclerView.setHasFixedSize(true);

        //设置LayoutManager
        mLayoutManager = new LinearLayoutManager(getActivity());

        //给RecyclerView添加LayoutManager
        mRecyclerView.setLayoutManager(mLayoutManager);

        //给RecyclerView添加ItemAnimator
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        //生成自己的适配器
        mAdapter = new NewSiteAdapter(getActivity().getApplicationContext(), mData);
        //给RecyclerView设置适配器
        mRecyclerView.setAdapter(mAdapter);
        // Of these row callbacks only the right-item and whole-item clicks do anything.
        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View v, int position) {
            }

            @Override
            public void onRightItemClick(View v, int position) {
                // Kept in a field because the map-app choice arrives later through onSelectMap,
                // and the goTo methods read the station's coordinates from it.
                naviMapInfoBean = mData.get(position);
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(SiteFragment.this).show(getFragmentManager(), "");
                }
            }

            @Override
            public void onItemClick(View v, int position) {
                // A row opens details only with a non-empty stored sessionId; otherwise the
                // session is cleared and the login screen starts.
                if (!isLogin()) {
                    jumpToLoginActivity();
                    return;
                }
                SiteInfoBean bean = mData.get(position);
                Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                // Sends the device's current coordinates, which are empty strings before the first
                // fix, together with the station's operator and station ids.
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", bean.getOperatorId());
                intent.putExtra("stationId", bean.getStationId());
                startActivity(intent);
            }

            @Override
            public void onBtnClick(View v, int position) {

            }

            @Override
            public void onBtnCancelClick(View v, int position) {

            }
        });
        // Both swipe gestures call back into this fragment: onRefresh for pull-down and onLoadMore
        // for pull-up.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void windowOutClick() {

    }

    @Override
    protected void setData() {

    }

    @Override
    protected void initTitle() {

    }

    @Override
    public void hideSerchIcon(boolean hide) {

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int cancelAble) {

    }

    @Override
    public void hideLoading() {
        // Dismisses only while the activity is alive and the dialog is showing.
        if (getActivity() != null && !getActivity().isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // The first error after creation is consumed silently.
        if (isLoadMore) {
            isLoadMore = false;
        } else {
            // Before any fix, longitude still holds its initial empty value, so a "系统错误" message
            // becomes a location-unavailable toast instead; other non-empty messages are shown as
            // they are.
            if (msg.equals("系统错误") && longitude == "") {
                ToastUtil.showShort(getActivity(), "无法获取位置信息");
            } else if (!TextUtils.isEmpty(msg)) {
                ToastUtil.showShort(getActivity(), msg);
            }
        }

    }

    @Override
    public void close() {

    }

    @Override
    public void succeed(BaseFeed data) {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void leftClick(FilterParam filterParam) {
        // Resets every filter field to its default and copies the defaults into filterParam,
        // ignoring the argument, then reloads page one.
        stationName = "";
        positionType = "-1";        //站点在路边，或者立交（-1表示全部）
        vehicleType = "-1";              //充电车辆型号
        isNearToilet = "-1";
        isNearStore = "-1";
        isNearRestaurant = "-1";
        isNearLounge = "-1";
        isNearCanopy = "-1";
        isLimitFree = "-1";
        isJohnson = "-1";//强生
        operatorDiscountFlag = "-1";//优惠券
        drifit = "-1";  //漂移车
        preferVehicle = "";
        isParkingFree = "-1";
        if (!TextUtils.isEmpty("")) {
            this.filterParam.setVehicleType(preferVehicle);
        } else {
            this.filterParam.setVehicleType(vehicleType);
        }
        this.filterParam.setPositionType(positionType);
        this.filterParam.setIsParkingFree(isParkingFree);
        this.filterParam.setIsNearToilet(isNearToilet);
        this.filterParam.setIsNearStore(isNearStore);
        this.filterParam.setIsNearRestaurant(isNearRestaurant);
        this.filterParam.setIsNearLounge(isNearLounge);
        this.filterParam.setIsNearCanopy(isNearCanopy);
        this.filterParam.setIsLimitFree(isLimitFree);
        this.filterParam.setIsJohnson(isJohnson);
        this.filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        this.filterParam.setDrifit(drifit);
        onRefresh();
    }

    @Override
    public void rightClick(String detail, String timestamp) {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void onMultiSelect(FilterParam filterParam) {
        // Copies each value from the chosen FilterParam into the matching field and into
        // this.filterParam, then shows the progress dialog and reloads from page one.
        positionType = filterParam.getPositionType();        //站点在路边，或者立交（-1表示全部）
        vehicleType = filterParam.getVehicleType();              //充电车辆型号
        isNearToilet = filterParam.getIsNearToilet();
        isNearStore = filterParam.getIsNearStore();
        isNearRestaurant = filterParam.getIsNearRestaurant();
        isNearLounge = filterParam.getIsNearLounge();
        isNearCanopy = filterParam.getIsNearCanopy();
        isLimitFree = filterParam.getIsLimitFree();
        isJohnson = filterParam.getIsJohnson();//强生
        operatorDiscountFlag = filterParam.getOperatorDiscountFlag();//优惠券
        drifit = filterParam.getDrifit();//漂移车

        preferVehicle = vehicleType;
        // Also keeps the certificate level and clears areaId.
        strleve = filterParam.getCertificateLevel();
        areaId = "";
        isParkingFree = filterParam.getIsParkingFree();

        if (!TextUtils.isEmpty(preferVehicle)) {
            this.filterParam.setVehicleType(preferVehicle);
        } else {
            this.filterParam.setVehicleType(vehicleType);
        }
        this.filterParam.setPositionType(positionType);
        this.filterParam.setIsParkingFree(isParkingFree);
        this.filterParam.setIsNearToilet(isNearToilet);
        this.filterParam.setIsNearStore(isNearStore);
        this.filterParam.setIsNearRestaurant(isNearRestaurant);
        this.filterParam.setIsNearLounge(isNearLounge);
        this.filterParam.setIsNearCanopy(isNearCanopy);
        this.filterParam.setIsLimitFree(isLimitFree);
        this.filterParam.setIsJohnson(isJohnson);
        this.filterParam.setOperatorDiscountFlag(operatorDiscountFlag);
        this.filterParam.setDrifit(drifit);
        dialog.show();
        onRefresh();
    }


    @Override
    public void addData(SiteListFeed siteListFeed) {
        // Runs before any branch, so the swipe layout is finished even when the response has no
        // rows.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (siteListFeed.getData() != null) {
            // Stores this response's row count; onLoadMore compares it with 10 to decide whether
            // to ask for the next page.
            totalPage = siteListFeed.getData().size();
            if (siteListFeed.getData().size() > 0) {
                // A refresh replaces the rows; a load-more appends them after the existing rows.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(siteListFeed.getData());
                } else {
                    mAdapter.addAll(siteListFeed.getData());
                }

            } else {
                // An empty or null result shows the empty view only on a refresh; on load-more the
                // existing rows stay and pageNo keeps its incremented value.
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

    @Override
    public void addCityData(CityFeed cityFeed) {

    }

    /**
     * Created in activate() and destroyed and nulled in deactivate(); startLocation and onPause
     * check it for null.
     */
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Map-supplied listener; null before activate() and after deactivate(), and while it is null
     * every fix is ignored.
     */
    private OnLocationChangedListener mListener;
    /**
     * Last successful fix; onResume uses null here to decide whether to start locating again.
     */
    private LatLng gpspointLatLng;

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        amapLocation.getErrorCode();
        if (mListener != null && amapLocation != null) {
            // Only a zero error code counts as a fix; any other code dismisses the dialog and is
            // logged, and the client keeps its 5000 ms interval, so it retries.
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                String cityCode = amapLocation.getCityCode();
                LatLng mapPoint = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // City code is written to a static field on MainActivity, where any code that
                // reads it sees the latest fix.
                MainActivity.cityCode = cityCode;
                gpspointLatLng = mapPoint;
                latitude = String.valueOf(mapPoint.latitude);
                longitude = String.valueOf(mapPoint.longitude);

                if (gpspointLatLng != null) {
                    // Broadcast with code "1" plus the coordinates and city code, so a receiver
                    // registered for this action can refresh with the same position.
                    Intent intent = new Intent("galdenex.app.com.toRefreshHomeFragment.intent.MESSAGE_RECEIVED");
                    intent.putExtra("code", "1");
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("cityCode", cityCode);
                    getActivity().sendBroadcast(intent);
                    // The dialog appears only when the last list request was a refresh, not a
                    // load-more.
                    if (isPull) {
                        dialog.show(); //进度框
                    }
                    this.onRefresh();

                    // Locating stops after the first successful fix, so the periodic interval
                    // matters only while fixes keep failing.
                    mlocationClient.stopLocation();
                }
            } else {
                if (getActivity() != null && !getActivity().isFinishing()) {
                    if (dialog != null && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls this once its location layer is enabled. A client is created only when
        // none exists, with high-accuracy mode and a 5000 ms interval, and it starts immediately.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setInterval(5000);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client and drops the listener, so the next activate() builds a
        // new client.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    private void startLocation() {
        // Does nothing until activate() has created mlocationClient; activate() starts locating
        // itself once the map enables the location layer.
        if (mlocationClient == null) {
            return;
        }
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 申请尚未授予的权限
     */
    private void checkPermissions(String... permissions) {
        // Requests only the permissions that findDeniedPermissions returns, under
        // PERMISSON_REQUESTCODE; nothing is requested when that list is empty.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(
                    needRequestPermissonList.toArray(new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        }
    }

    /**
     * 获取权限集中需要申请权限的列表
     */
    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission is listed if it is not granted, or if the system says a rationale
            // should be shown for it.
            if (ContextCompat.checkSelfPermission(getActivity(), perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    /**
     * 检测是否说有的权限都已经授权
     */
    private boolean verifyPermissions(int[] grantResults) {
        // An empty result array counts as all granted.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * 启动应用的设置
     */
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // Uses this process's name as the package in the settings URI; if getAppProcessName finds
        // no match, the URI is "package:" with nothing after it.
        intent.setData(Uri.parse("package:" + getAppProcessName(getActivity())));
        startActivity(intent);
    }

    @Override
    public void onSelectMap(int tag) {
        // 0 高德地图、1 百度地图、2 腾讯地图
        if (tag == 0) {
            goToGaodeMap();
        } else if (tag == 1) {
            goToBaiduMap();
        } else if (tag == 2) {
            goToTencentMap();
        }
    }

    /**
     * Package names that isInstalled checks for before each launch; GAODE_MAP's value is also set
     * as the target package of that intent.
     */
    private final static String GAODE_MAP = "com.autonavi.minimap";//高德地图包名
    private final static String BAIDU_MAP = "com.baidu.BaiduMap";//百度地图包名
    private final static String TENCENT_MAP = "com.tencent.map";//腾讯地图包名

    private SiteInfoBean naviMapInfoBean = null;

    /**
     * 启动高德App进行导航
     */
    private void goToGaodeMap() {
        if (!isInstalled(GAODE_MAP)) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }
        // The station's coordinates are strings parsed as doubles, so a null or non-numeric value
        // throws instead of launching.
        LatLng destination = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));

        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(destination.latitude)
                .append("&lon=")
                .append(destination.longitude)
                .append("&keywords=")
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);
        Intent intent = new Intent("android.intent.action.VIEW", android.net.Uri.parse(stringBuffer.toString()));
        // Restricts resolution to that single app package.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 启动百度App进行导航
     */
    private void goToBaiduMap() {
        if (!isInstalled(BAIDU_MAP)) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }
        LatLng destination = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // Only this app receives converted coordinates, through GCJ2BD; the other two apps receive
        // the station's values unchanged.
        destination = GCJ2BD(destination);
        Intent intent = new Intent();
        // Drives to the converted point, with an empty name and this process's name as src.
        intent.setData(Uri.parse("baidumap://map/direction?" + "destination=latlng:"
                + destination.latitude + ","
                + destination.longitude + "|name:" + "&mode=driving&" + "src=" + getAppProcessName(getActivity())));
        startActivity(intent); //启动调用
    }

    /**
     * 启动腾讯地图App进行导航
     */
    private void goToTencentMap() {
        if (!isInstalled(TENCENT_MAP)) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();

            return;
        }
        LatLng destination = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer sb = new StringBuffer();
        sb.append("qqmap://map/routeplan?type=drive").append("&tocoord=").append(destination.latitude).append(",").append(destination.longitude).append("&to=");
        Intent intentTencent = new Intent("android.intent.action.VIEW", Uri.parse(sb.toString()));
        startActivity(intentTencent);
    }

    /**
     * Scans the running processes for the one whose pid equals this process's pid and returns its
     * name, or an empty string when none matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 判断该app是否安装
     *
     * @param packageName 对应app的包名
     * @return 已安装返回true, 未安装返回false.
     */
    private boolean isInstalled(String packageName) {
        // Linear scan of the installed packages; a null list counts as not installed.
        List<PackageInfo> packageInfos = getActivity().getApplicationContext().getPackageManager().getInstalledPackages(0);
        if (packageInfos == null) {
            return false;
        } else {
            for (PackageInfo info : packageInfos) {
                if (info.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 百度转高德
     */
    public static LatLng BD2GCJ(LatLng point) {
        // Subtracts 0.0065 from longitude and 0.006 from latitude, moves to polar form, shrinks
        // the radius and angle by small sine and cosine terms, then converts back; it reverses the
        // steps of GCJ2BD.
        double x = point.longitude - 0.0065, y = point.latitude - 0.006;

        double d = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);

        double t = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);

        double lon, lat;

        lon = d * Math.cos(t);
        lat = d * Math.sin(t);

        LatLng latlng = new LatLng(lat, lon);
        return latlng;
    }

    /**
     * 高德转百度
     */
    public static LatLng GCJ2BD(LatLng point) {
        // Converts to a radius and angle, enlarges each by a small sine or cosine term, converts
        // back, then adds 0.0065 to longitude and 0.006 to latitude. Example: 31.2, 121.4 comes
        // out near 31.206, 121.4065, because the polar terms change the position only slightly.
        double x = point.longitude, y = point.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double t = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lon, lat;

        lon = z * Math.cos(t) + 0.0065;
        lat = z * Math.sin(t) + 0.006;

        LatLng latlng = new LatLng(lat, lon);
        return latlng;
    }

    private boolean isLogin() {
        // Logged in means a non-empty sessionId in the sp store.
        String sessionId = new DataManagementCenter(getActivity()).getDataString(DataType.sp, "sessionId");
        if (!TextUtils.isEmpty(sessionId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 清空会话并跳转登录页
     */
    public void jumpToLoginActivity() {
        // Clears the stored sessionId first, so isLogin returns false until a new session is
        // stored; the flags start LoginActivity in a cleared task.
        new DataManagementCenter(getActivity().getApplicationContext()).addData(DataType.sp, "sessionId", "");
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    /**
     * Null until the first chip tap; getData checks it for null before reading the condition code.
     */
    private ConditionsBean selectedCondition;

    /**
     * true gives the text black_444, fake bold and size 16 with the indicator visible; false gives
     * pager_tab, size 14 and no bold, with the indicator removed from layout.
     */
    public void changeBackgrundOne(TextView view, View imgIndicate, boolean isFlag) {
        if (isFlag) {
            view.setTextColor(getResources().getColor(R.color.black_444));
            view.getPaint().setFakeBoldText(true);
            view.setTextSize(16);
            imgIndicate.setVisibility(View.VISIBLE);
        } else {
            view.setTextColor(getResources().getColor(R.color.pager_tab));
            view.setTextSize(14);
            view.getPaint().setFakeBoldText(false);
            imgIndicate.setVisibility(View.GONE);
        }
    }


}
