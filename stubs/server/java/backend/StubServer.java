// Back-end stand-in: answers the app's EasyHttp paths from in-memory state seeded by stubs/server/data.json.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public final class StubServer {

    /** Envelope codes read by HttpData: 0 is success, 7 is an invalid token, anything else a failure. */
    static final int SUCCESS = 0;
    static final int FAIL = 1;
    static final int TOKEN_INVALID = 7;

    /** One back-end path: the request body's fields and the Authorization token ("" when absent) give the envelope. */
    interface Route {
        JsonObject answer(JsonObject request, String token);
    }

    private final HttpServer http;
    private final JsonObject data;
    private final Map<String, Route> routes = new HashMap<>();

    private StubServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        // User: settings, share links, version, notice count
        routes.put("Native/User/getSetting", this::getSetting);
        routes.put("Native/User/getWechatShareInfo", this::getWechatShareInfo);
        routes.put("Native/User/getVersion", this::getVersion);
        routes.put("Native/User/getNoticeCount", this::getNoticeCount);
    }

    public static StubServer start() {
        try {
            JsonObject data = JsonParser.parseString(new String(
                    Files.readAllBytes(Paths.get("stubs/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            StubServer server = new StubServer(http, data);
            http.createContext("/", server::handle);
            http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        System.out.println(start().url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The live state; a test changes it to steer later answers. */
    public JsonObject data() {
        return data;
    }

    private void handle(HttpExchange exchange) throws IOException {
        Route route = routes.get(exchange.getRequestURI().getPath().substring(1));
        if (route == null) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String text = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = text.trim().isEmpty() ? new JsonObject() : JsonParser.parseString(text).getAsJsonObject();
        String token = exchange.getRequestHeaders().getFirst("Authorization");
        byte[] body;
        synchronized (data) {
            body = route.answer(request, token == null ? "" : token).toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static JsonObject ok(JsonElement value) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", SUCCESS);
        envelope.addProperty("msg", "success");
        envelope.add("data", value == null ? JsonNull.INSTANCE : value);
        return envelope;
    }

    static JsonObject fail(int code, String msg) {
        JsonObject envelope = new JsonObject();
        envelope.addProperty("code", code);
        envelope.addProperty("msg", msg);
        envelope.add("data", JsonNull.INSTANCE);
        return envelope;
    }

    /** The signed-in user's uid for a token, or 0 when the token is absent or unknown. */
    int uid(String token) {
        JsonElement uid = data.getAsJsonObject("sessions").get(token);
        return uid == null ? 0 : uid.getAsInt();
    }

    // ---- User ----

    JsonObject getSetting(JsonObject request, String token) {
        JsonObject settings = data.getAsJsonObject("settings");
        return settings == null ? fail(FAIL, "暂无设置") : ok(settings);
    }

    JsonObject getWechatShareInfo(JsonObject request, String token) {
        JsonObject share = data.getAsJsonObject("share");
        return share == null ? fail(FAIL, "暂无分享信息") : ok(share);
    }

    /** The last stored version record of the request's app_type, without the app_type itself. */
    JsonObject getVersion(JsonObject request, String token) {
        int appType = request.has("app_type") ? request.get("app_type").getAsInt() : 0;
        JsonObject latest = null;
        for (JsonElement version : data.getAsJsonArray("versions")) {
            if (version.getAsJsonObject().get("app_type").getAsInt() == appType) {
                latest = version.getAsJsonObject().deepCopy();
                latest.remove("app_type");
            }
        }
        return ok(latest);
    }

    /** Unread notices of the signed-in user, counted by kind (reply, like, system). */
    JsonObject getNoticeCount(JsonObject request, String token) {
        int uid = uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int replies = 0, likes = 0, system = 0;
        for (JsonElement element : data.getAsJsonArray("notices")) {
            JsonObject notice = element.getAsJsonObject();
            if (notice.get("uid").getAsInt() != uid || notice.get("is_read").getAsInt() != 0) {
                continue;
            }
            switch (notice.get("kind").getAsString()) {
                case "reply": replies++; break;
                case "like": likes++; break;
                case "system": system++; break;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("replay_count", replies);
        counts.addProperty("by_like_count", likes);
        counts.addProperty("system_notice_count", system);
        return ok(counts);
    }
}
