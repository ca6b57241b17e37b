/*
 * Shows a map screen that finds the user's position once, then fetches nearby station markers and
 * reacts to taps on them. The map's location layer calls activate, and the first location fix
 * stores currentLatLng, stops the location client and moves the camera to zoom 15. From then on,
 * each finished camera move above zoom 13 sends one map-data request at a time, guarded by isFlag,
 * with a radius measured from the visible corner to the centre. addData replaces list and draws
 * one marker per bean, titled with the bean's index, and onMarkerClick uses that index to mark the
 * selection, bounce the marker and request the station's summary. The map view follows the
 * activity lifecycle, while a timer, a row of feature chips and a camera permission request run
 * alongside.
 */
package galdenex.app.com.main;

import android.Manifest;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.BounceInterpolator;
import android.view.animation.Interpolator;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.TitleView;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.map.bean.MapFeed;
import galdenex.app.com.map.bean.MapInfoBean;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.map.bean.StationFeed;
import galdenex.app.com.map.presenter.MapListPresenter;
import galdenex.app.com.map.view.IMapListMvpView;
import galdenex.app.com.util.ViewUtil;
import galdenex.app.com.view.Tasktimer;
import galdenex.app.com.view.dialog.PayTypeDialogFragment;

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
import com.cy.cyflowlayoutlibrary.FlowLayout;
import com.cy.cyflowlayoutlibrary.FlowLayoutAdapter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 *  高德地图
 */
@CreatePresenter(MapListPresenter.class)
public class TestActivity extends BaseActivity<IMapListMvpView, MapListPresenter> implements IMapListMvpView, View.OnClickListener, AMap.OnMarkerClickListener, LocationSource, AMapLocationListener, AMap.OnMapTouchListener, EasyPermissions.PermissionCallbacks, PayTypeDialogFragment.onClicMyListener {

    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    /**
     * Both views are set by TestActivity$$ViewBinder during ButterKnife.bind and set back to null
     * on unbind.
     */
    TitleView title;
    Tasktimer mTasktimer;

    private MapView mapView;
    private AMap aMap;
    private LatLng latlng = new LatLng(39.91746, 116.396481);
    private LatLng latlng2 = new LatLng(31.235929, 121.474216);
    private LatLng latlng3 = new LatLng(31.229506, 121.425348);
    private LatLng latlng4 = new LatLng(31.230247, 121.422474);
    private LatLng latlng5 = new LatLng(31.225307, 121.431097);

    RelativeLayout rl_bg;
    private LinearLayout ll_daohang;
    private Context mContext;

    /**
     * Chooses how later location fixes move the location marker: true pans the camera together
     * with it, false only repositions the marker.
     */
    boolean useMoveToLocationWithMapMode = true;
    /**
     * Stays true until the first successful location fix, which alone sets currentLatLng and stops
     * location.
     */
    private boolean flag = true;

    /**
     * 用于显示当前的位置
     */
    Marker locationMarker;
    /**
     * Cached by startMoveLocationAndMap on its first call.
     */
    Projection projection;

    /**
     * Ends a camera pan by putting locationMarker on the target position, whether the animation
     * completes or is cancelled, so an interrupted pan still leaves the marker on the latest fix.
     */
    class MyCancelCallback implements AMap.CancelableCallback {
        LatLng targetLatlng;

        public void setTargetLatlng(LatLng targetLatlng) {
            this.targetLatlng = targetLatlng;
        }

