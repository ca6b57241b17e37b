// Backend stand-in: a small local replacement of the app's own backend server, for tests and
// manual runs on loopback. It is not part of the app.
package galdenex.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The app start's paths: the startup notice, the version check and the files it points at (the
 * app package under download/, web pages under h5/).
 */
final class StartPaths {
    private StartPaths() {
    }

    static void register() {
        BackendServer.on("getTips", call -> call.store.data().get("tips"));
        BackendServer.on("update", StartPaths::update);
        BackendServer.onGet("/download/", StartPaths::download);
        BackendServer.onGet("/h5/", StartPaths::page);
    }

    /** The latest version and, when it is newer than the caller's, its package's address. */
    private static Object update(ApiCall call) throws ApiCall.Failure {
        String current = call.require("version");
        JsonObject latest = call.store.data().getAsJsonObject("version");
        String version = latest.get("version").getAsString();
        JsonObject reply = new JsonObject();
        reply.addProperty("version", version);
        reply.addProperty("updateUrl", compare(version, current) > 0
                ? BackendServer.baseUrl() + "download/" + latest.get("fileName").getAsString() : "");
        return reply;
    }

    /** Compares dotted versions part by part as numbers ("1.10.0" is after "1.9.2"). */
    static int compare(String a, String b) {
        String[] left = a.split("\\.");
        String[] right = b.split("\\.");
        for (int i = 0; i < Math.max(left.length, right.length); i++) {
            int diff = number(left, i) - number(right, i);
            if (diff != 0) {
                return diff;
            }
        }
        return 0;
    }

    private static int number(String[] parts, int index) {
        String digits = index < parts.length ? parts[index].replaceAll("\\D", "") : "";
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    /** The current version's package (a real zip), from the Range's first byte on when one is asked. */
    private static void download(HttpExchange exchange) throws IOException {
        JsonObject latest = BackendServer.store().data().getAsJsonObject("version");
        String name = exchange.getRequestURI().getPath().substring("/download/".length());
        if (!name.equals(latest.get("fileName").getAsString())) {
            BackendServer.send(exchange, 404, "text/plain", "no such file".getBytes(StandardCharsets.UTF_8));
            return;
        }
        byte[] bytes = packageBytes(latest.get("version").getAsString());
        String range = exchange.getRequestHeaders().getFirst("Range");
        int from = range == null ? 0 : Integer.parseInt(range.replaceAll("bytes=(\\d+)-.*", "$1"));
        if (from > 0) {
            exchange.getResponseHeaders().set("Content-Range",
                    "bytes " + from + "-" + (bytes.length - 1) + "/" + bytes.length);
        }
        BackendServer.send(exchange, from > 0 ? 206 : 200, "application/vnd.android.package-archive",
                Arrays.copyOfRange(bytes, Math.min(from, bytes.length), bytes.length));
    }

    static byte[] packageBytes(String version) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            ZipEntry entry = new ZipEntry("assets/version.txt");
            entry.setTime(0);
            zip.putNextEntry(entry);
            zip.write(version.getBytes(StandardCharsets.UTF_8));
        }
        return out.toByteArray();
    }

    /** A plain page titled with its name, for the links the paths give (agreements, rules, H5). */
    private static void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/h5/".length());
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + name
                + "</title></head><body><h1>" + name + "</h1></body></html>";
        BackendServer.send(exchange, 200, "text/html;charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }
}
