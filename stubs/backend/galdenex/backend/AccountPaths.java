// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * Log-in, the SMS code, the user's info, log-out and the links the log-in screen opens; also
 * registering, the forgotten and the changed password, the changed phone, closing the account,
 * the personal information and the verification records (kept under authRecords, one per user
 * and kind: user, driver or car).
 */
final class AccountPaths {
    private static final SecureRandom RANDOM = new SecureRandom();
    /** The personal information fields, under PersonalInfoBean's names. */
    private static final String[] BASE_INFO = {"userName", "gender", "bornDate", "curProvinceId", "curCityId",
            "curAreaId", "curAddress", "curAreaName"};
    private static final String[] USER_AUTH = {"realName", "idCardNo", "idCardFrontUrl", "idCardBackUrl"};
    private static final String[] DRIVER_AUTH = {"realName", "companyId", "carNo", "vin", "driverLicenseUrl", "certificateUrl"};
    private static final String[] CAR_AUTH = {"carType", "carNo", "vin", "buyCarDate", "drivingLicenseUrl", "carPhotoUrl"};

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
        BackendServer.on("bindThirdparty", AccountPaths::bindThirdparty);
        BackendServer.on("common/checkMobile", AccountPaths::checkMobile);
        BackendServer.on("register", AccountPaths::register);
        BackendServer.on("forgetPassword", AccountPaths::forgetPassword);
        BackendServer.on("user/setPassword", AccountPaths::setPassword);
        BackendServer.on("user/setMobile", AccountPaths::setMobile);
        BackendServer.on("user/cancelAccountCheck", AccountPaths::cancelAccountCheck);
        BackendServer.on("user/cancelAccount", AccountPaths::cancelAccount);
        BackendServer.on("user/getBaseInfo", call -> copy(call.user(), new JsonObject(), BASE_INFO));
        BackendServer.on("user/updateBaseInfo", call -> {
            copy(call.data, call.user(), BASE_INFO);
            return null;
        });
        BackendServer.on("common/getTaxiCompanys", call -> call.store.list("taxiCompanies"));
        BackendServer.on("auth/getUserAuthInfo", call -> record(call, "user"));
        BackendServer.on("auth/saveUserAuthInfo", call -> saveRecord(call, "user", "userAuthStatus", USER_AUTH));
        BackendServer.on("auth/getDriverAuthInfo", call -> record(call, "driver"));
        BackendServer.on("auth/saveDriverAuthInfo", AccountPaths::saveDriver);
        BackendServer.on("auth/cancelTaxiDriverInfo", AccountPaths::cancelDriver);
        BackendServer.on("auth/getCarAuthInfo", call -> record(call, "car"));
        BackendServer.on("auth/saveCarAuthInfo", call -> saveRecord(call, "car", "carAuthStatus", CAR_AUTH));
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

