package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for JsBridge's BridgeWebView (com.github.lzyzsd.jsbridge), which is not served. It
 * keeps the library's page protocol: the page queues its calls and loads a "yy://" URL; the view
 * then runs WebViewJavascriptBridge._fetchQueue(), and the page hands the queue back in a
 * "yy://return/_fetchQueue/JSON" URL (both reach BridgeWebViewClient.shouldOverrideUrlLoading).
 * Each queued call names a handler registered here; the handler's answer, and every callHandler
 * from native, goes to the page as WebViewJavascriptBridge._handleMessageFromNative('JSON').
 * The library's page script is not bundled; scripts run through evaluateJavascript.
 */
public class BridgeWebView extends WebView {
    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";
    private static final String FETCH_QUEUE = "_fetchQueue";
    private static final String JS_FETCH_QUEUE = "WebViewJavascriptBridge._fetchQueue();";
    private static final String JS_HANDLE_MESSAGE = "WebViewJavascriptBridge._handleMessageFromNative('%s');";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    /**
     * The page calls the handler by this name; a later one with the same name replaces it.
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /**
     * Calls the page's handler; the page's answer comes back to callBack.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        Message m = new Message();
        m.handlerName = handlerName;
        m.data = data;
        if (callBack != null) {
            m.callbackId = "JAVA_CB_" + (++uniqueId);
            responseCallbacks.put(m.callbackId, callBack);
        }
        // This sends the message at once. The library holds messages sent before a page has loaded
        // and its bridge script is in, and sends them when the page finishes loading. Here an
        // early message reaches a page that has no bridge yet.
        dispatch(m);
    }

    /**
     * The page has queued messages: ask it for the queue.
     */
    void flushMessageQueue() {
        responseCallbacks.put(FETCH_QUEUE, this::handleQueue);
        runScript(JS_FETCH_QUEUE);
    }

    /**
     * "yy://return/NAME/DATA": the page's data for the native request NAME, asked for once.
     */
    void handlerReturnData(String url) {
        String rest = url.substring(YY_RETURN_DATA.length());
        int slash = rest.indexOf('/');
        String name = slash < 0 ? rest : rest.substring(0, slash);
        CallBackFunction f = responseCallbacks.remove(name);
        if (f != null) {
            f.onCallBack(slash < 0 ? "" : rest.substring(slash + 1));
        }
    }

    private void handleQueue(String json) {
        for (Message m : Message.toList(json)) {
            if (m.responseId != null) {
                // The page's answer to a callHandler.
                CallBackFunction f = responseCallbacks.remove(m.responseId);
                if (f != null) {
                    f.onCallBack(m.responseData);
                }
                continue;
            }
            final String callbackId = m.callbackId;
            CallBackFunction answer = data -> {
                if (callbackId != null) {
                    Message r = new Message();
                    r.responseId = callbackId;
                    r.responseData = data;
                    dispatch(r);
                }
            };
            // A call with no handler name matches nothing here and is dropped. The library passes
            // such calls to its default handler.
            BridgeHandler handler = messageHandlers.get(m.handlerName);
            if (handler != null) {
                handler.handler(m.data, answer);
            }
        }
    }

    private void dispatch(Message m) {
        String json = m.toJson().replace("\\", "\\\\").replace("'", "\\'");
        runScript(String.format(JS_HANDLE_MESSAGE, json));
    }

    /**
     * Scripts must run on the main thread; answers from other threads are posted there.
     */
    private void runScript(String script) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(() -> evaluateJavascript(script, null));
        }
    }
}
