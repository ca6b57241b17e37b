// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The my tab: each user's balance and its records, top-ups (a recharge card's is real; Alipay
 * orders stay unpaid until something marks them paid), balance refunds, prepaid cards with their
 * bind password, balance, use and refunds, points, battery packages and their refunds, the
 * user's comments and feedback, and the pile install request page.
 */
public final class MyPaths {
    private MyPaths() {
    }

    static void register() {
        BackendServer.on("user/getBalance", MyPaths::balance);
        BackendServer.on("user/getBalanceList", call -> page(call, mine(call, "balanceRecords")));
        BackendServer.on("recharge/queryByCardNo", MyPaths::rechargeCard);
        BackendServer.on("recharge/pay", MyPaths::recharge);
        BackendServer.on("user/getRefund", MyPaths::refunds);
        BackendServer.on("user/judgeRefund", MyPaths::refund);
        BackendServer.on("prePaidCard/list", MyPaths::cards);
        BackendServer.on("prePaidCard/agreementUrl", call -> link("agreementUrl", "h5/prepaid-card-agreement.html"));
        BackendServer.on("prePaidCard/agreeCard", MyPaths::agreeCard);
        BackendServer.on("prePaidCard/cardDetail", MyPaths::cardDetail);
        BackendServer.on("prePaidCard/bindScan", MyPaths::bindScan);
        BackendServer.on("prePaidCard/saveCard", MyPaths::saveCard);
        BackendServer.on("prePaidCard/cardRecharge", MyPaths::cardRecharge);
        BackendServer.on("prePaidCard/cardOrder/pay/result", MyPaths::cardPayResult);
        BackendServer.on("prePaidCard/cardRefundRule", call -> BackendServer.baseUrl() + "h5/prepaid-card-refund-rule.html");
        BackendServer.on("prePaidCard/cardRefundList", MyPaths::cardRefunds);
        BackendServer.on("prePaidCard/cardRefund", MyPaths::cardRefund);
        BackendServer.on("user/integralList", call -> page(call, mine(call, "integralRecords")));
        BackendServer.on("integralRuleUrl", call -> link("integralRuleUrl", "h5/integral-rule.html"));
        BackendServer.on("user/commentList", MyPaths::comments);
        BackendServer.on("user/feedbackList", MyPaths::feedbacks);
        BackendServer.on("report/install", MyPaths::install);
        BackendServer.on("replaceBattery/taxiSubsidy", MyPaths::taxiSubsidy);
        BackendServer.on("replaceBattery/packageList", MyPaths::packageList);
        BackendServer.on("replaceBattery/contract", MyPaths::contract);
        BackendServer.on("replaceBattery/cardBuyPackage", MyPaths::buyPackage);
        BackendServer.on("replaceBattery/myPackage", call -> packages(call, false));
        BackendServer.on("replaceBattery/refundPackage", call -> packages(call, true));
        BackendServer.on("replaceBattery/packageRefundRule", call -> link("packageRefundRuleUrl", "h5/package-refund-rule.html"));
        BackendServer.on("replaceBattery/packageApplyRefund", MyPaths::packageRefundInfo);
        BackendServer.on("replaceBattery/saveRefund", MyPaths::savePackageRefund);
    }

    // ---- balance, top-up, refund

    private static Object balance(ApiCall call) throws ApiCall.Failure {
        JsonObject reply = new JsonObject();
        reply.add("balance", call.user().get("balance"));
        return reply;
    }

    /** An unused recharge card's amount. */
    private static Object rechargeCard(ApiCall call) throws ApiCall.Failure {
        call.user();
        JsonObject card = unusedRechargeCard(call);
        JsonObject reply = new JsonObject();
        reply.add("amount", card.get("amount"));
        return reply;
    }