    /** A third-party account's phone, proved with the SMS code, is bound to it and logged in. */
    private static Object bindThirdparty(ApiCall call) throws ApiCall.Failure {
        String mobile = call.require("mobile");
        String thirdpartyId = call.require("thirdpartyId");
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "该手机号未注册");
        }
        if (!call.store.useCode(mobile, call.param("validateCode"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "验证码错误");
        }
        user.addProperty("thirdpartyId", thirdpartyId);
        JsonObject reply = new JsonObject();
        reply.addProperty("sessionId", call.store.openSession(user.get("id").getAsString()));
        return reply;
    }

    /** ifExist "1" when the number is registered, else "0". */
    private static Object checkMobile(ApiCall call) throws ApiCall.Failure {
        JsonObject reply = new JsonObject();
        reply.addProperty("ifExist", call.store.find("users", "mobile", call.require("mobile")) == null ? "0" : "1");
        return reply;
    }

    /** A new user with the number, proved with the SMS code sent to it, and the password. */
    private static Object register(ApiCall call) throws ApiCall.Failure {
        String mobile = call.require("mobile");
        String password = call.require("password");
        if (call.store.find("users", "mobile", mobile) != null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "该手机号已注册");
        }
        if (!call.store.useCode(mobile, call.param("validateCode"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "验证码错误");
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", "u" + (2000 + call.store.list("users").size()) + RANDOM.nextInt(1000));
        user.addProperty("mobile", mobile);
        user.addProperty("mb", mobile);
        for (String zero : new String[]{"taxiCardFlag", "isAgreeCard", "isTaxiUser", "integral"}) {
            user.addProperty(zero, "0");
        }
        // Empty: not verified (MyFragment offers verification); "0" would be waiting for review.
        for (String status : new String[]{"userAuthStatus", "driverAuthStatus", "carAuthStatus"}) {
            user.addProperty(status, "");
        }
        user.add("userGrade", call.store.data().getAsJsonObject("newUser").get("userGrade"));
        user.addProperty("userName", "");
        user.addProperty("balance", "0.00");
        user.addProperty("prePaidCardBalance", "0.00");
        putPassword(user, password);
        call.store.list("users").add(user);
        return null;
    }

    private static Object forgetPassword(ApiCall call) throws ApiCall.Failure {
        String mobile = call.require("mobile");
        String password = call.require("newPassword");
        JsonObject user = call.store.find("users", "mobile", mobile);
        if (user == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "该手机号未注册");
        }
        if (!call.store.useCode(mobile, call.param("validateCode"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "验证码错误");
        }
        putPassword(user, password);
        return null;
    }

    private static Object setPassword(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        if (!call.store.passwordMatches(user, call.require("oldPassword"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "原密码错误");
        }
        putPassword(user, call.require("newPassword"));
        return null;
    }

    /** The new number, proved with the SMS code sent to it, replaces the user's. */
    private static Object setMobile(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        String mobile = call.require("newMobile");
        if (call.store.find("users", "mobile", mobile) != null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "该手机号已注册");
        }
        if (!call.store.useCode(mobile, call.param("validateCode"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "验证码错误");
        }
        user.addProperty("mobile", mobile);
        user.addProperty("mb", mobile);
        return null;
    }

    /**
     * Refuses (5001, with why) closing an account that still holds money, a balance or prepaid
     * card balance, or has an order waiting for payment.
     */
    private static Object cancelAccountCheck(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        for (String money : new String[]{"balance", "prePaidCardBalance"}) {
            if (user.has(money) && new BigDecimal(user.get(money).getAsString()).signum() > 0) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "balance".equals(money)
                        ? "账户尚有余额，请先申请退款后再注销" : "预付卡尚有余额，请先申请退卡后再注销");
            }
        }
        for (JsonElement order : call.store.list("orders")) {
            JsonObject entry = order.getAsJsonObject();
            if (entry.get("userId").equals(user.get("id")) && OrderPaths.TO_PAY.equals(OrderPaths.text(entry, "orderState"))) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "您有未支付的订单，请先完成支付后再注销");
            }
        }
        return null;
    }

    /** The user is removed with their records; their sessions find no user any more. */
    private static Object cancelAccount(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        call.store.list("users").remove(user);
        JsonArray records = call.store.list("authRecords");
        for (int i = records.size() - 1; i >= 0; i--) {
            if (records.get(i).getAsJsonObject().get("userId").equals(user.get("id"))) {
                records.remove(i);
            }
        }
        call.store.closeSession(call.sessionId);
        return null;
    }

    /** The user's record of the kind, or an empty one. */
    private static Object record(ApiCall call, String kind) throws ApiCall.Failure {
        JsonObject record = findRecord(call, kind);
        return record == null ? new JsonObject() : record;
    }

    private static JsonObject findRecord(ApiCall call, String kind) throws ApiCall.Failure {
        JsonElement userId = call.user().get("id");
        for (JsonElement entry : call.store.list("authRecords")) {
            JsonObject record = entry.getAsJsonObject();
            if (record.get("userId").equals(userId) && record.get("kind").getAsString().equals(kind)) {
                return record;
            }
        }
        return null;
    }

    /** Keeps the sent fields as the user's record of the kind, now waiting for review ("0"). */
    private static JsonObject saveRecord(ApiCall call, String kind, String statusField, String[] fields) throws ApiCall.Failure {
        for (String field : fields) {
            call.require(field);
        }
        JsonObject record = findRecord(call, kind);
        if (record == null) {
            record = new JsonObject();
            record.add("userId", call.user().get("id"));
            record.addProperty("kind", kind);
            call.store.list("authRecords").add(record);
        }
        copy(call.data, record, fields);
        record.addProperty("remark", "");
        call.user().addProperty(statusField, "0");
        return null;
    }

    private static Object saveDriver(ApiCall call) throws ApiCall.Failure {
        JsonObject company = call.store.find("taxiCompanies", "companyId", call.require("companyId"));
        if (company == null) {
            throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "出租车公司不存在");
        }
        saveRecord(call, "driver", "driverAuthStatus", DRIVER_AUTH);
        findRecord(call, "driver").add("companyName", company.get("companyName"));
        return null;
    }

    private static Object cancelDriver(ApiCall call) throws ApiCall.Failure {
        JsonObject record = findRecord(call, "driver");
        if (record == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "没有认证信息");
        }
        call.store.list("authRecords").remove(record);
        call.user().addProperty("driverAuthStatus", "");
        return null;
    }

    /** Copies the named fields present in from to to; returns to. */
    private static JsonObject copy(JsonObject from, JsonObject to, String[] fields) {
        for (String field : fields) {
            if (from.has(field)) {
                to.add(field, from.get(field));
            }
        }
        return to;
    }

    /** A new salt and the hex SHA-256 of salt + password, as Store.passwordMatches reads them. */
    private static void putPassword(JsonObject user, String password) {
        byte[] salt = new byte[8];
        RANDOM.nextBytes(salt);
        String saltText = hex(salt);
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((saltText + password).getBytes(StandardCharsets.UTF_8));
            user.addProperty("salt", saltText);
            user.addProperty("passwordHash", hex(digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
