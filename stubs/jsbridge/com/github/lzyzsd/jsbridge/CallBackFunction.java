package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's callback (com.github.lzyzsd.jsbridge, not served): receives an answer,
 * the page's to a native call or a handler's to the page.
 */
public interface CallBackFunction {
    void onCallBack(String data);
}