        @Override
        public void onFinish() {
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

    /**
     * One shared instance; each startMoveLocationAndMap call sets a new target before animating,
     * so only the most recent fix is applied at the end of a pan.
     */
    MyCancelCallback myCancelCallback = new MyCancelCallback();


    private static final int STROKE_COLOR = Color.argb(180, 3, 145, 255);
    private static final int FILL_COLOR = Color.argb(10, 0, 0, 180);

    private MarkerOptions markerOption;
    private MarkerOptions markerOption2;
    private MarkerOptions markerOption3;
    private MarkerOptions markerOption4;
    private MarkerOptions markerOption5;

    private Marker lastClickMarker;
    private Marker currentClickMarker;//当前点击点

    private FlowLayout featureFlowLayout;
    private FlowLayoutAdapter<String> flowLayoutAdapter;

    /**
     * Integer zoom from the last finished camera move, truncated toward zero, so 14.8 is stored as
     * 14.
     */
    private int zoom;
    /**
     * Station beans from the last non-empty map reply; each bean's index is also its id and its
     * marker's title, which onMarkerClick relies on to find it again.
     */
    private List<MapInfoBean> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Views are bound before super.onCreate, so title and mTasktimer are already set when the
        // base class's onCreate runs.
        setContentView(R.layout.activity_test);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);

        mContext = getApplicationContext();

        // The timer runs from the moment the screen is created and is stopped in onDestroy.
        mTasktimer.initTime(600);
        mTasktimer.start();

        mapView = findViewById(R.id.map);
        // MapView needs the activity lifecycle passed on to it: onCreate here, and onResume,
        // onPause, onSaveInstanceState and onDestroy in the overrides below.
        mapView.onCreate(savedInstanceState);
        // init must follow mapView.onCreate because it takes the AMap from the created view.
        init();

        // Fixed labels that the flow layout shows as tappable chips.
        List<String> datas = new ArrayList<>();
        datas.add("免费停车");
        datas.add("卫生间");
        datas.add("便利店");
        datas.add("餐厅");
        datas.add("休息室");
        datas.add("雨棚");

        flowLayoutAdapter = new FlowLayoutAdapter<String>(datas) {
            @Override
            public void bindDataToView(ViewHolder holder, int position, String bean) {
                holder.setText(R.id.tv, bean);
            }

            @Override
            public void onItemClick(int position, String bean) {
                // A tap highlights only the chip at that position and opens the pay type dialog
                // with this activity as its listener; chips highlighted earlier keep their
                // colours.
                View childAt = featureFlowLayout.getChildAt(position);
                TextView textView = childAt.findViewById(R.id.tv);
                textView.setTextColor(0xFF5FAD4A);
                childAt.setBackgroundColor(0xFFFF8D03);
                PayTypeDialogFragment.newInStance().setClicTakePhotookListener(TestActivity.this).show(getSupportFragmentManager(), "");
            }

            @Override
            public int getItemLayoutID(int position, String bean) {
                return R.layout.flowlayout_item_layout;
            }
        };
        FlowLayout f_layout = findViewById(R.id.fl);
        f_layout.setAdapter(flowLayoutAdapter);
        // featureFlowLayout is the same view as f_layout; onItemClick reads it only on taps, which
        // come after this assignment.
        featureFlowLayout = findViewById(R.id.fl);

    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * Releases the map, the location client and the timer with the screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mTasktimer.stop();
        deactivate();
        mapView.onDestroy();
    }


    /**
     * 初始化AMap对象
     */
    private void init() {
        // The null check keeps the location source and listeners from being registered a second
        // time if init runs again.
        if (aMap == null) {
            aMap = mapView.getMap();
            //初始化地图定位
            setUpMapLocation();
            //配置地图
            setUpMap();
        }
    }

