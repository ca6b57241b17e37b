/*
 * Handles mapNavigation: parses a MapNavigationBean from the page's JSON and passes it, with the
 * current activity, to MapUtils.selectMap.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.MapNavigationBean;
import com.evtevia.evs.sdk.eweb.utils.MapUtils;

@JsBridgeEvent(isPublic = true, value = "mapNavigation")
public class NavigationBridgeEvent extends BaseBridgeEvent {

    public NavigationBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, final CallBackFunction function) {
        MapNavigationBean userNavigation = GsonUtils.fromJson(data, MapNavigationBean.class);
        // Unparseable or empty data is only logged, and the page callback is not called on this
        // path.
        if (userNavigation == null) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format UserNavigationBean is null");
        } else {
            // A zero latitude or longitude is treated as missing. Only this case replies, and it
            // sends a plain string rather than the code/error JSON.
            if (0 == userNavigation.lat || 0 == userNavigation.lng) {
                function.onCallBack("获取经纬度为null");
                return;
            }
            MapUtils.selectMap(getActivity(), userNavigation);
        }
    }
}
