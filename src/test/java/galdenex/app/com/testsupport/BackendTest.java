package galdenex.app.com.testsupport;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Rule;
import org.junit.Test;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import business.com.commonutils.global.URLRoot;
import galdenex.app.com.global.Constant;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * The backend stand-in's wire contract, posted straight with OkHttp: the signed envelope, its
 * refusals, and log-in giving a session that user/preview accepts.
 */
public class BackendTest {
    @Rule
    public Backend backend = new Backend();

    private final OkHttpClient client = new OkHttpClient();

    @Test
    public void signedRequestIsAnsweredAndWrongSignRefused() throws Exception {
        JsonObject tips = post("getTips", "{}", null, false);
        assertEquals("0", tips.get("code").getAsString());
        assertFalse(tips.getAsJsonObject("data").get("tips").getAsString().isEmpty());

        assertEquals("4003", post("getTips", "{}", null, true).get("code").getAsString());
        try (Response response = client.newCall(new Request.Builder().url(URLRoot.API_PATH + "rest/app/v3/nothing")
                .post(new FormBody.Builder().build()).build()).execute()) {
            assertEquals(404, response.code());
        }
    }

    @Test
    public void logInGivesSessionForUserPreview() throws Exception {
        assertEquals("4002", post("user/preview", "{}", null, false).get("code").getAsString());
        assertEquals("5001", post("login", "{\"loginName\":\"13800138000\",\"password\":\"wrong1\"}", null, false)
                .get("code").getAsString());

        String sessionId = post("login", "{\"loginName\":\"13800138000\",\"password\":\"abc12345\"}", null, false)
                .getAsJsonObject("data").get("sessionId").getAsString();
        JsonObject user = post("user/preview", "{}", sessionId, false).getAsJsonObject("data");
        assertEquals("张伟", user.get("userName").getAsString());
        assertEquals("2", user.get("couponNum").getAsString());

        assertEquals("0", post("logout", "{}", sessionId, false).get("code").getAsString());
        assertEquals("4002", post("user/preview", "{}", sessionId, false).get("code").getAsString());
    }

    /** Posts the form as the app does, signed with the app's own appId and key (or a wrong sign). */
    private JsonObject post(String path, String data, String sessionId, boolean wrongSign) throws Exception {
        String timestamp = String.valueOf(System.currentTimeMillis());
        String sign = md5(Constant.appId + (sessionId == null ? "" : sessionId) + timestamp + data + Constant.SECRETKEY);
        FormBody.Builder form = new FormBody.Builder().add("appId", Constant.appId).add("timestamp", timestamp)
                .add("data", data).add("sign", wrongSign ? md5(sign) : sign);
        if (sessionId != null) {
            form.add("sessionId", sessionId);
        }
        Request request = new Request.Builder().url(URLRoot.API_PATH + "rest/app/v3/" + path).post(form.build()).build();
        try (Response response = client.newCall(request).execute()) {
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }
}
