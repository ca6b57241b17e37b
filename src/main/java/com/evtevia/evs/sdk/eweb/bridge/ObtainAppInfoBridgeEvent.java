/*
 * Handles ObtainAppInformation: gathers app, device, network and channel details into a map and
 * replies at once with JSON of the form {data, code, error}, where code is always
 * RESPONSE_SUCCESS.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import android.os.Build;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.evone.webview.util.H5BridgeConst;

import java.util.HashMap;
import java.util.Map;

@JsBridgeEvent(isPublic = true, value = "ObtainAppInformation")
public class ObtainAppInfoBridgeEvent extends BaseBridgeEvent {

    public ObtainAppInfoBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, final CallBackFunction function) {
        Map<String, Object> appInfo = new HashMap<>();
        appInfo.put("appName", AppUtils.getAppName());
        appInfo.put("packageName", AppUtils.getAppPackageName());
        appInfo.put("platform", "Android");
        appInfo.put("appVersion", AppUtils.getAppVersionName());
        // A fixed literal, unlike appVersion, which is read from the host app.
        appInfo.put("sdkVersion", "1.0.2");
        appInfo.put("phoneModel", DeviceUtils.getModel());
        appInfo.put("phoneBrand", Build.BRAND);
        // An API level number such as 30, not a release name.
        appInfo.put("systemVersion", DeviceUtils.getSDKVersionCode());

        appInfo.put("isWebContainer", "webContainer");
        appInfo.put("networkStatus", NetworkUtils.getNetworkType());
        // Whatever ECharge.setChannel last stored; if it was never set, SPUtils returns its
        // default for a missing key.
        appInfo.put("channel", SPUtils.getInstance().getString("channel"));

        Map<String, Object> result = new HashMap<>();
        result.put("data", appInfo);
        result.put("code", H5BridgeConst.RESPONSE_SUCCESS);
        result.put("error", "");

        // Both maps are HashMaps, so the key order in the JSON is not fixed.
        function.onCallBack(GsonUtils.toJson(result));
    }
}