    /**
     * Channel 7 tops the balance up from a recharge card at once (orderInfo "true"); Alipay (0)
     * makes an unpaid order whose number is the order string handed to the pay SDK.
     */
    private static Object recharge(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        String channel = call.require("channel");
        JsonObject reply = new JsonObject();
        if ("7".equals(channel)) {
            JsonObject card = unusedRechargeCard(call);
            if (!card.get("password").getAsString().equals(call.param("rechargeCardPwd"))) {
                throw new ApiCall.Failure(BackendServer.REFUSED, "充值卡密码错误");
            }
            card.addProperty("used", true);
            BigDecimal amount = card.get("amount").getAsBigDecimal();
            user.addProperty("balance", money(user.get("balance").getAsBigDecimal().add(amount)));
            record(call, user, "3", money(amount), null);
            reply.addProperty("orderInfo", "true");
            return reply;
        }
        BigDecimal amount = amount(call.require("payAmount"));
        JsonObject order = payOrder(call, user, "3", amount);
        order.addProperty("channel", channel);
        reply.add("orderInfo", order.get("orderNo"));
        reply.add("orderNo", order.get("orderNo"));
        return reply;
    }

    private static JsonObject unusedRechargeCard(ApiCall call) throws ApiCall.Failure {
        JsonObject card = call.store.find("rechargeCards", "rechargeCardNo", call.require("rechargeCardNo"));
        if (card == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "充值卡不存在");
        }
        if (card.get("used").getAsBoolean()) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "充值卡已使用");
        }
        return card;
    }

    /**
     * The user's balance refunds; code 1 while a refund may be asked for, 2 for one refund's own
     * record (refundNo) or while one is being handled.
     */
    private static Object refunds(ApiCall call) throws ApiCall.Failure {
        List<JsonObject> rows = mine(call, "refunds");
        String refundNo = call.param("refundNo");
        boolean open = false;
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject row : rows) {
            open |= "0".equals(row.get("state").getAsString());
            if (refundNo == null || refundNo.equals(row.get("refundNo").getAsString())) {
                shown.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("refundResponse", array(shown));
        throw new ApiCall.Failure(refundNo == null && !open ? "1" : "2", "成功", data);
    }

    /**
     * Asks for the whole balance back: code 2 with the order's chargeSeq while one is unpaid,
     * 3 with a message when nothing can be refunded, else 1 and the refund is recorded.
     */
    private static Object refund(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject data = new JsonObject();
        JsonArray orders = call.store.list("orders");
        if (orders != null) {
            for (JsonElement order : orders) {
                JsonObject entry = order.getAsJsonObject();
                if (entry.get("userId").equals(user.get("id")) && "40".equals(entry.get("orderState").getAsString())) {
                    data.add("chargeSeq", entry.get("chargeSeq"));
                    throw new ApiCall.Failure("2", "有未支付订单", data);
                }
            }
        }
        BigDecimal balance = user.get("balance").getAsBigDecimal();
        if (balance.signum() <= 0) {
            data.addProperty("msg", "您账户可退金额为0");
            throw new ApiCall.Failure("3", "不可退款", data);
        }
        String refundNo = "R" + System.currentTimeMillis();
        JsonObject row = new JsonObject();
        row.add("userId", user.get("id"));
        row.addProperty("refundNo", refundNo);
        row.addProperty("refund", money(balance));
        row.addProperty("refundMsg", "退款处理中");
        row.addProperty("refundTime", now());
        row.addProperty("state", "0");
        call.store.list("refunds").add(row);
        user.addProperty("balance", "0.00");
        record(call, user, "1", "-" + money(balance), refundNo);
        throw new ApiCall.Failure("1", "申请退款成功", null);
    }

    // ---- prepaid cards

    /** The user's bound cards of one tab (cardType 1 in date, 2 expired), with both counts. */
    private static Object cards(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        List<JsonObject> available = new ArrayList<>();
        List<JsonObject> disabled = new ArrayList<>();
        for (JsonElement element : call.store.list("prepaidCards")) {
            JsonObject card = element.getAsJsonObject();
            if (user.get("id").equals(card.get("userId"))) {
                boolean expired = card.get("cardExpirationDate").getAsString().compareTo(today) < 0;
                (expired ? disabled : available).add(card(card, expired ? "2" : "1"));
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("cardAvailableTotal", String.valueOf(available.size()));
        reply.addProperty("cardDisabledTotal", String.valueOf(disabled.size()));
        reply.add("cardList", page(call, "2".equals(call.param("cardType")) ? disabled : available));
        return reply;
    }

    private static Object agreeCard(ApiCall call) throws ApiCall.Failure {
        call.user().addProperty("isAgreeCard", "1");
        return null;
    }

    /** One of the user's cards with a page of its uses. */
    private static Object cardDetail(ApiCall call) throws ApiCall.Failure {
        JsonObject card = myCard(call, call.require("cardNo"));
        JsonObject reply = card(card, null);
        reply.add("cardReceiveDate", card.get("cardReceiveDate"));
        reply.add("cardConsumeDetails", page(call, rows(card.getAsJsonArray("consumes"))));
        return reply;
    }

    /** A typed card number: the card, when it exists and nobody has bound it. */
    private static Object bindScan(ApiCall call) throws ApiCall.Failure {
        call.user();
        return card(freeCard(call), "1");
    }

    /** Binds the card to the user when the password is the card's. */
    private static Object saveCard(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject card = freeCard(call);
        if (!card.get("cardPassword").getAsString().equals(call.param("cardPassword"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "卡密码错误");
        }
        card.add("userId", user.get("id"));
        card.addProperty("cardReceiveDate", now());
        addCardBalance(user, card.get("cardBalance").getAsBigDecimal());
        return card(card, "1");
    }

    private static JsonObject freeCard(ApiCall call) throws ApiCall.Failure {
        JsonObject card = call.store.find("prepaidCards", "cardNo", call.require("cardNo"));
        if (card == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "卡号不存在");
        }
        if (card.has("userId") && !card.get("userId").isJsonNull()) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "该卡已被绑定");
        }
        return card;
    }

    /** A card top-up: an unpaid order, answered with its number and the pay SDK's order string. */
    private static Object cardRecharge(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        BigDecimal amount = amount(call.require("payAmount"));
        JsonObject order = payOrder(call, user, "card", amount);
        order.addProperty("cardNo", call.param("cardNo"));
        JsonObject reply = new JsonObject();
        reply.add("orderNo", order.get("orderNo"));
        reply.add("orderInfo", order.get("orderNo"));
        return reply;
    }

    /** The pay SDK's word on a card top-up: an order the pay stand-in left unpaid is refused. */
    private static Object cardPayResult(ApiCall call) throws ApiCall.Failure {
        JsonObject order = call.store.find("payOrders", "orderNo", call.require("orderNo"));
        if (order == null || !order.get("userId").equals(call.user().get("id"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "订单不存在");
        }
        if (!order.get("paid").getAsBoolean()) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "支付未完成");
        }
        return null;
    }

    /**
     * The billing service's confirmation of an outside top-up payment: only a test calls this.
     * Marks the order paid and credits the balance or the prepaid card.
     */
    public static synchronized void settle(String orderNo) {
        Store store = BackendServer.store();
        JsonObject order = store.find("payOrders", "orderNo", orderNo);
        if (order == null || order.get("paid").getAsBoolean()) {
            return;
        }
        order.addProperty("paid", true);
        JsonObject user = store.find("users", "id", order.get("userId").getAsString());
        BigDecimal amount = order.get("amount").getAsBigDecimal();
        if ("3".equals(order.get("kind").getAsString())) {
            user.addProperty("balance", money(user.get("balance").getAsBigDecimal().add(amount)));
            JsonObject row = new JsonObject();
            row.add("userId", user.get("id"));
            row.addProperty("orderType", "3");
            row.addProperty("money", money(amount));
            row.addProperty("finishTime", now());
            store.list("balanceRecords").add(row);
            return;
        }
        JsonObject card = store.find("prepaidCards", "cardNo", order.get("cardNo").getAsString());
        if (card != null) {
            card.addProperty("cardBalance", money(card.get("cardBalance").getAsBigDecimal().add(amount)));
        }
        addCardBalance(user, amount);
    }

    private static Object cardRefunds(ApiCall call) throws ApiCall.Failure {
        JsonObject reply = new JsonObject();
        reply.add("cardRefundMoney", call.user().get("prePaidCardBalance"));
        reply.add("cardRefundList", page(call, mine(call, "cardRefunds")));
        return reply;
    }

    /**
     * Asks for the cards' balance back: refused (code 2, with the order) while an order is
     * unpaid; otherwise recorded as being handled (state 30) and the cards emptied.
     */
    private static Object cardRefund(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonArray orders = call.store.list("orders");
        if (orders != null) {
            for (JsonElement order : orders) {
                JsonObject entry = order.getAsJsonObject();
                if (entry.get("userId").equals(user.get("id")) && "40".equals(entry.get("orderState").getAsString())) {
                    JsonObject data = new JsonObject();
                    data.add("chargeSeq", entry.get("chargeSeq"));
                    throw new ApiCall.Failure("2", "有未完成订单", data);
                }
            }
        }
        BigDecimal total = user.get("prePaidCardBalance").getAsBigDecimal();
        if (total.signum() <= 0) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "可退金额为0");
        }
        JsonObject row = new JsonObject();
        row.add("userId", user.get("id"));
        row.addProperty("refundMoney", money(total));
        row.addProperty("refundDate", now());
        row.addProperty("refundState", "30");
        call.store.list("cardRefunds").add(row);
        for (JsonElement element : call.store.list("prepaidCards")) {
            JsonObject card = element.getAsJsonObject();
            if (user.get("id").equals(card.get("userId"))) {
                card.addProperty("cardBalance", "0.00");
            }
        }
        user.addProperty("prePaidCardBalance", "0.00");
        return null;
    }

    private static JsonObject myCard(ApiCall call, String cardNo) throws ApiCall.Failure {
        JsonObject card = call.store.find("prepaidCards", "cardNo", cardNo);
        if (card == null || !call.user().get("id").equals(card.get("userId"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "卡号不存在");
        }
        return card;
    }

    /** A card under ChargeCardEntity's names (cardType 1: a main card). */
    private static JsonObject card(JsonObject card, String tab) {
        JsonObject row = new JsonObject();
        for (String name : new String[]{"cardNo", "cardName", "cardBalance", "cardFaceValue", "cardExpirationDate", "cardUrl"}) {
            row.add(name, card.get(name));
        }
        row.add("cardType", card.get("cardType"));
        return row;
    }

    private static void addCardBalance(JsonObject user, BigDecimal amount) {
        user.addProperty("prePaidCardBalance", money(user.get("prePaidCardBalance").getAsBigDecimal().add(amount)));
    }

    // ---- comments, feedback, install

    /** The user's comments under CommentsBean's names, newest first. */
    private static Object comments(ApiCall call) throws ApiCall.Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : mine(call, "comments")) {
            JsonObject row = comment.deepCopy();
            JsonObject station = call.store.find("stations", "stationId", comment.get("stationId").getAsString());
            row.addProperty("stationName", station == null ? "" : station.get("stationName").getAsString());
            rows.add(row);
        }
        return page(call, rows);
    }

    /** The user's feedback under FeedbackBean's names, newest first. */
    private static Object feedbacks(ApiCall call) throws ApiCall.Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject feedback : mine(call, "feedbacks")) {
            JsonObject row = feedback.deepCopy();
            JsonObject station = call.store.find("stations", "stationId", feedback.get("stationId").getAsString());
            row.addProperty("stationName", station == null ? "" : station.get("stationName").getAsString());
            row.addProperty("operatorId", station == null ? "" : station.get("operatorId").getAsString());
            row.add("creTime", feedback.get("feedbackDate"));
            StringBuilder tags = new StringBuilder();
            for (JsonElement tagId : feedback.getAsJsonArray("tagIds")) {
                JsonObject tag = call.store.find("tags", "tagId", tagId.getAsString());
                if (tag != null) {
                    tags.append(tags.length() == 0 ? "" : ",").append(tag.get("tagName").getAsString());
                }
            }
            row.addProperty("tagNames", tags.toString());
            rows.add(row);
        }
        return page(call, rows);
    }

    private static Object install(ApiCall call) throws ApiCall.Failure {
        call.user();
        return link("reportUrl", "h5/pile-install.html");
    }

    // ---- battery packages

    /**
     * The user's package in force, card balance and the price of one battery swap with and
     * without the taxi subsidy (the seed's batterySwapPrice).
     */
    private static Object taxiSubsidy(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject info = driver(call, user);
        info.add("cardBalance", user.get("prePaidCardBalance"));
        info.addProperty("isNameAuth", "1".equals(user.get("userAuthStatus").getAsString()) ? "1" : "0");
        JsonObject price = call.store.data().getAsJsonObject("batterySwapPrice");
        info.add("replaceBatterySubsidized", price.get("subsidized"));
        info.add("replaceBatteryUnSubsidized", price.get("unSubsidized"));
        JsonObject current = currentPackage(call, user);
        if (current != null) {
            JsonObject shown = shown(current);
            for (String name : shown.keySet()) {
                info.add(name, shown.get(name));
            }
        }
        return info;
    }

    private static Object packageList(ApiCall call) throws ApiCall.Failure {
        call.user();
        JsonObject reply = new JsonObject();
        reply.addProperty("replaceBatteryImageUrl", "");
        reply.add("packageList", page(call, rows(call.store.list("packages"))));
        return reply;
    }

    /** The contract's details: the driver's plate and the package's valid days. */
    private static Object contract(ApiCall call) throws ApiCall.Failure {
        JsonObject info = driver(call, call.user());
        info.add("validDate", offer(call).get("validDate"));
        return info;
    }

    /** Buys the package with the prepaid cards' balance, less its subsidy. */
    private static Object buyPackage(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject offer = offer(call);
        if (currentPackage(call, user) != null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "已有生效中的套餐");
        }
        BigDecimal pay = offer.get("packageMoney").getAsBigDecimal().subtract(offer.get("packageSubsidyMoney").getAsBigDecimal());
        BigDecimal cards = user.get("prePaidCardBalance").getAsBigDecimal();
        if (cards.compareTo(pay) < 0) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "预付卡余额不足");
        }
        user.addProperty("prePaidCardBalance", money(cards.subtract(pay)));
        JsonObject bought = offer.deepCopy();
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        Date end = new Date(System.currentTimeMillis() + offer.get("validDate").getAsLong() * 86400000L);
        bought.add("userId", user.get("id"));
        bought.addProperty("buyTime", now());
        bought.addProperty("effectTime", today);
        bought.addProperty("expireDate", new SimpleDateFormat("yyyy-MM-dd").format(end));
        bought.add("expireTime", bought.get("expireDate"));
        bought.addProperty("packagePayMoney", money(pay));
        bought.addProperty("packageUsedElect", "0");
        bought.add("packageRemainingElect", offer.get("packageTotalElect"));
        bought.addProperty("refundCode", "0");
        call.store.list("userPackages").add(bought);
        return shown(bought);
    }

    /**
     * The user's packages, those not refunded or those refunded, in TaxiPerBaen's packageList;
     * the former's reply also holds the package in force (if any) at its top, for the header.
     */
    private static Object packages(ApiCall call, boolean refunded) throws ApiCall.Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : mine(call, "userPackages")) {
            if ("1".equals(row.get("refundCode").getAsString()) == refunded) {
                rows.add(shown(row));
            }
        }
        JsonObject reply = new JsonObject();
        JsonObject current = currentPackage(call, call.user());
        if (!refunded && current != null) {
            for (String name : new String[]{"packageName", "buyTime", "effectTime", "packageTotalElect", "packageRemainingElect"}) {
                reply.add(name, current.get(name));
            }
        }
        reply.add("packageList", page(call, rows));
        return reply;
    }

    /**
     * A bought package with its states in the words the rows show: packageState 生效中, 已过期
     * or 已退款, and for a refunded one refundState 退款成功 (the stand-in refunds at once).
     */
    private static JsonObject shown(JsonObject bought) {
        JsonObject row = bought.deepCopy();
        boolean refunded = "1".equals(bought.get("refundCode").getAsString());
        row.addProperty("packageState", refunded ? "已退款" : expired(bought) ? "已过期" : "生效中");
        if (refunded) {
            row.addProperty("refundState", "退款成功");
        }
        return row;
    }

    private static boolean expired(JsonObject bought) {
        return bought.get("expireDate").getAsString().compareTo(new SimpleDateFormat("yyyy-MM-dd").format(new Date())) < 0;
    }

    /**
     * What leaving the package in force gives back: the paid money less the used part, the used
     * part priced on the package's money per kWh.
     */
    private static Object packageRefundInfo(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject current = currentPackage(call, user);
        if (current == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "没有生效中的套餐");
        }
        JsonObject info = current.deepCopy();
        BigDecimal total = current.get("packageTotalElect").getAsBigDecimal();
        BigDecimal used = current.get("packageUsedElect").getAsBigDecimal();
        BigDecimal usedMoney = current.get("packageMoney").getAsBigDecimal().multiply(used)
                .divide(total, 2, BigDecimal.ROUND_HALF_UP);
        BigDecimal back = current.get("packagePayMoney").getAsBigDecimal().subtract(usedMoney).max(BigDecimal.ZERO);
        info.addProperty("packageUsedMoney", money(usedMoney));
        info.addProperty("packageRefundMoney", money(back));
        info.addProperty("haveUnfinishedOrder", "0");
        return info;
    }

    /** Ends the package: its refund goes back to the prepaid cards' balance. */
    private static Object savePackageRefund(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject current = currentPackage(call, user);
        if (current == null || !current.get("packageId").getAsString().equals(call.require("packageId"))) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "没有生效中的套餐");
        }
        JsonObject info = (JsonObject) packageRefundInfo(call);
        current.addProperty("refundCode", "1");
        current.add("packageUsedMoney", info.get("packageUsedMoney"));
        current.add("packageRefundMoney", info.get("packageRefundMoney"));
        addCardBalance(user, info.get("packageRefundMoney").getAsBigDecimal());
        return null;
    }

    private static JsonObject currentPackage(ApiCall call, JsonObject user) {
        for (JsonElement element : call.store.list("userPackages")) {
            JsonObject row = element.getAsJsonObject();
            if (row.get("userId").equals(user.get("id")) && "0".equals(row.get("refundCode").getAsString()) && !expired(row)) {
                return row;
            }
        }
        return null;
    }

    private static JsonObject offer(ApiCall call) throws ApiCall.Failure {
        JsonObject offer = call.store.find("packages", "packageId", call.require("packageId"));
        if (offer == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "套餐不存在");
        }
        return offer;
    }

    /** The driver's car (plate, VIN) as TaxiPerkInfo, empty for a user with none. */
    private static JsonObject driver(ApiCall call, JsonObject user) {
        JsonObject car = call.store.find("taxiDrivers", "userId", user.get("id").getAsString());
        JsonObject info = new JsonObject();
        info.addProperty("licencePlate", car == null ? "" : car.get("licencePlate").getAsString());
        info.addProperty("vin", car == null ? "" : car.get("vin").getAsString());
        return info;
    }

    // ---- shared

    /** The rows of the list that belong to the calling user, newest (last added) first. */
    private static List<JsonObject> mine(ApiCall call, String list) throws ApiCall.Failure {
        JsonElement id = call.user().get("id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : call.store.list(list)) {
            if (id.equals(element.getAsJsonObject().get("userId"))) {
                rows.add(0, element.getAsJsonObject());
            }
        }
        return rows;
    }

    /** A new order that the pay stand-in leaves unpaid; kind says what it pays for. */
    private static JsonObject payOrder(ApiCall call, JsonObject user, String kind, BigDecimal amount) {
        JsonObject order = new JsonObject();
        order.addProperty("orderNo", "P" + System.nanoTime());
        order.add("userId", user.get("id"));
        order.addProperty("kind", kind);
        order.addProperty("amount", money(amount));
        order.addProperty("paid", false);
        call.store.list("payOrders").add(order);
        return order;
    }

    /** A line of the balance records: orderType 0 charging, 1 refund, 3 top-up, 6 check. */
    private static void record(ApiCall call, JsonObject user, String type, String money, String refundNo) {
        JsonObject row = new JsonObject();
        row.add("userId", user.get("id"));
        row.addProperty("orderType", type);
        row.addProperty("money", money);
        row.addProperty("finishTime", now());
        row.addProperty("refundNo", refundNo);
        call.store.list("balanceRecords").add(row);
    }

    private static BigDecimal amount(String text) throws ApiCall.Failure {
        try {
            BigDecimal amount = new BigDecimal(text);
            if (amount.signum() > 0) {
                return amount;
            }
        } catch (NumberFormatException e) {
            // answered below
        }
        throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "金额错误");
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static List<JsonObject> rows(JsonArray array) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : array) {
            rows.add(element.getAsJsonObject());
        }
        return rows;
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        rows.forEach(array::add);
        return array;
    }

    /** pageNum (from 1) and pageSize of the rows; all of them without paging fields. */
    private static JsonArray page(ApiCall call, List<JsonObject> rows) {
        int size = call.param("pageSize") == null ? rows.size() : Integer.parseInt(call.param("pageSize"));
        int from = call.param("pageNum") == null ? 0 : (Integer.parseInt(call.param("pageNum")) - 1) * size;
        return array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static JsonObject link(String name, String page) {
        JsonObject reply = new JsonObject();
        reply.addProperty(name, BackendServer.baseUrl() + page);
        return reply;
    }
}
