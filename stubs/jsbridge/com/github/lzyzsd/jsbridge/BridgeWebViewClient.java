package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * Stand-in for JsBridge's client (com.github.lzyzsd.jsbridge, not served): takes the page's bridge
 * URLs out of navigation. "yy://return/NAME/DATA" hands back data the view asked for; any other
 * "yy://" URL says the page has queued messages.
 */
public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    /**
     * There is no onPageFinished here. The library's client uses it to inject the bridge script
     * and send waiting messages.
     */
    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        try {
            url = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException ignored) {
            // Kept as it came.
        }
        if (url.startsWith(BridgeWebView.YY_RETURN_DATA)) {
            webView.handlerReturnData(url);
            return true;
        } else if (url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.flushMessageQueue();
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
