package com.github.lzyzsd.jsbridge;

/**
 * Stand-in for JsBridge's handler (com.github.lzyzsd.jsbridge, not served): answers one named call
 * from the page through the given function.
 */
public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
