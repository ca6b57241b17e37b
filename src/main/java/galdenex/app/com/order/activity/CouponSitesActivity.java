/*
 * Shows a paged list of sites, requested with a fixed discount flag, with pull-to-refresh,
 * load-more, a site detail screen and handing a site's coordinates to an external map app. Each
 * refresh or load-more sets pageNo and isPull, then getData sends a signed request through the
 * presenter. The answer arrives in succeed, which replaces or appends rows according to isPull, or
 * in showErrorMsg, which takes back a failed page step. onResume refreshes on every return, and
 * the isrefresh value set in onActivityResult can suppress that reload once. A right-side item
 * click stores a site in naviMapInfoBean, and onSelectMap builds the navigation intent from it.
 */
package galdenex.app.com.order.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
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
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.home.activity.SiteDetailActivity;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.map.bean.SiteInfoBean;
import galdenex.app.com.order.adapter.CouponSitesAdapter;
import galdenex.app.com.order.bean.ChargeInfoBean;
import galdenex.app.com.order.presenter.OrderPresenter;
import galdenex.app.com.order.view.IOrderMvpView;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The presenter type comes from the annotation. The activity is also its own view callback,
 * refresh and load-more listener, and map-choice listener.
 */
@CreatePresenter(OrderPresenter.class)
public class CouponSitesActivity extends BaseActivity<IOrderMvpView, OrderPresenter> implements MapNaviDialogFragment.onClicMyListener, IOrderMvpView,OnRefreshListener, OnLoadMoreListener {
    TitleView title;
    SwipeToLoadLayout mLoadLayout;
    RecyclerView mRecyclerView;
    LinearLayout ll_empty;
    LinearLayout ll_titile_vive;

    private boolean isLoadMore = false;
    private boolean isPull = true; //是否是下拉刷新，true为下拉，false为上拉
    /**
     * This is the 1-based page sent as pageNum. onRefresh resets it to 1, onLoadMore increments
     * it, and showErrorMsg takes back a failed increment.
     */
    private int pageNo = 1;
    private int pageSize = 10;
    /**
     * onLoadMore only asks for another page when this is at least 10, so a short page ends paging.
     */
    private int totalPage = 0; //最近一次返回的条数

