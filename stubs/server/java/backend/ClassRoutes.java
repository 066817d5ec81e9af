// Back-end stand-in paths of class study: my classes, a class's stages and courses, roles, notices and their counts, course details, clock-ins, questions, featured shares, course notes.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds each class-study path in s.routes to a handler that takes the request and the token and
 * reads or changes the JSON arrays in s.data(), such as class_members, course_hours, course_notes,
 * class_questions, class_sign_records and college_stages. s.uid(token) gives 0 when signed out,
 * and member() gates most class reads and writes. register must run after the course route
 * "Native/Course/createCourseHour" is in s.routes, because it wraps that handler: model_type 1
 * goes to classHour and any other goes to the earlier handler. getCollegeCourse later reads the
 * read_time that classHour keeps back out as each course's now_time. Lists are built newest first
 * by inserting at index 0 and then paged by StubServer.page. Rows that get names, heads or counts
 * added are deep copies, so the stored records stay unchanged.
 */
final class ClassRoutes {

    private ClassRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/User/getMyClass", (request, token) -> getMyClass(s, request, token));
        s.routes.put("Native/College/getCollegeCourse", (request, token) -> getCollegeCourse(s, request, token));
        s.routes.put("Native/College/getCollegeAuth", (request, token) -> getCollegeAuth(s, request, token));
        s.routes.put("Native/User/getClassNoticeCount", (request, token) -> getClassNoticeCount(s, request, token));
        s.routes.put("Native/Notice/getNoticeList", (request, token) -> {
            int uid = s.uid(token);
            int classId = StubServer.number(request, "class_id", 0);
            List<JsonObject> notices = new ArrayList<>();
            for (JsonObject n : StubServer.objects(s.data().getAsJsonArray("class_notices"))) {
                if (n.get("uid").getAsInt() == uid && n.get("class_id").getAsInt() == classId
                        && "class_notice_count".equals(n.get("kind").getAsString())) {
                    notices.add(n);
                }
            }
            return StubServer.ok(StubServer.page(notices, request));
        });
        s.routes.put("Native/College/getCourseDetails", (request, token) -> getCourseDetails(s, request, token));
        s.routes.put("Native/College/createSignRecord", (request, token) -> createSignRecord(s, request, token));
        s.routes.put("Native/College/getCollegeSignRecord", (request, token) -> signRecords(s, request, token, false));
        s.routes.put("Native/College/getCollegeSign", (request, token) -> signRecords(s, request, token, true));
        s.routes.put("Native/QuestionAnswer/createQuestionAnswer", (request, token) -> createQuestion(s, request, token));
        s.routes.put("Native/QuestionAnswer/getQuestionAnswerPaginate", (request, token) -> questions(s, request, token));
        s.routes.put("Native/Comments/getShareList", (request, token) -> shares(s, request, token));
        s.routes.put("Native/Notes/notesList", (request, token) -> notes(s, request, token));
        s.routes.put("Native/Notes/addNotes", (request, token) -> addNote(s, request, token));
        s.routes.put("Native/Notes/removeNotes", (request, token) -> removeNote(s, request, token));
        // A class course's watch time (model_type 1, model_id the class); any other goes on to the course route.
        StubServer.Route courseHour = s.routes.get("Native/Course/createCourseHour");
        s.routes.put("Native/Course/createCourseHour", (request, token) -> StubServer.number(request, "model_type", 0) == 1
                ? classHour(s, request, token) : courseHour.answer(request, token));
    }

    /** Keeps the signed-in member's latest read_time (seconds) of a course of the class model_id. */
    static JsonObject classHour(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int classId = StubServer.number(request, "model_id", 0);
        int couId = StubServer.number(request, "cou_id", 0);
        if (member(s, uid, classId) == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        JsonObject hour = hour(s, uid, couId, classId);
        if (hour == null) {
            hour = new JsonObject();
            hour.addProperty("uid", uid);
            hour.addProperty("cou_id", couId);
            hour.addProperty("model_type", 1);
            hour.addProperty("model_id", classId);
            s.data().getAsJsonArray("course_hours").add(hour);
        }
        hour.addProperty("read_time", StubServer.number(request, "read_time", 0));
        return StubServer.ok(null);
    }

    /** The signed-in user's notes on course_id in class_id, newest first. */
    static JsonObject notes(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject note : StubServer.objects(s.data().getAsJsonArray("course_notes"))) {
            if (note.get("uid").getAsInt() == uid && note.get("course_id").getAsInt() == StubServer.number(request, "course_id", 0)
                    && note.get("class_id").getAsInt() == StubServer.number(request, "class_id", 0)) {
                mine.add(0, note);
            }
        }
        return StubServer.ok(StubServer.page(mine, request));
    }

    /** Stores a note of the signed-in user on course_id of class_id. */
    static JsonObject addNote(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (StubServer.text(request, "content").isEmpty()) {
            return StubServer.fail(StubServer.FAIL, "请输入笔记内容");
        }
        JsonArray notes = s.data().getAsJsonArray("course_notes");
        int id = 1;
        for (JsonObject note : StubServer.objects(notes)) {
            id = Math.max(id, note.get("note_id").getAsInt() + 1);
        }
        JsonObject note = new JsonObject();
        note.addProperty("note_id", id);
        note.addProperty("uid", uid);
        for (String field : new String[]{"course_id", "class_id", "col_id"}) {
            note.addProperty(field, StubServer.number(request, field, 0));
        }
        note.addProperty("content", StubServer.text(request, "content"));
        note.addProperty("ctime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        notes.add(note);
        return StubServer.ok(null);
    }

    /** The watch-time record of uid on a course of the class, or null. */
    static JsonObject hour(StubServer s, int uid, int couId, int classId) {
        for (JsonObject h : StubServer.objects(s.data().getAsJsonArray("course_hours"))) {
            if (h.get("uid").getAsInt() == uid && h.get("cou_id").getAsInt() == couId && h.get("model_id").getAsInt() == classId) {
                return h;
            }
        }
        return null;
    }

    /** Deletes one of the signed-in user's notes. */
    static JsonObject removeNote(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        JsonArray notes = s.data().getAsJsonArray("course_notes");
        for (int i = 0; i < notes.size(); i++) {
            JsonObject note = notes.get(i).getAsJsonObject();
            if (note.get("note_id").getAsInt() == StubServer.number(request, "note_id", 0) && note.get("uid").getAsInt() == uid) {
                notes.remove(i);
                return StubServer.ok(null);
            }
        }
        return StubServer.fail(StubServer.FAIL, "笔记不存在");
    }

    /** Featured shares of class_id of one kind (model_type 5 shares, 4 cases) on col model_id, newest first, with the sender's name and photo. */
    static JsonObject shares(StubServer s, JsonObject request, String token) {
        int classId = StubServer.number(request, "class_id", 0);
        if (member(s, s.uid(token), classId) == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject share : StubServer.objects(s.data().getAsJsonArray("class_shares"))) {
            if (share.get("class_id").getAsInt() == classId
                    && share.get("model_type").getAsInt() == StubServer.number(request, "model_type", 0)
                    && share.get("model_id").getAsInt() == StubServer.number(request, "model_id", 0)) {
                JsonObject copy = share.deepCopy();
                JsonObject sender = s.userBy("uid", share.get("send_id").getAsString());
                copy.addProperty("send_name", sender == null || !sender.has("name") ? "" : sender.get("name").getAsString());
                copy.addProperty("send_photo_url", sender == null || !sender.has("head_url") ? "" : sender.get("head_url").getAsString());
                shown.add(0, copy);
            }
        }
        return StubServer.ok(StubServer.page(shown, request));
    }

    /** Why a user may not write in class_id (signed out, or not a member), or null when they may. */
    static JsonObject refusedWriter(StubServer s, int uid, int classId) {
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        return member(s, uid, classId) == null ? StubServer.fail(StubServer.FAIL, "您不是该班级学员") : null;
    }

    /** A member's question on a course of class_id. */
    static JsonObject createQuestion(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        int classId = StubServer.number(request, "class_id", 0);
        JsonObject refused = refusedWriter(s, uid, classId);
        if (refused != null) {
            return refused;
        }
        if (StubServer.text(request, "content").isEmpty()) {
            return StubServer.fail(StubServer.FAIL, "请输入问题");
        }
        JsonArray questions = s.data().getAsJsonArray("class_questions");
        JsonObject question = new JsonObject();
        question.addProperty("questions_answer_id", questions.size() + 1);
        question.addProperty("uid", uid);
        question.addProperty("class_id", classId);
        for (String field : new String[]{"col_id", "stage_id", "cha_id", "cou_id", "cou_type"}) {
            question.addProperty(field, StubServer.number(request, field, 0));
        }
        question.addProperty("cou_title", StubServer.text(request, "cou_title"));
        question.addProperty("content", StubServer.text(request, "content"));
        question.addProperty("ctime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        questions.add(question);
        return StubServer.ok(null);
    }

    /** Questions of class_id, newest first, with the asker's name and head and the count of answers (comments of model type 6). */
    static JsonObject questions(StubServer s, JsonObject request, String token) {
        int classId = StubServer.number(request, "class_id", 0);
        if (member(s, s.uid(token), classId) == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject q : StubServer.objects(s.data().getAsJsonArray("class_questions"))) {
            if (q.get("class_id").getAsInt() == classId) {
                JsonObject copy = q.deepCopy();
                JsonObject asker = s.userBy("uid", q.get("uid").getAsString());
                copy.addProperty("name", asker == null || !asker.has("name") ? "" : asker.get("name").getAsString());
                copy.addProperty("head_url", asker == null || !asker.has("head_url") ? "" : asker.get("head_url").getAsString());
                int answers = 0;
                for (JsonObject c : StubServer.objects(s.data().getAsJsonArray("comments"))) {
                    if (c.get("model_type").getAsInt() == 6 && c.get("model_id").getAsInt() == q.get("questions_answer_id").getAsInt()) {
                        answers++;
                    }
                }
                copy.addProperty("comment_num", answers);
                shown.add(0, copy);
            }
        }
        return StubServer.ok(StubServer.page(shown, request));
    }

    /** A member's clock-in in class_id: a photo (s_type 1) or video at s_content, public or not. */
    static JsonObject createSignRecord(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        int classId = StubServer.number(request, "class_id", 0);
        JsonObject refused = refusedWriter(s, uid, classId);
        if (refused != null) {
            return refused;
        }
        if (StubServer.text(request, "s_content").isEmpty()) {
            return StubServer.fail(StubServer.FAIL, "请上传打卡内容");
        }
        JsonArray records = s.data().getAsJsonArray("class_sign_records");
        JsonObject record = new JsonObject();
        record.addProperty("sign_id", records.size() + 1);
        record.addProperty("uid", uid);
        record.addProperty("class_id", classId);
        record.addProperty("col_id", StubServer.number(request, "col_id", 0));
        record.addProperty("s_content", StubServer.text(request, "s_content"));
        record.addProperty("s_type", StubServer.number(request, "s_type", 1));
        record.addProperty("is_public", StubServer.number(request, "is_public", 0));
        // The app sends no cover: a video (s_type 2) is its own cover, read as its first frame; a photo has none.
        record.addProperty("cover_url", record.get("s_type").getAsInt() == 2 ? record.get("s_content").getAsString() : "");
        record.addProperty("ctime", java.time.LocalDateTime.now().format(java.time.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        records.add(record);
        return StubServer.ok(null);
    }

    /** Clock-ins of class_id, newest first, with the author's name and head: the user's own, or all public ones and the user's. */
    static JsonObject signRecords(StubServer s, JsonObject request, String token, boolean mine) {
        int uid = s.uid(token);
        int classId = StubServer.number(request, "class_id", 0);
        if (member(s, uid, classId) == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject r : StubServer.objects(s.data().getAsJsonArray("class_sign_records"))) {
            boolean own = r.get("uid").getAsInt() == uid;
            if (r.get("class_id").getAsInt() == classId && (own || !mine && r.get("is_public").getAsInt() == 1)) {
                JsonObject copy = r.deepCopy();
                JsonObject author = s.userBy("uid", r.get("uid").getAsString());
                copy.addProperty("name", author == null || !author.has("name") ? "" : author.get("name").getAsString());
                copy.addProperty("head_url", author == null || !author.has("head_url") ? "" : author.get("head_url").getAsString());
                shown.add(0, copy);
            }
        }
        return StubServer.ok(StubServer.page(shown, request));
    }

    /** The membership of uid in class_id, or null. */
    static JsonObject member(StubServer s, int uid, int classId) {
        for (JsonObject m : StubServer.objects(s.data().getAsJsonArray("class_members"))) {
            if (m.get("uid").getAsInt() == uid && m.get("class_id").getAsInt() == classId) {
                return m;
            }
        }
        return null;
    }

    /** The classes the signed-in user belongs to, paged. */
    static JsonObject getMyClass(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject c : StubServer.objects(s.data().getAsJsonArray("classes"))) {
            if (member(s, uid, c.get("class_id").getAsInt()) != null) {
                // A row of my classes carries the member's own uid: the class screens read ClassInfo.uid as the member whose records they show.
                JsonObject row = c.deepCopy();
                row.addProperty("uid", uid);
                mine.add(row);
            }
        }
        return StubServer.ok(StubServer.page(mine, request));
    }

    /**
     * The stages of col_id for a member of class_id; each stage's is_pay tells whether the user
     * paid the whole college or that stage.
     */
    static JsonObject getCollegeCourse(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        if (member(s, uid, StubServer.number(request, "class_id", 0)) == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        int colId = StubServer.number(request, "col_id", 0);
        JsonArray stages = new JsonArray();
        for (JsonObject stage : StubServer.objects(s.data().getAsJsonArray("college_stages"))) {
            if (stage.get("col_id").getAsInt() == colId) {
                JsonObject copy = stage.deepCopy();
                for (JsonObject chapter : StubServer.objects(copy.getAsJsonArray("course"))) {
                    for (JsonObject course : StubServer.objects(chapter.getAsJsonArray("course"))) {
                        // A stored file (file_url a path of this server's object store) is read from this server.
                        String file = course.get("file_url").getAsString();
                        if (!file.isEmpty() && !file.startsWith("http")) {
                            course.addProperty("file_url", s.url() + file);
                        }
                        // Where the member left off watching in this class.
                        JsonObject hour = hour(s, uid, course.get("cou_id").getAsInt(), StubServer.number(request, "class_id", 0));
                        if (hour != null) {
                            course.addProperty("now_time", hour.get("read_time").getAsInt());
                        }
                    }
                }
                copy.addProperty("is_pay", stagePaid(s, uid, colId, stage.get("stage_id").getAsInt()) ? 1 : 0);
                copy.addProperty("pay_model", 2);
                stages.add(copy);
            }
        }
        return StubServer.ok(stages);
    }

    static boolean stagePaid(StubServer s, int uid, int colId, int stageId) {
        for (JsonObject order : StubServer.objects(s.data().getAsJsonArray("college_orders"))) {
            if (order.get("uid").getAsInt() == uid && order.get("col_id").getAsInt() == colId
                    && order.get("is_pay").getAsInt() == 1
                    && (order.get("stage_id").getAsInt() == 0 || order.get("stage_id").getAsInt() == stageId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * A college course of cou_id: its record as course_info, with is_pay for the stage it is in;
     * an unpaid course of a paid-only stage is refused unless it is a free trial.
     */
    static JsonObject getCourseDetails(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        int couId = StubServer.number(request, "cou_id", 0);
        for (JsonObject stage : StubServer.objects(s.data().getAsJsonArray("college_stages"))) {
            for (JsonObject chapter : StubServer.objects(stage.getAsJsonArray("course"))) {
                for (JsonObject course : StubServer.objects(chapter.getAsJsonArray("course"))) {
                    if (course.get("cou_id").getAsInt() != couId) {
                        continue;
                    }
                    boolean paid = stagePaid(s, uid, stage.get("col_id").getAsInt(), stage.get("stage_id").getAsInt());
                    if (!paid && stage.get("is_open_pay").getAsInt() == 1 && course.get("try_it_out").getAsInt() != 1) {
                        return StubServer.fail(StubServer.FAIL, "请购买课程");
                    }
                    JsonObject detail = new JsonObject();
                    JsonObject info = course.deepCopy();
                    int comments = 0;
                    for (JsonObject c : StubServer.objects(s.data().getAsJsonArray("comments"))) {
                        if (c.get("model_type").getAsInt() == 1 && c.get("model_id").getAsInt() == couId) {
                            comments++;
                        }
                    }
                    info.addProperty("comment_num", comments);
                    detail.add("course_info", info);
                    detail.addProperty("is_pay", paid ? 1 : 0);
                    for (String flag : new String[]{"is_collect", "is_praise", "is_attention", "last_time"}) {
                        detail.addProperty(flag, 0);
                    }
                    detail.addProperty("is_public", 1);
                    return StubServer.ok(detail);
                }
            }
        }
        return StubServer.fail(StubServer.FAIL, "课程不存在");
    }

    /** The signed-in user's role in class_id as the four staff flags and is_student. */
    static JsonObject getCollegeAuth(StubServer s, JsonObject request, String token) {
        JsonObject m = member(s, s.uid(token), StubServer.number(request, "class_id", 0));
        if (m == null) {
            return StubServer.fail(StubServer.FAIL, "您不是该班级学员");
        }
        String role = m.get("role").getAsString();
        JsonObject auth = new JsonObject();
        for (String r : new String[]{"lecturer", "teacher", "leader", "assistant", "student"}) {
            auth.addProperty("is_" + r, r.equals(role));
        }
        return StubServer.ok(auth);
    }

    /** Unread class notices of the signed-in user in class_id, counted by kind. */
    static JsonObject getClassNoticeCount(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        int classId = StubServer.number(request, "class_id", 0);
        JsonObject count = new JsonObject();
        for (String kind : new String[]{"practical_training", "class_notice_count", "carefully_chosen", "system_notice_cert"}) {
            count.addProperty(kind, 0);
        }
        for (JsonObject n : StubServer.objects(s.data().getAsJsonArray("class_notices"))) {
            if (n.get("uid").getAsInt() == uid && n.get("class_id").getAsInt() == classId && n.get("is_read").getAsInt() == 0) {
                String kind = n.get("kind").getAsString();
                count.addProperty(kind, count.get(kind).getAsInt() + 1);
            }
        }
        return StubServer.ok(count);
    }
}
