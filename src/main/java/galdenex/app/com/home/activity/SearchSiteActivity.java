/*
 * Shows a paged, pull-to-refresh list of stations that match a search, with an area filter and a
 * hand-off to external navigation apps. setData sends the station query and the area query through
 * the presenter, and the presenter answers through addData, addCityData and showErrorMsg, which
 * fill mData, addressData and the pop menu. pageNo, isPull and totalPage are shared by onRefresh,
 * onLoadMore, getData, addData and showErrorMsg; together they decide which page is requested and
 * whether its results replace the list or extend it. The right-hand item action stores a station
 * so that a later onSelectMap can pass its coordinates to the chosen map app.
 */
package galdenex.app.com.home.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CityBean;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.adapter.NewSiteAdapter;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;
import galdenex.app.com.view.popmenu.AddressPopMenu;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The annotation names the presenter class that getMvpPresenter returns here, and the
 * ISiteListMvpView callbacks below are how that presenter delivers results.
 */
@CreatePresenter(SiteListPresenter.class)
public class SearchSiteActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, MapNaviDialogFragment.onClicMyListener, AddressPopMenu.DialogTwoButtonCallBack, OnRefreshListener, OnLoadMoreListener {

    TitleView title;
    LinearLayout ll_titile_vive;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    CardView cardview;
    EditText edt_keyword;
    TextView tv_city;
    TextView tv_clear;
    TextView tv_stationName;
    LinearLayout ll_empty;
    private LinearLayoutManager mLayoutManager;
    private NewSiteAdapter mAdapter;
    /**
     * Shared with NewSiteAdapter, so the list the adapter draws and the one item clicks index into
     * stay the same object.
     */
    private List<SiteInfoBean> mData = new ArrayList<>();
    /**
     * pageNo starts at 1 and is reset to 1 by onRefresh. totalPage holds the item count of the
     * last non-null response, not a number of pages.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    private int totalPage = 0;
    private boolean isLoadMore = false;
    /**
     * true for the first load and for pull-to-refresh, false for load-more; it decides whether
     * getData shows the dialog and whether addData replaces or appends.
     */
    private boolean isPull=true;
    private String keyWord = "";

