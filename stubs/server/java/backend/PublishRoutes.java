// Back-end stand-in, publishing homework: a class's assessment stages (its college's stages) and the teacher's new homework paper.
package backend;

import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class PublishRoutes {

    private PublishRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Paper/getStageList", (r, t) -> stages(s, r, t));
        s.routes.put("Native/Paper/createCollegeHomework", (r, t) -> create(s, r, t));
    }

    /** The college a class belongs to, 0 when the class is unknown. */
    static int college(StubServer s, int classId) {
        for (JsonObject c : objects(s.data().getAsJsonArray("classes"))) {
            if (c.get("class_id").getAsInt() == classId) {
                return c.get("col_id").getAsInt();
            }
        }
        return 0;
    }

    /** The stages of the class's college, paged, for a member of the class. */
    static JsonObject stages(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return PracticeRoutes.loginFirst();
        }
        int classId = number(request, "class_id", 0);
        if (ClassRoutes.member(s, uid, classId) == null) {
            return fail(StubServer.FAIL, "您不是该班级成员");
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject stage : objects(s.data().getAsJsonArray("college_stages"))) {
            if (stage.get("col_id").getAsInt() == college(s, classId)) {
                items.add(stage);
            }
        }
        return ok(page(items, request));
    }

    /** A teacher of the class stores a homework paper on one of its stages; released ones show in the class's lists. */
    static JsonObject create(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return PracticeRoutes.loginFirst();
        }
        int classId = number(request, "class_id", 0);
        JsonObject member = ClassRoutes.member(s, uid, classId);
        if (member == null || !member.get("role").getAsString().equals("teacher")) {
            return fail(StubServer.FAIL, "只有老师可以布置作业");
        }
        if (text(request, "paper_title").isEmpty()) {
            return fail(StubServer.FAIL, "请输入作业标题");
        }
        int stageId = number(request, "stage_id", 0);
        boolean known = false;
        for (JsonObject stage : objects(s.data().getAsJsonArray("college_stages"))) {
            known |= stage.get("stage_id").getAsInt() == stageId && stage.get("col_id").getAsInt() == college(s, classId);
        }
        if (!known) {
            return fail(StubServer.FAIL, "请选择考核阶段");
        }
        JsonArray papers = s.data().getAsJsonArray("papers");
        JsonObject paper = new JsonObject();
        paper.addProperty("kind", "work");
        paper.addProperty("paper_id", ConferenceRoutes.nextId(papers, "paper_id"));
        paper.addProperty("class_id", classId);
        paper.addProperty("model_id", number(request, "model_id", 0));
        paper.addProperty("stage_id", stageId);
        paper.addProperty("paper_title", text(request, "paper_title"));
        paper.addProperty("work_name", text(request, "work_name"));
        paper.addProperty("describe", text(request, "describe"));
        paper.addProperty("is_release", number(request, "is_release", 0));
        paper.addProperty("amends", number(request, "amends", 0));
        if (!text(request, "end_time").isEmpty()) {
            paper.addProperty("end_time", text(request, "end_time"));
        }
        if (number(request, "full", 0) > 0) {
            paper.addProperty("full", number(request, "full", 0));
        }
        paper.addProperty("uid", uid);
        paper.addProperty("ctime", PracticeRoutes.now());
        papers.add(paper);
        return ok(null);
    }
}
