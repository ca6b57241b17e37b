// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * The activities tab: the seed's activities page by page, and one activity's content.
 */
final class ActivityPaths {
    private ActivityPaths() {
    }

    static void register() {
        BackendServer.on("cms/activity", ActivityPaths::list);
        BackendServer.on("cms/activityContent", ActivityPaths::content);
    }

    /**
     * Page pageNum (from 1) of pageSize activities, under HuodongBean's names; past the last page
     * the list is empty. A relative href is a page of this server.
     */
    private static Object list(ApiCall call) throws ApiCall.Failure {
        int pageNum = number(call, "pageNum");
        int pageSize = number(call, "pageSize");
        JsonArray all = call.store.list("activities");
        JsonArray page = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(all.size(), pageNum * pageSize); i++) {
            JsonObject item = all.get(i).getAsJsonObject().deepCopy();
            item.remove("content");
            String href = item.get("href").getAsString();
            if (!href.isEmpty() && !href.startsWith("http")) {
                item.addProperty("href", BackendServer.baseUrl() + href);
            }
            page.add(item);
        }
        return page;
    }

    /** The HTML content of the activity articleId, as CommonFeed's content. */
    private static Object content(ApiCall call) throws ApiCall.Failure {
        JsonObject activity = call.store.find("activities", "id", call.require("articleId"));
        if (activity == null) {
            throw new ApiCall.Failure(BackendServer.REFUSED, "活动不存在");
        }
        JsonObject reply = new JsonObject();
        reply.add("content", activity.get("content"));
        return reply;
    }

    private static int number(ApiCall call, String name) throws ApiCall.Failure {
        String value = call.require(name);
        if (!value.matches("[1-9]\\d{0,5}")) {
            throw new ApiCall.Failure(BackendServer.BAD_PARAMS, "参数错误: " + name);
        }
        return Integer.parseInt(value);
    }
}
