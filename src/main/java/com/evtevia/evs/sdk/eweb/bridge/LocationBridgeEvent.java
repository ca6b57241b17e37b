/*
 * Answers the page's userLocation request with a single fix. It asks for location permission with
 * a prompt, registers a listener on the shared LocationManager, and on the first fix or failure
 * unregisters the listener and replies once. The reply is an H5BridgeBaseBean serialised to JSON
 * with code, error and data. The callback is kept in a field, so overlapping requests share the
 * one stored last.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.location.LocationBean;
import com.evtevia.evs.evone.location.LocationManager;
import com.evtevia.evs.evone.location.OnLocationLisener;
import com.evtevia.evs.evone.permission.PermissionRequestUtils;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.util.H5BridgeConst;
import com.evtevia.evs.sdk.eweb.bean.H5BridgeBaseBean;

import java.util.Locale;

@JsBridgeEvent(isPublic = true, value = "userLocation")
public class LocationBridgeEvent extends BaseBridgeEvent {

    private CallBackFunction callBackFunction;

    public LocationBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, final CallBackFunction function) {
        // Stored first, because the reply comes later from the permission or location callbacks.
        this.callBackFunction = function;
        PermissionRequestUtils.requestPermissionWithTipDialog(getContext(), "站点查找需要定位权限,是否开启？", new PermissionRequestUtils.OnPermissionGrantedListener() {
            @Override
            public void onGranted() {
                LocationManager.getInstance().register(onLocationLisener);
            }

            @Override
            public void onDenied() {
                // 权限被拒绝
                excuteLocationResult(null);
            }
        }, "LOCATION");
    }

    /**
     * One listener object per event instance, so unregister removes exactly what register added.
     */
    private OnLocationLisener onLocationLisener = new OnLocationLisener() {
        @Override
        public void onLocationChanged(LocationBean location) {
            // Unregistering before replying makes the request one-shot; otherwise every later
            // update would call the page callback again.
            LocationManager.getInstance().unregister(LocationBridgeEvent.this.onLocationLisener);
            excuteLocationResult(location);
        }

        @Override
        public void onLocationFailed(int errCode, String errInfo) {
            LogUtils.e(String.format(Locale.CHINA, "定位失败。i-> %d, s-> %s", errCode, errInfo));
            LocationManager.getInstance().unregister(LocationBridgeEvent.this.onLocationLisener);
            excuteLocationResult(null);
        }
    };

    private void excuteLocationResult(LocationBean location) {
        H5BridgeBaseBean<LocationBean> result = new H5BridgeBaseBean<>();
        result.setData(location);
        // A zero coordinate counts as no fix; for example (0, 31.2) is reported as a failure, and
        // the location stays in data.
        if (location == null || 0 == location.getLongitude() || 0 == location.getLatitude()) {
            result.setCode(H5BridgeConst.RESPONSE_FAIL);
            result.setError("未获取到定位信息");
        } else {
            result.setCode(H5BridgeConst.RESPONSE_SUCCESS);
            result.setError("");
        }
        callBackFunction.onCallBack(GsonUtils.toJson(result));
    }
}
