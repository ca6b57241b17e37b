/*
 * getParams builds fresh form fields from the request's values and the session, and md5 turns the
 * joined string into the sign; the caller owns the returned map.
 */
package galdenex.app.com.util;

import android.text.TextUtils;

import com.google.gson.Gson;

import galdenex.app.com.global.Constant;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the signed form fields every request carries: appId, timestamp, data (the request's
 * values as JSON), sessionId when there is one, and sign.
 */
public class SignUtils {

    /**
     * sign is the lowercase hex MD5 of appId + sessionId (or "") + timestamp + data + the secret
     * key; a null map is sent as "{}".
     */
    public static HashMap<String, String> getParams(Map<String, ?> data, String sessionId) {
        // The JSON text is made once and used both as the data field and inside the signed string,
        // so the two always match whatever order the map's entries serialize in.
        String json = data == null ? "{}" : new Gson().toJson(data);
        // Seconds, not milliseconds: 123456 ms gives "123"; since it is read on every call, the
        // fields must be rebuilt for each request rather than reused.
        String timestamp = String.valueOf(System.currentTimeMillis() / 1000);
        String session = TextUtils.isEmpty(sessionId) ? "" : sessionId;
        HashMap<String, String> params = new HashMap<>();
        params.put("appId", Constant.appId);
        params.put("timestamp", timestamp);
        params.put("data", json);
        if (!session.isEmpty()) {
            params.put("sessionId", session);
        }
        params.put("sign", md5(Constant.appId + session + timestamp + json + Constant.SECRETKEY));
        return params;
    }

    /**
     * Lowercase hex MD5 of the text's UTF-8 bytes.
     */
    private static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // b & 0xFF turns the signed byte into 0..255, so byte -1 prints "ff" and byte 10
                // prints "0a", always two digits.
                hex.append(String.format("%02x", b & 0xFF));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
