// Back-end stand-in paths of class conferences and live streams, certificates and achievements (learning statistics).
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.TOKEN_INVALID;
import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

final class ConferenceRoutes {

    private ConferenceRoutes() {
    }

    static void register(StubServer s) {
        String vc = "Native/VideoConference/";
        s.routes.put(vc + "conferenceList", (r, t) -> signedIn(s, t) ? conferenceList(s, r) : expired());
        s.routes.put(vc + "conferenceRtcToken", (r, t) -> signedIn(s, t) ? rtcToken(s, r, s.uid(t)) : expired());
        // Also asked by the RTC stand-in (its GSLB address) for the channel's members.
        s.routes.put(vc + "online", (r, t) -> online(s, r));
        s.routes.put(vc + "conferenceTime", (r, t) -> conferenceTime(s, r));
        s.routes.put(vc + "quitConference", (r, t) -> signedIn(s, t) ? quit(s, r, s.uid(t)) : expired());
        s.routes.put(vc + "closeConference", (r, t) -> signedIn(s, t) ? close(s, r, s.uid(t)) : expired());
        s.routes.put(vc + "createConference", (r, t) -> signedIn(s, t) ? createConference(s, r, s.user(t)) : expired());
        s.routes.put("Native/AliyunLive/getLivePaginate", (r, t) -> signedIn(s, t) ? lives(s, r, s.uid(t)) : expired());
        s.routes.put("Native/AliyunLive/createCollegeLive", (r, t) -> signedIn(s, t) ? createLive(s, r, s.user(t)) : expired());
        s.routes.put("Native/College/getCollegeCertificate", (r, t) -> signedIn(s, t) ? certificates(s, r, s.uid(t), true) : expired());
        s.routes.put("Native/User/getCertificate", (r, t) -> signedIn(s, t) ? certificates(s, r, s.uid(t), false) : expired());
        s.routes.put("Native/User/studyStatistics", (r, t) -> signedIn(s, t) ? studyStatistics(s, r, s.uid(t)) : expired());
        s.routes.put("Native/User/getMonthlyStudyRecord", (r, t) -> signedIn(s, t) ? monthlyRecord(s, s.uid(t)) : expired());
        s.routes.put("Native/User/getBusinessClassCount", (r, t) -> signedIn(s, t) ? classCount(s, s.uid(t)) : expired());
    }

    static boolean signedIn(StubServer s, String token) {
        return s.uid(token) != 0;
    }

