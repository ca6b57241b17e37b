// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in's state, all in memory: the seed file's data (changed in place by the paths),
 * the open sessions and the SMS codes sent. The seed file is stubs/backend/seed.json below the
 * working directory, or the file the system property backend.seed names.
 */
public final class Store {
    private static final SecureRandom RANDOM = new SecureRandom();

    private final JsonObject data;
    /** sessionId to user id. */
    private final Map<String, String> sessions = new HashMap<>();
    /** Mobile number to the SMS code last sent to it. */
    private final Map<String, String> codes = new HashMap<>();

    private Store(JsonObject data) {
        this.data = data;
    }

    static Store load() {
        try {
            String file = System.getProperty("backend.seed", "stubs/backend/seed.json");
            JsonObject data = JsonParser.parseString(Files.readString(Paths.get(file), StandardCharsets.UTF_8)).getAsJsonObject();
            // An order with daysAgo keeps only the times of day: it happened that many days ago.
            for (JsonElement element : data.getAsJsonArray("orders")) {
                JsonObject order = element.getAsJsonObject();
                if (order.has("daysAgo")) {
                    String day = LocalDate.now().minusDays(order.get("daysAgo").getAsLong()) + " ";
                    order.addProperty("startTime", day + order.get("startTime").getAsString());
                    order.addProperty("endTime", day + order.get("endTime").getAsString());
                }
            }
            return new Store(data);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The whole data tree: settings, users, stations, operators, tags, coupons, ... */
    public JsonObject data() {
        return data;
    }

    public String setting(String name) {
        return data.getAsJsonObject("settings").get(name).getAsString();
    }

    public JsonArray list(String name) {
        return data.getAsJsonArray(name);
    }

    /** The first entry of the list whose key has the value as text, or null. */
    public JsonObject find(String list, String key, String value) {
        for (JsonElement entry : list(list)) {
            JsonElement field = entry.getAsJsonObject().get(key);
            if (field != null && !field.isJsonNull() && field.getAsString().equals(value)) {
                return entry.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the password is the user's: the seed keeps hex SHA-256 of salt + password. */
    public boolean passwordMatches(JsonObject user, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256")
                    .digest((user.get("salt").getAsString() + password).getBytes(StandardCharsets.UTF_8));
            return hex(digest).equals(user.get("passwordHash").getAsString());
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Issues a random session for the user and returns its id. */
    public String openSession(String userId) {
        byte[] bytes = new byte[16];
        RANDOM.nextBytes(bytes);
        String sessionId = hex(bytes);
        sessions.put(sessionId, userId);
        return sessionId;
    }

    /** The user the session belongs to, or null for none, an unknown or a closed one. */
    public JsonObject sessionUser(String sessionId) {
        String userId = sessionId == null ? null : sessions.get(sessionId);
        return userId == null ? null : find("users", "id", userId);
    }

    public void closeSession(String sessionId) {
        sessions.remove(sessionId);
    }

    /** Makes, keeps and returns a new six-digit SMS code for the number. */
    String newCode(String mobile) {
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        codes.put(mobile, code);
        return code;
    }

    /** The SMS code last sent to the number and not yet used, or null: what the user would read. */
    public String sentCode(String mobile) {
        return codes.get(mobile);
    }

    /** Whether the code is the one sent to the number; a matching code is used up. */
    boolean useCode(String mobile, String code) {
        return code != null && codes.remove(mobile, code);
    }

    private static String hex(byte[] bytes) {
        StringBuilder text = new StringBuilder();
        for (byte b : bytes) {
            text.append(String.format("%02x", b));
        }
        return text.toString();
    }
}
