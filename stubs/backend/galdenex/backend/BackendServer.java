// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * The backend stand-in's server on 127.0.0.1 at a port picked at start. Every API call is a POST
 * to rest/app/v3/PATH, checked and answered here with the envelope {code, msg, data}; each path's
 * work is a Handler registered with on(). Plain GET files (the app package, web pages) are
 * registered with onGet().
 */
public final class BackendServer {
    /** Success. */
    public static final String OK = "0";
    /** A field missing or malformed: appId, timestamp, data, sign or a parameter of the path. */
    public static final String BAD_PARAMS = "4001";
    /** No session, or one that was never issued or is logged out: the app's own logged-out code. */
    public static final String SESSION_INVALID = "4002";
    /** A wrong appId or sign. */
    public static final String BAD_SIGN = "4003";
    /** A business refusal, such as a wrong password or SMS code; msg says which. */
    public static final String REFUSED = "5001";

    /** One API path's work: returns the reply's data (null for none) or throws ApiCall.Failure. */
    public interface Handler {
        Object handle(ApiCall call) throws ApiCall.Failure;
    }

    private static final String API = "/rest/app/v3/";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final Map<String, Handler> HANDLERS = new HashMap<>();
    private static final Map<String, HttpHandler> GETS = new HashMap<>();
    /** Multipart upload paths, which carry no sign fields. */
    private static final Map<String, Handler> UPLOADS = new HashMap<>();
    private static HttpServer server;
    private static Store store;

    static {
        StartPaths.register();
        AccountPaths.register();
        MyPaths.register();
        OrderPaths.register();
        StationPaths.register();
        ActivityPaths.register();
    }

    private BackendServer() {
    }

    /** Registers the handler of the API path PATH in rest/app/v3/PATH. */
    public static void on(String path, Handler handler) {
        HANDLERS.put(path, handler);
    }

    /** Registers an upload path: a multipart POST without sign fields, its file in call.file. */
    public static void onUpload(String path, Handler handler) {
        UPLOADS.put(path, handler);
        HANDLERS.put(path, handler);
    }

    /** Registers a GET handler for every address below the prefix, e.g. "/download/". */
    public static void onGet(String prefix, HttpHandler handler) {
        GETS.put(prefix, handler);
    }

    /** Starts the server with fresh seed state unless it runs already; returns the base URL. */
    public static synchronized String start() throws IOException {
        if (server == null) {
            store = Store.load();
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.createContext("/", BackendServer::serve);
            server.start();
        }
        return baseUrl();
    }

    public static synchronized void stop() {
        if (server != null) {
            server.stop(0);
            server = null;
        }
    }

    /** Drops every change and session: the state is the seed file's again. */
    public static synchronized void reset() {
        store = Store.load();
    }

    /** "http://127.0.0.1:PORT/", the root the app's URLRoot.API_PATH is set to. */
    public static String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static synchronized Store store() {
        return store;
    }

    private static void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API)) {
                api(exchange, path.substring(API.length()));
                return;
            }
            for (Map.Entry<String, HttpHandler> get : GETS.entrySet()) {
                if (path.startsWith(get.getKey()) && "GET".equals(exchange.getRequestMethod())) {
                    get.getValue().handle(exchange);
                    return;
                }
            }
            send(exchange, 404, "text/plain", "no such path".getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private static void api(HttpExchange exchange, String path) throws IOException {
        Handler handler = HANDLERS.get(path);
        if (handler == null) {
            sendJson(exchange, 404, envelope("404", "no such path: " + path, null));
            return;
        }
        if (!"POST".equals(exchange.getRequestMethod())) {
            sendJson(exchange, 405, envelope("405", "POST only", null));
            return;
        }
        JsonObject reply;
        synchronized (BackendServer.class) {
            try {
                reply = envelope(OK, "成功", handler.handle(ApiCall.parse(exchange, store, !UPLOADS.containsKey(path))));
            } catch (ApiCall.Failure failure) {
                reply = envelope(failure.code, failure.getMessage(), failure.data);
            }
        }
        sendJson(exchange, 200, reply);
    }

    private static JsonObject envelope(String code, String msg, Object data) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (data != null) {
            reply.add("data", GSON.toJsonTree(data));
        }
        return reply;
    }

    private static void sendJson(HttpExchange exchange, int status, JsonObject reply) throws IOException {
        send(exchange, status, "application/json;charset=utf-8", GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Manual start: serves until the process is ended and prints the base URL. */
    public static void main(String[] args) throws IOException {
        System.out.println(start());
    }
}
