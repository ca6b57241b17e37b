/*
 * Adds no behaviour to BridgeWebViewClient and only fixes the constructor to take the SDK's
 * EvoneWebView.
 */
package com.evtevia.evs.evone.webview.ui;

import com.github.lzyzsd.jsbridge.BridgeWebViewClient;

/**
 * The SDK's page client: keeps the bridge's URLs out of navigation, so the page's JS-bridge calls
 * reach the view's handlers.
 */
public class EvoneWebViewClient extends BridgeWebViewClient {

    public EvoneWebViewClient(EvoneWebView webView) {
        super(webView);
    }
}