    /**
     * Set from the result of request 5. When it holds anything other than "1", the next onRefresh
     * skips the reload once, and the flag is then cleared.
     */
    private String isrefresh;
    private LinearLayoutManager mLayoutManager;
    private List<SiteInfoBean> mData = new ArrayList<>();
    private CouponSitesAdapter mAdapter;
    private String operatorId = "";
    /**
     * These are filled from stored preferences in initData and sent both in the list request and
     * to the detail screen.
     */
    private String longitude = "";
    private String latitude  = "";
    /**
     * Holds the site chosen for navigation. It is set by the right-side item click and read by the
     * goTo methods once the dialog reports a choice.
     */
    private SiteInfoBean naviMapInfoBean = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set and the views bound before super.onCreate, so the view fields are
        // already filled when the base class's onCreate runs.
        setContentView(R.layout.activity_couponsites);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }
    @Override
    protected void onResume() {
        super.onResume();
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
        // Reloads on every return to the screen. Android delivers onActivityResult before
        // onResume, so an isrefresh value from request 5 is already set when this refresh checks
        // it.
        onRefresh();
    }
    @Override
    protected void initTitle() {
        title.setTitle("优惠站点");
        title.setTColor(Color.WHITE);
        title.setLeftImageButton(R.mipmap.back);
        title.getLeftTitleView().setVisibility(View.VISIBLE);
        title.getLeftTitleView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CouponSitesActivity.this.finish();
            }
        });
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 5 with RESULT_OK changes the flag; any other result leaves it as it
        // was.
        if (requestCode == 5 && resultCode == RESULT_OK) {
            isrefresh = data.getStringExtra("is_save");
        }
    }
    @Override
    protected void initView() {
        mRecyclerView.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // The click handlers below look items up in mData by the clicked position.
        mAdapter = new CouponSitesAdapter(CouponSitesActivity.this, mData);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new CouponSitesAdapter.onItemClickListener() {
            @Override
            // 这里弹出地图导航选择
            public void onRightItemClick(View v, int position) {
                // Keeps the site for onSelectMap. The dialog is only shown when the entry is not
                // null.
                naviMapInfoBean = mData.get(position);
                if (naviMapInfoBean != null) {
                    MapNaviDialogFragment.newInStance().setClicTakePhotookListener(CouponSitesActivity.this).show(getSupportFragmentManager(), "");
                }
            }
            @Override
            public void onLeftItemClick(View v, int position) {}
            @Override
            public void onItemClick(View view, int position) {
                // Opens the site's detail screen with the user's stored coordinates and the site's
                // operator and station ids.
                SiteInfoBean evaluatBean = mData.get(position);
                Intent intent = new Intent(CouponSitesActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", evaluatBean.getOperatorId());
                intent.putExtra("stationId", evaluatBean.getStationId());
                startActivity(intent);
            }
            @Override
            public void onBtnClick(View v, int position) {}
            @Override
            public void onBtnCancelClick(View v, int position) {}
        });
        // This activity handles both gestures, through onRefresh and onLoadMore.
        mLoadLayout.setOnRefreshListener(this);
        mLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    protected void setData() {
    }

    @Override
    protected void initData() {
        // Reads the coordinates as strings from the store selected by DataType.sp. They go
        // unchanged into each request.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(this);
        latitude    = dataManagementCenter.getDataString(DataType.sp, "latitude");
        longitude   = dataManagementCenter.getDataString(DataType.sp, "longitude");
    }

    @Override
    public void succeed(BaseFeed baseFeed) {
        // The cast assumes the presenter delivers a SiteListFeed here.
        SiteListFeed chargeSitesResponseBean = (SiteListFeed) baseFeed;
        // The spinner stops and the empty view hides before the data is examined, so every outcome
        // ends the loading state.
        onComplete(mLoadLayout);
        ll_empty.setVisibility(View.GONE);
        if (chargeSitesResponseBean.getData() != null) {
            // Records this page's item count for onLoadMore. For example, 10 items allow another
            // page and 7 do not.
            totalPage = chargeSitesResponseBean.getData().size();
            if (chargeSitesResponseBean.getData().size() > 0) {
                // A pull replaces the list with page 1; a load-more appends the new page after the
                // existing rows.
                if (isPull) {
                    mAdapter.clear();
                    mAdapter.addAll(chargeSitesResponseBean.getData());
                } else {
                    mAdapter.addAll(chargeSitesResponseBean.getData());
                }
            } else {
                // An empty page only clears the list and shows the empty view on a pull. An empty
                // load-more page leaves the rows alone and sets totalPage to 0, which stops
                // further paging.
                if (isPull) {
                    ll_empty.setVisibility(View.VISIBLE);
                    mAdapter.clear();
                    mAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Null data is treated like an empty page, except that totalPage keeps its previous
            // value.
            if (isPull) {
                ll_empty.setVisibility(View.VISIBLE);
                mAdapter.clear();
                mAdapter.notifyDataSetChanged();
            }
        }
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

    /**
     * With isrefresh empty, this always resets to page 1. With a value, only "1" allows the
     * reload; any other value skips it once and stops the spinner.
     */
    @Override
    public void onRefresh() {
        if (!TextUtils.isEmpty(isrefresh)) {
            if (isrefresh.equals("1")) {
                pageNo = 1;
                isPull = true;
                getData();
            } else {
                // The reload is skipped, but the spinner that the refresh gesture started is still
                // stopped.
                onComplete(mLoadLayout);
            }
            // Cleared in either branch, so the skip applies to one refresh only.
            isrefresh = null;
        } else {
            pageNo = 1;
            isPull = true;
            getData();
        }
    }

    @Override
    public void onLoadMore() {
        // Marks the next result to be appended. It is set even when no request follows.
        isPull = false;
        // Compares the last page's size with 10, the same value as pageSize. After a 10-item page,
        // pageNo goes from 1 to 2 and page 2 is requested; after a 4-item page, a toast is shown
        // instead.
        if (totalPage >= 10) {
            pageNo++;
            getData();
        } else {
            ToastUtil.showShort(context, "暂无更多数据");
            // The load-more indicator is stopped here because no request will reach onComplete.
            mLoadLayout.setLoadingMore(false);
        }
    }

    /**
     * Builds the request from the current page state and the stored coordinates, signs it with
     * SignUtils.getParams and the stored sessionId, and hands it to the presenter.
     */
    private void getData() {
        DataManagementCenter center = new DataManagementCenter(this);
        String sessionId = center.getDataString(DataType.sp, "sessionId");
        HashMap<String, String> map = new HashMap<>();
        map.put("pageNum", String.valueOf(pageNo));
        map.put("pageSize", String.valueOf(pageSize));
        // If a coordinate is null, String.valueOf sends the text "null".
        map.put("longitude", String.valueOf(longitude));
        map.put("latitude", String.valueOf(latitude));
        map.put("operatorDiscountFlag", "1");
        getMvpPresenter().getCouponSites("rest/app/v3/station/list", SignUtils.getParams(map, sessionId));
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key broadcasts code "1000" on the action named here and then finishes. Other
        // keys go straight to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent("business.com.businessapp.receiverCode_toUpdateMainActivity.intent.MESSAGE_RECEIVED");
            intent.putExtra("code", "1000");
            sendBroadcast(intent);
            finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Opens the Amap navigation URI for naviMapInfoBean's coordinates, unconverted, and restricts
     * the intent to the Amap package. If that app is not installed, it only shows a toast.
     */
    private void goToGaodeMap() {
        String packageName = "com.autonavi.minimap";
        if (!isInstalled(packageName)) {
            Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }
        // Station coordinates are strings, so Double.parseDouble throws NumberFormatException if
        // one is not a number.
        LatLng neeMap = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("androidamap://navi?sourceApplication=")
                .append("amap")
                .append("&lat=")
                .append(neeMap.latitude)
                .append("&lon=")
                .append(neeMap.longitude)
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
     * Baidu receives the coordinates converted by GCJ2BD, a driving mode, and this app's process
     * name as the src parameter.
     */
    private void goToBaiduMap() {
        String packageName = "com.baidu.BaiduMap";
        if (!isInstalled(packageName)) {
            // The literal 0 is the value of Toast.LENGTH_SHORT.
            Toast.makeText(this, "请先安装百度地图客户端", 0).show();
            return;
        }
        LatLng neeMap = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        neeMap = GCJ2BD(neeMap);
        Intent i1 = new Intent();
        i1.setData(Uri.parse("baidumap://map/direction?destination="
                + "latlng:"
                + neeMap.latitude
                + ","
                + neeMap.longitude
                + "|name:"
                + "" // 终点
                + "&mode=driving&src=" + getAppProcessName(this)));
        startActivity(i1); // 启动调用
    }

    /**
     * Tencent Maps gets a drive route to the unconverted coordinates. Unlike the Amap intent, no
     * package is set, so any app that handles the qqmap scheme can receive it.
     */
    private void goToTencentMap() {
        String packageName = "com.tencent.map";
        if (!isInstalled(packageName)) {
            Toast.makeText(this, "请先安装腾讯地图客户端", 0).show();
            return;
        }
        LatLng neeMap = new LatLng(Double.parseDouble(naviMapInfoBean.getStationLat()), Double.parseDouble(naviMapInfoBean.getStationLng()));
        StringBuffer stringBuffer = new StringBuffer("qqmap://map/routeplan?type=drive")
                .append("&tocoord=")
                .append(neeMap.latitude)
                .append(",")
                .append(neeMap.longitude)
                .append("&to=");
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        startActivity(intent);
    }

    /**
     * Finds this process's name by scanning the running processes for the current pid. It returns
     * an empty string when no entry matches.
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid 、进程名
        int pid = android.os.Process.myPid();
        String processName = "";
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历运行中的进程
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                processName = info.processName;//返回进程名
        }
        return processName;
    }

    /**
     * Does a linear search of all installed packages for an exact package-name match. A null list
     * counts as not installed.
     */
    private boolean isInstalled(String packageName) {
        PackageManager manager = getApplicationContext().getPackageManager();
        List<PackageInfo> installedPackages = manager.getInstalledPackages(0);
        if (installedPackages != null) {
            for (PackageInfo packageInfo : installedPackages) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 百度坐标转高德坐标
    public static LatLng BD2GCJ(LatLng latlng) {
        double x = latlng.longitude - 0.0065, y = latlng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    // 高德坐标转百度坐标
    public static LatLng GCJ2BD(LatLng latlng) {
        double x = latlng.longitude, y = latlng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * Math.PI * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * Math.PI * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    /**
     * Receives the choice from the map dialog this activity registered with: 0 picks Amap, 1 Baidu
     * and 2 Tencent, and any other value does nothing.
     */
    @Override
    public void onSelectMap(int type) {
        if (type == 0) {
            goToGaodeMap();
        } else if (type == 1) {
            goToBaiduMap();
        } else if (type == 2) {
            goToTencentMap();
        }
    }

    @Override
    public void addData(Feed<ChargeInfoBean> chatMessageFeedBaseFeed) {
    }

    @Override
    public void toOrderDetailH5(Feed<ChargeInfoBean> chatMessageFeedBaseFeed) {
    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {
        // Stops the spinner and, after a failed load-more, takes back the page increment so the
        // next attempt asks for the same page. For example, a failed page 3 resets pageNo to 2,
        // and the next load-more requests 3 again.
        onComplete(mLoadLayout);
        if (!isPull && pageNo > 1) {
            pageNo--;
        }
    }

    @Override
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

}
