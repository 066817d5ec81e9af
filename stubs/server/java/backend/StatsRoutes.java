// Back-end stand-in, submission statistics: who of a class handed in which homework and exams, computed from papers and paper_records.
package backend;

import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class StatsRoutes {

    private final StubServer s;
    private final PracticeRoutes practice;

    private StatsRoutes(StubServer s, PracticeRoutes practice) {
        this.s = s;
        this.practice = practice;
    }

    static void register(StubServer s, PracticeRoutes practice) {
        StatsRoutes st = new StatsRoutes(s, practice);
        s.routes.put("Native/College/getCollegeWorkList", (r, t) -> st.members(r, t, "work"));
        s.routes.put("Native/College/getCollegeExaminationList", (r, t) -> st.members(r, t, "exam"));
        s.routes.put("Native/College/getCollegeWorkSubmit", (r, t) -> st.memberPapers(r, t, "work", true));
        s.routes.put("Native/College/getCollegeWorkNotSubmit", (r, t) -> st.memberPapers(r, t, "work", false));
        s.routes.put("Native/Paper/getCollegeExamList", (r, t) -> st.memberPapers(r, t, "exam", true));
    }

    /** Statistics are for the class's teachers and leaders (both get the app's class menu); null when the token's user is one. */
    JsonObject refused(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return PracticeRoutes.loginFirst();
        }
        int classId = number(request, "class_id", 0);
        return practice.hasRole(classId, uid, "teacher") || practice.hasRole(classId, uid, "leader") ? null : fail(StubServer.FAIL, "只有老师可以查看");
    }

    List<JsonObject> papers(int classId, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject paper : objects(practice.papers())) {
            if (paper.get("kind").getAsString().equals(kind) && paper.get("class_id").getAsInt() == classId) {
                found.add(paper);
            }
        }
        return found;
    }

    /** One row per student: how many of the class's papers of a kind they handed in, and their marked score. */
    JsonObject members(JsonObject request, String token, String kind) {
        JsonObject refused = refused(request, token);
        if (refused != null) {
            return refused;
        }
        int classId = number(request, "class_id", 0);
        List<JsonObject> papers = papers(classId, kind);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : objects(s.data().getAsJsonArray("class_members"))) {
            if (member.get("class_id").getAsInt() != classId || !member.get("role").getAsString().equals("student")) {
                continue;
            }
            int uid = member.get("uid").getAsInt();
            int done = 0, score = 0;
            for (JsonObject paper : papers) {
                JsonObject record = practice.record(kind, paper.get("paper_id").getAsInt(), uid);
                if (record != null && (!kind.equals("exam") || record.get("status").getAsInt() != PracticeRoutes.ANSWERING)) {
                    done++;
                    score += kind.equals("exam") ? record.get("exam_score").getAsInt()
                            : record.has("user_score") ? record.get("user_score").getAsInt() : 0;
                }
            }
            JsonObject user = s.userBy("uid", String.valueOf(uid));
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("name", user.get("name").getAsString());
            row.addProperty("head_url", user.has("head_url") ? user.get("head_url").getAsString() : "");
            row.addProperty("complete_" + kind, done);
            row.addProperty(kind + "_number", papers.size());
            row.addProperty("complete_" + kind + "_score", score);
            rows.add(row);
        }
        return ok(page(rows, request));
    }

    /** A student's papers of a kind: the handed-in ones (with the record) or those still missing. */
    JsonObject memberPapers(JsonObject request, String token, String kind, boolean submitted) {
        JsonObject refused = refused(request, token);
        if (refused != null) {
            return refused;
        }
        int uid = number(request, "uid", 0);
        int examType = number(request, "exam_type", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject paper : papers(number(request, "class_id", 0), kind)) {
            if (examType != 0 && paper.get("exam_type").getAsInt() != examType) {
                continue;
            }
            JsonObject record = practice.record(kind, paper.get("paper_id").getAsInt(), uid);
            if ((record != null) != submitted) {
                continue;
            }
            JsonObject item = practice.shown(paper, record);
            if (record != null) {
                item.addProperty("ctime", record.get("ctime").getAsString());
                if (record.has("check_exam")) {
                    item.addProperty("check_exam", record.get("check_exam").getAsInt());
                }
            }
            items.add(0, item);
        }
        return ok(page(items, request));
    }
}
