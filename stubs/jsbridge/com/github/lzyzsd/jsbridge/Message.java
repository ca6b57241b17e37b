package com.github.lzyzsd.jsbridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for JsBridge's message (com.github.lzyzsd.jsbridge, not served): one call or answer
 * between page and native, as the library's JSON carries it.
 */
class Message {
    String callbackId;
    String responseId;
    String responseData;
    String data;
    String handlerName;

    String toJson() {
        JSONObject o = new JSONObject();
        try {
            o.put("callbackId", callbackId);
            o.put("responseId", responseId);
            o.put("responseData", responseData);
            o.put("data", data);
            o.put("handlerName", handlerName);
        } catch (JSONException ignored) {
            // Only string values are put.
        }
        return o.toString();
    }

    /**
     * The page's queue, a JSON array of messages; a nested data object is kept as its JSON text.
     */
    static List<Message> toList(String json) {
        List<Message> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                Message m = new Message();
                m.callbackId = o.optString("callbackId", null);
                m.responseId = o.optString("responseId", null);
                m.responseData = o.optString("responseData", null);
                m.data = o.optString("data", null);
                m.handlerName = o.optString("handlerName", null);
                list.add(m);
            }
        } catch (JSONException ignored) {
            // A queue that is not JSON carries no message.
        }
        return list;
    }
}
