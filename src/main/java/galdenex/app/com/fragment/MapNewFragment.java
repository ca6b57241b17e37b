/*
 * Shows stations on an AMap map, lets the user select one for a summary panel and navigation, and
 * tracks the user's position. Each finished camera move requests stations around the camera center
 * while isGetListData is true; addData replaces list and addMarkersToMap draws one marker per
 * entry, titled with its list index. Tapping a cluster zooms in a level; tapping a station
 * highlights it, pauses list requests and fetches its summary, which addSiteInfoData shows before
 * resuming them. onMapClick and the broadcast receiver clear the selection, and the receiver can
 * leave a station for the next redraw to select.
 */
package galdenex.app.com.fragment;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Tool;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.swipetoloadlayout.base.OnLoadMoreListener;
import business.com.lib_base.view.swipetoloadlayout.base.OnRefreshListener;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseFragment;
import galdenex.app.com.global.ReceiverConfig;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.map.activity.SearchMapActivity;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.MapInfoBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.Projection;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.VisibleRegion;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@CreatePresenter(MapListPresenter.class)
public class MapNewFragment extends BaseFragment<IMapListMvpView, MapListPresenter> implements IMapListMvpView, OnRefreshListener, OnLoadMoreListener, AMap.OnMarkerClickListener, LocationSource,
AMapLocationListener, AMap.OnMapTouchListener, AMap.OnMapClickListener, MapNaviDialogFragment.onClicMyListener {
    /**
     * The view fields from iv_search to tv_operatorDiscount, apart from locationMarker, are filled
     * by ButterKnife.bind in onCreateView and cleared by the binder's unbind; they are null before
     * bind.
     */
    ImageView iv_search;
    LinearLayout ll_titile_vive;

    TextView tv_stationName;
    ImageView iv_image_xing;
    ImageView iv_demonstration;

    TextView tv_kuai_index;
    TextView tv_kuai_sum;
    TextView tv_man_index;
    TextView tv_man_sum;
    TextView tv_distance;

    TextView tv_totalPrice;
    TextView tv_oldPrice;
    FrameLayout frame_lay_id;
    TextView tv_position;
    TextView tv_name;

    TextView tv_johnson;
    TextView tv_parkFee;
    ImageView iv_parkFee;

    /**
     * Marker for the user's position, added on the first successful fix in onLocationChanged;
     * onClick treats a non-null value as meaning a fix exists.
     */
    Marker locationMarker;
    RelativeLayout rl_bottom;

    TextView tv_isParkingFree;
    TextView tv_operatorDiscount;
    private AMap aMap;
    private MapView mapView;
    /**
     * Position of the highlighted station; addMarkersToMap and resetselectedLatLngMarker compare
     * it with marker coordinates by exact double equality, so it must come from the same
     * stationLat and stationLng strings.
     */
    private LatLng selectedLatLng;
    private LatLng currentLatLng;
    /**
     * currentClickMarker is the marker of the latest tap; lastClickMarker is the highlighted one
     * whose default look resetMarker restores when another station is tapped.
     */
    private Marker currentClickMarker;
    private Marker lastClickMarker;
    /**
     * Camera zoom rounded to an integer in onCameraChangeFinish and sent as aggregationLevel;
     * onMarkerClick raises it by one for clusters.
     */
    private int zoom;
    boolean useMoveToLocationWithMapMode = true;
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    Projection projection;
    MyCancelCallback myCancelCallback = new MyCancelCallback();
    /**
     * Set when a list arrives and cleared after a completed redraw or an error.
     */
    private boolean isLoading = false;

    /**
     * Holds one marker per list entry, in list order, so after addMarkersToMap an index into list
     * also indexes this list.
     */
    List<Marker> markerAllList = new ArrayList<>();
    private int lastZoom = 0;
    /**
     * Visible radius in meters sent with each list request; 100 holds only until the first camera
     * change recomputes it.
     */
    private int aggregationRadius = 100;
    private int lastRadius = 0;

    /**
     * Stations from the latest non-empty list response; marker titles are indexes into it, so it
     * must only be replaced together with a redraw.
     */
    private List<MapInfoBean> list = new ArrayList<>();
    /**
     * currentClickMapInfoBean is the bean of the latest tapped marker; naviMapInfoBean is the last
     * non-cluster station tapped and is the navigation destination.
     */
    private MapInfoBean currentClickMapInfoBean = null;
    private MapInfoBean naviMapInfoBean = null;

    /**
     * Updated on every successful fix; request builders and detail intents read its coordinates,
     * so paths using them need a fix first.
     */
    private LatLng gpspointLatLng; //定位点
    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    /**
     * Both location permissions are checked on API 23 and above; request code 0 ties the answer
     * back in onRequestPermissionsResult.
     */
    protected String[] needPermissions = {
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static final int PERMISSON_REQUESTCODE = 0;
    private boolean isNeedCheck = true;

    private SiteInfoBean siteInfoBean = null;
    /**
     * Gates list requests: onMarkerClick clears it for a station tap so the camera move does not
     * reload markers, and addSiteInfoData, showErrorMsg and the receiver set it again.
     */
    private boolean isGetListData = true;
    private MapInfoBean lastClickMapInfoBean = null;
    /**
     * A station to select after the next redraw, filled by MessageReceiver and consumed, then
     * cleared, by addMarkersToMap.
     */
    private MapInfoBean rsMapInfoBean = null;

    /**
     * Action that the receiver registered in initView listens for.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "galdenex.app.com.toRefreshMap.intent.MESSAGE_RECEIVED";
    private MessageReceiver mMessageReceiver;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inflated before super.onCreateView and ButterKnife.bind so the binder finds
        // the views in it; ImmersionBar below uses ll_titile_vive, so it must follow the bind.
        rootView = inflater.inflate(R.layout.fragment_map, container, false);
        super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        initMapView(savedInstanceState, rootView);
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true).init();
        // Below API 23 no runtime check runs here; location then starts through activate, and
        // onResume retries while there is no fix.
        if (Build.VERSION.SDK_INT >= 23) {
            checkPermissions(needPermissions);
        }
        return rootView;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only on becoming visible again are the status bar and the permission check reapplied;
        // hiding does nothing extra.
        if (!hidden) {
            ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                    .navigationBarWithKitkatEnable(true).init();
            if (Build.VERSION.SDK_INT >= 23) {
                checkPermissions(needPermissions);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).statusBarColor(R.color.white).statusBarDarkFont(true).titleBar(ll_titile_vive).navigationBarEnable(true)
                .navigationBarWithKitkatEnable(true).init();
    }

    /**
     * mapView.onCreate must receive the saved state before init asks the view for its map.
     */
    private void initMapView(Bundle savedInstanceState, View rootView) {
        mapView = rootView.findViewById(R.id.map);
        mapView.onCreate(savedInstanceState);
        init();
    }

    @TargetApi(23)
    private void checkPermissions(String... permissions) {
        // If any permission is missing the system dialog is shown and location starts from
        // onRequestPermissionsResult; otherwise location starts at once.
        List<String> needRequestPermissonList = findDeniedPermissions(permissions);
        if (null != needRequestPermissonList
                && needRequestPermissonList.size() > 0) {
            requestPermissions(needRequestPermissonList.toArray(
                    new String[needRequestPermissonList.size()]),
                    PERMISSON_REQUESTCODE);
        } else {
            startLocation();
        }
    }

    private List<String> findDeniedPermissions(String[] permissions) {
        List<String> needRequestPermissonList = new ArrayList<String>();
        for (String perm : permissions) {
            // A permission needs a request when it is not granted or when a rationale should be
            // shown; an empty result means neither holds for either permission.
            if (ContextCompat.checkSelfPermission(getActivity(),
                    perm) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.shouldShowRequestPermissionRationale(
                    getActivity(), perm)) {
                needRequestPermissonList.add(perm);
            }
        }
        return needRequestPermissonList;
    }

    private boolean verifyPermissions(int[] grantResults) {
        // Every result must be granted; an empty grantResults array passes the loop and returns
        // true.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           String[] permissions, int[] grantResults) {
        // Denial only shows a long toast; location is asked for again at the next check in
        // onCreateView or onHiddenChanged.
        if (requestCode == PERMISSON_REQUESTCODE) {
            if (!verifyPermissions(grantResults)) {
                ToastUtil.showLong(getContext(), "您已拒绝定位授权!");
            } else {

                startLocation();

            }
        }
    }


    private void init() {
        // The aMap == null guard attaches the listeners and the location source once per map.
        if (aMap == null) {
            aMap = mapView.getMap();
            setUpMapLocation();
            setUpMap();
        }
    }

    private void setUpMap() {
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnMarkerClickListener(this);
        aMap.setOnMapClickListener(this);

        // onCameraChangeFinish drives list loading: each time the camera settles it takes the
        // center target and the zoom and requests stations for that area.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                double Longitude = cameraPosition.target.longitude;//地图的经度
                double Latitude = cameraPosition.target.latitude;//地图的纬度
                float zoom1 = cameraPosition.zoom;//地图的层级
                // Rounds to the nearest level, e.g. 14.6 becomes 15 and 14.4 becomes 14.
                zoom = Math.round(zoom1);
                // The radius is recomputed before the request so it matches the new viewport.
                aggregationRadius = jisuanRadius();

                // While a station summary is pending this is false, and a settled camera keeps the
                // current markers instead of reloading them.
                if (isGetListData) {
                    getMapData(Longitude, Latitude, zoom, aggregationRadius);

                }
            }
        });
    }

    //计算聚合半径
    private int jisuanJuheRadius() {
        // Meters from the farLeft corner of the visible region to the tapped station; needs
        // currentClickMapInfoBean set and parses its coordinate strings.
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();  //得到可视区域的经纬度范围
        LatLng southwestLatLng = visibleRegion.farLeft;
        LatLng onsiteLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
        double distance = AMapUtils.calculateLineDistance(southwestLatLng, onsiteLatLng);
        return (int) distance;
    }

    /**
     * Meters from the farLeft corner of the visible region to the map center, truncated to int,
     * e.g. 2345.8 becomes 2345; this is the radius sent with list requests.
     */
    private int jisuanRadius() {
        VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();  //得到可视区域的经纬度范围
        LatLng southwestLatLng = visibleRegion.farLeft;
        double distance = AMapUtils.calculateLineDistance(southwestLatLng, getMapCenterPoint());
        return (int) distance;
    }


    /**
     * mlocationClient is created only in activate(), when the map enables its location layer.
     * Before that, or after deactivate() nulled the client, this does nothing.
     */
    private void startLocation() {
        if (mlocationClient == null) {
            return;
        }
        // 设置定位参数
        mlocationClient.setLocationOption(mLocationOption);
        // 启动定位
        mlocationClient.startLocation();
    }

    private void setUpMapLocation() {
        // The built-in location button is hidden; btn_location in the layout recenters through
        // onClick instead.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        // Registering this as LocationSource makes the map call activate and deactivate, which own
        // mlocationClient.
        aMap.setLocationSource(this);// 设置定位监听
        aMap.setMyLocationEnabled(true);
        aMap.setOnMapTouchListener(this);
    }


    /**
     * Builds a location dot style from gps_point with STROKE_COLOR, border width 5 and FILL_COLOR
     * for the accuracy circle, and applies it to aMap.
     */
    private void setupLocationStyle() {
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.mipmap.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(STROKE_COLOR);
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(5);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(FILL_COLOR);

        // 设置定位蓝点的Style
        aMap.setMyLocationStyle(myLocationStyle);
    }

    private void clearMarkers() {
        // Each icon bitmap is recycled before its marker is removed; an empty list is left as it
        // is.
        if (markerAllList.size() > 0) {
            for (Marker marker : markerAllList) {
                marker.getOptions().getIcon().recycle();
                marker.remove();
            }
            markerAllList.clear();
        }
    }

    private void addMarkersToMap(List<MapInfoBean> list) {
        try {
            // aMap.clear removes every marker and overlay, so the user's position is redrawn here
            // from gpspointLatLng as an untitled marker.
            aMap.clear();
            if (gpspointLatLng != null) {
                aMap.addMarker(new MarkerOptions()
                        .position(gpspointLatLng)
                        .icon(BitmapDescriptorFactory
                                .fromResource(R.mipmap.gps_point))
                        .anchor(0.5f, 0.5f));
            }

            // Stays -1 unless an entry matches the pending rsMapInfoBean by both operatorId and
            // stationId.
            int selectIndex = -1;
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    MapInfoBean mapInfoBean = list.get(i);
                    // The id is reset to the list index on every redraw.
                    mapInfoBean.setId(String.valueOf(i));
                    if (mapInfoBean != null) {
                        double latitude = Double.parseDouble(mapInfoBean.getStationLat());
                        double longitude = Double.parseDouble(mapInfoBean.getStationLng());
                        LatLng latLng = new LatLng(latitude, longitude);
                        // A match copies the fresh connector availability onto the pending bean
                        // and remembers the index; with several matches the last one wins.
                        if (!TextUtils.isEmpty(mapInfoBean.getOperatorId()) && !TextUtils.isEmpty(mapInfoBean.getStationId()) && rsMapInfoBean != null && rsMapInfoBean.getOperatorId().equals(mapInfoBean.getOperatorId()) && rsMapInfoBean.getStationId().equals(mapInfoBean.getStationId())) {
                            rsMapInfoBean.setConnectorAvaliable(mapInfoBean.getConnectorAvaliable());
                            selectIndex = i;
                        }
                        // isAggregate "1" marks a cluster: its marker shows only totalStationQty
                        // on the cluster background and carries no object.
                        if (mapInfoBean.getIsAggregate().equals("1")) {
                            //有聚合数据
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_point_layout, null);
                            TextView tv_num = view.findViewById(R.id.tv_num);
                            tv_num.getPaint().setFakeBoldText(false);
                            tv_num.setText(mapInfoBean.getTotalStationQty());
                            tv_num.setTextColor(getResources().getColor(R.color.white));
                            RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                            // The title carries the list index as text, e.g. "3", which
                            // onMarkerClick parses to find the bean again.
                            MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(latLng).title(String.valueOf(i));
                            Marker marker = aMap.addMarker(markerOptions);
                            markerAllList.add(marker);
                        } else {
                            // Any other isAggregate value draws a station marker with operator
                            // logo, name and fast and slow totals on the default background.
                            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                            ImageView iv_logo = view.findViewById(R.id.iv_logo);
                            GlideHelper.showCircleImage(getActivity(), mapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
                            TextView tv_name = view.findViewById(R.id.tv_name);
                            tv_name.setText(mapInfoBean.getOperatorName());
                            TextView tv_kuai = view.findViewById(R.id.tv_kuai);
                            tv_kuai.setText("快:" + mapInfoBean.getDirectTotal());
                            TextView tv_man = view.findViewById(R.id.tv_man);
                            tv_man.setText("慢:" + mapInfoBean.getAlternatingTotal());
                            RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                            rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);

                            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                            MarkerOptions markerOptions = new MarkerOptions().icon(bitmapDescriptor).position(latLng).title(String.valueOf(i));
                            Marker marker = aMap.addMarker(markerOptions);
                            // The station at selectedLatLng is raised above overlapping markers
                            // but keeps the default background here.
                            if (selectedLatLng != null) {
                                if (selectedLatLng.longitude == longitude && selectedLatLng.latitude == latitude) {
                                    //有选中标签
                                    marker.setToTop();
                                }
                            }

                            // Connector availability rides on the marker as its object.
                            marker.setObject(mapInfoBean.getConnectorAvaliable());
                            markerAllList.add(marker);

                        }
                    }
                }
            }

            //需要重置最后点击的标签
            if (selectIndex > -1) {
                // Works because markerAllList holds one marker per list entry in order; the
                // matched marker is highlighted, recorded as the last click, and its summary is
                // requested with the user's position.
                currentClickMarker = markerAllList.get(selectIndex);
                MapInfoBean mapInfoBean = list.get(selectIndex);
                if (mapInfoBean != null) {
                    currentClickMapInfoBean = mapInfoBean;
                    Marker toMarker = changeMarkerImg(currentClickMarker);
                    lastClickMarker = toMarker;
                    lastClickMapInfoBean = mapInfoBean;
                    selectedLatLng = new LatLng(Double.parseDouble(rsMapInfoBean.getStationLat()), Double.parseDouble(rsMapInfoBean.getStationLng()));
                    getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, mapInfoBean.getOperatorId(), mapInfoBean.getStationId());
                    // Clearing it makes a broadcast selection apply to one redraw only.
                    rsMapInfoBean = null;
                }
            }
            // Cleared only after the whole redraw has run.
            isLoading = false;
        } catch (Exception e) {

        }
    }

    @Override
    protected void initTitle() {
        // The search screen gets the user's coordinates as strings when a fix exists and no
        // coordinates otherwise.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), SearchMapActivity.class);
                if (gpspointLatLng != null) {
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                }
                startActivity(intent);
            }
        });

    }

    @Override
    protected void setData() {

    }

    /**
     * The receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void initView() {
        //注册广播接受者-刷新详情页赋值给地图
        registerMessageReceiver();
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mapView != null) {
            mapView.onResume();
        }
        // Location restarts on resume only while no fix has arrived yet.
        useMoveToLocationWithMapMode = true;
        if (gpspointLatLng == null) {
            startLocation();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
        // Stopping on pause halts the 3000 ms updates while the fragment is not in front; onResume
        // restarts them only if no fix exists.
        if (mlocationClient != null) {
            // 关闭定位
            mlocationClient.stopLocation();
        }
        useMoveToLocationWithMapMode = false;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // mapView.onDestroy is called without a null check, so onCreateView must have run.
        mapView.onDestroy();
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        //注销广播接受者-刷新详情页赋值给地图
        if (mMessageReceiver != null) {
            // The receiver registered in initView is unregistered through the same activity.
            getActivity().unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void showErrorMsg(String msg, String code) {
        // Errors re-enable list requests so the next settled camera can reload, and msg is shown
        // as a short toast.
        isLoading = false;
        isGetListData = true;
        ToastUtil.showShort(getActivity(), msg);
    }

    @Override
    public void succeed(BaseFeed feed) {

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
    public void showLoading(String msg, int total) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void onClose() {

    }

    public void onClick(View view) {
        switch (view.getId()) {
            // With a fix (locationMarker set) the camera jumps to gpspointLatLng at zoom 15;
            // without one, location is retried.
            case R.id.btn_location://定位
                if (locationMarker != null) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpspointLatLng, 15));
                } else {
                    startLocation();
                }
                break;
            case R.id.ll_daohang: //导航
                // Navigation is offered only after a non-cluster station was tapped; this fragment
                // is the dialog's listener, and onSelectMap handles the chosen position.
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(this).show(getFragmentManager(), "");
                }
                break;
            case R.id.rl_bottom:
                // rl_bottom is made visible in addSiteInfoData, which also sets siteInfoBean, so
                // both it and gpspointLatLng are expected here; without a session the user goes to
                // login.
                if (isLogin()) {
                    Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                    intent.putExtra("latitude", String.valueOf(gpspointLatLng.latitude));
                    intent.putExtra("longitude", String.valueOf(gpspointLatLng.longitude));
                    intent.putExtra("operatorId", siteInfoBean.getOperatorId());
                    intent.putExtra("stationId", siteInfoBean.getStationId());
                    startActivity(intent);
                } else {
                    jumpToLoginActivity();
                }
                break;
        }
    }


    private void goToGaodeMap() {
        // Each navigation method first checks that the target app's package is installed and shows
        // a toast instead of starting an activity when it is missing.
        boolean isGaodeMapInstalled = isInstalled("com.autonavi.minimap");
        if (!isGaodeMapInstalled) {
            Toast.makeText(mActivity, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // The destination is naviMapInfoBean's coordinates used as given; setPackage below keeps
        // the intent from resolving to another app.
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));

        StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=").append("amap").append("&lat=").append(endPoint.latitude).append("&lon=").append(endPoint.longitude)
                .append("&keywords=").append("").append("&dev=").append(0).append("&style=").append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);

    }

    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(mActivity, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        //高德经纬度转百度经纬度
        LatLng latLng = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // Coordinates are converted with GCJ2BD before going into the direction URI, and src is
        // this process's name.
        LatLng bd = GCJ2BD(latLng);
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?" +
                "destination=" + "latlng:" +bd.latitude + "," +
                bd.longitude + "|name:" +
                "" +        //终点
                "&mode=driving&" +          //导航路线方式
                "src=" + getAppProcessName(getActivity())));
        startActivity(intent);

    }

    private void goToTencentMap() {
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(mActivity, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Coordinates go in unconverted as tocoord lat,lng, and this intent has no package set.
        LatLng endPoint = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));

        StringBuffer stringBuffer = new StringBuffer().append("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude)
                .append(",").append(endPoint.longitude)
                .append("&to=").append("");
        startActivity(new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString())));
    }

    /*获取当前进程名*/
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = activityManager.getRunningAppProcesses();
        // Matches this process's pid and returns an empty string when no entry matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;
        }
        return "";
    }

    private boolean isInstalled(String packageName) {

        boolean installed = false;
        // Scans every installed package name and returns true at the first exact match; installed
        // stays false otherwise.
        List<PackageInfo> packageInfoList = getActivity().getApplicationContext().getPackageManager()
                .getInstalledPackages(0);
        if (null != packageInfoList) {
            for (int i = 0; i < packageInfoList.size(); i++) {
                if (packageInfoList.get(i).packageName.equals(packageName))
                    return true;
            }
        }

        return installed;
    }

    @Override
    public boolean onMarkerClick(Marker marker) {
        // A rapid repeat tap is swallowed; returning true marks the click as handled either way.
        if (Tool.isFastDoubleClick()) {
            return true;
        }
        // The title is the list index set in addMarkersToMap; the location point has none.
        if (marker == null || TextUtils.isEmpty(marker.getTitle())) {
            return true;
        }
        // Example: title "3" selects list.get(3), so list must not have changed since the markers
        // were drawn.
        MapInfoBean mapInfoBean = list.get(Integer.parseInt(marker.getTitle()));
        currentClickMapInfoBean = mapInfoBean;
        currentClickMarker = marker;
        // isAggregate "0" is a plain station: the marker at the old selection is restored, and the
        // new one is highlighted unless it has the same title as lastClickMarker.
        if (mapInfoBean.getIsAggregate().equals("0")) {

            // Restores any marker at selectedLatLng, then moves selectedLatLng to this station.
            resetselectedLatLngMarker();
            if (lastClickMarker != null) {
                //有数据 判断角标是否一致
                if (!marker.getTitle().equals(lastClickMarker.getTitle())) {
                    //不一致 将原角标数据设置为原来的大小 将当前角标数据进行放大,并把当前数据存到
                    Marker tomarker = changeMarkerImg(currentClickMarker);
                    // Order matters: changeMarkerImg reads currentClickMapInfoBean, and
                    // resetMarker must still see the old lastClickMarker and lastClickMapInfoBean,
                    // so those are replaced only afterwards.
                    resetMarker();
                    lastClickMarker = tomarker;
                    lastClickMapInfoBean = currentClickMapInfoBean;
                }
            } else {
                //无数据 需要赋值
                Marker tomarker = changeMarkerImg(currentClickMarker);
                lastClickMarker = tomarker;
                lastClickMapInfoBean = currentClickMapInfoBean;
            }
        }

        //点击聚合数据
        if (currentClickMapInfoBean.getIsAggregate().equals("1")) {
            //有聚合数据
            lastZoom = zoom;
            // Example: at zoom 12 a cluster tap records lastZoom 12 and moves to zoom 13 centered
            // on the cluster; the settled camera then reloads at the finer level.
            zoom = lastZoom + 1;
            //当前点击的经纬度
            LatLng latLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
            //比例尺加一
            //移动到该点
            currentLatLng = latLng;
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            aMap.moveCamera(CameraUpdateFactory.zoomTo(zoom));
        }

        //点击普通数据
        else {
            // Without a fix the summary request cannot be built, so the tap ends after the
            // highlight.
            if (gpspointLatLng == null) {
                return true;
            }
            // Cleared before moving the camera so the resulting camera change does not reload the
            // markers and drop the highlight; addSiteInfoData or showErrorMsg sets it back.
            isGetListData = false;
            naviMapInfoBean = mapInfoBean;
            LatLng latLng = new LatLng(Double.parseDouble(mapInfoBean.getStationLat()), Double.parseDouble(mapInfoBean.getStationLng()));
            aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
            getSiteInfo(gpspointLatLng.longitude, gpspointLatLng.latitude, mapInfoBean.getOperatorId(), mapInfoBean.getStationId());
        }

        return true;
    }

    @Override
    public void addData(MapFeed feed) {
        // A null or empty data list keeps the current list and markers.
        isLoading = true;
        if (feed.getData() != null && feed.getData().size() > 0) {
            if (list.size() > 0) {
                list.clear();
            }
            if (markerAllList.size() > 0) {
                // markerAllList is emptied without removing the markers because addMarkersToMap
                // clears the whole map first.
                markerAllList.clear();
            }
            list.addAll(feed.getData());
            onRefreshMarker(list);
        }

    }


    private void onRefreshMarker(List<MapInfoBean> data) {
        addMarkersToMap(data);
    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> feed) {
        // Re-enables list requests whatever the feed holds, ending the pause begun by a station
        // tap.
        isGetListData = true;
        if (feed != null && feed.getData() != null) {
            SiteInfoBean siteInfoBean = feed.getData();
            this.siteInfoBean = siteInfoBean;
            rl_bottom.setVisibility(View.VISIBLE);
            tv_position.setVisibility(View.VISIBLE);//默认显示
            iv_parkFee.setVisibility(View.VISIBLE);
            tv_stationName.setText(siteInfoBean.getStationName());
            tv_name.setText(siteInfoBean.getOperatorName());
            // Both label lists are read with size() and must be non-null.
            List<DemonLablesBean> listDemonLablesBean = siteInfoBean.getListDemonLablesBean();
            // Badges start hidden; a named stationLevel label shows the three- or two-star icon by
            // exact name and one star for any other name, and a demonstration label shows its
            // badge only for its exact name.
            iv_image_xing.setVisibility(View.GONE);
            iv_demonstration.setVisibility(View.GONE);
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLablesBean = listDemonLablesBean.get(i);
                if (demonLablesBean.getLableCode().equals("stationLevel") && !TextUtils.isEmpty(demonLablesBean.getLableName())) {
                    iv_image_xing.setVisibility(View.VISIBLE);
                    if (demonLablesBean.getLableName().equals("三星站点")) {
                        iv_image_xing.setImageResource(R.mipmap.icon_three_xing);
                    } else if (demonLablesBean.getLableName().equals("二星站点")) {
                        iv_image_xing.setImageResource(R.mipmap.icon_two_xing);
                    } else {
                        iv_image_xing.setImageResource(R.mipmap.icon_one_xing);
                    }
                }

                if (demonLablesBean.getLableCode().equals("demonstration") && !TextUtils.isEmpty(demonLablesBean.getLableName())) {
                    if (demonLablesBean.getLableName().equals("示范站点")) {
                        iv_demonstration.setVisibility(View.VISIBLE);
                    }
                }
            }
            List<LablesBean> lstLablesBean = siteInfoBean.getLstLablesBean();
            // All four label views start hidden, which also overrides tv_position being shown
            // above; each becomes visible only when its code appears with a non-empty name, and
            // specialPurposeDesc only toggles tv_johnson, without text.
            tv_johnson.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);
            tv_operatorDiscount.setVisibility(View.GONE);
            for (int i = 0; i < lstLablesBean.size(); i++) {
                LablesBean lablesBean = lstLablesBean.get(i);
                if (lablesBean.getLableCode().equals("specialPurposeDesc")) {
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        tv_johnson.setVisibility(View.GONE);
                    } else {
                        tv_johnson.setVisibility(View.VISIBLE);
                    }
                }
                if (lablesBean.getLableCode().equals("position")) {
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        tv_position.setVisibility(View.GONE);
                    } else {
                        tv_position.setVisibility(View.VISIBLE);
                        tv_position.setText(lablesBean.getLableName());
                    }
                }
                if (lablesBean.getLableCode().equals("parkFeeType")) {
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        // An empty parkFeeType sets placeholder text but leaves the view hidden
                        // from above.
                        tv_isParkingFree.setText("暂无相关信息");
                    } else {
                        tv_isParkingFree.setText(lablesBean.getLableName());
                        tv_isParkingFree.setVisibility(View.VISIBLE);
                    }
                }
                if (lablesBean.getLableCode().equals("operatorDiscountFlag")) {
                    if (TextUtils.isEmpty(lablesBean.getLableName())) {
                        tv_operatorDiscount.setVisibility(View.GONE);
                    } else {
                        tv_operatorDiscount.setVisibility(View.VISIBLE);
                        tv_operatorDiscount.setText(lablesBean.getLableName());
                    }
                }
            }

            // Total price: empty or the text "null" gives "--", "-1" also hides frame_lay_id, and
            // anything else shows "¥" plus the value.
            if (TextUtils.isEmpty(siteInfoBean.getTotalPrice())||siteInfoBean.getTotalPrice().equals("null")) {
                tv_totalPrice.setText("--");
            } else {
                if (siteInfoBean.getTotalPrice().equals("-1")) {
                    frame_lay_id.setVisibility(View.GONE);
                    tv_totalPrice.setText("--");
                } else {
                    frame_lay_id.setVisibility(View.VISIBLE);
                    tv_totalPrice.setText("¥" + siteInfoBean.getTotalPrice() + "");
                }
            }
            //判断现价是否为空
            if (TextUtils.isEmpty(siteInfoBean.getDiscountTotalPrice())) {
                // The discount decides the final layout: empty hides the old-price frame, "-1"
                // hides it and shows a valid total, and any other value becomes the shown price
                // with the total as old price. Example: total "1.20" and discount "0.98" show
                // "¥0.98" with old price "1.20".
                frame_lay_id.setVisibility(View.GONE);
            } else {
                if (siteInfoBean.getDiscountTotalPrice().equals("-1")) {
                    frame_lay_id.setVisibility(View.GONE);
                    if (!TextUtils.isEmpty(siteInfoBean.getTotalPrice()) && !siteInfoBean.getTotalPrice().equals("null") && !siteInfoBean.getTotalPrice().equals("-1")) tv_totalPrice.setText("¥" + siteInfoBean.getTotalPrice() + "");
                } else {
                    tv_totalPrice.setText("¥" + siteInfoBean.getDiscountTotalPrice() + "");
                    frame_lay_id.setVisibility(View.VISIBLE);
                    tv_oldPrice.setText(siteInfoBean.getTotalPrice());
                }
            }

            // Empty counts clear the previous station's values.
            if (!TextUtils.isEmpty(siteInfoBean.getDirectAvaliable())) {
                tv_kuai_index.setText(siteInfoBean.getDirectAvaliable());
            } else {
                tv_kuai_index.setText("");
            }
            if (!TextUtils.isEmpty(siteInfoBean.getDirectTotal())) {
                // Example: direct available "3" and direct total "8" show "3" and "/8".
                tv_kuai_sum.setText("/" + siteInfoBean.getDirectTotal());
            } else {
                tv_kuai_sum.setText("");
            }
            if (!TextUtils.isEmpty(siteInfoBean.getAlternatingAvaliable())) {
                tv_man_index.setText(siteInfoBean.getAlternatingAvaliable());
            } else {
                tv_man_index.setText("");
            }
            if (!TextUtils.isEmpty(siteInfoBean.getAlternatingTotal())) {
                tv_man_sum.setText("/" + siteInfoBean.getAlternatingTotal());
            } else {
                tv_man_sum.setText("");
            }
            // An empty distance or park fee shows placeholder text; otherwise the values are shown
            // as given.
            if (TextUtils.isEmpty(siteInfoBean.getDistance())) {
                tv_distance.setText("未知");
            } else {
                tv_distance.setText(siteInfoBean.getDistance() + "");
            }

            if (TextUtils.isEmpty(siteInfoBean.getParkFee())) {
                tv_parkFee.setText("暂无相关信息");
            } else {
                tv_parkFee.setText(siteInfoBean.getParkFee());
            }
        }

    }

    @Override
    public void addStationData(StationFeed feed) {

    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {

    }


    @Override
    public void onSelectMap(int pos) {

        // Positions 0, 1 and 2 pick the three navigation methods in order; any other value does
        // nothing.
        if (pos == 0) {
            goToGaodeMap();
        } else if (pos == 1) {
            goToBaiduMap();
        } else if (pos == 2) {
            goToTencentMap();
        }
    }

    //百度经纬度转高德经纬度
    public static LatLng BD2GCJ(LatLng bdLatLng) {
        // Mirrors GCJ2BD: subtracts the offsets first, applies the polar adjustment with the signs
        // reversed, and returns the result without adding them back.
        double x = bdLatLng.longitude - 0.0065, y = bdLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.141592653589793D * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.141592653589793D * 3000.0 / 180.0);
        double lng = z * Math.cos(theta);
        double lat = z * Math.sin(theta);
        return new LatLng(lat, lng);
    }

    //高德经纬度转百度经纬度
    public static LatLng GCJ2BD(LatLng gcjLatLng) {
        // Converts to polar form around the origin, nudges radius and angle by small sine and
        // cosine terms of the other coordinate, then converts back and adds 0.0065 to longitude
        // and 0.006 to latitude.
        double x = gcjLatLng.longitude, y = gcjLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double lng = z * Math.cos(theta) + 0.0065;
        double lat = z * Math.sin(theta) + 0.006;

        return new LatLng(lat, lng);
    }

    /**
     * Tapping empty map redraws the clicked marker with the default background, clears the
     * selection state, and hides the summary panel. currentClickMarker is cleared;
     * currentClickMapInfoBean stays set.
     */
    @Override
    public void onMapClick(LatLng latLng) {

        try {

            if (currentClickMarker != null && currentClickMapInfoBean != null) {


                MarkerOptions markerOptions = currentClickMarker.getOptions();
                // The old icon bitmap is recycled before the marker is removed, since a new icon
                // is rendered for the replacement.
                markerOptions.getIcon().recycle();
                currentClickMarker.remove();

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                ImageView iv_logo = view.findViewById(R.id.iv_logo);
                GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(currentClickMapInfoBean.getOperatorName());
                TextView tv_kuai = view.findViewById(R.id.tv_kuai);
                tv_kuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
                TextView tv_man = view.findViewById(R.id.tv_man);
                tv_man.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
                RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                markerOptions.icon(bitmapDescriptor);
                currentClickMarker.setMarkerOptions(markerOptions);
                // The replacement is a fresh marker built from the same options, so it keeps the
                // list-index title and onMarkerClick still resolves it; no field holds it.
                aMap.addMarker(markerOptions);


                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                currentClickMarker = null;

                // INVISIBLE keeps the panel's space in the layout, unlike GONE.
                rl_bottom.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void startMoveLocationAndMap(LatLng latLng) {

        // The projection is cached on first use.
        if (projection == null) {
            projection = aMap.getProjection();
        }
        if (locationMarker != null && projection != null) {
            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            // Pins the position marker to its current screen pixel so it stays put while the
            // camera animates for 1000 ms; MyCancelCallback then sets it to latLng.
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(latLng);
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(latLng), 1000, myCancelCallback);


    }

    @Override
    public void onTouch(MotionEvent motionEvent) {

    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            // Error code 0 is success; every success updates currentLatLng and gpspointLatLng, but
            // only the first adds locationMarker and centers the camera at zoom 15, so later fixes
            // do not move the view.
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                LatLng latLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                currentLatLng = latLng;
                gpspointLatLng = latLng;
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(latLng)
                            .icon(BitmapDescriptorFactory
                                    .fromResource(R.mipmap.gps_point))
                            .anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 15));
                }
            } else {
                // Failures are only logged with the SDK's code and message.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": "
                        + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        // The map calls activate once location is enabled with this fragment as source; the client
        // is made once and reused until deactivate.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(getActivity());
            mLocationOption = new AMapLocationClientOption();
            // 设置定位监听
            mlocationClient.setLocationListener(this);
            // 设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // 设置定位参数
            mLocationOption.setInterval(3000);
            // Updates arrive every 3000 ms in high accuracy mode, each one in onLocationChanged.
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // The client is stopped, destroyed and nulled, so startLocation does nothing until the map
        // calls activate again.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    private void getMapData(double lonitude, double latitude, int aggregationLevel, int radius) {
        // The level and radius of each request are kept in lastZoom and lastRadius.
        lastZoom = aggregationLevel;
        lastRadius = radius;

        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(lonitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("radius", String.valueOf(radius));
        map.put("aggregationLevel", String.valueOf(aggregationLevel));
        // Parameters go through SignUtils.getParams before being handed to the presenter with the
        // map endpoint path.
        getMvpPresenter().getList("rest/app/v3/station/map", SignUtils.getParams(map, ""));
    }

    /**
     * The user's coordinates, not the station's, go in longitude and latitude, together with the
     * station's ids.
     */
    private void getSiteInfo(double lonitude, double latitude, String operatorID, String stationID) {

        HashMap<String, String> map = new HashMap<>();
        map.put("longitude", String.valueOf(lonitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("operatorId", operatorID);
        map.put("stationId", stationID);
        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", SignUtils.getParams(map, ""));
    }

    /**
     * 获取地图中心经纬度
     */
    public LatLng getMapCenterPoint() {
        int left = mapView.getLeft();

        int top = mapView.getTop();

        int right = mapView.getRight();

        int bottom = mapView.getBottom();

        // Center in screen pixels is mapView's x plus half its width, e.g. x 0 and width 1080
        // gives 540; the projection then turns that pixel into a LatLng.
        int x = (int) (mapView.getX() + (right - left) / 2);

        int y = (int) (mapView.getY() + (bottom - top) / 2);

        Point centerPoint = new Point(x, y);

        LatLng mCurrentCenterPoint = aMap.getProjection().fromScreenLocation(centerPoint);

        return mCurrentCenterPoint;

    }


    /**
     * Swaps a marker's icon for the highlighted background built from currentClickMapInfoBean. The
     * old bitmap is recycled first, and the options are added back as a new map marker. The
     * returned Marker is the one addMarker created, and it also becomes currentClickMarker.
     */
    private Marker changeMarkerImg(Marker marker) {
        MarkerOptions markerOptions = marker.getOptions();
        markerOptions.getIcon().recycle();
        marker.remove();
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
        ImageView iv_logo = view.findViewById(R.id.iv_logo);
        // Logo and text come from currentClickMapInfoBean, not from marker, so callers set that
        // bean before calling.
        GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
        TextView tv_name = view.findViewById(R.id.tv_name);
        tv_name.setText(currentClickMapInfoBean.getOperatorName());
        TextView tv_kuai = view.findViewById(R.id.tv_kuai);
        tv_kuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
        TextView tv_man = view.findViewById(R.id.tv_man);
        tv_man.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
        RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
        rl_bg.setBackgroundResource(R.mipmap.bg_map_xuanzhong);

        BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
        markerOptions.icon(bitmapDescriptor);
        marker.setMarkerOptions(markerOptions);
        marker.setToTop();
        // The new marker returned by addMarker is raised so it is drawn above its neighbours.
        currentClickMarker = aMap.addMarker(markerOptions);
        currentClickMarker.setToTop();
        return currentClickMarker;
    }

    private void resetselectedLatLngMarker() {
        if (selectedLatLng != null) {
            // Every marker whose position equals selectedLatLng exactly is redrawn with the
            // default background from lastClickMapInfoBean, which must be set whenever
            // selectedLatLng is.
            for (Marker marker : markerAllList) {
                if (marker.getPosition().latitude == selectedLatLng.latitude && marker.getPosition().longitude == selectedLatLng.longitude) {
                    MarkerOptions markerOptions = marker.getOptions();
                    markerOptions.getIcon().recycle();
                    marker.remove();

                    View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                    ImageView iv_logo = view.findViewById(R.id.iv_logo);
                    GlideHelper.showCircleImage(getActivity(), lastClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
                    TextView tv_name = view.findViewById(R.id.tv_name);
                    tv_name.setText(lastClickMapInfoBean.getOperatorName());
                    TextView tv_kuai = view.findViewById(R.id.tv_kuai);
                    tv_kuai.setText("快:" + lastClickMapInfoBean.getDirectTotal());
                    TextView tv_man = view.findViewById(R.id.tv_man);
                    tv_man.setText("慢:" + lastClickMapInfoBean.getAlternatingTotal());
                    RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);

                    BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                    markerOptions.icon(bitmapDescriptor);
                    marker.setMarkerOptions(markerOptions);
                    aMap.addMarker(markerOptions);
                }
            }
        }
        // Runs even when nothing matched, moving the selection to the tapped station.
        selectedLatLng = new LatLng(Double.parseDouble(currentClickMapInfoBean.getStationLat()), Double.parseDouble(currentClickMapInfoBean.getStationLng()));
    }

    private void resetMarker() {
        try {
            // lastClickMarker and lastClickMapInfoBean must describe the marker to restore; any
            // exception is printed and ends the restore.
            MarkerOptions markerOptions = lastClickMarker.getOptions();
            markerOptions.getIcon().recycle();
            lastClickMarker.remove();

            View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
            ImageView iv_logo = view.findViewById(R.id.iv_logo);
            GlideHelper.showCircleImage(getActivity(), lastClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
            TextView tv_name = view.findViewById(R.id.tv_name);
            tv_name.setText(lastClickMapInfoBean.getOperatorName());
            TextView tv_kuai = view.findViewById(R.id.tv_kuai);
            tv_kuai.setText("快:" + lastClickMapInfoBean.getDirectTotal());
            TextView tv_man = view.findViewById(R.id.tv_man);
            tv_man.setText("慢:" + lastClickMapInfoBean.getAlternatingTotal());
            RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
            rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);

            BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
            markerOptions.icon(bitmapDescriptor);
            lastClickMarker.setMarkerOptions(markerOptions);
            aMap.addMarker(markerOptions);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * One shared instance; setTargetLatlng must run before each animation so onFinish and onCancel
     * move locationMarker to that animation's target.
     */
    class MyCancelCallback implements AMap.CancelableCallback {

        LatLng targetLatlng;

        public void setTargetLatlng(LatLng latLng) {
            targetLatlng = latLng;
        }

        @Override
        public void onFinish() {
            // Finish and cancel do the same, so an interrupted animation still leaves the marker
            // at the target.
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }

        @Override
        public void onCancel() {
            if (locationMarker != null && targetLatlng != null) {
                locationMarker.setPosition(targetLatlng);
            }
        }
    }

    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                // The current selection is restored to default first, so the incoming station
                // starts from a clean state.
                cancelSelecedSite();
                intent.getStringExtra("code");
                String latitude = intent.getStringExtra("latitude");
                String longitude = intent.getStringExtra("longitude");
                String operatorId = intent.getStringExtra("operatorId");
                String stationId = intent.getStringExtra("stationId");
                // Without both coordinates nothing else happens; with them the camera centers
                // there at zoom 15.
                if (!TextUtils.isEmpty(latitude) && !TextUtils.isEmpty(longitude)) {
                    //当前点击的经纬度
                    LatLng latLng = new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude));
                    //移动到该点
                    aMap.moveCamera(CameraUpdateFactory.changeLatLng(latLng));
                    aMap.moveCamera(CameraUpdateFactory.zoomTo(15));

                    // With both ids a non-cluster pending bean is built; once the settled camera
                    // reloads the list, addMarkersToMap selects the matching entry. A coordinate
                    // parse error ends onReceive through the catch.
                    if (!TextUtils.isEmpty(operatorId) && !TextUtils.isEmpty(stationId)) {
                        rsMapInfoBean = new MapInfoBean();
                        rsMapInfoBean.setIsAggregate("0");
                        rsMapInfoBean.setSelected(true);
                        rsMapInfoBean.setOperatorId(operatorId);
                        rsMapInfoBean.setStationId(stationId);
                        rsMapInfoBean.setStationLng(longitude);
                        rsMapInfoBean.setStationLat(latitude);
                    }
                    // Set true so the camera move above leads to a fresh list request.
                    isGetListData = true;
                }
            } catch (Exception e) {

            }
        }
    }

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 ranks this receiver high for ordered broadcasts; only senders holding
        // ReceiverConfig.MESSAGE_PERMISSION reach it, and onReceive runs on the main thread since
        // no handler is given.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        getActivity().registerReceiver(mMessageReceiver, filter, ReceiverConfig.MESSAGE_PERMISSION, null);
    }

    private void cancelSelecedSite() {
        try {
            // Same restore as onMapClick, used by MessageReceiver before it moves the map.
            if (currentClickMarker != null && currentClickMapInfoBean != null) {
                MarkerOptions markerOptions = currentClickMarker.getOptions();
                markerOptions.getIcon().recycle();
                currentClickMarker.remove();

                View view = LayoutInflater.from(getActivity()).inflate(R.layout.marker_bg_layout, null);
                ImageView iv_logo = view.findViewById(R.id.iv_logo);
                GlideHelper.showCircleImage(getActivity(), currentClickMapInfoBean.getOperatorLogo(), R.mipmap.ic_chongdian, iv_logo);
                TextView tv_name = view.findViewById(R.id.tv_name);
                tv_name.setText(currentClickMapInfoBean.getOperatorName());
                TextView tv_kuai = view.findViewById(R.id.tv_kuai);
                tv_kuai.setText("快:" + currentClickMapInfoBean.getDirectTotal());
                TextView tv_man = view.findViewById(R.id.tv_man);
                tv_man.setText("慢:" + currentClickMapInfoBean.getAlternatingTotal());
                RelativeLayout rl_bg = view.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.bg_map_defanlt);

                BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory.fromView(view);
                markerOptions.icon(bitmapDescriptor);
                currentClickMarker.setMarkerOptions(markerOptions);
                aMap.addMarker(markerOptions);


                lastClickMarker = null;
                lastClickMapInfoBean = null;
                selectedLatLng = null;
                currentClickMarker = null;

                rl_bottom.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取当前登录状态
     *
     * @return
     */
    private boolean isLogin() {
        boolean isLogin = false;
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getActivity());
        String sessionId = dataManagementCenter
                .getDataString(DataType.sp, "sessionId");
        // Any non-empty stored sessionId counts as logged in; the value is not checked further.
        if (!TextUtils.isEmpty(sessionId)) {
            isLogin = true;
        }
        return isLogin;
    }

    public void jumpToLoginActivity() {
        // All sp data is cleared before login opens, and the flags replace the current task, so
        // back does not return here.
        new DataManagementCenter(getActivity().getApplicationContext()).clearData(DataType.sp);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }
}
