// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stations: near a point with their distance, conditions, detail, fees, connectors, usage by
 * hour, service info, comments and their tags, favourites, the map's clustered markers and a
 * station's summary, search by name; the picture upload, saved comments and feedback.
 */
final class StationPaths {
    /** Uploaded pictures by file name, served back under /upload/. */
    private static final Map<String, byte[]> UPLOADS = new HashMap<>();

    private StationPaths() {
    }

    static void register() {
        BackendServer.on("station/list", StationPaths::list);
        BackendServer.on("station/getQueryConditions", call -> call.store.list("conditions"));
        BackendServer.on("common/getShaAreas", call -> call.store.list("areas"));
        BackendServer.on("station/preview", StationPaths::preview);
        BackendServer.on("station/equipments", StationPaths::equipments);
        BackendServer.on("station/fee", StationPaths::fee);
        BackendServer.on("station/feeTimeSlot", call -> details(call).get("fees"));
        BackendServer.on("station/useSituation", StationPaths::usage);
        BackendServer.on("station/serviceInfo", StationPaths::serviceInfo);
        BackendServer.on("station/getCommentTagInfo", StationPaths::commentTags);
        BackendServer.on("station/getCommentList", StationPaths::comments);
        BackendServer.on("station/favorite", StationPaths::favorite);
        BackendServer.on("station/favorite/list", StationPaths::favoriteList);
        BackendServer.on("station/map", StationPaths::map);
        BackendServer.on("station/summaryInfo", call -> siteInfo(call, station(call)));
        BackendServer.on("common/getStationList", StationPaths::search);
        BackendServer.on("common/getTagList", call -> call.store.list("tags"));
        BackendServer.on("station/saveComment", StationPaths::saveComment);
        BackendServer.on("station/feedback", StationPaths::feedback);
        BackendServer.onUpload("common/uploadImg", StationPaths::upload);
        BackendServer.onGet("/upload/", exchange -> {
            byte[] body = UPLOADS.get(exchange.getRequestURI().getPath().substring("/upload/".length()));
            BackendServer.send(exchange, body == null ? 404 : 200, "image/jpeg", body == null ? new byte[0] : body);
        });
    }

