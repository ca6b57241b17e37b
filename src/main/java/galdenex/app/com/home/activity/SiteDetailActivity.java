/*
 * Shows one station's details and lets the user navigate there, toggle a favourite, list
 * connectors, scan a code, comment and browse images. initData reads latitude, longitude,
 * operatorId and stationId from the launching Intent and, like onResume, calls getDetailData. The
 * presenter's answers arrive in succeed, which picks a branch by response type. The
 * isRefreshViewAll flag links the steps: the favourite click clears it, so the reload that follows
 * repaints only the icon before the flag is restored. Clicks wired by the view binder all land in
 * onClick.
 */
package galdenex.app.com.home.activity;

import android.Manifest;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.TouchDelegate;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import business.com.commonutils.GlideHelper;
import business.com.commonutils.ToastUtil;
import business.com.commonutils.Util;
import business.com.datarepository.repository.DataManagementCenter;
import business.com.datarepository.repository.DataType;
import business.com.lib_base.base.BaseFeed;
import business.com.lib_base.base.Feed;
import business.com.lib_base.view.recyclerview.OnItemClick;
import business.com.lib_mvp.factory.CreatePresenter;

import butterknife.ButterKnife;

import galdenex.app.com.R;
import galdenex.app.com.account.activity.LoginActivity;
import galdenex.app.com.base.BaseActivity;
import galdenex.app.com.common.bean.CityFeed;
import galdenex.app.com.home.adapter.CommentsAdapter;
import galdenex.app.com.home.adapter.RecommendSiteAdapter;
import galdenex.app.com.home.bean.CommentsBean;
import galdenex.app.com.home.bean.ConditionsFeed;
import galdenex.app.com.home.bean.DemonLablesBean;
import galdenex.app.com.home.bean.DianliuBean;
import galdenex.app.com.home.bean.DianliuFeed;
import galdenex.app.com.home.bean.LablesBean;
import galdenex.app.com.home.bean.RecommendSiteBean;
import galdenex.app.com.home.bean.SiteDetailBean;
import galdenex.app.com.home.bean.SiteListFeed;
import galdenex.app.com.home.fragment.FeiyongInfoFragment;
import galdenex.app.com.home.fragment.ServiceInfoFragment;
import galdenex.app.com.home.fragment.UseInfoFragment;
import galdenex.app.com.home.presenter.SiteListPresenter;
import galdenex.app.com.home.view.ISiteListMvpView;
import galdenex.app.com.image.ViewLargerImageActivity;
import galdenex.app.com.image.bean.BillInfoBean;
import galdenex.app.com.image.bean.BillInfoResult;
import galdenex.app.com.order.activity.ScanActivity;
import galdenex.app.com.util.SignUtils;
import galdenex.app.com.view.StarLayout;
import galdenex.app.com.view.dialog.DianliuDialogFragment;
import galdenex.app.com.view.dialog.MapNaviDialogFragment;

import com.amap.api.maps.model.LatLng;
import com.gyf.immersionbar.ImmersionBar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 电站详情页
 */

@CreatePresenter(SiteListPresenter.class)
public class SiteDetailActivity extends BaseActivity<ISiteListMvpView, SiteListPresenter> implements ISiteListMvpView, DianliuDialogFragment.onClicMyListener, MapNaviDialogFragment.onClicMyListener, EasyPermissions.PermissionCallbacks {

    /**
     * Shared by the comment and more-comments cases of onClick; each of those cases builds a fresh
     * Intent here before starting its page.
     */
    Intent intent;

    /**
     * Package-private so SiteDetailActivity$$ViewBinder can assign these views during onCreate.
     * They are null again after that binder's unbind.
     */
    LinearLayout ll_titile_vive;
    TextView tv_stationName;
    TextView tv_name;
    TextView tv_position;
    TextView tv_zhiliu_count;
    TextView tv_jiaoliu_count;
    StarLayout ll_stars;
    TextView tv_distance;
    TextView tv_address;
    LinearLayout ll_busineHour;
    TextView tv_busineHour;
    TextView tv_zhiliu_value;
    TextView tv_jiaoliu_value;
    TextView tv_level;
    TextView tv_demonstration;
    TextView tv_level3;
    TextView tv_level2;
    TextView tv_level1;
    TextView tv_johnson;
    TextView tv_operatorDiscount;// 运营企业优惠标识
    TextView tv_vincode;
    TextView tv_isParkingFree;// 是否免费停车

    TextView tv_feiyong;
    View line_feiyong;
    TextView tv_useinfo;
    View line_useinfo;
    TextView tv_serviceinfo;
    View line_serviceinfo;
    RecyclerView recommendsite_recyclerview;
    RelativeLayout ll_comments;
    TextView tv_comments_title;
    TextView tv_publishComment;// 评论按钮
    RelativeLayout rl_comments_more;
    RecyclerView comments_recyclerview;
    LinearLayout ll_recommendsite;
    ImageView iv_img;
    ImageView right_image_collect;
    ScrollView scroll_view;

