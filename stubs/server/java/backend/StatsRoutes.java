// Back-end stand-in, submission statistics: who of a class handed in which homework, exams, tests, reports and questionnaires, computed from papers and paper_records.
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
        s.routes.put("Native/College/getCollegeExamList", (r, t) -> st.members(r, t, "test"));
        s.routes.put("Native/College/getCollegeReportListByUser", (r, t) -> st.members(r, t, "report"));
        s.routes.put("Native/College/getCollegeExaminationListByExam", (r, t) -> st.byPaper(r, t, "exam"));
        s.routes.put("Native/College/getCollegeReportListByTask", (r, t) -> st.byPaper(r, t, "report"));
        s.routes.put("Native/College/getCollegeQuestionnaireList", (r, t) -> st.byPaper(r, t, "naire"));
        s.routes.put("Native/College/getCollegeExaminationSubmit", (r, t) -> st.paperMembers(r, t, "exam", true));
        s.routes.put("Native/College/getCollegeReportSubmit", (r, t) -> st.paperMembers(r, t, "report", true));
        s.routes.put("Native/College/getCollegeReportNotSubmit", (r, t) -> st.paperMembers(r, t, "report", false));
        s.routes.put("Native/College/getCollegeQuestionnaireSubmit", (r, t) -> st.paperMembers(r, t, "naire", true));
        s.routes.put("Native/College/getCollegeQuestionnaireNotSubmit", (r, t) -> st.paperMembers(r, t, "naire", false));
        s.routes.put("Native/College/getCollegeReportUserSubmit", (r, t) -> st.memberPapers(r, t, "report", true));
        s.routes.put("Native/College/getCollegeExaminationData", st::examData);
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

    /** The class's papers of a kind; "test" stands for the exams of exam_type 1 (测验), which "exam" leaves out. */
    List<JsonObject> papers(int classId, String kind) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject paper : objects(practice.papers())) {
            boolean test = paper.has("exam_type") && paper.get("exam_type").getAsInt() == 1;
            if (paper.get("kind").getAsString().equals(kind.equals("test") ? "exam" : kind) && paper.get("class_id").getAsInt() == classId
                    && (!kind.equals("exam") || !test) && (!kind.equals("test") || test)) {
                found.add(paper);
            }
        }
        return found;
    }

    /** The uids of the class's students. */
    List<Integer> students(int classId) {
        List<Integer> uids = new ArrayList<>();
        for (JsonObject member : objects(s.data().getAsJsonArray("class_members"))) {
            if (member.get("class_id").getAsInt() == classId && member.get("role").getAsString().equals("student")) {
                uids.add(member.get("uid").getAsInt());
            }
        }
        return uids;
    }

    /** The student's handed-in record of a paper (an exam still being answered is not handed in), or null. */
    JsonObject handedIn(JsonObject paper, int uid) {
        String kind = paper.get("kind").getAsString();
        JsonObject record = practice.record(kind, paper.get("paper_id").getAsInt(), uid);
        return record == null || kind.equals("exam") && record.get("status").getAsInt() == PracticeRoutes.ANSWERING ? null : record;
    }

    /** The row with the user's uid, name and head. */
    JsonObject person(JsonObject row, int uid) {
        JsonObject user = s.userBy("uid", String.valueOf(uid));
        row.addProperty("uid", uid);
        row.addProperty("name", user.get("name").getAsString());
        row.addProperty("head_url", user.has("head_url") ? user.get("head_url").getAsString() : "");
        return row;
    }

    /**
     * One row per student: how many of the class's papers of a kind they handed in, and their marked
     * score; for reports, how many targets, plans, reviews and summaries (report_type 1 to 4).
     */
    JsonObject members(JsonObject request, String token, String kind) {
        JsonObject refused = refused(request, token);
        if (refused != null) {
            return refused;
        }
        int classId = number(request, "class_id", 0);
        List<JsonObject> papers = papers(classId, kind);
        String[] reportTypes = {"target", "plan", "review", "summarize"};
        List<JsonObject> rows = new ArrayList<>();
        for (int uid : students(classId)) {
            JsonObject row = person(new JsonObject(), uid);
            int done = 0, score = 0;
            int[] reports = new int[reportTypes.length];
            for (JsonObject paper : papers) {
                JsonObject record = handedIn(paper, uid);
                if (record != null) {
                    done++;
                    score += record.has("exam_score") ? record.get("exam_score").getAsInt()
                            : record.has("user_score") ? record.get("user_score").getAsInt() : 0;
                    if (kind.equals("report")) {
                        reports[paper.get("report_type").getAsInt() - 1]++;
                    }
                }
            }
            if (kind.equals("report")) {
                for (int i = 0; i < reportTypes.length; i++) {
                    row.addProperty("complete_report_" + reportTypes[i], reports[i]);
                }
            } else {
                row.addProperty("complete_" + kind, done);
                row.addProperty(kind + "_number", papers.size());
                row.addProperty("complete_" + kind + "_score", score);
            }
            rows.add(row);
        }
        return ok(page(rows, request));
    }

    /**
     * The class's papers of a kind, newest first, each with its counts: user_num (exams: the class's
     * students; reports and questionnaires: those who handed in) and not_submit_number; exams add
     * check_exam_num (waiting for marking) and the average and highest marked scores.
     */
    JsonObject byPaper(JsonObject request, String token, String kind) {
        JsonObject refused = refused(request, token);
        if (refused != null) {
            return refused;
        }
        int classId = number(request, "class_id", 0);
        List<Integer> students = students(classId);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject paper : papers(classId, kind)) {
            JsonObject item = practice.shown(paper, null);
            int done = 0, marking = 0, scored = 0, sum = 0, max = 0;
            for (int uid : students) {
                JsonObject record = handedIn(paper, uid);
                if (record == null) {
                    continue;
                }
                done++;
                if (kind.equals("exam") && record.get("status").getAsInt() == PracticeRoutes.MARKING) {
                    marking++;
                } else if (kind.equals("exam")) {
                    scored++;
                    sum += record.get("exam_score").getAsInt();
                    max = Math.max(max, record.get("exam_score").getAsInt());
                }
            }
            item.addProperty("user_num", kind.equals("exam") ? students.size() : done);
            item.addProperty("not_submit_number", students.size() - done);
            if (kind.equals("exam")) {
                item.addProperty("check_exam_num", marking);
                item.addProperty("ave_score", scored == 0 ? 0 : sum / scored);
                item.addProperty("max_score", max);
            }
            items.add(0, item);
        }
        return ok(page(items, request));
    }

    /**
     * The students who handed in paper_id (with their record's time, and for exams their score,
     * highest first when sort is user_score) or who did not.
     */
    JsonObject paperMembers(JsonObject request, String token, String kind, boolean submitted) {
        JsonObject refused = refused(request, token);
        if (refused != null) {
            return refused;
        }
        JsonObject paper = practice.paper(kind, number(request, "paper_id", 0));
        if (paper == null || paper.get("class_id").getAsInt() != number(request, "class_id", 0)) {
            return ok(page(new ArrayList<>(), request));
        }
        List<JsonObject> rows = new ArrayList<>();
        for (int uid : students(paper.get("class_id").getAsInt())) {
            JsonObject record = handedIn(paper, uid);
            if ((record != null) != submitted) {
                continue;
            }
            JsonObject row = person(practice.shown(paper, record), uid);
            if (record != null) {
                row.addProperty("ctime", record.get("ctime").getAsString());
                if (kind.equals("exam")) {
                    row.addProperty("user_score", record.get("exam_score").getAsInt());
                }
            }
            rows.add(row);
        }
        if ("user_score".equals(StubServer.text(request, "sort"))) {
            rows.sort((a, b) -> b.get("user_score").getAsInt() - a.get("user_score").getAsInt());
        }
        return ok(page(rows, request));
    }

    /** The signed-in user's result of exam paper_id (when handed in) with the class's average, highest and lowest marked scores. */
    JsonObject examData(JsonObject request, String token) {
        JsonObject paper = practice.paper("exam", number(request, "paper_id", 0));
        if (paper == null) {
            return fail(StubServer.FAIL, "考试不存在");
        }
        if (s.uid(token) == 0) {
            return PracticeRoutes.loginFirst();
        }
        JsonObject answer = practice.examResult(request, token);
        JsonObject data = answer.get("data").isJsonObject() ? answer.getAsJsonObject("data") : new JsonObject();
        data.addProperty("paper_id", paper.get("paper_id").getAsInt());
        data.addProperty("paper_title", paper.get("paper_title").getAsString());
        int scored = 0, sum = 0, max = 0, min = 0;
        for (int uid : students(paper.get("class_id").getAsInt())) {
            JsonObject record = handedIn(paper, uid);
            if (record != null && record.get("status").getAsInt() == PracticeRoutes.SCORED) {
                int score = record.get("exam_score").getAsInt();
                min = scored == 0 ? score : Math.min(min, score);
                max = Math.max(max, score);
                sum += score;
                scored++;
            }
        }
        data.addProperty("ave_score", scored == 0 ? 0 : sum / scored);
        data.addProperty("max_score", max);
        data.addProperty("min_score", min);
        return ok(data);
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
        for (JsonObject paper : papers(number(request, "class_id", 0), examType == 1 ? "test" : kind)) {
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
                if (record.has("work_content")) {
                    item.add("work_content", record.get("work_content"));
                }
            }
            items.add(0, item);
        }
        return ok(page(items, request));
    }
}