    /**
     * 配置地图控件及相机变化监听
     */
    private void setUpMap() {
        //设置缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 设置点击marker事件监听器
        aMap.setOnMarkerClickListener(this);

        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {

                // Because zoom is truncated, the request below needs a camera zoom of at least
                // 14.0; a zoom of 13.9 becomes 13 and fails zoom > 13.
                zoom = (int) aMap.getCameraPosition().zoom;
                // The radius is the ground distance in metres from the visible region's far-left
                // corner to the centre, about half the visible diagonal; a corner 2500 m away
                // sends radius 2500.
                LatLng farLeft = aMap.getProjection().getVisibleRegion().farLeft;
                LatLng mapCenterPoint = getMapCenterPoint();
                aggregationRadius = (int) AMapUtils.calculateLineDistance(farLeft, mapCenterPoint);
                // isFlag allows only one request at a time. It is cleared here and set again when
                // the request ends in hideLoading, whatever its reply. The request uses
                // currentLatLng, so none is sent before the first location fix; that fix moves the
                // camera to zoom 15, which sends it.
                if (isFlag && zoom > 13 && currentLatLng != null) {
                    isFlag = false;
                    getMapData(currentLatLng.longitude, currentLatLng.latitude, zoom, aggregationRadius);
                }

            }
        });
    }

    /**
     * 获取地图中心点经纬度
     */
    public LatLng getMapCenterPoint() {
        // Adds half the view's width and height, taken from its edges, to its position; left 0,
        // right 1080 and getX 0 give x 540, and that pixel is then projected to a LatLng.
        int left = mapView.getLeft();
        int top = mapView.getTop();
        int right = mapView.getRight();
        int bottom = mapView.getBottom();
        // 地图中心的屏幕坐标
        int x = (int) (mapView.getX() + (right - left) / 2);
        int y = (int) (mapView.getY() + (bottom - top) / 2);
        Projection projection = aMap.getProjection();
        return projection.fromScreenLocation(new Point(x, y));
    }


    /**
     * 设置自定义定位蓝点
     */
    private void setUpMapLocation() {
        // With this class as the location source and the location layer enabled, the map calls
        // activate with its listener, which starts the location client.
        aMap.setLocationSource(TestActivity.this);// 设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(false);// 设置默认定位按钮是否显示
        aMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位，默认是false


        // 监听触摸事件
        aMap.setOnMapTouchListener(this);
    }

    @Override
    protected void initTitle() {
        // White title with a back icon on the left and a green text button on the right.
        title.setTitle("测试");
        title.setTColor(0xFFFFFFFF);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);

        title.setRightTextButton("666");
        title.setRightTextCorlr(0xFF5FAD4A);
        title.getRightTitleView().setVisibility(View.VISIBLE);
        title.getRightTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This restarts location updates through the map's listener, which the first fix
                // keeps when it stops location.
                activate(mListener);
            }
        });

    }

    @Override
    protected void initView() {
        // Emits a single true on a new thread and delivers it on the main thread; the observer
        // takes no action on the value, on completion or on an error.
        Observable.create(new Observable.OnSubscribe<Boolean>() {
            @Override
            public void call(Subscriber<? super Boolean> subscriber) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            }
        }).subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(Boolean s) {

            }
        });
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void setData() {
    }


    @Override
    public void onClick(View view) {

    }

    @Override
    public void showMsg(String msg) {

    }

    @Override
    public void succeed(BaseFeed baseFeed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String msg, int iconId) {

    }

    @Override
    public void hideLoading() {
        isFlag = true;
    }

    @Override
    public void showErrorMsg(String code, String msg) {

    }

    @Override
    public void close() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    /**
     * Touches reach this method through setOnMapTouchListener but are not acted on.
     */
    @Override
    public void onTouch(MotionEvent event) {

    }

    /**
     * The user's position from the first location fix; it is null until then and is not moved by
     * later fixes.
     */
    private LatLng currentLatLng;
    /**
     * The map's location listener, which is kept across the first fix so that a later activate
     * call can use it again.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        // The listener is replaced on every call, but a client is built only when none exists, so
        // a repeat call while locating starts no second client.
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位间隔,单位毫秒
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求
            mlocationClient.startLocation();
        }
    }

    /**
     * Every station marker that has been drawn, in bean order; aMap.clear removes markers from the
     * map but not from this list.
     */
    List<Marker> markerAllList = new ArrayList<>();

    /**
     * 更新地图上的所有mark点
     */
    private void updateMarkersToMap(List<MapInfoBean> siteInfoList) {
        // Clears the map first, so the whole list is drawn again; each bean's id and marker title
        // become its index, so the third bean gets "2".
        aMap.clear();
        for (int i = 0; i < siteInfoList.size(); i++) {
            MapInfoBean siteInfo = siteInfoList.get(i);
            siteInfo.setId(String.valueOf(i));
            // A null or non-numeric coordinate string makes Double.parseDouble throw, which ends
            // the loop.
            double d_stationLat = Double.parseDouble(siteInfo.getStationLat());
            double d_stationLng = Double.parseDouble(siteInfo.getStationLng());

            LatLng latLng = new LatLng(d_stationLat, d_stationLng);

            // Picks one of three looks: "1" is an aggregate showing its station count on the
            // aggregate icon, a selected station shows its free connectors on the selected icon,
            // and any other station shows them in green on the layout's own background.
            if (siteInfo.getIsAggregate().equals("1")) {
                //聚合点
                View marker = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tvNum = marker.findViewById(R.id.tv_num);
                tvNum.setText(siteInfo.getTotalStationQty());
                tvNum.setTextColor(0xff666666);
                rl_bg = marker.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                // Each icon comes from inflating the marker layout and turning that view into a
                // bitmap; rl_bg ends up holding the background of the last view inflated.
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(marker));
                MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).title(String.valueOf(i));
                Marker addedMarker = aMap.addMarker(markerOptions);
                markerAllList.add(addedMarker);

            } else {
                if (siteInfo.isSelected()) {
                    //选中点
                    View marker = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    TextView tvNum = marker.findViewById(R.id.tv_num);
                    // An empty free-connector value leaves the label blank rather than showing the
                    // prefix on its own.
                    if (TextUtils.isEmpty(siteInfo.getConnectorAvaliable())) {
                        tvNum.setText("");
                    } else {
                        tvNum.setText("空闲 " + siteInfo.getConnectorAvaliable());
                    }
                    tvNum.setTextColor(0xffffffff);
                    rl_bg = marker.findViewById(R.id.rl_bg);
                    rl_bg.setBackgroundResource(R.mipmap.mark_selected);
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(marker));
                    MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).title(String.valueOf(i));
                    Marker addedMarker = aMap.addMarker(markerOptions);
                    markerAllList.add(addedMarker);
                } else {
                    //普通点
                    View marker = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                    TextView tvNum = marker.findViewById(R.id.tv_num);
                    if (TextUtils.isEmpty(siteInfo.getConnectorAvaliable())) {
                        tvNum.setText("");
                    } else {
                        tvNum.setText("空闲 " + siteInfo.getConnectorAvaliable());
                    }
                    tvNum.setTextColor(0xff5FAD4A);
                    rl_bg = marker.findViewById(R.id.rl_bg);
                    BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(marker));
                    MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).title(String.valueOf(i));
                    Marker addedMarker = aMap.addMarker(markerOptions);
                    markerAllList.add(addedMarker);
                }

            }
        }

    }

    /**
     * 添加siteInfoList中新的mark到地图上
     */
    private void addMarkersToMap(List<MapInfoBean> siteInfoList) {
        // Adds to whatever the map already shows; addData clears the map before calling this.
        for (int i = 0; i < siteInfoList.size(); i++) {
            MapInfoBean siteInfo = siteInfoList.get(i);
            siteInfo.setId(String.valueOf(i));
            double d_stationLat = Double.parseDouble(siteInfo.getStationLat());
            double d_stationLng = Double.parseDouble(siteInfo.getStationLng());

            LatLng latLng = new LatLng(d_stationLat, d_stationLng);

            // Uses the same looks as updateMarkersToMap but has no selected style, so a selection
            // does not show here.
            if (siteInfo.getIsAggregate().equals("1")) {
                //聚合点
                View marker = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tvNum = marker.findViewById(R.id.tv_num);
                tvNum.setText(siteInfo.getTotalStationQty());
                tvNum.setTextColor(0xff666666);
                rl_bg = marker.findViewById(R.id.rl_bg);
                rl_bg.setBackgroundResource(R.mipmap.juhe_icon);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(marker));
                MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).title(String.valueOf(i));
                Marker addedMarker = aMap.addMarker(markerOptions);
                markerAllList.add(addedMarker);
            } else {
                //普通点
                View marker = LayoutInflater.from(this).inflate(R.layout.marker_bg_layout, null);
                TextView tvNum = marker.findViewById(R.id.tv_num);
                if (TextUtils.isEmpty(siteInfo.getConnectorAvaliable())) {
                    tvNum.setText("");
                } else {
                    tvNum.setText("空闲 " + siteInfo.getConnectorAvaliable());
                }
                tvNum.setTextColor(0xff5FAD4A);
                rl_bg = marker.findViewById(R.id.rl_bg);
                BitmapDescriptor descriptor = BitmapDescriptorFactory.fromBitmap(ViewUtil.convertViewToBitmap(marker));
                MarkerOptions markerOptions = new MarkerOptions().icon(descriptor).position(latLng).title(String.valueOf(i));
                Marker addedMarker = aMap.addMarker(markerOptions);
                markerAllList.add(addedMarker);
            }
        }
        // 数据处理完成后允许再次请求地图数据
        isFlag = true;
    }


    private void initCurrentMarker() {

        // Reads currentLatLng, so it can run only after the first location fix.
        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;

        // Places 30 untitled, draggable markers in a line from the current position, each 0.000101
        // degrees further north and 0.02 degrees further east; the last one sits 0.58 degrees
        // east.
        for (int i = 0; i < 30; i++) {


            LatLng currentLatLng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon)).position(currentLatLng).draggable(true);
            aMap.addMarker(markerOption);

            latitude = latitude + 0.000101;
            longitude = longitude + 0.02;
        }

    }

    private void initCurrentMarker2() {

        double latitude = currentLatLng.latitude;
        double longitude = currentLatLng.longitude;

        // Works like initCurrentMarker, but each of the 30 steps goes 0.01112 degrees south and
        // 0.0212 degrees west, so the last marker sits 0.32248 degrees south and 0.6148 degrees
        // west.
        for (int i = 0; i < 30; i++) {


            LatLng currentLatLng = new LatLng(latitude, longitude);
            MarkerOptions markerOption = new MarkerOptions().icon(BitmapDescriptorFactory.fromResource(R.mipmap.juhe_icon)).position(currentLatLng).draggable(true);
            aMap.addMarker(markerOption);

            latitude = latitude - 0.01112;
            longitude = longitude - 0.0212;
        }

    }

    @Override
    public void responseSucceed(Feed feed) {

    }

    @Override
    public void addData(MapFeed networkPoiFeed) {
        // A missing or empty data list leaves the current markers and list as they are.
        if (networkPoiFeed.getData() != null && networkPoiFeed.getData().size() > 0) {
            // The markers are added on the main thread, which AMap, View inflation and
            // onMarkerClick's reads of list expect.
            aMap.clear();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // list is replaced before drawing, so the ids that addMarkersToMap assigns
                    // match the indexes onMarkerClick reads.
                    list = networkPoiFeed.getData();
                    onRefreshMarker(list);
                }
            });

        }
    }

    @Override
    public void addStationData(StationFeed response) {

    }

    @Override
    public void addSiteInfoData(Feed<SiteInfoBean> response) {

    }

    /**
     * 刷新数据
     */
    private void onRefreshMarker(List<MapInfoBean> list) {
        addMarkersToMap(list);
    }


    @Override
    public boolean onMarkerClick(Marker marker) {

        // The bounce runs before the lookup and applies to every tapped marker, whether or not it
        // has a title.
        if (aMap != null) {
            jumpPoint(marker);
        }
        aMap.getScalePerPixel();

        // list is empty until map data arrives. A marker without a title, such as the location
        // marker or the markers from initCurrentMarker, selects no station.
        for (MapInfoBean bean : list) {
            // Sets isSelected on the bean whose id matches the title and clears it on all the
            // others; updateMarkersToMap reads this flag to pick the selected look.
            if (bean.getId().equals(marker.getTitle())) {
                bean.setSelected(true);
            } else {
                bean.setSelected(false);
            }
        }

        if (marker != null) {
            if (!TextUtils.isEmpty(marker.getTitle())) {
                // The title is the bean's index, so title "4" reads list.get(4); the summary
                // request uses the user's position, not the marker's.
                MapInfoBean mapInfoBean = list.get(Integer.parseInt(marker.getTitle()));
                getSiteInfo(currentLatLng.longitude, currentLatLng.latitude, mapInfoBean.getOperatorId(), mapInfoBean.getStationId());
            }
        }

        // Returning true tells AMap that the click has been handled, so its default marker click
        // behaviour does not run.
        return true;
    }

    /**
     * 按预定的高度跳转
     */
    public void jumpPoint(final Marker marker) {
        // Starts the marker 100 pixels above its place on screen, then every 16 ms moves it to t
        // times the marker position plus (1 − t) times the start, with t taken from a bounce curve
        // over 1500 ms; t 0 is the raised point and t 1 is the marker's own position.
        final Handler handler = new Handler();
        final long start = SystemClock.uptimeMillis();
        Projection proj = aMap.getProjection();
        final LatLng markerLatlng = marker.getPosition();
        Point markerPoint = proj.toScreenLocation(markerLatlng);
        markerPoint.offset(0, -100);
        final LatLng startLatLng = proj.fromScreenLocation(markerPoint);
        final long duration = 1500;
        final Interpolator interpolator = new BounceInterpolator();
        handler.post(new Runnable() {
            @Override
            public void run() {
                long elapsed = SystemClock.uptimeMillis() - start;
                float t = interpolator.getInterpolation((float) elapsed / duration);
                double lng = t * markerLatlng.longitude + (1 - t) * startLatLng.longitude;
                double lat = t * markerLatlng.latitude + (1 - t) * startLatLng.latitude;
                marker.setPosition(new LatLng(lat, lng));
                // Frames stop once t reaches 1.0; until then each frame posts the next one on the
                // same handler.
                if (t < 1.0) {
                    handler.postDelayed(this, 16);
                }
            }
        });
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Setting mlocationClient to null lets the next activate build a fresh client; onDestroy
        // also calls this, which ends any running location.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Fixes are ignored while no map listener is held, as after onDestroy's deactivate.
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                LatLng gpsLatLng = new LatLng(amapLocation.getLatitude(), amapLocation.getLongitude());
                // flag makes only the first fix set currentLatLng and stop location. The map's
                // listener is kept, so the right title button can start location again.
                if (flag) {
                    currentLatLng = gpsLatLng;
                    OnLocationChangedListener listener = mListener;
                    deactivate();
                    mListener = listener;
                }
                if (currentLatLng != null) {
                    flag = false;
                }

                // Only the first fix that is drawn creates the marker and moves the camera to zoom
                // 15; that camera move triggers the first map request.
                if (locationMarker == null) {
                    locationMarker = aMap.addMarker(new MarkerOptions()
                            .position(gpsLatLng)
                            .icon(BitmapDescriptorFactory.fromResource(R.mipmap.gps_point))
                            .anchor(0.5f, 0.5f));
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(gpsLatLng, 15));    // 定位成功后将定位到的位置显示在地图中心，且地图缩放等级为15
                } else {
                    // Later fixes, such as those that follow a restart from the title button, move
                    // the existing marker.
                    if (useMoveToLocationWithMapMode) {
                        // 点和地图同时动
                        startMoveLocationAndMap(gpsLatLng);

                    } else {
                        startChangeLocation(gpsLatLng);
                    }
                }

            } else {
                // A fix with a non-zero error code only logs its code and message.
                String errText = "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo();
                Log.e("AmapErr", errText);
            }
        }
    }


    private void startMoveLocationAndMap(LatLng gpsLatLng) {
        // 将地图移向定位点
        if (projection == null) {
            // The projection is cached once, but the conversion below reads a fresh one.
            projection = aMap.getProjection();
        }
        // Marker的位置 转化为 手机屏幕上面的位置
        if (locationMarker != null && projection != null) {

            LatLng markerLocation = locationMarker.getPosition();
            Point screenPosition = aMap.getProjection().toScreenLocation(markerLocation);
            // Pinning the marker to its current pixel keeps it at the same spot on screen during
            // the pan, until the callback gives it the new LatLng.
            locationMarker.setPositionByPixels(screenPosition.x, screenPosition.y);
        }
        myCancelCallback.setTargetLatlng(gpsLatLng);

        // 移动地图, 移动结束后, 将marker移动到next位置
        aMap.animateCamera(CameraUpdateFactory.changeLatLng(gpsLatLng), 1000, myCancelCallback);// 其中 MyCancelCallback 实现AMap.CancelableCallback接口。
    }

    private void startChangeLocation(LatLng gpsLatLng) {
        if (locationMarker != null) {
            // Skips the update when the marker already sits on the fix.
            LatLng curLatlng = locationMarker.getPosition();
            if (curLatlng == null || !curLatlng.equals(gpsLatLng)) {
                locationMarker.setPosition(gpsLatLng);
            }
        }
    }


    /**
     * 获取站点信息
     */
    private void getSiteInfo(double longitude, double latitude, String operatorId, String stationId) {
        // The request carries appId, timestamp and sign as plain strings, with the station fields
        // packed into one JSON string under data.
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("appId", "YOUR_APP_ID");
        request.put("timestamp", "1557107839");
        request.put("sign", "YOUR_SIGN");

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("longitude", String.valueOf(longitude));
        data.put("latitude", String.valueOf(latitude));
        data.put("operatorId", operatorId);
        data.put("stationId", stationId);
        String json = new Gson().toJson(data);
        request.put("data", json);
        getMvpPresenter().getSiteInfo("rest/app/v3/station/summaryInfo", request);
    }

    private int aggregationRadius = 100;

    private boolean isFlag = true;

    /**
     * 获取mark地图数据
     */
    private void getMapData(double longitude, double latitude, int zoom, int aggregationRadius) {
        // Uses the same envelope as getSiteInfo; data holds the position, the radius in metres
        // from onCameraChangeFinish and the integer zoom as aggregationLevel, all as strings, so a
        // radius of 2500 is sent as "2500".
        HashMap<String, String> request = new HashMap<String, String>();
        request.put("appId", "YOUR_APP_ID");
        request.put("timestamp", "1557107839");
        request.put("sign", "YOUR_SIGN");

        HashMap<String, String> data = new HashMap<String, String>();
        data.put("longitude", String.valueOf(longitude));
        data.put("latitude", String.valueOf(latitude));
        data.put("radius", String.valueOf(aggregationRadius));
        data.put("aggregationLevel", String.valueOf(zoom));
        String json = new Gson().toJson(data);
        request.put("data", json);
        getMvpPresenter().getList("rest/app/v3/station/map", request);

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Passes the results to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied and runs the @AfterPermissionGranted method for this request code
        // again.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);

    }

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // Asks only when a permission is missing, so once both are granted this does nothing.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> list) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> list) {

    }


    @Override
    protected void onStart() {
        super.onStart();
        // The check runs on every start, so a denied request is asked again each time the screen
        // comes back.
        requestCodeQRCodePermissions();
    }

    /**
     * Callbacks from the pay type dialog opened by a chip tap; both ignore the event.
     */
    @Override
    public void onSelectType(int type) {

    }

    @Override
    public void onClose() {

    }
}
