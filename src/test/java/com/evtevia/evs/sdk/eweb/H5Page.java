/*
 * Acts as the page side of the WebViewJavascriptBridge protocol the web view client speaks. call
 * makes the two URL loads the bridge script would, first signalling a queued message and then
 * returning the queue as encoded JSON; lastMessage and answer unwrap the _handleMessageFromNative
 * script the view last evaluated.
 */
package com.evtevia.evs.sdk.eweb;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;

/**
 * Plays a page's part of the JS bridge: loads the URLs its bridge script would load, and reads the
 * scripts the web view sends back to it.
 */
final class H5Page {
    private static final String FROM_NATIVE = "WebViewJavascriptBridge._handleMessageFromNative('";
    /**
     * Static, so ids keep counting across calls and tests and each message gets a distinct cb_ id.
     */
    private static int callbackId;

    /**
     * The page calls a native handler with data, as WebViewJavascriptBridge.callHandler does.
     */
    static void call(WebView view, String handler, String data) throws Exception {
        JSONObject message = new JSONObject().put("handlerName", handler).put("data", data)
                .put("callbackId", "cb_" + (++callbackId));
        // The first load only signals that messages are waiting; the second carries them.
        view.getWebViewClient().shouldOverrideUrlLoading(view, "yy://__QUEUE_MESSAGE__/");
        view.getWebViewClient().shouldOverrideUrlLoading(view, "yy://return/_fetchQueue/"
                + URLEncoder.encode(new JSONArray().put(message).toString(), "UTF-8"));
    }

    /**
     * The last message the view sent to the page: an answer (responseData) or a call (handlerName,
     * data).
     */
    static JSONObject lastMessage(WebView view) throws Exception {
        String js = shadowOf(view).getLastEvaluatedJavascript();
        assertTrue(js, js != null && js.startsWith(FROM_NATIVE));
        // Strips the call prefix and the closing quote, parenthesis and semicolon, leaving the
        // escaped string literal.
        String literal = js.substring(FROM_NATIVE.length(), js.length() - "');".length());
        StringBuilder json = new StringBuilder();
        for (int i = 0; i < literal.length(); i++) {
            char c = literal.charAt(i);
            // Each backslash is dropped and the character after it kept, which undoes quote and
            // backslash escapes.
            json.append(c == '\\' ? literal.charAt(++i) : c);
        }
        return new JSONObject(json.toString());
    }

    /**
     * The answer to the page's last call, as JSON.
     */
    static JSONObject answer(WebView view) throws Exception {
        return new JSONObject(lastMessage(view).getString("responseData"));
    }
}
