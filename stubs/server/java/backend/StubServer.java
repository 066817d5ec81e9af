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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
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
    /** Path to answer; the area classes beside this one add theirs in the constructor. */
    final Map<String, Route> routes = new HashMap<>();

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
        // Home feeds: followed authors, paged by label / type / title, contributions
        routes.put("Native/Course/getCourseAttention", this::getCourseAttention);
        routes.put("Native/Course/getCoursePaginate", this::getCoursePaginate);
        routes.put("Native/Course/getContributePaginate", this::getContributePaginate);
        // Experts: categories, search by name, the signed-in user's search log
        routes.put("Native/Expert/getExpertCategoryPaginate", this::getExpertCategoryPaginate);
        routes.put("Native/Expert/getExpert", this::getExpert);
        routes.put("Native/Expert/getSearchLog", this::getSearchLog);
        routes.put("Native/Expert/delSearchLog", this::delSearchLog);
        ExpertRoutes.register(this);
        VideoRoutes.register(this);
        ContentRoutes.register(this);
        CommentRoutes.register(this);
        ObjectStore.register(this);
        MineRoutes.register(this);
        SettingRoutes.register(this);
        AccountRoutes.register(this);
        EClassRoutes.register(this);
        ClassRoutes.register(this);
        PracticeRoutes.register(this);
        PlayRecordRoutes.register(this);
        DownloadRoutes.register(this);
        ConferenceRoutes.register(this);
        PublishRoutes.register(this);
        ScoreRoutes.register(this);
    }

    public static StubServer start() {
        try {
            // data.json, then each area's data-*.json, whose top-level entries join the same state.
            JsonObject data = new JsonObject();
            try (java.util.stream.Stream<java.nio.file.Path> files = Files.list(Paths.get("stubs/server"))) {
                for (java.nio.file.Path file : (Iterable<java.nio.file.Path>) files.sorted()::iterator) {
                    if (file.getFileName().toString().matches("data(-[\\w-]+)?\\.json")) {
                        JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8))
                                .getAsJsonObject().entrySet().forEach(e -> {
                                    // Two areas seeding the same list (or map) share it: their entries join.
                                    JsonElement had = data.get(e.getKey());
                                    if (had != null && had.isJsonArray() && e.getValue().isJsonArray()) {
                                        had.getAsJsonArray().addAll(e.getValue().getAsJsonArray());
                                    } else if (had != null && had.isJsonObject() && e.getValue().isJsonObject()) {
                                        e.getValue().getAsJsonObject().entrySet().forEach(m -> had.getAsJsonObject().add(m.getKey(), m.getValue()));
                                    } else {
                                        data.add(e.getKey(), e.getValue());
                                    }
                                });
                    }
                }
            }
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
        // The downloads' files first: the object store answers every other non-route request.
        if (route == null && DownloadRoutes.serveFile(this, exchange)) {
            return;
        }
        if (ObjectStore.handle(this, exchange)) {
            return;
        }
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
            // The fields every seeded user carries: not cancelling, gender 3 (保密), profile not under review (1),
            // no company (ent_id 0).
            user.addProperty("is_log_off", 0);
            user.addProperty("sex", 3);
            user.addProperty("is_examine", 1);
            user.addProperty("head_url", "");
            user.addProperty("account_balance", "0.00");
            user.addProperty("ent_id", 0);
            user.addProperty("ent_account_balance", "0.00");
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

    /** Marks the signed-in account as waiting to be cancelled (is_log_off 1). */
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
        // The account only waits to be cancelled; its session stays so that the cancellation can be undone.
        user.addProperty("is_log_off", state);
        return ok(null);
    }

    // ---- Lists ----

    static int number(JsonObject request, String field, int fallback) {
        return request.has(field) && !request.get(field).isJsonNull() ? request.get(field).getAsInt() : fallback;
    }

    /** One page of the items ({list, total}); page counts from 1, pageSize defaults to 10. */
    static JsonObject page(List<JsonObject> items, JsonObject request) {
        int size = Math.max(1, number(request, "pageSize", 10));
        int from = Math.max(0, (number(request, "page", 1) - 1) * size);
        JsonArray list = new JsonArray();
        for (int i = from; i < Math.min(items.size(), from + size); i++) {
            list.add(items.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("list", list);
        page.addProperty("total", items.size());
        return page;
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> objects = new ArrayList<>();
        array.forEach(element -> objects.add(element.getAsJsonObject()));
        return objects;
    }

    /** The course with its author's name, head and resume, as the feeds show it. */
    JsonObject withAuthor(JsonObject course) {
        JsonObject shown = course.deepCopy();
        JsonObject author = userBy("uid", course.get("uid").getAsString());
        if (author != null) {
            for (String field : new String[]{"name", "head_url", "individual_resume"}) {
                if (author.has(field)) {
                    shown.add(field, author.get(field));
                }
            }
        }
        return shown;
    }

    /** Shown courses that pass the filter, newest first. */
    List<JsonObject> courses(java.util.function.Predicate<JsonObject> filter) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject course : objects(data.getAsJsonArray("courses"))) {
            if (course.get("is_grounding").getAsInt() == 1 && filter.test(course)) {
                found.add(0, withAuthor(course));
            }
        }
        return found;
    }

    static boolean hasLabel(JsonObject course, int label) {
        for (JsonElement element : course.getAsJsonArray("label")) {
            if (element.getAsJsonObject().get("l_id").getAsInt() == label) {
                return true;
            }
        }
        return false;
    }

    /** True when the request has no cou_type list or the course's type is in it. */
    static boolean typeIn(JsonObject course, JsonObject request) {
        if (!request.has("cou_type") || !request.get("cou_type").isJsonArray() || request.getAsJsonArray("cou_type").size() == 0) {
            return true;
        }
        for (JsonElement type : request.getAsJsonArray("cou_type")) {
            if (type.getAsInt() == course.get("cou_type").getAsInt()) {
                return true;
            }
        }
        return false;
    }

    /** The uids the user follows. */
    List<Integer> followed(int uid) {
        List<Integer> pids = new ArrayList<>();
        for (JsonObject follow : objects(data.getAsJsonArray("attentions"))) {
            if (follow.get("uid").getAsInt() == uid) {
                pids.add(follow.get("pid").getAsInt());
            }
        }
        return pids;
    }

    /** Keeps a search word in the signed-in user's log, newest first, once. */
    void logSearch(String token, String keyword) {
        int uid = uid(token);
        if (uid == 0 || keyword.isEmpty()) {
            return;
        }
        JsonArray log = data.getAsJsonArray("search_log");
        for (int i = log.size() - 1; i >= 0; i--) {
            JsonObject entry = log.get(i).getAsJsonObject();
            if (entry.get("uid").getAsInt() == uid && entry.get("keyword").getAsString().equals(keyword)) {
                log.remove(i);
            }
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", uid);
        entry.addProperty("keyword", keyword);
        log.add(entry);
    }

    // ---- Course feeds ----

    /** Courses of the authors that the signed-in user follows, optionally of one label. */
    JsonObject getCourseAttention(JsonObject request, String token) {
        int uid = uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        List<Integer> pids = followed(uid);
        int label = number(request, "label", 0);
        return ok(page(courses(c -> pids.contains(c.get("uid").getAsInt()) && (label == 0 || hasLabel(c, label))), request));
    }

    /** Courses by label, type, author and a word of the title. */
    JsonObject getCoursePaginate(JsonObject request, String token) {
        int label = number(request, "label", 0);
        int author = number(request, "uid", 0);
        String title = text(request, "cou_title");
        logSearch(token, title);
        return ok(page(courses(c -> (label == 0 || hasLabel(c, label)) && typeIn(c, request)
                && (author == 0 || c.get("uid").getAsInt() == author)
                && c.get("cou_title").getAsString().contains(title)), request));
    }

    /** Contributed courses, of one author when uid is given. */
    JsonObject getContributePaginate(JsonObject request, String token) {
        int author = number(request, "uid", 0);
        return ok(page(courses(c -> c.has("is_contribute") && c.get("is_contribute").getAsInt() == 1 && typeIn(c, request)
                && (author == 0 || c.get("uid").getAsInt() == author)), request));
    }

    // ---- Experts ----

    JsonObject getExpertCategoryPaginate(JsonObject request, String token) {
        return ok(page(objects(data.getAsJsonArray("expert_categories")), request));
    }

    /** Experts by category (0 or none: all, as the app's "全部" tab asks), academic board and a part of the name. */
    JsonObject getExpert(JsonObject request, String token) {
        String name = text(request, "expert_name");
        int category = number(request, "expert_category", -1);
        int board = number(request, "academic_board", 0);
        logSearch(token, name);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject expert : objects(data.getAsJsonArray("experts"))) {
            if (expert.get("expert_name").getAsString().contains(name)
                    && (category <= 0 || expert.get("expert_category").getAsInt() == category)
                    && (board != 1 || expert.get("academic_board").getAsInt() == 1)) {
                found.add(expert);
            }
        }
        return ok(page(found, request));
    }

    /** The signed-in user's search words, newest first. */
    JsonObject getSearchLog(JsonObject request, String token) {
        int uid = uid(token);
        List<JsonObject> words = new ArrayList<>();
        for (JsonObject entry : objects(data.getAsJsonArray("search_log"))) {
            if (uid != 0 && entry.get("uid").getAsInt() == uid) {
                JsonObject word = new JsonObject();
                word.add("keyword", entry.get("keyword"));
                words.add(0, word);
            }
        }
        return ok(page(words, request));
    }

    JsonObject delSearchLog(JsonObject request, String token) {
        int uid = uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        JsonArray log = data.getAsJsonArray("search_log");
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).getAsJsonObject().get("uid").getAsInt() == uid) {
                log.remove(i);
            }
        }
        return ok(null);
    }
}
