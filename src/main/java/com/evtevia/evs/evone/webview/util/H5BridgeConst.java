/*
 * Integer codes shared by the bridge events: the result codes put in JSON replies, and a request
 * code.
 */
package com.evtevia.evs.evone.webview.util;

public class H5BridgeConst {
    public static final int RESPONSE_SUCCESS = 0;
    public static final int RESPONSE_FAIL = -1;

    public static class H5ForResult {
        public static final int GET_VIDEO_REQUEST_DATA = 7;
    }
}
