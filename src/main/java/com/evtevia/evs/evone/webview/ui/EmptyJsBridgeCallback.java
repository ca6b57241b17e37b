/*
 * Bridge callback that drops whatever reply the JavaScript handler sends.
 */
package com.evtevia.evs.evone.webview.ui;

import com.github.lzyzsd.jsbridge.CallBackFunction;

public class EmptyJsBridgeCallback implements CallBackFunction {
    @Override
    public void onCallBack(String data) {

    }
}
