// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.math.BigInteger;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;

/**
 * One API request, checked: the form fields appId, timestamp, data, sign and, when logged in,
 * sessionId, with sign = lowercase hex MD5 of appId + sessionId (or "") + timestamp + data +
 * secret. A multipart upload also carries a file part; an unsigned one (signed false) is only that
 * and its text parts, which stand in data.
 */
public final class ApiCall {
    /** A refused request: code is one of BackendServer's error codes, the message its msg. */
    public static final class Failure extends Exception {
        final String code;
        /** The reply's data when a path answers a code of its own with data, or null. */
        final Object data;

        public Failure(String code, String msg) {
            this(code, msg, null);
        }

        public Failure(String code, String msg, Object data) {
            super(msg);
            this.code = code;
            this.data = data;
        }
    }

    public final Store store;
    /** The screen's own parameters, the JSON object in the data field. */
    public final JsonObject data;
    /** The session the request names, or null. */
    public final String sessionId;
    /** The uploaded file's bytes and name, or null without one. */
    public final byte[] file;
    public final String fileName;

    private ApiCall(Store store, JsonObject data, String sessionId, byte[] file, String fileName) {
        this.store = store;
        this.data = data;
        this.sessionId = sessionId;
        this.file = file;
        this.fileName = fileName;
    }

    static ApiCall parse(HttpExchange exchange, Store store, boolean signed) throws IOException, Failure {
        String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> fields = new HashMap<>();
        byte[] file = null;
        String fileName = null;
        if (type.startsWith("application/x-www-form-urlencoded")) {
            for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        } else if (type.startsWith("multipart/form-data") && type.contains("boundary=")) {
            // ISO-8859-1 maps bytes one to one, so the file part keeps its bytes.
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
            for (String part : new String(body, StandardCharsets.ISO_8859_1).split(boundary)) {
                int split = part.indexOf("\r\n\r\n");
                int name = part.indexOf("name=\"");
                if (split < 0 || name < 0 || name > split) {
                    continue;
                }
                String partName = part.substring(name + 6, part.indexOf('"', name + 6));
                byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
                int nameOfFile = part.indexOf("filename=\"");
                if (nameOfFile >= 0 && nameOfFile < split) {
                    file = value;
                    fileName = part.substring(nameOfFile + 10, part.indexOf('"', nameOfFile + 10));
                } else {
                    fields.put(partName, new String(value, StandardCharsets.UTF_8));
                }
            }
        } else {
            throw new Failure(BackendServer.BAD_PARAMS, "参数错误");
        }
        if (!signed) {
            JsonObject parts = new JsonObject();
            fields.forEach(parts::addProperty);
            return new ApiCall(store, parts, null, file, fileName);
        }

        String appId = fields.get("appId");
        String timestamp = fields.get("timestamp");
        String data = fields.get("data");
        String sign = fields.get("sign");
        String sessionId = fields.get("sessionId");
        if (isEmpty(appId) || isEmpty(timestamp) || data == null || isEmpty(sign)) {
            throw new Failure(BackendServer.BAD_PARAMS, "参数错误");
        }
        if (!appId.equals(store.setting("appId"))) {
            throw new Failure(BackendServer.BAD_SIGN, "签名错误");
        }
        String expected = md5(appId + (sessionId == null ? "" : sessionId) + timestamp + data + store.setting("secret"));
        if (!expected.equals(sign)) {
            throw new Failure(BackendServer.BAD_SIGN, "签名错误");
        }
        JsonObject params;
        try {
            params = JsonParser.parseString(data).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(BackendServer.BAD_PARAMS, "参数错误");
        }
        // A screen may add a plain form field beside the signed ones (e.g. packageId): it is read
        // as a parameter too.
        for (Map.Entry<String, String> field : fields.entrySet()) {
            if (!params.has(field.getKey()) && !java.util.Set.of("appId", "timestamp", "data", "sign", "sessionId").contains(field.getKey())) {
                params.addProperty(field.getKey(), field.getValue());
            }
        }
        return new ApiCall(store, params, isEmpty(sessionId) ? null : sessionId, file, fileName);
    }

    /** The parameter as text, or null when it is absent or JSON null. */
    public String param(String name) {
        JsonElement value = data.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    /** The parameter as non-empty text, or a BAD_PARAMS failure. */
    public String require(String name) throws Failure {
        String value = param(name);
        if (isEmpty(value)) {
            throw new Failure(BackendServer.BAD_PARAMS, "参数错误: " + name);
        }
        return value;
    }

    /** The logged-in user of this request's session, or a SESSION_INVALID failure. */
    public JsonObject user() throws Failure {
        JsonObject user = store.sessionUser(sessionId);
        if (user == null) {
            throw new Failure(BackendServer.SESSION_INVALID, "登录已失效，请重新登录");
        }
        return user;
    }

    static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