    /**
     * Stations by distance from latitude/longitude (or the destination when given), a page; only
     * those that hold every condition sent (see matches).
     */
    private static Object list(ApiCall call) throws ApiCall.Failure {
        String name = call.param("stationName");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement station : call.store.list("stations")) {
            JsonObject entry = station.getAsJsonObject();
            if (name != null && !name.isEmpty() && !entry.get("stationName").getAsString().contains(name)) {
                continue;
            }
            if ("1".equals(call.param("operatorDiscountFlag")) && !hasDiscount(call, entry)) {
                continue;
            }
            if (!matches(call, entry)) {
                continue;
            }
            rows.add(siteInfo(call, entry));
        }
        rows.sort((a, b) -> Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble()));
        return page(call, rows);
    }

    /** The station's detail, with whether the user keeps it, other stations and the latest comments. */
    private static Object preview(ApiCall call) throws ApiCall.Failure {
        JsonObject station = station(call);
        JsonObject detail = siteInfo(call, station);
        detail.addProperty("address", station.get("address").getAsString());
        detail.addProperty("busineHour", details(call).get("busineHour").getAsString());
        detail.addProperty("stationImg", details(call).get("stationImg").getAsString());
        JsonObject user = call.store.sessionUser(call.sessionId);
        detail.addProperty("favoriteFlag", user != null && favoriteOf(call, user, station) != null ? "1" : "0");
        detail.addProperty("commentableFlag", user != null ? "1" : "0");
        JsonArray others = new JsonArray();
        for (JsonElement other : call.store.list("stations")) {
            if (!other.getAsJsonObject().get("stationId").equals(station.get("stationId"))) {
                // RecommendSiteAdapter adds the unit itself: the distance goes as a number.
                JsonObject row = siteInfo(call, other.getAsJsonObject());
                row.addProperty("distance", row.get("distance").getAsString().replace("km", ""));
                others.add(row);
            }
        }
        detail.add("suggStations", others);
        List<JsonObject> comments = stationComments(call, station, null);
        detail.add("comments", array(comments.subList(0, Math.min(2, comments.size()))));
        return detail;
    }

    /** The connectors of one kind: equipmentType 1 DC, 2 AC. */
    private static Object equipments(ApiCall call) throws ApiCall.Failure {
        String type = call.require("equipmentType");
        JsonArray rows = new JsonArray();
        for (JsonElement connector : details(call).getAsJsonArray("connectors")) {
            if (type.equals(connector.getAsJsonObject().get("equipmentType").getAsString())) {
                rows.add(connector);
            }
        }
        return rows;
    }

    /** The fee of the period running now, the lowest and highest total and the park fee. */
    private static Object fee(ApiCall call) throws ApiCall.Failure {
        JsonObject details = details(call);
        String now = new SimpleDateFormat("HH:mm").format(new Date());
        JsonObject reply = new JsonObject();
        double min = Double.MAX_VALUE;
        double max = 0;
        for (JsonElement slot : details.getAsJsonArray("fees")) {
            JsonObject fee = slot.getAsJsonObject();
            double total = fee.get("elecFee").getAsDouble() + fee.get("servFee").getAsDouble();
            min = Math.min(min, total);
            max = Math.max(max, total);
            if (now.compareTo(fee.get("startTime").getAsString()) >= 0 && now.compareTo(fee.get("endTime").getAsString()) < 0) {
                reply.addProperty("curFeeTimeSlot", fee.get("startTime").getAsString() + "-" + fee.get("endTime").getAsString());
                reply.addProperty("electricityFee", fee.get("elecFee").getAsString());
                reply.addProperty("serviceFee", fee.get("servFee").getAsString());
            }
        }
        reply.addProperty("minFee", String.format("%.2f", min));
        reply.addProperty("maxFee", String.format("%.2f", max));
        reply.addProperty("parkFee", details.get("parkFee").getAsString());
        return reply;
    }

    /** Charges started in each hour of the day asked for (yyyy-MM-dd), from the station's orders. */
    private static Object usage(ApiCall call) throws ApiCall.Failure {
        String date = call.require("date");
        String stationId = station(call).get("stationId").getAsString();
        int[] times = new int[24];
        for (JsonElement element : call.store.list("orders")) {
            JsonObject order = element.getAsJsonObject();
            String start = OrderPaths.text(order, "startTime");
            if (stationId.equals(OrderPaths.text(order, "stationId")) && start.startsWith(date + " ") && start.length() >= 13) {
                times[Integer.parseInt(start.substring(11, 13))]++;
            }
        }
        JsonArray rows = new JsonArray();
        for (int hour = 0; hour < times.length; hour++) {
            JsonObject row = new JsonObject();
            row.addProperty("hour", String.valueOf(hour));
            row.addProperty("times", String.valueOf(times[hour]));
            rows.add(row);
        }
        return rows;
    }

    private static Object serviceInfo(ApiCall call) throws ApiCall.Failure {
        JsonObject station = station(call);
        JsonObject reply = details(call).getAsJsonObject("service").deepCopy();
        reply.addProperty("operatorName", operator(call, station).get("operatorName").getAsString());
        return reply;
    }

    /** The tags the station's comments carry, with how many carry each. */
    private static Object commentTags(ApiCall call) throws ApiCall.Failure {
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JsonObject comment : stationComments(call, station(call), null)) {
            for (JsonElement tagId : comment.getAsJsonArray("tagIds")) {
                counts.merge(tagId.getAsString(), 1, Integer::sum);
            }
        }
        JsonArray rows = new JsonArray();
        for (Map.Entry<String, Integer> count : counts.entrySet()) {
            JsonObject tag = call.store.find("tags", "tagId", count.getKey()).deepCopy();
            tag.addProperty("tagNum", String.valueOf(count.getValue()));
            rows.add(tag);
        }
        return rows;
    }

    /** The station's comments, newest first, those with tagId when given, a page. */
    private static Object comments(ApiCall call) throws ApiCall.Failure {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject comment : stationComments(call, station(call), call.param("tagId"))) {
            JsonObject row = comment.deepCopy();
            row.remove("userId");
            row.remove("tagIds");
            rows.add(row);
        }
        return page(call, rows);
    }

    /** operationType 1 keeps the station among the user's favourites, 0 drops it. */
    private static Object favorite(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject station = station(call);
        String type = call.require("operationType");
        JsonObject kept = favoriteOf(call, user, station);
        if ("1".equals(type) && kept == null) {
            JsonObject entry = new JsonObject();
            entry.add("userId", user.get("id"));
            entry.add("stationId", station.get("stationId"));
            call.store.list("favorites").add(entry);
        } else if ("0".equals(type) && kept != null) {
            call.store.list("favorites").remove(kept);
        }
        return null;
    }

    private static Object favoriteList(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement favorite : call.store.list("favorites")) {
            if (favorite.getAsJsonObject().get("userId").equals(user.get("id"))) {
                rows.add(siteInfo(call, call.store.find("stations", "stationId", favorite.getAsJsonObject().get("stationId").getAsString())));
            }
        }
        return page(call, rows);
    }

    /**
     * Markers for the map: below zoom (aggregationLevel) 12 stations in one grid cell become one
     * cluster (isAggregate "1" with totalStationQty), cells twice as wide per level less.
     */
    private static Object map(ApiCall call) throws ApiCall.Failure {
        int level = Integer.parseInt(call.require("aggregationLevel"));
        double cell = level >= 12 ? 0 : 0.05 * Math.pow(2, 11 - level);
        Map<String, List<JsonObject>> cells = new LinkedHashMap<>();
        for (JsonElement element : call.store.list("stations")) {
            JsonObject station = element.getAsJsonObject();
            double lat = station.get("stationLat").getAsDouble();
            double lng = station.get("stationLng").getAsDouble();
            String key = cell == 0 ? station.get("stationId").getAsString() : Math.floor(lat / cell) + "," + Math.floor(lng / cell);
            cells.computeIfAbsent(key, k -> new ArrayList<>()).add(station);
        }
        JsonArray rows = new JsonArray();
        for (List<JsonObject> stations : cells.values()) {
            JsonObject first = stations.get(0);
            JsonObject details = call.store.data().getAsJsonObject("stationDetails").getAsJsonObject(first.get("stationId").getAsString());
            JsonObject marker = new JsonObject();
            double lat = 0;
            double lng = 0;
            for (JsonObject station : stations) {
                lat += station.get("stationLat").getAsDouble() / stations.size();
                lng += station.get("stationLng").getAsDouble() / stations.size();
            }
            marker.addProperty("isAggregate", stations.size() > 1 ? "1" : "0");
            marker.addProperty("totalStationQty", String.valueOf(stations.size()));
            marker.addProperty("stationLat", stations.size() > 1 ? String.format("%.6f", lat) : first.get("stationLat").getAsString());
            marker.addProperty("stationLng", stations.size() > 1 ? String.format("%.6f", lng) : first.get("stationLng").getAsString());
            marker.addProperty("stationId", first.get("stationId").getAsString());
            marker.addProperty("operatorId", first.get("operatorId").getAsString());
            marker.addProperty("operatorName", operator(call, first).get("operatorName").getAsString());
            marker.addProperty("operatorLogo", operator(call, first).get("operatorLogo").getAsString());
            marker.addProperty("directTotal", details.get("directTotal").getAsString());
            marker.addProperty("alternatingTotal", details.get("alternatingTotal").getAsString());
            marker.addProperty("connectorAvaliable", String.valueOf(details.get("directAvaliable").getAsInt() + details.get("alternatingAvaliable").getAsInt()));
            rows.add(marker);
        }
        return rows;
    }

    /** Stations whose name holds stationName. */
    private static Object search(ApiCall call) throws ApiCall.Failure {
        String name = call.require("stationName");
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store.list("stations")) {
            JsonObject station = element.getAsJsonObject();
            if (station.get("stationName").getAsString().contains(name)) {
                JsonObject row = station.deepCopy();
                row.addProperty("operatorId", station.get("operatorId").getAsString());
                row.addProperty("operatorLogo", operator(call, station).get("operatorLogo").getAsString());
                rows.add(row);
            }
        }
        return rows;
    }

    /** Keeps the user's comment on the station: score required, grades, text, tags, pictures. */
    private static Object saveComment(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject station = station(call);
        JsonObject comment = new JsonObject();
        comment.add("stationId", station.get("stationId"));
        comment.addProperty("operatorId", station.get("operatorId").getAsString());
        comment.add("userId", user.get("id"));
        comment.add("userName", user.get("userName"));
        comment.add("avatarUrl", user.get("avatarUrl"));
        comment.addProperty("commentDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        comment.addProperty("content", nonNull(call.param("content")));
        comment.addProperty("score", call.require("score"));
        for (String grade : new String[]{"priceGrade", "serverGrade", "envGrade", "orderId"}) {
            comment.addProperty(grade, nonNull(call.param(grade)));
        }
        comment.addProperty("commentImgs", trimComma(call.param("imgUrls")));
        comment.add("tagIds", ids(call.param("tagIds")));
        call.store.list("comments").add(comment);
        return null;
    }

    /** Keeps the user's report on the station: a description required, grades, tags, pictures. */
    private static Object feedback(ApiCall call) throws ApiCall.Failure {
        JsonObject user = call.user();
        JsonObject station = station(call);
        JsonObject feedback = new JsonObject();
        feedback.add("stationId", station.get("stationId"));
        feedback.add("userId", user.get("id"));
        feedback.addProperty("content", call.require("content"));
        for (String grade : new String[]{"score", "priceGrade", "serverGrade", "envGrade", "orderId"}) {
            feedback.addProperty(grade, nonNull(call.param(grade)));
        }
        feedback.addProperty("imgUrls", trimComma(call.param("imgUrls")));
        feedback.add("tagIds", ids(call.param("tagIds")));
        feedback.addProperty("feedbackDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        call.store.list("feedbacks").add(feedback);
        return null;
    }

    /** Keeps the "picture" part; answers its address as imgUrl. */
    private static Object upload(ApiCall call) throws ApiCall.Failure {
        if (call.file == null || call.file.length == 0) {
            throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "参数错误: picture");
        }
        String name = (UPLOADS.size() + 1) + "-" + call.fileName.replaceAll("[^\\w.-]", "_");
        UPLOADS.put(name, call.file);
        JsonObject reply = new JsonObject();
        reply.addProperty("imgUrl", BackendServer.baseUrl() + "upload/" + name);
        return reply;
    }

    /** The station named by stationId, or a BAD_PARAMS failure. */
    private static JsonObject station(ApiCall call) throws ApiCall.Failure {
        JsonObject station = call.store.find("stations", "stationId", call.require("stationId"));
        if (station == null) {
            throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "站点不存在");
        }
        return station;
    }

    private static JsonObject details(ApiCall call) throws ApiCall.Failure {
        return call.store.data().getAsJsonObject("stationDetails").getAsJsonObject(station(call).get("stationId").getAsString());
    }

    private static JsonObject operator(ApiCall call, JsonObject station) {
        return call.store.find("operators", "operatorId", station.get("operatorId").getAsString());
    }

    /**
     * Whether the station holds each condition the request sends ("-1" or empty: any):
     * vehicleType among its vehicleTypes, positionType its position, isParkingFree among its
     * labels, as the chip's label (SiteFragment) or a conditionKey of the seed's conditions; the
     * isNear flags "1" as its service info says; areaId a prefix of its area's.
     */
    private static boolean matches(ApiCall call, JsonObject station) {
        JsonObject details = call.store.data().getAsJsonObject("stationDetails").getAsJsonObject(station.get("stationId").getAsString());
        List<String> labels = new ArrayList<>();
        for (JsonElement label : details.getAsJsonArray("labels")) {
            labels.add(label.getAsJsonObject().get("labelName").getAsString());
        }
        List<String> vehicles = new ArrayList<>();
        for (JsonElement vehicle : details.getAsJsonArray("vehicleTypes")) {
            vehicles.add(vehicle.getAsString());
        }
        if (!any(call.param("vehicleType")) && !vehicles.contains(label(call, "vehicleType"))) {
            return false;
        }
        if (!any(call.param("positionType")) && !details.get("position").getAsString().equals(label(call, "positionType"))) {
            return false;
        }
        if (!any(call.param("isParkingFree")) && !labels.contains(label(call, "isParkingFree"))) {
            return false;
        }
        for (String near : new String[]{"isNearToilet", "isNearStore", "isNearRestaurant", "isNearLounge", "isNearCanopy"}) {
            if ("1".equals(call.param(near)) && !"1".equals(details.getAsJsonObject("service").get(near).getAsString())) {
                return false;
            }
        }
        String areaId = call.param("areaId");
        return areaId == null || areaId.isEmpty() || station.get("areaId").getAsString().startsWith(areaId);
    }

    private static boolean any(String value) {
        return value == null || value.isEmpty() || "-1".equals(value);
    }

    /** The condition's value as its label: a conditionKey of the seed's conditions becomes its conditionKeyStr. */
    private static String label(ApiCall call, String code) {
        String value = call.param(code);
        for (JsonElement element : call.store.list("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            if (code.equals(condition.get("conditionCode").getAsString()) && value.equals(condition.get("conditionKey").getAsString())) {
                return condition.get("conditionKeyStr").getAsString();
            }
        }
        return value;
    }

    private static boolean hasDiscount(ApiCall call, JsonObject station) {
        String price = call.store.data().getAsJsonObject("stationDetails")
                .getAsJsonObject(station.get("stationId").getAsString()).get("discountTotalPrice").getAsString();
        return !price.isEmpty() && !"-1".equals(price);
    }

    /** A row of a station list (SiteInfoBean's names), its distance from the asked point. */
    private static JsonObject siteInfo(ApiCall call, JsonObject station) {
        JsonObject details = call.store.data().getAsJsonObject("stationDetails").getAsJsonObject(station.get("stationId").getAsString());
        JsonObject row = new JsonObject();
        for (String field : new String[]{"stationId", "stationName", "stationLat", "stationLng", "operatorId"}) {
            row.addProperty(field, station.get(field).getAsString());
        }
        JsonObject operator = operator(call, station);
        row.add("operatorName", operator.get("operatorName"));
        row.add("operatorLogo", operator.get("operatorLogo"));
        for (String field : new String[]{"directTotal", "directAvaliable", "alternatingTotal", "alternatingAvaliable",
                "parkFee", "position", "totalPrice", "discountTotalPrice", "commentScore", "labels", "demonLabels"}) {
            row.add(field, details.get(field));
        }
        String lat = call.param("destinationLat") != null && !call.param("destinationLat").isEmpty() ? call.param("destinationLat") : call.param("latitude");
        String lng = call.param("destinationLng") != null && !call.param("destinationLng").isEmpty() ? call.param("destinationLng") : call.param("longitude");
        double km = Double.MAX_VALUE;
        try {
            km = distanceKm(Double.parseDouble(lat), Double.parseDouble(lng), station.get("stationLat").getAsDouble(), station.get("stationLng").getAsDouble());
            row.addProperty("distance", String.format("%.1fkm", km));
        } catch (RuntimeException noPoint) {
            row.addProperty("distance", "");
        }
        row.addProperty("km", km);
        return row;
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static JsonObject favoriteOf(ApiCall call, JsonObject user, JsonObject station) {
        for (JsonElement favorite : call.store.list("favorites")) {
            JsonObject entry = favorite.getAsJsonObject();
            if (entry.get("userId").equals(user.get("id")) && entry.get("stationId").equals(station.get("stationId"))) {
                return entry;
            }
        }
        return null;
    }

    /** The station's comments, newest first, only those with the tag when one is given. */
    private static List<JsonObject> stationComments(ApiCall call, JsonObject station, String tagId) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement element : call.store.list("comments")) {
            JsonObject comment = element.getAsJsonObject();
            if (comment.get("stationId").equals(station.get("stationId"))
                    && (tagId == null || tagId.isEmpty() || comment.getAsJsonArray("tagIds").contains(new JsonPrimitive(tagId)))) {
                rows.add(0, comment);
            }
        }
        return rows;
    }

    /** Page pageNum (from 1) of pageSize rows; without them, all rows. */
    private static JsonArray page(ApiCall call, List<JsonObject> rows) {
        int size = call.param("pageSize") == null ? rows.size() : Integer.parseInt(call.param("pageSize"));
        int from = call.param("pageNum") == null ? 0 : (Integer.parseInt(call.param("pageNum")) - 1) * size;
        return array(rows.subList(Math.min(from, rows.size()), Math.min(from + size, rows.size())));
    }

    private static JsonArray array(List<JsonObject> rows) {
        JsonArray array = new JsonArray();
        for (JsonObject row : rows) {
            array.add(row);
        }
        return array;
    }

    /** "t1,t2," as ["t1","t2"]. */
    private static JsonArray ids(String text) {
        JsonArray ids = new JsonArray();
        for (String id : nonNull(text).split(",")) {
            if (!id.trim().isEmpty()) {
                ids.add(id.trim());
            }
        }
        return ids;
    }

    private static String trimComma(String text) {
        return String.join(",", new ArrayList<String>() {{
            for (JsonElement id : ids(text)) {
                add(id.getAsString());
            }
        }});
    }

    private static String nonNull(String text) {
        return text == null ? "" : text;
    }
}