    /**
     * Replaced by each connector-list response. A non-empty list is handed to
     * DianliuDialogFragment together with dianliuType.
     */
    private ArrayList<DianliuBean> dList = new ArrayList<>();
    /**
     * Records the last request sent: 0 station detail, 1 connector list, 2 favourite toggle. Each
     * request method sets it just before sending; succeed routes each response by its type.
     */
    private int netType = 0;
    /**
     * The latest station detail, null until the first detail response arrives. onClick skips
     * navigation, commenting and the comment list while it is null, and the three map launchers
     * read the station coordinates from it.
     */
    private SiteDetailBean bean;
    /**
     * Copied from the launching Intent in initData. All four values go into the detail request.
     * operatorId and stationId also go into the connector and favourite requests and into each
     * info fragment. latitude and longitude are forwarded unchanged to a recommended station's
     * page.
     */
    private String latitude;
    private String longitude;
    private String operatorId;
    private String stationId;
    /**
     * Image URLs of the station, rebuilt on each full refresh from the comma-separated stationImg.
     * The ll_img click opens them in the large image viewer.
     */
    private List<String> pics = new ArrayList<>();
    /**
     * Each fragment is created on its first switchTab call and afterwards only hidden or shown, so
     * it keeps its state across tab changes.
     */
    private FeiyongInfoFragment feiyongfinoFragment;
    private UseInfoFragment useInfoFragment;
    private ServiceInfoFragment serviceInfoFragment;
    /**
     * Support fragment manager taken in onCreate. Every switchTab begins a new transaction on it
     * and keeps that transaction in the field below.
     */
    private FragmentManager fm;
    private FragmentTransaction transaction;
    /**
     * Always the opposite of the current favourite state: favoriteFlag "0" sets it to "1", and any
     * other flag sets it to "0". The next getSitCollect therefore flips the state.
     */
    private String operationType = "1";// 收藏/取消收藏 操作类型（0-取消 1-收藏）
    /**
     * Cleared only by the favourite click. It is set back to true when the icon-only update is
     * done or when a connector row is tapped.
     */
    private boolean isRefreshViewAll = true;//刷新页面全部数据
    private RecommendSiteAdapter mAdapter;
    private List<RecommendSiteBean> recommendSiteList = new ArrayList<>();
    private CommentsAdapter commentsAdapter;
    private List<CommentsBean> commentList = new ArrayList<>();
    /**
     * Set to "1" or "2" by the connector row clicks before the request, so the dialog shown with
     * the answer receives the matching type.
     */
    private String dianliuType = "";