    static JsonObject expired() {
        return fail(TOKEN_INVALID, "登录已失效，请重新登录");
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static int nextId(JsonArray items, String field) {
        int max = 0;
        for (JsonObject item : objects(items)) {
            max = Math.max(max, item.get(field).getAsInt());
        }
        return max + 1;
    }

    /** The staff role (not a student) of uid in class_id, or null. */
    static boolean staff(StubServer s, int uid, int classId) {
        JsonObject m = ClassRoutes.member(s, uid, classId);
        return m != null && !"student".equals(m.get("role").getAsString());
    }

    // ---- Conferences ----

    static JsonObject conference(StubServer s, int id) {
        for (JsonObject c : objects(s.data().getAsJsonArray("conferences"))) {
            if (c.get("conference_id").getAsInt() == id) {
                return c;
            }
        }
        return null;
    }

    /** A copy of a conference or live as a list shows it: whether it has a password, not the password. */
    static JsonObject withoutPassword(JsonObject stored) {
        JsonObject shown = stored.deepCopy();
        shown.remove("passwd");
        shown.addProperty("is_passwd", stored.get("passwd").getAsInt() != 0);
        return shown;
    }

    /** A class's conferences, newest first, as the list shows them: the password itself stays here. */
    static JsonObject conferenceList(StubServer s, JsonObject request) {
        int classId = number(request, "class_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects(s.data().getAsJsonArray("conferences"))) {
            if (c.get("class_id").getAsInt() == classId) {
                JsonObject shown = withoutPassword(c);
                shown.addProperty("status_name", new String[]{"待开始", "进行中", "已结束"}[c.get("conference_status").getAsInt()]);
                found.add(0, shown);
            }
        }
        return ok(page(found, request));
    }

    /**
     * Admits the user to a conference that has not ended when the password (if any) matches: the
     * user is signed in as online, a conference not started starts now, and the RTC join token
     * names this server as the channel's media server (GSLB).
     */
    static JsonObject rtcToken(StubServer s, JsonObject request, int uid) {
        JsonObject c = conference(s, number(request, "conference_id", 0));
        if (c == null) {
            return fail(FAIL, "会议不存在");
        }
        if (c.get("conference_status").getAsInt() == 2) {
            return fail(FAIL, "会议已结束");
        }
        if (c.get("passwd").getAsInt() != 0 && c.get("passwd").getAsInt() != number(request, "passwd", 0)) {
            return fail(FAIL, "密码错误");
        }
        int id = c.get("conference_id").getAsInt();
        if (c.get("conference_status").getAsInt() == 0) {
            c.addProperty("conference_status", 1);
            c.addProperty("enter_start_time", System.currentTimeMillis() / 1000);
        }
        JsonObject entry = attendance(s, id, uid);
        if (entry == null) {
            entry = new JsonObject();
            entry.addProperty("conference_map_id", nextId(s.data().getAsJsonArray("conference_attendance"), "conference_map_id"));
            entry.addProperty("conference_id", id);
            entry.addProperty("uid", uid);
            s.data().getAsJsonArray("conference_attendance").add(entry);
        }
        entry.addProperty("status", 1);
        entry.addProperty("sign_time", now("yyyy-MM-dd HH:mm:ss"));
        entry.addProperty("out_time", "");
        JsonObject token = new JsonObject();
        token.addProperty("AppID", "stand-in");
        token.addProperty("ChannelID", id);
        token.addProperty("GSLB", s.url() + "Native/VideoConference/online");
        token.addProperty("Nonce", UUID.randomUUID().toString());
        token.addProperty("Timestamp", (int) (System.currentTimeMillis() / 1000) + 86400);
        token.addProperty("Token", UUID.randomUUID().toString().replace("-", ""));
        token.addProperty("UserID", uid);
        token.addProperty("chatroom_id", "conference-" + id);
        token.add("create_id", c.get("create_uid"));
        return ok(token);
    }

    static JsonObject attendance(StubServer s, int conferenceId, int uid) {
        for (JsonObject a : objects(s.data().getAsJsonArray("conference_attendance"))) {
            if (a.get("conference_id").getAsInt() == conferenceId && a.get("uid").getAsInt() == uid) {
                return a;
            }
        }
        return null;
    }

    /** The users online in a conference (status 1), with their names and pictures. */
    static JsonObject online(StubServer s, JsonObject request) {
        JsonObject c = conference(s, number(request, "conference_id", 0));
        if (c == null) {
            return fail(FAIL, "会议不存在");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject a : objects(s.data().getAsJsonArray("conference_attendance"))) {
            if (a.get("conference_id").getAsInt() == c.get("conference_id").getAsInt() && a.get("status").getAsInt() == 1) {
                JsonObject row = a.deepCopy();
                JsonObject user = s.userBy("uid", a.get("uid").getAsString());
                for (String field : new String[]{"name", "head_url", "tel"}) {
                    if (user != null && user.has(field)) {
                        row.add(field, user.get(field));
                    }
                }
                row.add("class_id", c.get("class_id"));
                row.add("college_id", c.get("college_id"));
                found.add(row);
            }
        }
        JsonObject list = new JsonObject();
        JsonArray rows = new JsonArray();
        found.forEach(rows::add);
        list.add("list", rows);
        list.addProperty("total", found.size());
        return ok(list);
    }

    /** When the conference started (seconds since the epoch); 0 while it has not. */
    static JsonObject conferenceTime(StubServer s, JsonObject request) {
        JsonObject c = conference(s, number(request, "conference_id", 0));
        if (c == null) {
            return fail(FAIL, "会议不存在");
        }
        JsonObject time = new JsonObject();
        time.addProperty("enter_start_time", c.has("enter_start_time") ? c.get("enter_start_time").getAsLong() : 0);
        return ok(time);
    }

    static JsonObject quit(StubServer s, JsonObject request, int uid) {
        JsonObject a = attendance(s, number(request, "conference_id", 0), uid);
        if (a == null || a.get("status").getAsInt() != 1) {
            return fail(FAIL, "您不在会议中");
        }
        a.addProperty("status", 0);
        a.addProperty("out_time", now("yyyy-MM-dd HH:mm:ss"));
        return ok(null);
    }

    /** Only the creator ends a conference; everyone still in it is signed out. */
    static JsonObject close(StubServer s, JsonObject request, int uid) {
        JsonObject c = conference(s, number(request, "conference_id", 0));
        if (c == null) {
            return fail(FAIL, "会议不存在");
        }
        if (c.get("create_uid").getAsInt() != uid) {
            return fail(FAIL, "非会议发起人无权结束会议");
        }
        c.addProperty("conference_status", 2);
        for (JsonObject a : objects(s.data().getAsJsonArray("conference_attendance"))) {
            if (a.get("conference_id").getAsInt() == c.get("conference_id").getAsInt() && a.get("status").getAsInt() == 1) {
                a.addProperty("status", 0);
                a.addProperty("out_time", now("yyyy-MM-dd HH:mm:ss"));
            }
        }
        return ok(null);
    }

    /** A staff member of the class schedules a conference (start_time in seconds since the epoch). */
    static JsonObject createConference(StubServer s, JsonObject request, JsonObject user) {
        int uid = user.get("uid").getAsInt();
        int classId = number(request, "class_id", 0);
        if (!staff(s, uid, classId)) {
            return fail(FAIL, "无创建会议权限");
        }
        String name = text(request, "conference_name");
        if (name.isEmpty()) {
            return fail(FAIL, "请输入会议名称");
        }
        JsonArray all = s.data().getAsJsonArray("conferences");
        JsonObject c = new JsonObject();
        c.addProperty("conference_id", nextId(all, "conference_id"));
        c.addProperty("class_id", classId);
        c.addProperty("college_id", number(request, "college_id", 0));
        c.addProperty("conference_name", name);
        c.addProperty("conference_status", 0);
        c.addProperty("start_time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(number(request, "start_time", 0) * 1000L)));
        c.addProperty("passwd", number(request, "passwd", 0));
        c.addProperty("auto_mute", false);
        c.addProperty("auto_transcribe", number(request, "auto_transcribe", 0));
        c.addProperty("create_uid", uid);
        c.add("create_name", user.get("name"));
        c.addProperty("ctime", now("yyyy-MM-dd HH:mm:ss"));
        c.addProperty("utime", now("yyyy-MM-dd HH:mm:ss"));
        all.add(c);
        return ok(null);
    }

    // ---- Live streams ----

    /** A class's lives, newest first; is_passwd and is_mine are for the asking user, the password stays here. */
    static JsonObject lives(StubServer s, JsonObject request, int uid) {
        int classId = number(request, "class_id", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject live : objects(s.data().getAsJsonArray("lives"))) {
            if (live.get("class_id").getAsInt() == classId) {
                JsonObject shown = withoutPassword(live);
                shown.addProperty("is_mine", live.get("uid").getAsInt() == uid);
                found.add(0, shown);
            }
        }
        return ok(page(found, request));
    }

    /** A staff member of the class schedules a live; it gets its room and stream addresses. */
    static JsonObject createLive(StubServer s, JsonObject request, JsonObject user) {
        int uid = user.get("uid").getAsInt();
        int classId = number(request, "class_id", 0);
        if (!staff(s, uid, classId)) {
            return fail(FAIL, "无创建直播权限");
        }
        String title = text(request, "title");
        if (title.isEmpty() || text(request, "start_time").isEmpty()) {
            return fail(FAIL, "请填写直播标题和开播时间");
        }
        JsonArray all = s.data().getAsJsonArray("lives");
        int id = nextId(all, "live_id");
        JsonObject live = new JsonObject();
        live.addProperty("live_id", id);
        live.addProperty("uid", uid);
        live.addProperty("class_id", classId);
        live.addProperty("model_id", number(request, "model_id", 0));
        live.addProperty("model_type", 1);
        live.addProperty("title", title);
        live.add("name", user.get("name"));
        live.addProperty("start_time", text(request, "start_time"));
        live.addProperty("background_url", text(request, "background_url"));
        live.addProperty("live_desc", text(request, "live_desc"));
        live.addProperty("passwd", number(request, "passwd", 0));
        live.addProperty("video_type", number(request, "video_type", 0));
        live.addProperty("auto_transcribe", number(request, "auto_transcribe", 0));
        live.addProperty("status", 2);
        live.addProperty("room_id", "room-" + id);
        live.addProperty("aliyun_push", "rtmp://push.stand-in/live/room-" + id);
        live.addProperty("aliyun_pulla", "rtmp://pull.stand-in/live/room-" + id);
        live.addProperty("aliyun_pulla_m3u8", "https://pull.stand-in/live/room-" + id + ".m3u8");
        all.add(live);
        return ok(null);
    }

    // ---- Certificates and achievements ----

    /** The user's certificates, newest first: of one class (college_id, class_id) or all. */
    static JsonObject certificates(StubServer s, JsonObject request, int uid, boolean ofClass) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : objects(s.data().getAsJsonArray("certificates"))) {
            if (c.get("uid").getAsInt() == uid && (!ofClass || c.get("class_id").getAsInt() == number(request, "class_id", 0)
                    && c.get("college_id").getAsInt() == number(request, "college_id", 0))) {
                JsonObject shown = c.deepCopy();
                shown.addProperty("cer_url", s.url() + c.get("cer_path").getAsString());
                shown.remove("cer_path");
                found.add(0, shown);
            }
        }
        return ok(page(found, request));
    }