    private String longitude = "";
    private String latitude = "";
    private String destinationLat = "";
    private String destinationLng = "";
    private String stationName = "";
    /**
     * Each filter defaults to "-1" and is sent unchanged by getData; nothing in this class changes
     * these values except areaId.
     */
    private String positionType = "-1";
    private String vehicleType = "-1";
    private String isNearToilet = "-1";
    private String isNearStore = "-1";
    private String isNearRestaurant = "-1";
    private String isNearLounge = "-1";
    private String isNearCanopy = "-1";
    private String areaId = "";
    private String isParkingFree = "-1";
    private AddressPopMenu popMenu;
    /**
     * Index 0 is the "全部" entry that addCityData adds, and rightClick uses a position in this list
     * to pick areaId.
     */
    private List<CityBean> addressData = new ArrayList<CityBean>();
    /**
     * Set by onRightItemClick and read by the goTo*Map methods, so those methods need a prior
     * right-hand item click.
     */
    private SiteInfoBean naviMapInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set and bound before super.onCreate, so the view fields are already
        // filled when the base class's onCreate goes on.
        setContentView(R.layout.activity_search_site);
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
        // Applied again on each resume so the title bar padding is set up again after returning
        // from another screen.
        ImmersionBar.with(this)
                .titleBar(ll_titile_vive)
                .init();
    }

    @Override
    public void hideLoading() {
        // The dialog is dismissed only while the activity is not finishing, but onComplete on
        // mLoadLayout runs in every case.
        if (null != activity && !activity.isFinishing()) {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        onComplete(mLoadLayout);
    }

    @Override
    protected void initTitle() {
        setTitle("示例应用");
    }

    @Override
    protected void initView() {
        // This dialog is the one that getData shows for pull loads and that hideLoading dismisses.
        dialog = initProgressDialog(this, "正在载入数据...");
        popMenu = new AddressPopMenu(this, this);

        mRecyclerView.setHasFixedSize(true);
        // 设置布局管理器
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        // DefaultItemAnimator是一个用于简单动画的RecyclerView.ItemAnimator子类。 添加，删除，移动和更改项目的默认动画。
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdapter = new NewSiteAdapter(getApplicationContext(), mData);
        // 设置适配器
        mRecyclerView.setAdapter(mAdapter);


        mAdapter.setOnItemClickListener(new NewSiteAdapter.onItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opening the detail needs a stored session id; without one the user is sent to
                // login, which also clears stored preferences.
                if(isLogin()) {
                    // position indexes mData, which the adapter shares, so it matches the row that
                    // was tapped.
                    SiteInfoBean bean = mData.get(position);
                    Intent intent = new Intent(SearchSiteActivity.this, SiteDetailActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    intent.putExtra("operatorId", bean.getOperatorId());
                    intent.putExtra("stationId", bean.getStationId());
                    startActivity(intent);
                }else {
                    jumpToLoginActivity();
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
                // The station is kept in a field because the dialog reports the chosen app later,
                // through onSelectMap, and not in this call.
                naviMapInfoBean = mData.get(position);
                if (null != naviMapInfoBean) {
                    MapNaviDialogFragment
                            .newInStance()
                            .setClicTakePhotookListener(SearchSiteActivity.this)
                            .show(getSupportFragmentManager(), "");
                }
            }

        });

        //设置下拉刷新监听者
        mLoadLayout.setOnRefreshListener(this);
        //设置上拉加载监听者
        mLoadLayout.setOnLoadMoreListener(this);

        TextWatcher watcher = new TextWatcher() {
            /**
             * 编辑框的内容发生改变之前的回调方法
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Fires on every edit, including the setText("") in onClick, so the clear button
                // takes this color whenever the text changes.
                tv_clear.setTextColor(0xff5fad4a);
            }

            /**
             * 编辑框内容改变的过程中回调的方法
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                System.out.println(s);
            }

            /**
             * 编辑款内容改变后回调的方法
             */
            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        edt_keyword.addTextChangedListener(watcher);
    }

    @Override
    protected void initData() {
        try {
            // getStringExtra returns null for a missing extra. Any exception in this block is
            // caught and dropped, so the header text can be left unset.
            latitude = getIntent().getStringExtra("latitude");
            longitude = getIntent().getStringExtra("longitude");
            destinationLat = getIntent().getStringExtra("destinationLat");
            destinationLng = getIntent().getStringExtra("destinationLng");
            // This local hides the stationName field, so the name is used only for the header,
            // while getData still sends the field.
            String stationName = getIntent().getStringExtra("stationName");
            tv_stationName.setText("搜索\"" + stationName + "\"的结果");
        } catch (Exception e) {

        }
    }

    @Override
    protected void setData() {
        // Both requests go out together; addData and addCityData may come back in either order
        // because they touch different state.
        getData();
        getCityData();
    }

    @Override
    public void onRefresh() {
        // Going back to page 1 with isPull set makes addData replace the list instead of appending
        // to it.
        pageNo = 1;
        isPull=true;
        getData();
    }

    @Override
    public void onLoadMore() {
        isPull=false;
        // Load-more is attempted only when the last page came back full: with pageSize 10, a page
        // of 10 items moves pageNo from 1 to 2, while a page of 7 shows the toast and stops the
        // loading indicator.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(this, "暂无更多数据");
            mLoadLayout.setLoadingMore(false);
        }

    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_select:
                if (!popMenu.getPopupWindow().isShowing()) {
                    popMenu.showAsDropDown(cardview);
                }
                break;
            case R.id.tv_clear:
                // setText("") fires the watcher, which sets the first color, so the grey has to be
                // set afterwards to stay.
                edt_keyword.setText("");
                tv_clear.setTextColor(0xff999999);
                break;
            default:
                break;
        }
    }


    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void addData(SiteListFeed feed) {
        onComplete(mLoadLayout);
        // The empty view is hidden up front and shown again only below, for a pull load whose data
        // is null.
        ll_empty.setVisibility(View.GONE);

        if (null != feed.getData()) {
            // A non-null but empty list sets totalPage to 0 and leaves the list as it was, so the
            // next load-more stops at the toast.
            totalPage = feed.getData().size();
            if (feed.getData().size() > 0) {
                if (isPull) {
                    // mData and the adapter are each cleared and refilled, and
                    // notifyDataSetChanged redraws the whole list.
                    mData.clear();
                    mData.addAll(feed.getData());
                    mAdapter.clear();
                    mAdapter.addAll(feed.getData());
                    mAdapter.notifyDataSetChanged();
                } else {
                    // Append: the adapter holds mData itself, so its addAll appends once and
                    // notifies.
                    mAdapter.addAll(feed.getData());
                }
            }

        } else {
            // A null result during load-more changes nothing, so the rows already loaded stay on
            // screen.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mData.clear();
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
    }


    @Override
    public void initQueryConditons(ConditionsFeed feed) {

    }


    @Override
    public void addCityData(CityFeed feed) {
        if (null != feed.getData()) {
            // A "全部" entry marked as selected is put in front of the server's areas. addressData
            // is never cleared here, so each call adds a further set of entries.
            CityBean bean = new CityBean();
            bean.setAreaId("110");
            bean.setAreaName("全部");
            bean.setSelected(true);
            addressData.add(bean);
            addressData.addAll(feed.getData());
            popMenu.setData(addressData);
        }
    }

    private void getCityData() {
        // An empty parameter map is signed with an empty md5 and sent to the area list endpoint;
        // the reply arrives in addCityData.
        HashMap<String, String> map = new HashMap<>();
        String url = "rest/app/v3/common/getShaAreas";
        String md5 = "";
        getMvpPresenter().getCityList(url, SignUtils.getParams(map, md5));
    }

    private void getData() {
        if(isPull){
            // Only pull loads show the blocking dialog; load-more relies on the layout's own
            // footer indicator.
            dialog.show();
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // String.valueOf turns a null coordinate from initData into the text "null", while
        // destinationLat and destinationLng are put in the map as they are.
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("destinationLat", destinationLat);
        map.put("destinationLng", destinationLng);
        map.put("stationName", stationName);
        map.put("vehicleType", vehicleType);
        map.put("isParkingFree", isParkingFree);
        map.put("positionType", positionType);
        map.put("isNearToilet", isNearToilet);
        map.put("isNearStore", isNearStore);
        map.put("isNearRestaurant", isNearRestaurant);
        map.put("isNearCanopy", isNearCanopy);
        map.put("areaId", areaId);
        map.put("isNearLounge", isNearLounge);
        String url = "rest/app/v3/station/list";
        String md5 = "";
        // The presenter's reply comes back through addData on success or showErrorMsg on failure.
        getMvpPresenter().getList(url, SignUtils.getParams(map, md5));
    }

    /**
     * 启动高德地图导航(Native)
     */
    private void goToGaodeMap() {
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Double.parseDouble throws NumberFormatException when the station coordinates are null or
        // not numeric, and nothing here catches it.
        LatLng _startLatlng = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // The station coordinates are passed on without conversion, unlike goToBaiduMap, which
        // converts them with GCJ2BD first.
        LatLng endPoint = new LatLng(_startLatlng.latitude, _startLatlng.longitude);

        // The URI holds only the destination; with no start point given, the target app works out
        // the route from its own position.
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(endPoint.latitude)
                .append("&lon=")
                .append(endPoint.longitude)
                .append("&keywords=")
                .append("&dev=")
                .append(0)
                .append("&style=")
                .append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }


    /**
     * 启动百度地图导航(Native)
     */
    private void goToBaiduMap() {
        // 判断是否安装了百度地图
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(this, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        LatLng _latlng = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        // 百度地图使用BD09坐标，需从GCJ02转换
        LatLng endPoint = GCJ2BD(_latlng);

        Intent intent = new Intent();

        // getAppProcessName supplies the src value, which is empty when the current process is not
        // found.
        intent.setData(Uri.parse("baidumap://map/direction?"
                + "destination=latlng:" + endPoint.latitude + ","
                + endPoint.longitude + "|name:" //终点
                + "&mode=driving&" //导航路线方式
                + "src=" + getAppProcessName(this)));

        //调启百度地图客户端
        startActivity(intent);
    }

    /**
     * 启动腾讯地图导航(Native)
     */

    private void goToTencentMap() {
        // Same pattern as the other two launchers: check that the package is installed, parse the
        // stored station, and build a route URI with only the destination.
        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(this, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        LatLng _startLatlng = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        LatLng endPoint = new LatLng(_startLatlng.latitude, _startLatlng.longitude);

        StringBuffer routeMap = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(endPoint.latitude)
                .append(",")
                .append(endPoint.longitude)
                .append("&to=");

        Intent intent = new Intent("android.intent.action.VIEW",
                android.net.Uri.parse(routeMap.toString()));
        startActivity(intent);
    }

    /**
     * Scans the running processes for the one whose pid matches this process and returns its name,
     * or an empty string when none matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        for (ActivityManager.RunningAppProcessInfo info : manager.getRunningAppProcesses()) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    private boolean isInstalled(String packageName) {
        PackageManager manager = getApplicationContext().getPackageManager();
        // Flags 0 requests basic package info, which is enough to compare package names.
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        boolean havePkg = false;
        if (pkgList != null) {
            // The loop keeps going after a match, so the result is true if any entry matches and
            // false for an empty or null list.
            for (PackageInfo info : pkgList) {
                if (info.packageName.equals(packageName))
                    havePkg = true;
            }
        }
        return havePkg;
    }

    /**
     * Removes the 0.0065 and 0.006 offsets first, then takes the small sine and cosine corrections
     * off the radius and angle. This undoes GCJ2BD up to those small correction terms.
     */
    public static LatLng BD2GCJ(LatLng bd) {
        double x = bd.longitude - 0.0065, y = bd.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lon = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lon);
    }

    /**
     * Works in polar form: the radius z and the angle theta each get a small sine or cosine
     * correction, and after converting back the fixed offsets of 0.0065 (longitude) and 0.006
     * (latitude) are added.
     */
    public static LatLng GCJ2BD(LatLng gcj02) {
        double x = gcj02.longitude, y = gcj02.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lon = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lon);
    }


    @Override
    public void responseSucceed(Feed feed) {


    }

    @Override
    public void showErrorMsg(String error, String code) {
        // Ends the refresh or load-more indicator so the layout does not stay stuck in its loading
        // state.
        onComplete(mLoadLayout);
        // A failed load-more gives back the page it advanced to, so the next attempt asks again.
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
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
    public void showLoading(String msg, int state) {

    }

    @Override
    public void close() {

    }

    @Override
    public void hideSerchIcon(boolean isshow) {

    }


    @Override
    public void succeed(BaseFeed feed) {

    }

    @Override
    public void windowOutClick() {

    }

    @Override
    public void onClose() {

    }

    @Override
    public void leftClick() {

    }

    @Override
    public void rightClick(String stationLat, String stationLng) {
        // AddressPopMenu reports the picked area's name and its position in addressData.
        tv_city.setText(stationLat);
        // Integer.parseInt throws on a non-numeric value, and an index past addressData throws
        // IndexOutOfBoundsException. onRefresh then goes back to page 1 with the new area.
        areaId = addressData.get(Integer.parseInt(stationLng)).getAreaId();
        onRefresh();
    }

    @Override
    public void onSelectMap(int index) {
        // Index 0, 1 or 2 chooses the launcher; any other index does nothing.
        if (index == 0) {
            goToGaodeMap();
        } else if (index == 1) {
            goToBaiduMap();
        } else if (index == 2) {
            goToTencentMap();
        }
    }


    /**
     * 判断is是否登录
     *
     * @return 是否已登录
     */
    private boolean isLogin() {
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        // Logged in means a non-empty "sessionId" in the shared-preferences store; null and ""
        // both count as logged out.
        String sessionId = (String) dataManagementCenter.getDataString(DataType.sp, "sessionId");
        if (TextUtils.isEmpty(sessionId)) {
            return false;
        } else {
            return true;
        }

    }
    public void jumpToLoginActivity() {
        //清空缓存
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getApplicationContext());
        // Clears the whole shared-preferences store, not only the session id.
        dataManagementCenter.clearData(DataType.sp);
        Intent it = new Intent(SearchSiteActivity.this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK starts login in a fresh task and removes this activity
        // and everything below it from the back stack.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(it);
    }
}