    /**
     * The layout, the bindings and fm are set before super.onCreate, so the view fields are
     * already filled whenever the base class's onCreate reaches this activity's overrides.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sitedetail);
        ButterKnife.bind(this);
        fm = getSupportFragmentManager();
        super.onCreate(savedInstanceState);
        // Enlarges the icon's hit rectangle by 10 on every side. The values are used as raw
        // pixels, not density-scaled units.
        addDefaultScreenArea(right_image_collect, 10, 10, 10, 10);
    }

    /**
     * Applies the shared immersive style, passing the bound title layout ll_titile_vive to
     * ImmersionBar as the title bar.
     */
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        //设置共同沉浸式样式
        ImmersionBar.with(this).titleBar(ll_titile_vive).init();
    }

    /**
     * One callback serves all three requests; the branch is chosen by the type of the response
     * that arrives.
     */
    @Override
    public void succeed(BaseFeed response) {
        // Any response that is neither a Feed nor a DianliuFeed is taken as the favourite answer:
        // it reloads the detail and toasts the server message. The favourite click left
        // isRefreshViewAll false, so that reload comes back through the Feed branch as an
        // icon-only update, which then sets the flag true again.
        if (response instanceof Feed) {
            // The detail response is a Feed wrapping a SiteDetailBean.
            bean = (SiteDetailBean) ((Feed) response).getData();
            // The full refresh repaints everything and reopens the first tab. The other path
            // follows a favourite toggle and updates only the icon and operationType, with the
            // same flag check as onRefreshView.
            if (isRefreshViewAll) {
                onRefreshView();
                switchTab(0);
            } else {
                if (bean.getFavoriteFlag().equals("0")) {
                    right_image_collect.setImageResource(R.mipmap.collect_icon);
                    operationType = "1";
                } else {
                    right_image_collect.setImageResource(R.mipmap.selected_collect_icon);
                    operationType = "0";
                }
                // Restores the default so later detail responses, such as the one from onResume,
                // repaint the whole page again.
                isRefreshViewAll = true;
            }
        } else if (response instanceof DianliuFeed) {
            // Connector list answer. Nothing happens when getData is null, and an empty list shows
            // a toast. Only a list with at least one entry opens the selection dialog.
            DianliuFeed dianliuFeed = (DianliuFeed) response;
            if (dianliuFeed.getData() != null) {
                dList = (ArrayList<DianliuBean>) dianliuFeed.getData();
                if (dList == null) {
                    ToastUtil.showShort(SiteDetailActivity.this, "暂无数据!");
                } else if (dList.size() > 0) {
                    DianliuDialogFragment.newInStance(dList, dianliuType).setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                } else {
                    ToastUtil.showShort(SiteDetailActivity.this, "暂无数据!");
                }
            }
        } else {
            // 收藏/取消收藏 刷新页面数据
            getDetailData();
            // 收藏/取消收藏 后给出提示
            ToastUtil.showShort(SiteDetailActivity.this, response.getMsg());
        }
    }

    /**
     * Sets up both lists. Each adapter gets the page's own list object, which onRefreshView later
     * refills before notifying.
     */
    @Override
    protected void initView() {
        // 推荐电站
        mAdapter = new RecommendSiteAdapter(context, recommendSiteList);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        // Horizontal layout, so recommended stations scroll sideways, unlike the vertical comment
        // list below.
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        recommendsite_recyclerview.setLayoutManager(llm);
        recommendsite_recyclerview.setItemAnimator(new DefaultItemAnimator());
        recommendsite_recyclerview.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClick() {
            @Override
            public void onItemClick(View view, int position) {
                // position indexes recommendSiteList, the same list object the adapter was given.
                RecommendSiteBean recommendSiteBean = recommendSiteList.get(position);
                // Kept in locals so this page keeps its own station's ids.
                String recommendOperatorId = recommendSiteBean.getOperatorId();
                String recommendStationId = recommendSiteBean.getStationId();
                // Opens a new instance of this page for the chosen station on top of the current
                // one. This page's latitude and longitude are passed along unchanged.
                Intent intent = new Intent(SiteDetailActivity.this, SiteDetailActivity.class);
                intent.putExtra("latitude", latitude);
                intent.putExtra("longitude", longitude);
                intent.putExtra("operatorId", recommendOperatorId);
                intent.putExtra("stationId", recommendStationId);
                startActivity(intent);
            }
        });
        // 电站评价
        commentsAdapter = new CommentsAdapter(context, commentList);
        LinearLayoutManager commentsAdapterllm = new LinearLayoutManager(context);
        commentsAdapterllm.setOrientation(LinearLayoutManager.VERTICAL);
        comments_recyclerview.setLayoutManager(commentsAdapterllm);
        comments_recyclerview.setItemAnimator(new DefaultItemAnimator());
        comments_recyclerview.setAdapter(commentsAdapter);

        // Only lookBigImgOnClick acts. It shows the tapped comment's images through the same
        // viewer as the station photos.
        commentsAdapter.setOnItemClickListener(new CommentsAdapter.onItemClickListener() {
            @Override
            public void onLeftItemClick(View view, int position) {

            }

            @Override
            public void onRightItemClick(View view, int position) {

            }

            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onBtnClick(View view, int position) {

            }

            @Override
            public void onBtnCancelClick(View view, int position) {

            }

            @Override
            public void lookBigImgOnClick(View view, int position, List<String> billList_img) {
                lookBigImg(billList_img);
            }
        });

    }

    @Override
    protected void initData() {
        // A missing extra reads as null and is still put into the request parameters.
        latitude = getIntent().getStringExtra("latitude");
        longitude = getIntent().getStringExtra("longitude");
        operatorId = getIntent().getStringExtra("operatorId");
        stationId = getIntent().getStringExtra("stationId");
        // First detail request. isRefreshViewAll starts as true, so its answer fills the whole
        // page.
        getDetailData();
    }

    @Override
    protected void onResume() {
        // Requests the detail again each time the page returns to the foreground. The answer goes
        // through succeed with whatever value isRefreshViewAll holds at that moment.
        super.onResume();
        getDetailData();
    }

    @Override
    protected void initTitle() {

    }

    @Override
    protected void setData() {

    }

    @Override
    public void responseSucceed(Feed response) {

    }

    @Override
    public void addData(SiteListFeed siteListBean) {

    }

    @Override
    public void initQueryConditons(ConditionsFeed conditionsFeed) {

    }

    @Override
    public void addCityData(CityFeed cityFeed) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void showLoading(String message, int type) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMsg(String content) {

    }

    @Override
    public void showErrorMsg(String errorCode, String msg) {

    }

    @Override
    public void close() {

    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override// 选择电流类型
    public void onSelectType(int type) {
    }

    /**
     * Map choice from MapNaviDialogFragment: 0 opens the Gaode launcher, 1 Baidu and 2 Tencent.
     * Any other value does nothing.
     */
    @Override// 选择导航地图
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
    public void onClose() {
    }

    /**
     * 跳转到高德地图导航页
     */
    private void goToGaodeMap() {
        // Each launcher first checks that the map app's package is installed and stops with a
        // toast when it is missing.
        if (!isInstalled("com.autonavi.minimap")) {
            Toast.makeText(this, "请先安装高德地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Coordinates arrive in the detail as strings; Double.parseDouble throws if either is null
        // or not numeric. They go into the URI unchanged, unlike the Baidu path, which converts
        // them first.
        LatLng endPoint = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));

        StringBuffer stringBuffer = new StringBuffer().append("androidamap://navi?sourceApplication=").append("amap")
                .append("&lat=").append(endPoint.latitude).append("&lon=").append(endPoint.longitude)
                .append("&keywords=")
                .append("&dev=").append(0)
                .append("&style=").append(2);

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        // setPackage limits the VIEW intent to that one app, so no other handler of the scheme can
        // receive it.
        intent.setPackage("com.autonavi.minimap");
        startActivity(intent);
    }

    /**
     * 跳转到百度地图导航页
     */
    private void goToBaiduMap() {
        if (!isInstalled("com.baidu.BaiduMap")) {
            Toast.makeText(this, "请先安装百度地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // 高德坐标转百度坐标
        LatLng endPoint = GCJ2BD(new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng())));

        // The converted point is written as latlng:lat,lng with an empty name, driving mode and
        // this app's process name as src. No package is set, so the intent goes to whatever
        // handles the baidumap scheme.
        Intent intent = new Intent();
        intent.setData(Uri.parse("baidumap://map/direction?"
                //终点
                + "destination=latlng:" + endPoint.latitude + "," + endPoint.longitude + "|name:" + ""
                + "&mode=driving" + "&src=" + getAppProcessName(this)));
        startActivity(intent); //启动调用

    }

    /**
     * 跳转到腾讯地图导航页
     */
    private void goToTencentMap() {

        if (!isInstalled("com.tencent.map")) {
            Toast.makeText(this, "请先安装腾讯地图客户端", Toast.LENGTH_SHORT).show();
            return;
        }

        // Uses the coordinates as they are, like the Gaode launcher. The destination name after
        // &to= is left empty.
        LatLng endPoint = new LatLng(Double.parseDouble(bean.getStationLat()), Double.parseDouble(bean.getStationLng()));

        StringBuffer stringBuffer = new StringBuffer().append("qqmap://map/routeplan?type=drive")
                .append("&tocoord=").append(endPoint.latitude).append(",").append(endPoint.longitude)
                .append("&to=");

        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(stringBuffer.toString()));
        startActivity(intent);

    }

    /**
     * 实际效果：返回该APP的进程名
     */
    public static String getAppProcessName(Context context) {
        //当前应用pid
        int pid = android.os.Process.myPid();
        //任务管理类
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        //遍历所有应用
        List<ActivityManager.RunningAppProcessInfo> infos = manager.getRunningAppProcesses();
        // Scans the running processes for the one whose pid equals this process's pid. The empty
        // string is returned when none matches.
        for (ActivityManager.RunningAppProcessInfo info : infos) {
            if (info.pid == pid)//得到当前应用
                return info.processName;//返回进程名
        }
        return "";
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    private boolean isInstalled(String packageName) {
        // Linear scan over every installed package, matching the exact package name. A null list
        // counts as not installed.
        PackageManager packageManager = getApplicationContext().getPackageManager();
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        if (packageInfos != null) {
            for (PackageInfo packageInfo : packageInfos) {
                if (packageInfo.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 百度坐标系 (BD-09) 与 国测局坐标系 (GCJ-02)的转换
     * 即 百度 转 谷歌、高德
     *
     * @param bdLatLng 百度坐标
     * @return 国测局坐标
     */
    public static LatLng BD2GCJ(LatLng bdLatLng) {
        // Inverse direction of GCJ2BD: removes the fixed offsets first, then applies the opposite
        // radius and angle nudges in polar form.
        double x = bdLatLng.longitude - 0.0065, y = bdLatLng.latitude - 0.006;
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * 3.141592653589793 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * 3.141592653589793 * 3000.0 / 180.0);
        double gg_lng = z * Math.cos(theta);
        double gg_lat = z * Math.sin(theta);
        return new LatLng(gg_lat, gg_lng);
    }

    /**
     * 国测局坐标系 (GCJ-02) 与 百度坐标系 (BD-09) 的转换算法 将 GCJ-02 坐标转换成 BD-09 坐标
     * 即 谷歌、高德 转 百度
     */
    public static LatLng GCJ2BD(LatLng gcjLatLng) {
        // Treats the point as a vector (x = longitude, y = latitude) and turns it into radius z
        // and angle theta. z grows by 0.00002 times a sine and theta turns by 0.000003 times a
        // cosine; each is taken of the coordinate converted from degrees to radians and scaled by
        // 3000. The result is converted back, then 0.0065 is added to longitude and 0.006 to
        // latitude. Only the Baidu launcher calls it.
        double x = gcjLatLng.longitude, y = gcjLatLng.latitude;
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * 3.141592653589793 * 3000.0 / 180.0);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * 3.141592653589793 * 3000.0 / 180.0);
        double bd_lng = z * Math.cos(theta) + 0.0065;
        double bd_lat = z * Math.sin(theta) + 0.006;
        return new LatLng(bd_lat, bd_lng);
    }

    private void onRefreshView() {
        // Does nothing until a detail has arrived. Every section below is rewritten from bean, so
        // the method can safely run again on each full refresh.
        if (bean != null) {
            if (bean.getFavoriteFlag().equals("0")) {
                right_image_collect.setImageResource(R.mipmap.collect_icon);
                operationType = "1";
            } else {
                right_image_collect.setImageResource(R.mipmap.selected_collect_icon);
                operationType = "0";
            }
            // 电站名称
            tv_stationName.setText(bean.getStationName());
            tv_name.setText(bean.getOperatorName());
            // 电站评分
            if (TextUtils.isEmpty(bean.getCommentScore())) {
                // An empty score shows zero stars. Otherwise the integer score is halved for the
                // star count, and an odd score sets isCut. Example: "7" gives setStarNumber("3",
                // 100, true) and "8" gives ("4", 100, false). Integer.parseInt throws on a
                // non-integer score.
                ll_stars.setStarNumber("0", 100, false);
            } else {
                int score = Integer.parseInt(bean.getCommentScore());
                int scor = score / 2;
                boolean isCut = false;
                if (score % 2 > 0) {
                    isCut = true;
                }
                ll_stars.setStarNumber(String.valueOf(scor), 100, isCut);
            }

            // 标签返回数据
            List<LablesBean> listLablesBean = bean.getLstLablesBean();
            // Five label views are hidden first, so a label missing from this response does not
            // stay visible from an earlier one. The loop then shows each label whose code appears
            // with a non-empty name. Codes not listed in the switch are ignored.
            tv_operatorDiscount.setVisibility(View.GONE);
            tv_level.setVisibility(View.GONE);
            tv_position.setVisibility(View.GONE);
            tv_isParkingFree.setVisibility(View.GONE);
            tv_johnson.setVisibility(View.GONE);
            for (int i = 0; i < listLablesBean.size(); i++) {
                LablesBean lablesBean = listLablesBean.get(i);
                switch (lablesBean.getLableCode()) {
                    case "position":// 所属区域
                        if (TextUtils.isEmpty(lablesBean.getLableName())) {
                            tv_position.setVisibility(View.GONE);
                        } else {
                            tv_position.setVisibility(View.VISIBLE);
                            tv_position.setText(lablesBean.getLableName());
                        }
                        break;
                    case "parkFeeType":// 是否免费停车
                        if (TextUtils.isEmpty(lablesBean.getLableName())) {
                            tv_isParkingFree.setText("暂无相关信息");
                        } else {
                            tv_isParkingFree.setText(lablesBean.getLableName());
                            tv_isParkingFree.setVisibility(View.VISIBLE);
                        }

                        break;
                    case "specialPurposeDesc":// 特殊用途说明
                        if (TextUtils.isEmpty(lablesBean.getLableName())) {
                            // specialPurposeDesc only toggles visibility; the view's text is not
                            // set from the label.
                            tv_johnson.setVisibility(View.GONE);
                        } else {
                            tv_johnson.setVisibility(View.VISIBLE);
                        }
                        break;
                    case "operatorDiscountFlag":// 运营企业优惠标识
                        if (TextUtils.isEmpty(lablesBean.getLableName())) {
                            tv_operatorDiscount.setVisibility(View.GONE);
                        } else {
                            tv_operatorDiscount.setVisibility(View.VISIBLE);
                            tv_operatorDiscount.setText(lablesBean.getLableName());
                        }
                        break;
                }
            }

            // 演示桩标签
            List<DemonLablesBean> listDemonLablesBean = bean.getListDemonLablesBean();
            // Same reset-then-show pattern for the demonstration and star-level labels. For
            // stationLevel the exact name picks the view: "三星站点" shows tv_level3, "二星站点"
            // tv_level2, and any other non-empty name tv_level1.
            tv_level3.setVisibility(View.GONE);
            tv_level2.setVisibility(View.GONE);
            tv_level1.setVisibility(View.GONE);
            tv_demonstration.setVisibility(View.GONE);
            for (int i = 0; i < listDemonLablesBean.size(); i++) {
                DemonLablesBean demonLablesBean = listDemonLablesBean.get(i);
                // 演示桩标签
                if (demonLablesBean.getLableCode().equals("demonstration")) {
                    if (TextUtils.isEmpty(demonLablesBean.getLableName())) {
                        tv_demonstration.setVisibility(View.GONE);
                    } else {
                        tv_demonstration.setVisibility(View.VISIBLE);
                        tv_demonstration.setText(demonLablesBean.getLableName());
                    }
                }
                // 电站星级标签
                if (demonLablesBean.getLableCode().equals("stationLevel")) {
                    if (TextUtils.isEmpty(demonLablesBean.getLableName())) {
                        tv_level3.setVisibility(View.GONE);
                        tv_level2.setVisibility(View.GONE);
                        tv_level1.setVisibility(View.GONE);
                    } else {
                        if (demonLablesBean.getLableName().equals("三星站点")) {
                            tv_level3.setVisibility(View.VISIBLE);
                            tv_level3.setText(demonLablesBean.getLableName());
                        } else if (demonLablesBean.getLableName().equals("二星站点")) {
                            tv_level2.setVisibility(View.VISIBLE);
                            tv_level2.setText(demonLablesBean.getLableName());
                        } else {
                            tv_level1.setVisibility(View.VISIBLE);
                            tv_level1.setText(demonLablesBean.getLableName());
                        }
                    }
                }

            }

            // 距离
            tv_distance.setText(bean.getDistance());
            // 电站位置
            if (TextUtils.isEmpty(bean.getSiteGuide())) {
                // With a site guide the address reads address(guide); for example, "A" and "B"
                // give "A(B)".
                tv_address.setText(bean.getAddress());
            } else {
                tv_address.setText(bean.getAddress() + "(" + bean.getSiteGuide() + ")");
            }
            // 营业时间
            if (TextUtils.isEmpty(bean.getBusineHour())) {
                // The whole business-hours row is hidden when no hours are given, not only its
                // text.
                ll_busineHour.setVisibility(View.GONE);
            } else {
                ll_busineHour.setVisibility(View.VISIBLE);
                tv_busineHour.setText(bean.getBusineHour());
            }
            // 直流空闲
            tv_zhiliu_value.setText(bean.getDirectAvaliable() + " 空闲");
            // 交流空闲
            tv_jiaoliu_value.setText(bean.getAlternatingAvaliable() + " 空闲");
            // 直流总计
            tv_zhiliu_count.setText(" / 共 " + bean.getDirectTotal());
            // 交流总计
            tv_jiaoliu_count.setText(" / 共 " + bean.getAlternatingTotal());
            // 推荐电站
            if (bean.getSuggStations() != null) {
                // A non-empty list replaces the old entries in both the page list and the adapter
                // before notifying, so a refresh replaces rather than appends. A null or empty
                // list hides the whole section.
                if (bean.getSuggStations().size() > 0) {
                    ll_recommendsite.setVisibility(View.VISIBLE);
                    recommendSiteList.clear();
                    mAdapter.clear();
                    recommendSiteList.addAll(bean.getSuggStations());
                    mAdapter.notifyDataSetChanged();
                } else {
                    ll_recommendsite.setVisibility(View.GONE);
                }
            } else {
                ll_recommendsite.setVisibility(View.GONE);
            }

            // 电站评价
            if (bean.getComments() != null) {
                // Comments follow the same replace pattern. With no comments, the old entries are
                // still cleared, the more link is hidden and the title switches to the no-comments
                // text.
                if (bean.getComments().size() > 0) {
                    rl_comments_more.setVisibility(View.VISIBLE);
                    tv_comments_title.setText("电站评价");
                    commentList.clear();
                    commentsAdapter.clear();
                    commentList.addAll(bean.getComments());
                    commentsAdapter.notifyDataSetChanged();
                } else {
                    commentList.clear();
                    commentsAdapter.clear();
                    rl_comments_more.setVisibility(View.GONE);
                    tv_comments_title.setText("暂无评价");
                }
            } else {
                commentList.clear();
                commentsAdapter.clear();
                rl_comments_more.setVisibility(View.GONE);
                tv_comments_title.setText("暂无评价");
            }
            // 是否可以评价(1-可以评价，0-不可以评价)
            if (TextUtils.isEmpty(bean.getCommentableFlag())) {
                // The comment button shows only when commentableFlag is exactly "1". Its label
                // depends on wanderingStation and uses the same two texts that onClick passes as
                // the title of PublishCommentActivity.
                tv_publishComment.setVisibility(View.GONE);
            } else if (bean.getCommentableFlag().equals("1")) {
                tv_publishComment.setVisibility(View.VISIBLE);
                if ("1".equals(bean.getWanderingStation())) {// 1-是流动站点，0-不是流动站点
                    tv_publishComment.setText("我来完善");
                } else {
                    tv_publishComment.setText("我要评价");
                }
            } else {
                tv_publishComment.setVisibility(View.GONE);
            }
            // 电站图片
            if (!TextUtils.isEmpty(bean.getStationImg())) {
                // stationImg holds comma-separated URLs, and each piece loses all its spaces, so
                // "a.jpg, b.jpg" becomes a.jpg and b.jpg. The first piece is loaded as a rounded
                // image. A value made only of commas splits into no pieces, which is why the size
                // check is needed.
                pics.clear();
                String[] imgs = bean.getStationImg().split(",");
                for (int i = 0; i < imgs.length; i++) {
                    pics.add(imgs[i].replaceAll(" ", ""));
                }
                if (pics.size() > 0) {
                    GlideHelper.showRoundImage(SiteDetailActivity.this, pics.get(0).replaceAll(" ", ""), R.mipmap.default_img,
                            Util.px2dip(SiteDetailActivity.this, 160), iv_img);
                }
            } else {
                pics.clear();
                iv_img.setImageResource(R.mipmap.default_img);
            }
            // Posted so the scroll to the top runs after the new content has been laid out,
            // leaving the page at its start after each full refresh.
            scroll_view.post(new Runnable() {
                @Override
                public void run() {
                    scroll_view.fullScroll(ScrollView.FOCUS_UP);
                }
            });
        }
    }

    /**
     * 电站详情接口
     */
    private void getDetailData() {
        // Records that a station detail request is the latest one sent.
        netType = 0;
        // The session id comes from shared preferences. SignUtils.getParams combines it with the
        // parameters before they go to the presenter together with the relative path.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("latitude", latitude);
        params.put("longitude", longitude);
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        getMvpPresenter().getSiteDetailInfo("rest/app/v3/station/preview", SignUtils.getParams(params, sessionId));
    }

    /**
     * 电站枪口列表
     */
    private void getEquipmentsList(String equipmentType) {
        // equipmentType is "1" or "2", as chosen in onClick. The answer comes back in succeed as a
        // DianliuFeed.
        netType = 1;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        params.put("equipmentType", equipmentType);
        getMvpPresenter().getEquipmentsList("rest/app/v3/station/equipments", SignUtils.getParams(params, sessionId));
    }

    /**
     * 收藏和取消收藏
     */
    private void getSitCollect() {
        // operationType was set by the last refresh to the opposite of the current favourite
        // state, so this call flips it. The answer reaches succeed's fallback branch.
        netType = 2;
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        HashMap<String, String> params = new HashMap<>();
        params.put("operatorId", operatorId);
        params.put("stationId", stationId);
        params.put("operationType", operationType);// 操作类型（0-取消 1-收藏）
        getMvpPresenter().sitCollect("rest/app/v3/station/favorite", SignUtils.getParams(params, sessionId));
    }


    /**
     * Single handler for every click wired by the view binder, dispatched on the view id. Ids
     * without a case, and the share icon, do nothing.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_left:
                finish();
                break;
            // Clearing isRefreshViewAll before the request makes the detail reload that follows
            // the favourite answer update only the icon.
            case R.id.right_image_collect:
                //收藏
                isRefreshViewAll = false;
                getSitCollect();
                break;
            case R.id.right_image_share:
                break;
            case R.id.ll_img:// 电站图片浏览
                lookBigImg(pics);
                break;
            case R.id.ll_daohang:// 导航
                // Navigation needs the station coordinates, so nothing opens before the detail has
                // arrived.
                if (bean == null) {
                    break;
                }
                MapNaviDialogFragment.newInStance().setClicTakePhotookListener(this).show(getSupportFragmentManager(), "");
                break;
            case R.id.cb_btn:// 扫一扫
                // Without a session id the user is sent to login, which also clears stored data
                // and closes this page.
                if (isLogin()) {
                    requestCodeQRCodePermissions();
                } else {
                    jumpToLoginActivity();
                }
                break;
            case R.id.rl_feiyong:// 费用信息
                // switchTab(0) already sets these colours, so here they are applied a second time.
                // For the other two tabs, onClick is the only place that recolours them. The green
                // value marks the selected tab, and the dark grey marks the others.
                switchTab(0);
                tv_feiyong.setTextColor(0xFF5FAD4A);
                line_feiyong.setVisibility(View.VISIBLE);
                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);
                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case R.id.ll_useinfo:// 使用帮助
                switchTab(1);
                tv_feiyong.setTextColor(0xFF333333);
                line_feiyong.setVisibility(View.GONE);
                tv_useinfo.setTextColor(0xFF5FAD4A);
                line_useinfo.setVisibility(View.VISIBLE);
                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case R.id.ll_serviceinfo:// 服务信息
                switchTab(2);
                tv_feiyong.setTextColor(0xFF333333);
                line_feiyong.setVisibility(View.GONE);
                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);
                tv_serviceinfo.setTextColor(0xFF5FAD4A);
                line_serviceinfo.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_zhiliu:// 直流
                // Restores full refresh in case a favourite toggle left it off. The type is then
                // recorded before the list is requested, so the dialog gets the matching type.
                isRefreshViewAll = true;
                dianliuType = "1";
                getEquipmentsList("1");
                break;
            case R.id.rl_jiuliu:// 交流
                isRefreshViewAll = true;
                dianliuType = "2";
                getEquipmentsList("2");
                break;
            case R.id.tv_publishComment:// 评论
                if (bean == null) {
                    break;
                }
                // Opened from this page without an order, so orderId is sent as an empty string.
                String orderId = "";
                intent = new Intent(this, PublishCommentActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                intent.putExtra("orderId", orderId);
                if ("1".equals(bean.getWanderingStation())) {// 1-是流动站点，0-不是流动站点
                    intent.putExtra("title", "我来完善");
                } else {
                    intent.putExtra("title", "我要评价");
                }
                startActivity(intent);
                break;
            case R.id.rl_comments_more:// 更多
                if (bean == null) {
                    break;
                }
                // A missing flag is passed as an empty string rather than null.
                String commentableFlag = TextUtils.isEmpty(bean.getCommentableFlag()) ? "" : bean.getCommentableFlag();
                intent = new Intent(this, CommentListActivity.class);
                intent.putExtra("operatorId", operatorId);
                intent.putExtra("stationId", stationId);
                intent.putExtra("orderId", "");
                intent.putExtra("commentableFlag", commentableFlag);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    private void lookBigImg(List<String> billList_img) {
        // Returns quietly for a null or empty list, so nothing opens when there are no pictures.
        if (billList_img == null) {
            return;
        }
        if (billList_img.size() == 0) {
            return;
        }
        // Copies the URLs into a fresh ArrayList, and that copy is the list handed to the bean.
        ArrayList<String> bigImgList = new ArrayList<>();
        for (String img : billList_img) {
            bigImgList.add(img);
        }

        // All images go into one bean whose count is the number of images; for example, three URLs
        // give the count "3". That bean is the only bill placed in the BillInfoResult.
        List<BillInfoBean> billInfoList = new ArrayList<>();
        BillInfoBean billInfoBean = new BillInfoBean();
        billInfoBean.setBillCount(String.valueOf(bigImgList.size()));
        billInfoBean.setImages(bigImgList);
        billInfoBean.setBillName("图片浏览");
        billInfoList.add(billInfoBean);

        List<BillInfoBean> billInfoList2 = new ArrayList<>();
        BillInfoBean billInfoBean2 = new BillInfoBean();
        billInfoBean2.setBillCount("2");
        billInfoBean2.setImages(bigImgList);
        billInfoBean2.setBillName("test02");
        billInfoList2.add(billInfoBean2);

        BillInfoResult billInfoResult = new BillInfoResult();
        List<BillInfoBean> arrayList = new ArrayList<>();
        arrayList.addAll(billInfoList);
        billInfoResult.setBills(arrayList);

        // The viewer receives this result as an extra and opens at index 0.
        Intent intent = new Intent(this, ViewLargerImageActivity.class);
        intent.putExtra("imgType", 100);
        intent.putExtra("certificateType", "1");
        intent.putExtra("billInfoResult", billInfoResult);
        intent.putExtra("imgPath", "");
        intent.putExtra("position", 0);
        startActivity(intent);
    }

    /**
     * Hides every fragment created so far and skips any that were never created.
     */
    private void hideFragment(FragmentTransaction transaction) {
        if (feiyongfinoFragment != null) {
            transaction.hide(feiyongfinoFragment);
        }
        if (serviceInfoFragment != null) {
            transaction.hide(serviceInfoFragment);
        }
        if (useInfoFragment != null) {
            transaction.hide(useInfoFragment);
        }
    }

    /**
     * Callers pass 0, 1 or 2; any other index just hides all fragments. On every switch, the
     * chosen fragment gets setParmData with the current ids; it is added to R.id.container the
     * first time and shown afterwards. Only index 0 restyles the tab headers here, which is how
     * succeed's full refresh resets them.
     */
    public void switchTab(int index) {
        initTab();
        transaction = fm.beginTransaction();
        hideFragment(transaction);
        switch (index) {
            case 0:
                if (feiyongfinoFragment == null) {
                    feiyongfinoFragment = new FeiyongInfoFragment();
                    feiyongfinoFragment.setParmData(operatorId, stationId);
                    transaction.add(R.id.container, feiyongfinoFragment);
                } else {
                    feiyongfinoFragment.setParmData(operatorId, stationId);
                    transaction.show(feiyongfinoFragment);
                }
                tv_feiyong.setTextColor(0xFF5FAD4A);
                line_feiyong.setVisibility(View.VISIBLE);
                tv_useinfo.setTextColor(0xFF333333);
                line_useinfo.setVisibility(View.GONE);
                tv_serviceinfo.setTextColor(0xFF333333);
                line_serviceinfo.setVisibility(View.GONE);
                break;
            case 1:
                if (useInfoFragment == null) {
                    useInfoFragment = new UseInfoFragment();
                    useInfoFragment.setParmData(operatorId, stationId);
                    transaction.add(R.id.container, useInfoFragment);
                } else {
                    useInfoFragment.setParmData(operatorId, stationId);
                    transaction.show(useInfoFragment);
                }
                break;
            case 2:
                if (serviceInfoFragment == null) {
                    serviceInfoFragment = new ServiceInfoFragment();
                    serviceInfoFragment.setParmData(operatorId, stationId);
                    transaction.add(R.id.container, serviceInfoFragment);
                } else {
                    serviceInfoFragment.setParmData(operatorId, stationId);
                    transaction.show(serviceInfoFragment);
                }
                break;
        }
        // One commit per call applies the hides and the add or show together.
        transaction.commit();
    }

    private void initTab() {
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Reached through EasyPermissions after the user grants the scan permissions, and opens
        // the scan page.
        switch (requestCode) {
            case REQUEST_CODE_QRCODE_PERMISSIONS://扫描二维码的权限
                // 打开二维码扫面界面
                startActivity(new Intent(this, ScanActivity.class));
                break;
        }
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

    }

    // 扫描二维码权限申请
    private static final int REQUEST_CODE_QRCODE_PERMISSIONS = 1;

    @AfterPermissionGranted(REQUEST_CODE_QRCODE_PERMISSIONS)
    private void requestCodeQRCodePermissions() {
        // CAMERA and READ_EXTERNAL_STORAGE must both be granted before the scan page opens from
        // this method.
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            EasyPermissions.requestPermissions(this, "扫描二维码需要打开相机和散光灯的权限", REQUEST_CODE_QRCODE_PERMISSIONS, perms);
        } else {
            startActivity(new Intent(this, ScanActivity.class));
        }
    }

    /**
     * 判断是否登录
     **/
    private boolean isLogin() {
        // Logged in means a non-empty session id in shared preferences.
        String sessionId = new DataManagementCenter(this).getDataString(DataType.sp, "sessionId");
        return !TextUtils.isEmpty(sessionId);
    }

    /**
     * 跳转到登录页面
     **/
    public void jumpToLoginActivity() {
        // Clears all shared-preference data, then starts login with NEW_TASK and CLEAR_TASK so the
        // existing task is dropped, and finishes this page.
        DataManagementCenter dataManagementCenter = new DataManagementCenter(getApplicationContext());
        dataManagementCenter.clearData(DataType.sp);
        Intent intent_Login = new Intent(this, LoginActivity.class);
        intent_Login.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent_Login);
        finish();
    }

    /**
     * 扩展View的可点击响应区域
     *
     * @param view    需要扩展的view
     * @param top     上扩展边界值
     * @param bottom  下扩展边界值
     * @param left    左扩展边界值
     * @param right   右扩展边界值
     */
    public static void addDefaultScreenArea(final View view, final int top, final int bottom, final int left, final int right) {
        // The parent must be a View because the touch delegate is set on it. The work is posted to
        // the parent so the hit rectangle is read after layout, when the view has real bounds.
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect bounds = new Rect();
                view.setEnabled(true);
                // getHitRect gives the view's rectangle in parent coordinates. With 10 on each
                // side, a rect (100,20,148,68) grows to (90,10,158,78).
                view.getHitRect(bounds); //获取可点击组件的hit rect
                bounds.top -= top;    //增加view hit rect的上边界
                bounds.bottom += bottom;    //增加view hit rect的下边界
                bounds.left -= left;    //增加view hit rect的左边界
                bounds.right += right;    //增加view hit rect的右边界
                //为了增加有效的可点击区域，parent的touch域必须容纳child view的touch域，即parent touch区域>= child view touch区域
                // 这里就将parent的touch 区域为可点击组件的touch 区域
                TouchDelegate touchDelegate = new TouchDelegate(bounds, view);
                // A parent holds only one TouchDelegate. Setting it replaces any delegate the
                // parent already had, so enlarging a second child of the same parent this way
                // drops the first.
                if (View.class.isInstance(view.getParent())) {
                    ((View) view.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }
}