    /** The user's play records: all of them (type 2) or this month's (type 1). */
    static List<JsonObject> records(StubServer s, int uid, boolean thisMonth) {
        String month = now("yyyy-MM");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : objects(s.data().getAsJsonArray("course_records"))) {
            if (r.get("owner").getAsInt() == uid && (!thisMonth || r.get("course_time").getAsString().startsWith(month))) {
                found.add(r);
            }
        }
        return found;
    }

    /** Time studied (the play positions reached, in minutes), days with study and completed courses. */
    static JsonObject studyStatistics(StubServer s, JsonObject request, int uid) {
        int seconds = 0;
        int complete = 0;
        Set<String> days = new HashSet<>();
        for (JsonObject r : records(s, uid, number(request, "type", 1) == 1)) {
            String[] mmss = r.get("now_time").getAsString().split(":");
            seconds += Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]);
            days.add(r.get("course_time").getAsString().substring(0, 10));
            complete += r.get("is_complete").getAsInt();
        }
        JsonObject stats = new JsonObject();
        stats.addProperty("study_times", seconds / 60 + "分钟");
        stats.addProperty("study_days", days.size());
        stats.addProperty("complete_course", complete);
        return ok(stats);
    }

    /** This month's studied courses by kind (course type 1 video, 2 audio, 3 article). */
    static JsonObject monthlyRecord(StubServer s, int uid) {
        int[] counts = new int[4];
        for (JsonObject r : records(s, uid, true)) {
            for (JsonObject c : objects(s.data().getAsJsonArray("courses"))) {
                if (c.get("cou_id").getAsInt() == r.get("cou_id").getAsInt() && c.get("cou_type").getAsInt() < 4) {
                    counts[c.get("cou_type").getAsInt()]++;
                }
            }
        }
        JsonObject month = new JsonObject();
        month.addProperty("video_count", counts[1]);
        month.addProperty("audio_count", counts[2]);
        month.addProperty("article_count", counts[3]);
        return ok(month);
    }

    /** Classes applied to, admitted to (memberships) and finished (admitted to a class that has ended). */
    static JsonObject classCount(StubServer s, int uid) {
        int applied = 0;
        for (JsonObject a : objects(s.data().getAsJsonArray("class_applications"))) {
            applied += a.get("uid").getAsInt() == uid ? 1 : 0;
        }
        int admitted = 0;
        int graduated = 0;
        String today = now("yyyy-MM-dd HH:mm:ss");
        for (JsonObject c : objects(s.data().getAsJsonArray("classes"))) {
            if (ClassRoutes.member(s, uid, c.get("class_id").getAsInt()) != null) {
                admitted++;
                graduated += c.get("end_time").getAsString().compareTo(today) < 0 ? 1 : 0;
            }
        }
        JsonObject counts = new JsonObject();
        counts.addProperty("application_count", applied);
        counts.addProperty("admission_count", admitted);
        counts.addProperty("graduation_count", graduated);
        return ok(counts);
    }
}
