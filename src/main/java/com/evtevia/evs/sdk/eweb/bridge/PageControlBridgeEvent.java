/*
 * Handles pageControl: lets the page go back or forward in the web view history or close its
 * activity. Unknown actions do nothing, and no reply is ever sent.
 */
package com.evtevia.evs.sdk.eweb.bridge;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.evtevia.evs.evone.webview.annotation.JsBridgeEvent;
import com.evtevia.evs.evone.webview.event.BaseBridgeEvent;
import com.evtevia.evs.evone.webview.ui.EvoneWebView;
import com.evtevia.evs.sdk.eweb.bean.PageControlBean;

@JsBridgeEvent(isPublic = true, value = "pageControl")
public class PageControlBridgeEvent extends BaseBridgeEvent {

    public PageControlBridgeEvent(EvoneWebView webView, String bridgeApi) {
        super(webView, bridgeApi);
    }

    @Override
    public void excuteEvent(String data, final CallBackFunction function) {
        PageControlBean pageControlBean = GsonUtils.fromJson(data, PageControlBean.class);
        // A null body or an empty action is only logged.
        if (pageControlBean == null || StringUtils.isEmpty(pageControlBean.action)) {
            LogUtils.e("JsBridge[" + getBridgeApi() + "] error, data format PageControlBean is null");
        } else {
            // Without a web view, nothing runs, including finish.
            if (getWebView() == null) {
                return;
            }
            // The string switch matches case-sensitively, so "GoBack" matches no case and is
            // ignored.
            switch (pageControlBean.action) {
                case PageControlBean.ACTION_GO_BACK:
                    // At the first history entry, goBack is skipped instead of closing the page; a
                    // page that wants to leave has to send finish.
                    if (getWebView().canGoBack()) {
                        getWebView().goBack();
                    }
                    break;
                case PageControlBean.ACTION_FINISH:
                    finish();
                    break;
                case PageControlBean.ACTION_GO_FORWARD:
                    if (getWebView().canGoForward()) {
                        getWebView().goForward();
                    }
                    break;
            }
        }
    }
}
