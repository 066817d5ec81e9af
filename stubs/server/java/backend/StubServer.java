// Back-end stand-in: answers the app's EasyHttp paths from in-memory state seeded by stubs/server/data.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

public final class StubServer {

    /** Envelope codes read by HttpData: 0 is success, 7 is an invalid token, anything else a failure. */
    static final int SUCCESS = 0;
    static final int FAIL = 1;
    static final int TOKEN_INVALID = 7;
    /** Code-login answer for a banned account: data carries close_off_reason and close_off_exp_time. */
    static final int BANNED = 10;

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
        // Login: SMS code, phone/e-mail password, passwords, log-off
        routes.put("Native/Login/getSignCode", this::getSignCode);
        routes.put("Native/Login/signCode", this::signCode);
        routes.put("Native/Login/sign", this::sign);
        routes.put("Native/Login/signEmail", this::signEmail);
        routes.put("Native/Login/getUserInfo", this::getUserInfo);
        routes.put("Native/User/checkPassword", this::checkPassword);
        routes.put("Native/Login/changePasswd", this::changePasswd);
        routes.put("Native/Login/resetPasswd", this::resetPasswd);
        routes.put("Native/User/logoff", this::logoff);
        routes.put("Native/User/cancelLogoff", this::cancelLogoff);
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

    /** The stored user whose field has this value, or null. */
    JsonObject userBy(String field, String value) {
        for (JsonElement element : data.getAsJsonArray("users")) {
            JsonObject user = element.getAsJsonObject();
            if (user.has(field) && user.get(field).getAsString().equals(value)) {
                return user;
            }
        }
        return null;
    }

    /** The signed-in user of a token, or null. */
    JsonObject user(String token) {
        int uid = uid(token);
        return uid == 0 ? null : userBy("uid", String.valueOf(uid));
    }

    static String text(JsonObject request, String field) {
        return request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsString().trim() : "";
    }

    /** Opens a session for the user and gives its token. */
    String openSession(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        data.getAsJsonObject("sessions").addProperty(token, user.get("uid").getAsInt());
        return token;
    }

    /** True when the code is the last one sent to this phone; a used code is spent. */
    boolean takeCode(String tel, String code) {
        JsonObject codes = data.getAsJsonObject("codes");
        if (code.isEmpty() || !codes.has(tel) || !codes.get(tel).getAsString().equals(code)) {
            return false;
        }
        codes.remove(tel);
        return true;
    }

    // ---- Login ----

    /** Makes a six-digit code for the phone and keeps it; no SMS leaves this machine. */
    JsonObject getSignCode(JsonObject request, String token) {
        String tel = text(request, "tel");
        if (!tel.matches("1\\d{10}")) {
            return fail(FAIL, "请输入正确的手机号");
        }
        String code = String.format("%06d", ThreadLocalRandom.current().nextInt(1_000_000));
        data.getAsJsonObject("codes").addProperty(tel, code);
        return ok(null);
    }

    /** Signs in with phone and code; an unknown phone registers a new user without a password. */
    JsonObject signCode(JsonObject request, String token) {
        String tel = text(request, "tel");
        if (!takeCode(tel, text(request, "code"))) {
            return fail(FAIL, "验证码错误");
        }
        JsonObject user = userBy("tel", tel);
        if (user == null) {
            JsonArray users = data.getAsJsonArray("users");
            user = new JsonObject();
            user.addProperty("uid", users.size() == 0 ? 1
                    : users.get(users.size() - 1).getAsJsonObject().get("uid").getAsInt() + 1);
            user.addProperty("name", "用户" + tel.substring(7));
            user.addProperty("tel", tel);
            users.add(user);
        }
        JsonObject login = new JsonObject();
        if (user.has("close_off_reason")) {
            // A banned account gets code 10 with the reason and the end of the ban, and no session.
            login.add("close_off_reason", user.get("close_off_reason"));
            login.add("close_off_exp_time", user.get("close_off_exp_time"));
            JsonObject envelope = fail(BANNED, "账号已被封禁");
            envelope.add("data", login);
            return envelope;
        }
        login.addProperty("token", openSession(user));
        return ok(login);
    }

    JsonObject sign(JsonObject request, String token) {
        return signWith("tel", text(request, "tel"), text(request, "passwd"));
    }

    JsonObject signEmail(JsonObject request, String token) {
        return signWith("email", text(request, "email"), text(request, "passwd"));
    }

    /** Password sign-in; the answer's data is the token itself. */
    JsonObject signWith(String field, String account, String passwd) {
        JsonObject user = userBy(field, account);
        if (user == null || !user.has("passwd") || !user.get("passwd").getAsString().equals(passwd)) {
            return fail(FAIL, "账号或密码错误");
        }
        if (user.has("close_off_reason")) {
            return fail(FAIL, "账号已被封禁");
        }
        return ok(new JsonPrimitive(openSession(user)));
    }

    /** The signed-in user, without the password. */
    JsonObject getUserInfo(JsonObject request, String token) {
        JsonObject user = user(token);
        if (user == null) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        JsonObject info = user.deepCopy();
        info.remove("passwd");
        return ok(info);
    }

    JsonObject checkPassword(JsonObject request, String token) {
        JsonObject user = user(token);
        if (user == null) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        JsonObject check = new JsonObject();
        check.addProperty("is_set_pwd", user.has("passwd"));
        return ok(check);
    }

    JsonObject changePasswd(JsonObject request, String token) {
        JsonObject user = user(token);
        if (user == null) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        String passwd = text(request, "new_passwd");
        if (passwd.isEmpty()) {
            return fail(FAIL, "请输入密码");
        }
        user.addProperty("passwd", passwd);
        return ok(null);
    }

    JsonObject resetPasswd(JsonObject request, String token) {
        String tel = text(request, "tel");
        JsonObject user = userBy("tel", tel);
        if (user == null) {
            return fail(FAIL, "该手机号未注册");
        }
        if (!takeCode(tel, text(request, "code"))) {
            return fail(FAIL, "验证码错误");
        }
        String passwd = text(request, "new_passwd");
        if (passwd.isEmpty()) {
            return fail(FAIL, "请输入密码");
        }
        user.addProperty("passwd", passwd);
        return ok(null);
    }

    /** Marks the signed-in account as cancelled (is_log_off 1) and ends its sessions. */
    JsonObject logoff(JsonObject request, String token) {
        return setLogOff(token, 1);
    }

    JsonObject cancelLogoff(JsonObject request, String token) {
        return setLogOff(token, 0);
    }

    JsonObject setLogOff(String token, int state) {
        JsonObject user = user(token);
        if (user == null) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        user.addProperty("is_log_off", state);
        if (state == 1) {
            data.getAsJsonObject("sessions").entrySet().removeIf(e -> e.getValue().getAsInt() == user.get("uid").getAsInt());
        }
        return ok(null);
    }
}
