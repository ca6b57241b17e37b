// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Charging and orders: the piles a code names, charge sessions that run on the clock (energy and
 * amount grow with the seconds since start) and stop into an order to pay, the order list and
 * detail, the unpaid check, operators, the print ticket, coupons and order payment. A balance
 * payment is settled here; Alipay, WeChat and UnionPay payments stay unpaid until a test calls
 * settle(orderNo), since those are outside billing services. A pile whose operator has chargePage
 * "h5" charges through the H5 SDK's pages (ifGw). An order's taxi subsidy (a taxi user's, by the
 * seed's taxiSubsidy rule) or else its operator's discount (discountPerKwh) is worked out from the
 * energy it has.
 */
public final class OrderPaths {
    /** Order states as the app reads them. */
    static final String CHARGING = "20";
    static final String TO_PAY = "40";
    static final String PAID = "50";
    /** The code the app's presenters treat as a refusal on the scan, start and unpaid paths. */
    static final String FAIL = "-1";

    private static final Pattern THRESHOLD = Pattern.compile("满(\\d+(?:\\.\\d+)?)减");

    private OrderPaths() {
    }

    static void register() {
        BackendServer.on("order/unpaidCheck", OrderPaths::unpaidCheck);
        BackendServer.on("common/getOperators", call -> call.store.list("operators"));
        BackendServer.on("charging/scan", OrderPaths::scan);
        BackendServer.on("charging/detail", OrderPaths::chargeDetail);
        BackendServer.on("charging/start", OrderPaths::start);
        BackendServer.on("charging/query", OrderPaths::query);
        BackendServer.on("charging/stop", OrderPaths::stop);
        BackendServer.on("charging/printTicket", OrderPaths::printTicket);
        BackendServer.on("order/detail", OrderPaths::detail);
        BackendServer.on("order/list", OrderPaths::list);
        BackendServer.on("order/pay", OrderPaths::pay);
        BackendServer.on("order/pay/result", OrderPaths::payResult);
        BackendServer.on("coupon/list", OrderPaths::couponList);
        BackendServer.on("coupon/avaliable", OrderPaths::couponAvailable);
        BackendServer.on("coupon/rules", call -> page(call, call.store.list("couponRules")));
    }

    /** Fails with FAIL while the user has an order waiting for payment. */
    private static Object unpaidCheck(ApiCall call) throws ApiCall.Failure {
        String userId = call.user().get("id").getAsString();
        for (JsonElement order : call.store.list("orders")) {
            JsonObject entry = order.getAsJsonObject();
            if (userId.equals(text(entry, "userId")) && TO_PAY.equals(text(entry, "orderState"))) {
                throw new ApiCall.Failure(FAIL, "您有一笔待支付的订单，请先完成支付");
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("ifExist", "0");
        return reply;
    }

    /** The charge info of the connector a scanned or typed code names. */
    private static Object scan(ApiCall call) throws ApiCall.Failure {
        call.user();
        JsonObject pile = pile(call, call.param("qrCode") != null ? call.param("qrCode") : call.param("connectorId"));
        JsonObject station = call.store.find("stations", "stationId", text(pile, "stationId"));
        JsonObject info = new JsonObject();
        info.addProperty("stationName", text(station, "stationName"));
        info.addProperty("operatorId", text(pile, "operatorId"));
        info.addProperty("connectorId", text(pile, "connectorId"));
        info.addProperty("connectorStatus", busy(call, pile) ? "充电中" : "空闲");
        info.addProperty("curFeeTimeSlot", text(pile, "curFeeTimeSlot"));
        info.addProperty("electricityFee", text(pile, "electricityPrice"));
        info.addProperty("serviceFee", text(pile, "servicePrice"));
        info.addProperty("chargeUrl", BackendServer.baseUrl() + "h5/charge.html?connectorId=" + text(pile, "connectorId"));
        info.addProperty("ifGw", h5(call, text(pile, "operatorId")));
        return info;
    }

    /** The caller's order named by chargeSeq, as charge info whose page shows that order. */
    private static Object chargeDetail(ApiCall call) throws ApiCall.Failure {
        JsonObject order = order(call);
        JsonObject info = new JsonObject();
        for (String key : new String[]{"stationName", "operatorId", "connectorId"}) {
            info.addProperty(key, text(order, key));
        }
        info.addProperty("chargeUrl", BackendServer.baseUrl() + "h5/order-detail.html?chargeSeq=" + text(order, "chargeSeq"));
        info.addProperty("ifGw", h5(call, text(order, "operatorId")));
        return info;
    }

    /** Whether the operator's piles charge through the H5 SDK's pages (chargePage "h5"). */
    private static boolean h5(ApiCall call, String operatorId) {
        return "h5".equals(text(call.store.find("operators", "operatorId", operatorId), "chargePage"));
    }

    /** Starts a session on the connector and answers its chargeSeq (or the user's running one's). */
    private static Object start(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        String code = call.param("connectorId") != null && !call.param("connectorId").isEmpty()
                ? call.param("connectorId") : call.param("qrCode");
        JsonObject pile = pile(call, code);
        JsonObject reply = new JsonObject();
        for (JsonElement order : call.store.list("orders")) {
            JsonObject entry = order.getAsJsonObject();
            if (user.get("id").getAsString().equals(text(entry, "userId")) && CHARGING.equals(text(entry, "orderState"))) {
                // The user's running session is answered, so the app goes on to it.
                reply.addProperty("chargeSeq", text(entry, "chargeSeq"));
                return reply;
            }
        }
        if (busy(call, pile)) {
            throw new ApiCall.Failure(FAIL, "该充电枪正在使用中");
        }
        JsonObject station = call.store.find("stations", "stationId", text(pile, "stationId"));
        JsonObject order = new JsonObject();
        String chargeSeq = "CS" + System.currentTimeMillis() + call.store.list("orders").size();
        order.addProperty("chargeSeq", chargeSeq);
        order.addProperty("userId", user.get("id").getAsString());
        order.addProperty("stationId", text(pile, "stationId"));
        order.addProperty("operatorId", text(pile, "operatorId"));
        order.addProperty("stationName", text(station, "stationName"));
        order.addProperty("connectorId", text(pile, "connectorId"));
        order.addProperty("equipmentId", text(pile, "connectorId"));
        order.addProperty("equipmentType", text(pile, "equipmentType"));
        order.addProperty("orderState", CHARGING);
        order.addProperty("startMillis", System.currentTimeMillis());
        order.addProperty("startTime", time(System.currentTimeMillis()));
        order.addProperty("discount", "1");
        call.store.list("orders").add(order);
        reply.addProperty("chargeSeq", chargeSeq);
        return reply;
    }

    /** The running session: energy and amounts up to now. */
    private static Object query(ApiCall call) throws ApiCall.Failure {
        JsonObject order = order(call);
        if (CHARGING.equals(text(order, "orderState"))) {
            meter(call, order, System.currentTimeMillis());
        }
        JsonObject pile = call.store.find("piles", "connectorId", text(order, "connectorId"));
        JsonObject info = new JsonObject();
        for (String key : new String[]{"chargeSeq", "orderState", "elect", "chargingFee", "serviceMoney", "chargingTime", "equipmentId"}) {
            info.addProperty(key, text(order, key));
        }
        info.addProperty("sumFee", text(order, "totalMoney"));
        info.addProperty("power", text(pile, "power"));
        info.addProperty("voltage", text(pile, "voltage"));
        info.addProperty("current", text(pile, "current"));
        info.addProperty("soc", String.valueOf(Math.min(100, 30 + Long.parseLong(text(order, "chargingTime")) / 60)));
        return info;
    }

    /** Stops the session: the metered amounts make an order to pay. */
    private static Object stop(ApiCall call) throws ApiCall.Failure {
        JsonObject order = order(call);
        if (CHARGING.equals(text(order, "orderState"))) {
            meter(call, order, System.currentTimeMillis());
            order.addProperty("orderState", TO_PAY);
            order.addProperty("endTime", time(System.currentTimeMillis()));
        }
        JsonObject reply = new JsonObject();
        for (String key : new String[]{"stationName", "connectorId", "elect", "chargeSeq", "chargingFee", "serviceMoney", "orderState"}) {
            reply.addProperty(key, text(order, key));
        }
        reply.addProperty("money", text(order, "totalMoney"));
        reply.addProperty("balanceMoney", text(call.user(), "balance"));
        return reply;
    }

    /** Prints the ticket once: discount "1" (printable) becomes "3" (printed). */
    private static Object printTicket(ApiCall call) throws ApiCall.Failure {
        JsonObject order = order(call);
        if (!"1".equals(text(order, "discount"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "小票已打印");
        }
        order.addProperty("discount", "3");
        JsonObject reply = new JsonObject();
        reply.addProperty("discount", "3");
        return reply;
    }

    /** The order under OrderDetailInfoBean's names, with the user's balance. */
    private static Object detail(ApiCall call) throws ApiCall.Failure {
        JsonObject order = order(call);
        if (CHARGING.equals(text(order, "orderState"))) {
            meter(call, order, System.currentTimeMillis());
        } else if (TO_PAY.equals(text(order, "orderState"))) {
            discounts(call.store, order);
        }
        JsonObject reply = order.deepCopy();
        reply.remove("userId");
        reply.remove("startMillis");
        reply.addProperty("balanceMoney", text(call.user(), "balance"));
        return reply;
    }

    /** The user's orders, newest first, by pageNum and pageSize. */
    private static Object list(ApiCall call) throws ApiCall.Failure {
        String userId = call.user().get("id").getAsString();
        JsonArray mine = new JsonArray();
        JsonArray orders = call.store.list("orders");
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject entry = orders.get(i).getAsJsonObject();
            if (userId.equals(text(entry, "userId"))) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"chargeSeq", "operatorId", "connectorId", "stationName", "orderState", "startTime", "endTime"}) {
                    row.addProperty(key, text(entry, key));
                }
                JsonObject operator = call.store.find("operators", "operatorId", text(entry, "operatorId"));
                row.addProperty("operatorName", text(operator, "operatorName"));
                row.addProperty("paidMoney", text(entry, "payMoney"));
                row.addProperty("isComment", "0");
                mine.add(row);
            }
        }
        return page(call, mine);
    }

    /**
     * Pays an order. Channel 6, or a zero rest, is settled at once from the balance (and coupon,
     * prepaid card and taxi subsidy); other channels open a payment that stays unpaid until
     * settled by the billing service (settle). Answers the payment's orderNo as orderInfo.
     */
    private static Object pay(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject order = order(call);
        if (!TO_PAY.equals(text(order, "orderState"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "订单不是待支付状态");
        }
        discounts(call.store, order);
        BigDecimal due = money(text(order, "totalMoney"));
        BigDecimal operatorDiscount = money(text(order, "operatorDiscountMoney"));
        BigDecimal taxi = "1".equals(call.param("taxiDiscountFlag")) ? money(text(order, "taxiDiscountMoney")) : BigDecimal.ZERO;
        due = due.subtract(operatorDiscount).subtract(taxi);
        BigDecimal couponMoney = BigDecimal.ZERO;
        JsonObject coupon = null;
        if (call.param("couponId") != null && !call.param("couponId").isEmpty()) {
            coupon = coupon(call, call.param("couponId"));
            if (coupon == null || !user.get("id").getAsString().equals(text(coupon, "userId")) || !"0".equals(text(coupon, "status"))) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "优惠券不可用");
            }
            couponMoney = discountFor(coupon, order).min(due);
            due = due.subtract(couponMoney);
        }
        BigDecimal card = money(call.param("cardPayAmount")).min(due);
        BigDecimal prepaid = money(text(user, "prePaidCardBalance"));
        if (card.compareTo(prepaid) > 0) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "预付卡余额不足");
        }
        due = due.subtract(card);
        String channel = call.param("channel") == null ? "6" : call.param("channel");
        String orderNo = "PN" + System.currentTimeMillis() + call.store.list("payments").size();
        JsonObject payment = new JsonObject();
        payment.addProperty("orderNo", orderNo);
        payment.addProperty("chargeSeq", text(order, "chargeSeq"));
        payment.addProperty("channel", channel);
        payment.addProperty("couponId", coupon == null ? "" : text(coupon, "couponId"));
        payment.addProperty("couponMoney", couponMoney.toPlainString());
        payment.addProperty("cardMoney", card.toPlainString());
        payment.addProperty("taxiMoney", taxi.toPlainString());
        BigDecimal balance = money(text(user, "balance"));
        boolean fromBalance = "6".equals(channel) || "1".equals(call.param("usingAccountBalance"));
        JsonObject reply = new JsonObject();
        if (fromBalance || due.signum() == 0) {
            if (balance.compareTo(due) < 0) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "账户余额不足");
            }
            payment.addProperty("balanceMoney", due.toPlainString());
            payment.addProperty("otherMoney", "0.00");
            call.store.list("payments").add(payment);
            settle(call.store, payment);
        } else {
            payment.addProperty("balanceMoney", "0.00");
            payment.addProperty("otherMoney", due.toPlainString());
            payment.addProperty("paid", false);
            call.store.list("payments").add(payment);
        }
        reply.addProperty("orderInfo", orderNo);
        reply.addProperty("balance", text(user, "balance"));
        reply.addProperty("discount", text(order, "discount"));
        return reply;
    }

    /**
     * The app's report of a payment's outcome is recorded; only settle() marks a payment paid. An
     * order's payment is kept under payments, a balance top-up's (orderType 3) under payOrders.
     */
    private static Object payResult(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        String orderNo = call.require("orderNo");
        JsonObject payment = call.store.find("payments", "orderNo", orderNo);
        if (payment == null) {
            payment = call.store.find("payOrders", "orderNo", orderNo);
            if (payment != null && !user.get("id").equals(payment.get("userId"))) {
                payment = null;
            }
        }
        if (payment == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "支付单不存在");
        }
        payment.addProperty("reported", call.param("opResult"));
        return null;
    }

    /**
     * The billing service's confirmation of an outside payment (Alipay, WeChat, UnionPay): only a
     * test calls this. Marks the payment and its order paid.
     */
    public static synchronized void settle(String orderNo) {
        Store store = BackendServer.store();
        JsonObject payment = store.find("payments", "orderNo", orderNo);
        if (payment != null && !"50".equals(text(store.find("orders", "chargeSeq", text(payment, "chargeSeq")), "orderState"))) {
            settle(store, payment);
        }
    }

    private static void settle(Store store, JsonObject payment) {
        JsonObject order = store.find("orders", "chargeSeq", text(payment, "chargeSeq"));
        JsonObject user = store.find("users", "id", text(order, "userId"));
        BigDecimal fromBalance = money(text(payment, "balanceMoney"));
        BigDecimal card = money(text(payment, "cardMoney"));
        user.addProperty("balance", money(text(user, "balance")).subtract(fromBalance).toPlainString());
        user.addProperty("prePaidCardBalance", money(text(user, "prePaidCardBalance")).subtract(card).toPlainString());
        if (!text(payment, "couponId").isEmpty()) {
            coupon(store, text(payment, "couponId")).addProperty("status", "1");
        }
        BigDecimal paid = fromBalance.add(money(text(payment, "otherMoney")));
        payment.addProperty("paid", true);
        order.addProperty("orderState", PAID);
        order.addProperty("discountMoney", text(payment, "couponMoney"));
        order.addProperty("actualTaxiDiscountMoney", text(payment, "taxiMoney"));
        order.addProperty("accountPayMoney", fromBalance.toPlainString());
        order.addProperty("payMoney", paid.toPlainString());
        String channel = text(payment, "channel");
        order.addProperty("zfbPaymoney", "0".equals(channel) ? text(payment, "otherMoney") : "0.00");
        order.addProperty("wxPayMoney", "3".equals(channel) ? text(payment, "otherMoney") : "0.00");
        order.addProperty("balanceMoney", text(user, "balance"));
    }

    /** The user's coupons: couponType "1" usable, any other the expired or used ones. */
    private static Object couponList(ApiCall call) throws ApiCall.Failure {
        String userId = call.user().get("id").getAsString();
        boolean usable = "1".equals(call.param("couponType"));
        String now = time(System.currentTimeMillis());
        JsonArray rows = new JsonArray();
        for (JsonObject coupon : coupons(call.store)) {
            if (userId.equals(text(coupon, "userId"))) {
                boolean open = "0".equals(text(coupon, "status")) && now.compareTo(text(coupon, "endTime")) < 0;
                if (open == usable) {
                    rows.add(couponRow(coupon, money(text(coupon, "discountData"))));
                }
            }
        }
        return page(call, rows);
    }

    /** The user's open coupons that the order's consumeMoney reaches, each with its money off. */
    private static Object couponAvailable(ApiCall call) throws ApiCall.Failure {
        String userId = call.user().get("id").getAsString();
        JsonObject order = call.store.find("orders", "chargeSeq", call.param("orderNo"));
        BigDecimal consume = money(call.param("consumeMoney"));
        String now = time(System.currentTimeMillis());
        JsonArray rows = new JsonArray();
        for (JsonObject coupon : coupons(call.store)) {
            if (userId.equals(text(coupon, "userId")) && "0".equals(text(coupon, "status"))
                    && now.compareTo(text(coupon, "endTime")) < 0 && consume.compareTo(threshold(coupon)) >= 0) {
                rows.add(couponRow(coupon, order == null ? money(text(coupon, "discountData")) : discountFor(coupon, order)));
            }
        }
        return page(call, rows);
    }

    private static JsonObject couponRow(JsonObject coupon, BigDecimal discountMoney) {
        JsonObject row = coupon.deepCopy();
        row.remove("userId");
        row.remove("status");
        row.addProperty("userCouponId", "u" + text(coupon, "couponId"));
        row.addProperty("couponProperty", "2".equals(text(coupon, "type")) ? "0" : "1");
        row.addProperty("discountMoney", discountMoney.toPlainString());
        return row;
    }

    /** Type "2" takes discountData tenths off the service fee; any other takes discountData yuan. */
    private static BigDecimal discountFor(JsonObject coupon, JsonObject order) {
        if ("2".equals(text(coupon, "type"))) {
            BigDecimal rate = BigDecimal.ONE.subtract(money(text(coupon, "discountData")).movePointLeft(1));
            return money(text(order, "serviceMoney")).multiply(rate).setScale(2, RoundingMode.HALF_UP);
        }
        return money(text(coupon, "discountData"));
    }

    private static BigDecimal threshold(JsonObject coupon) {
        Matcher matcher = THRESHOLD.matcher(text(coupon, "discountMsg"));
        return matcher.find() ? new BigDecimal(matcher.group(1)) : BigDecimal.ZERO;
    }

    /** The seed's shared coupons and this area's own (couponsMore). */
    private static List<JsonObject> coupons(Store store) {
        List<JsonObject> all = new ArrayList<>();
        for (String list : new String[]{"coupons", "couponsMore"}) {
            for (JsonElement coupon : store.list(list)) {
                all.add(coupon.getAsJsonObject());
            }
        }
        return all;
    }

    private static JsonObject coupon(ApiCall call, String couponId) {
        return coupon(call.store, couponId);
    }

    private static JsonObject coupon(Store store, String couponId) {
        JsonObject coupon = store.find("coupons", "couponId", couponId);
        return coupon != null ? coupon : store.find("couponsMore", "couponId", couponId);
    }

    /** Energy = power x hours since start; fees = energy x the pile's prices. */
    private static void meter(ApiCall call, JsonObject order, long now) {
        JsonObject pile = call.store.find("piles", "connectorId", text(order, "connectorId"));
        long seconds = Math.max(0, (now - order.get("startMillis").getAsLong()) / 1000);
        BigDecimal elect = money(text(pile, "power")).multiply(BigDecimal.valueOf(seconds))
                .divide(BigDecimal.valueOf(3600), 2, RoundingMode.HALF_UP);
        BigDecimal fee = elect.multiply(money(text(pile, "electricityPrice"))).setScale(2, RoundingMode.HALF_UP);
        BigDecimal service = elect.multiply(money(text(pile, "servicePrice"))).setScale(2, RoundingMode.HALF_UP);
        order.addProperty("chargingTime", String.valueOf(seconds));
        order.addProperty("elect", elect.toPlainString());
        order.addProperty("chargingFee", fee.toPlainString());
        order.addProperty("serviceMoney", service.toPlainString());
        order.addProperty("totalMoney", fee.add(service).toPlainString());
        order.addProperty("payMoney", fee.add(service).toPlainString());
        discounts(call.store, order);
    }

    /**
     * The order's subsidies from its energy: a taxi user's (isTaxiUser "1") is taxiSubsidy's
     * perKwh, at most the service fee; anyone else's is the operator's discountPerKwh, if it has one.
     */
    private static void discounts(Store store, JsonObject order) {
        BigDecimal elect = money(text(order, "elect"));
        JsonObject user = store.find("users", "id", text(order, "userId"));
        JsonObject operator = store.find("operators", "operatorId", text(order, "operatorId"));
        BigDecimal taxi = BigDecimal.ZERO;
        BigDecimal operatorDiscount = BigDecimal.ZERO;
        if ("1".equals(text(user, "isTaxiUser"))) {
            BigDecimal perKwh = money(text(store.data().getAsJsonObject("taxiSubsidy"), "perKwh"));
            taxi = elect.multiply(perKwh).setScale(2, RoundingMode.HALF_UP).min(money(text(order, "serviceMoney")));
        } else {
            operatorDiscount = elect.multiply(money(text(operator, "discountPerKwh"))).setScale(2, RoundingMode.HALF_UP);
        }
        order.addProperty("taxiDiscountMoney", taxi.toPlainString());
        order.addProperty("operatorDiscountMoney", operatorDiscount.toPlainString());
    }

    /** The pile whose connectorId or pileCode the code is or ends with (a QR code may be a link). */
    private static JsonObject pile(ApiCall call, String code) throws ApiCall.Failure {
        if (code != null && !code.trim().isEmpty()) {
            for (JsonElement pile : call.store.list("piles")) {
                JsonObject entry = pile.getAsJsonObject();
                if (code.trim().endsWith(text(entry, "connectorId")) || code.trim().endsWith(text(entry, "pileCode"))) {
                    return entry;
                }
            }
        }
        throw new ApiCall.Failure(FAIL, "未找到该充电桩，请核对桩编号");
    }

    private static boolean busy(ApiCall call, JsonObject pile) {
        for (JsonElement order : call.store.list("orders")) {
            JsonObject entry = order.getAsJsonObject();
            if (text(pile, "connectorId").equals(text(entry, "connectorId")) && CHARGING.equals(text(entry, "orderState"))) {
                return true;
            }
        }
        return false;
    }

    /** The caller's own order named by chargeSeq. */
    private static JsonObject order(ApiCall call) throws ApiCall.Failure {
        JsonObject order = call.store.find("orders", "chargeSeq", call.require("chargeSeq"));
        if (order == null || !call.user().get("id").getAsString().equals(text(order, "userId"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "订单不存在");
        }
        return order;
    }

    /** One page of rows by pageNum (from 1) and pageSize (10 when absent). */
    private static JsonArray page(ApiCall call, JsonArray rows) {
        int pageNum = call.param("pageNum") == null ? 1 : Integer.parseInt(call.param("pageNum"));
        int pageSize = call.param("pageSize") == null ? 10 : Integer.parseInt(call.param("pageSize"));
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            page.add(rows.get(i));
        }
        return page;
    }

    private static BigDecimal money(String text) {
        return text == null || text.isEmpty() ? BigDecimal.ZERO : new BigDecimal(text);
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date(millis));
    }

    static String text(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }
}
