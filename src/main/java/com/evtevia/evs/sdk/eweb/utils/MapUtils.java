/*
 * Builds one deep-link uri for each installed map app, in a fixed order, and opens the one the
 * user picks. names and uris grow in step, so the dialog's index picks the matching uri.
 */
package com.evtevia.evs.sdk.eweb.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.EncodeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.evtevia.evs.sdk.eweb.bean.MapNavigationBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Driving directions in an installed map app.
 */
public class MapUtils {
    /**
     * Package names checked with AppUtils.isAppInstalled; only installed apps get an entry.
     */
    private static final String PKG_AMAP = "com.autonavi.minimap";
    private static final String PKG_BAIDU = "com.baidu.BaiduMap";
    private static final String PKG_TENCENT = "com.tencent.map";

    /**
     * Offers the installed map apps (AMap, Baidu, Tencent) and starts directions to the point, whose
     * coordinates are AMap's (GCJ-02); one app opens at once, none gives a toast.
     */
    public static void selectMap(Activity activity, MapNavigationBean bean) {
        // The host app's package name goes into each link's source parameter and identifies the
        // caller to the map app.
        String src = AppUtils.getAppPackageName();
        // The destination name is URL-encoded once so spaces or non-ASCII text do not break the
        // query; the coordinates go in raw.
        String name = EncodeUtils.urlEncode(bean.name);
        // Gives "lat,lng", the form the Baidu and Tencent links take; for lat 30.5 and lng 104.1
        // it is "30.5,104.1". The AMap link takes dlat and dlon as separate parameters.
        String point = bean.lat + "," + bean.lng;
        List<String> names = new ArrayList<>();
        List<Uri> uris = new ArrayList<>();
        if (AppUtils.isAppInstalled(PKG_AMAP)) {
            names.add("高德地图");
            uris.add(Uri.parse("amapuri://route/plan/?dlat=" + bean.lat + "&dlon=" + bean.lng
                    + "&dname=" + name + "&dev=0&t=0&sourceApplication=" + src));
        }
        if (AppUtils.isAppInstalled(PKG_BAIDU)) {
            names.add("百度地图");
            uris.add(Uri.parse("baidumap://map/direction?destination=latlng:" + point + "|name:" + name
                    + "&coord_type=gcj02&mode=driving&src=" + src));
        }
        if (AppUtils.isAppInstalled(PKG_TENCENT)) {
            names.add("腾讯地图");
            uris.add(Uri.parse("qqmap://map/routeplan?type=drive&tocoord=" + point + "&to=" + name
                    + "&referer=" + src));
        }
        if (uris.isEmpty()) {
            ToastUtils.showShort("未安装地图应用");
        } else if (uris.size() == 1) {
            open(activity, uris.get(0));
        } else {
            new AlertDialog.Builder(activity)
                    .setItems(names.toArray(new String[0]), (dialog, which) -> open(activity, uris.get(which)))
                    .show();
        }
    }

    private static void open(Activity activity, Uri uri) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, uri));
    }
}
