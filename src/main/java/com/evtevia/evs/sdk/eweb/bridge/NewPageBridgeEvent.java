/*
 * Handles openNewPage: opens the requested URL in a new web activity through WebLauncher and, if
 * asked, closes the current one. The page callback is never called.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.WebLauncher;
import com.evtevia.evs.sdk.eweb.bean.OpenNewPageBean;

@JsBridgeEvent(isPublic = true, value = "openNewPage")
public class NewPageBridgeEvent extends BaseBridgeEvent {

    public NewPageBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, final CallBackFunction function) {
        OpenNewPageBean newPageBean = GsonUtils.fromJson(data, OpenNewPageBean.class);
        // A missing body or an empty url is only logged, and no page is opened.
        if (newPageBean == null || StringUtils.isEmpty(newPageBean.url)) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format OpenNewPageBean is null");
        } else {
            WebLauncher.openWeb(getContext(), newPageBean.title, newPageBean.url);
            // finish runs after startActivity, so the new page is launched before the current one
            // closes.
            if (newPageBean.isCloseCurrent) {
                finish();
            }
        }
    }
}
