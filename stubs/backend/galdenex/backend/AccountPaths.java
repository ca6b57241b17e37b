// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Log-in, the SMS code, the user's info, log-out and the links the log-in screen opens.
 */
final class AccountPaths {
    private AccountPaths() {
    }

    static void register() {
        BackendServer.on("login", AccountPaths::login);
        BackendServer.on("loginWithoutCaptcha", AccountPaths::login);
        BackendServer.on("common/getValidateCode", AccountPaths::sendCode);
        BackendServer.on("user/preview", AccountPaths::preview);
        BackendServer.on("logout", AccountPaths::logout);
        BackendServer.on("agreementUrl", call -> link("agreementUrl", "h5/agreement.html"));
        BackendServer.on("prePaidCard/rule", call -> link("ruleUrl", "h5/prepaid-card-rule.html"));
    }

    /**
     * The phone (loginName, or mobile) with its password, or with the SMS code last sent to it;
     * answers a new sessionId.
     */
    private static Object login(ApiCall call) throws ApiCall.Failure {
        String mobile = call.param("loginName") != null ? call.param("loginName") : call.require("mobile");
        String password = call.param("password");
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (password == null) {
            String code = call.require("validateCode");
            if (user == null) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "该手机号未注册");
            }
            if (!call.store.useCode(mobile, code)) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "验证码错误");
            }
        } else if (user == null || !call.store.passwordMatches(user, password)) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "账号或密码错误");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionId", call.store.openSession(user.get("id").getAsString()));
        return reply;
    }

    /** Sends (keeps) a new code for mobile; validateCodeType says what for and is not checked. */
    private static Object sendCode(ApiCall call) throws ApiCall.Failure {
        String mobile = call.require("mobile");
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "手机号格式错误");
        }
        call.store.newCode(mobile);
        return null;
    }

    /** The user's info under UserInfoBean's names; couponNum counts the unused coupons. */
    private static Object preview(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject info = user.deepCopy();
        info.remove("id");
        info.remove("salt");
        info.remove("passwordHash");
        int coupons = 0;
        for (JsonElement coupon : call.store.list("coupons")) {
            JsonObject entry = coupon.getAsJsonObject();
            if (entry.get("userId").equals(user.get("id")) && "0".equals(entry.get("status").getAsString())) {
                coupons++;
            }
        }
        info.addProperty("couponNum", String.valueOf(coupons));
        return info;
    }

    private static Object logout(ApiCall call) throws ApiCall.Failure {
        call.user();
        call.store.closeSession(call.sessionId);
        return null;
    }

    private static JsonObject link(String name, String page) {
        JsonObject reply = new JsonObject();
        reply.addProperty(name, BackendServer.baseUrl() + page);
        return reply;
    }
}
