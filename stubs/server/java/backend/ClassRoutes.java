// Back-end stand-in paths of class study: my classes, a class's stages and courses, roles, notices and their counts, course details.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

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
                mine.add(c);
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
                    detail.add("course_info", course);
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
