// Back-end stand-in, practice area: homework, exams, reports and questionnaires of a class (papers) and each user's answers (paper_records).
package backend;

import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

final class PracticeRoutes {

    /** Record status of an exam: 2 answering, 3 handed in and waiting for the teacher, 4 scored. */
    static final int ANSWERING = 2, MARKING = 3, SCORED = 4;

    private final StubServer s;

    private PracticeRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        PracticeRoutes p = new PracticeRoutes(s);
        s.routes.put("Native/Paper/getCollegeWork", (r, t) -> p.list("work", r, t));
        s.routes.put("Native/Paper/getCollegeExam", (r, t) -> p.list("exam", r, t));
        s.routes.put("Native/Paper/getCollegeReport", (r, t) -> p.list("report", r, t));
        s.routes.put("Native/Naire/getNaire", (r, t) -> p.list("naire", r, t));
        s.routes.put("Native/Paper/startExamCollege", p::startExam);
        s.routes.put("Native/Paper/submitCollegeExam", (r, t) -> p.submitExam(r, t, false));
        s.routes.put("Native/Paper/redoExamCollege", (r, t) -> p.submitExam(r, t, true));
        s.routes.put("Native/Paper/getExamResult", p::examResult);
        s.routes.put("Native/Paper/collegeUserLookExamAnalysis", p::examAnalysis);
        s.routes.put("Native/Paper/getUserExamInfo", p::userExamInfo);
        s.routes.put("Native/Paper/collegeExamCorrecting", p::correctExam);
        s.routes.put("Native/Paper/submitWork", (r, t) -> p.submitWork("work", r, t));
        s.routes.put("Native/Paper/submitReport", (r, t) -> p.submitWork("report", r, t));
        s.routes.put("Native/Paper/updateReportInfo", p::updateReportInfo);
        s.routes.put("Native/Paper/getWorkDetail", p::detail);
        s.routes.put("Native/Paper/getReportDetail", p::detail);
        s.routes.put("Native/Paper/updateReport", p::updateReport);
        s.routes.put("Native/College/addCollegeExamScore", p::scoreWork);
        s.routes.put("Native/College/addCollegeExamComment", (r, t) -> p.comment(r, t, "teacher", "teacher_comment", false));
        s.routes.put("Native/College/updateCollegeExamComment", (r, t) -> p.comment(r, t, "teacher", "teacher_comment", true));
        s.routes.put("Native/College/addCollegeExamLeaderComment", (r, t) -> p.comment(r, t, "leader", "leader_comment", false));
        s.routes.put("Native/College/updateCollegeExamLeaderComment", (r, t) -> p.comment(r, t, "leader", "leader_comment", true));
        s.routes.put("Native/Paper/getReview", p::reviews);
        s.routes.put("Native/Paper/addReview", p::addReview);
        s.routes.put("Native/Paper/deleteReview", p::deleteReview);
        s.routes.put("Native/Naire/getNaireContent", p::naireContent);
        s.routes.put("Native/Naire/submitNaire", p::submitNaire);
        StatsRoutes.register(s, p);
    }

    // ---- shared ----

    JsonArray papers() {
        return s.data().getAsJsonArray("papers");
    }

    JsonArray records() {
        return s.data().getAsJsonArray("paper_records");
    }

    JsonObject paper(String kind, int paperId) {
        for (JsonObject paper : objects(papers())) {
            if (paper.get("kind").getAsString().equals(kind) && paper.get("paper_id").getAsInt() == paperId) {
                return paper;
            }
        }
        return null;
    }

    /** The user's latest record of a paper, or null. */
    JsonObject record(String kind, int paperId, int uid) {
        JsonObject found = null;
        for (JsonObject record : objects(records())) {
            if (record.get("kind").getAsString().equals(kind) && record.get("paper_id").getAsInt() == paperId
                    && record.get("uid").getAsInt() == uid) {
                found = record;
            }
        }
        return found;
    }

    JsonObject recordById(int id) {
        for (JsonObject record : objects(records())) {
            if (record.get("exam_user_record_id").getAsInt() == id) {
                return record;
            }
        }
        return null;
    }

    JsonObject newRecord(String kind, JsonObject paper, int uid) {
        JsonObject record = new JsonObject();
        record.addProperty("exam_user_record_id", 1000 + records().size() + 1);
        record.addProperty("kind", kind);
        record.addProperty("paper_id", paper.get("paper_id").getAsInt());
        record.addProperty("class_id", paper.get("class_id").getAsInt());
        record.addProperty("model_id", paper.get("model_id").getAsInt());
        record.addProperty("uid", uid);
        record.addProperty("ctime", now());
        records().add(record);
        return record;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** True when the paper's end_time, plus its grace days (amends), has passed; a paper without end_time stays open. */
    static boolean expired(JsonObject paper) {
        if (!paper.has("end_time")) {
            return false;
        }
        try {
            long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(paper.get("end_time").getAsString()).getTime();
            int amends = paper.has("amends") ? paper.get("amends").getAsInt() : 0;
            return end + amends * 86_400_000L < System.currentTimeMillis();
        } catch (ParseException e) {
            return false;
        }
    }

    /** True when uid belongs to the class with this role. */
    boolean hasRole(int classId, int uid, String role) {
        for (JsonObject member : objects(s.data().getAsJsonArray("class_members"))) {
            if (member.get("class_id").getAsInt() == classId && member.get("uid").getAsInt() == uid
                    && member.get("role").getAsString().equals(role)) {
                return true;
            }
        }
        return false;
    }

    static JsonObject loginFirst() {
        return fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
    }

    // ---- task lists ----

    /** The class's papers of one kind, newest first, each with the signed-in user's state. */
    JsonObject list(String kind, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        int classId = number(request, "class_id", 0);
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject paper : objects(papers())) {
            if (paper.get("kind").getAsString().equals(kind) && paper.get("class_id").getAsInt() == classId
                    && (!paper.has("is_release") || paper.get("is_release").getAsInt() == 1)) {
                items.add(0, shown(paper, record(kind, paper.get("paper_id").getAsInt(), uid)));
            }
        }
        return ok(page(items, request));
    }

    /** A paper as the task lists show it: without its questions, with the user's record merged in. */
    JsonObject shown(JsonObject paper, JsonObject record) {
        JsonObject item = paper.deepCopy();
        JsonArray questions = (JsonArray) item.remove("questions");
        item.remove("kind");
        String kind = paper.get("kind").getAsString();
        item.addProperty("start_type", expired(paper) ? "已结束" : "进行中");
        if (kind.equals("exam")) {
            item.addProperty("questions_num", questions.size());
            item.addProperty("exam_status", record == null ? 1 : record.get("status").getAsInt());
            if (record != null) {
                item.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
                item.addProperty("exam_total", record.get("exam_total").getAsInt());
                if (record.get("status").getAsInt() == SCORED) {
                    item.addProperty("exam_score", record.get("exam_score").getAsInt());
                }
            }
        } else if (kind.equals("naire")) {
            item.addProperty("is_submit", record != null);
            if (record != null) {
                item.addProperty("ctime", record.get("ctime").getAsString());
            }
        } else {
            item.addProperty("is_submit", record == null ? 0 : 1);
            if (record != null) {
                item.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
                JsonObject submit = record.deepCopy();
                submit.remove("kind");
                submit.remove("uid");
                item.add("submit_array", submit);
            }
        }
        return item;
    }

    // ---- exams ----

    /** Questions as the student answers them: without the right answers. */
    static JsonArray blank(JsonArray questions) {
        JsonArray shown = new JsonArray();
        for (JsonObject question : objects(questions)) {
            JsonObject copy = question.deepCopy();
            copy.remove("answer");
            copy.remove("que_texture_answer");
            shown.add(copy);
        }
        return shown;
    }

    JsonObject startExam(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject paper = paper("exam", number(request, "paper_id", 0));
        if (paper == null) {
            return fail(StubServer.FAIL, "考试不存在");
        }
        if (expired(paper)) {
            return fail(StubServer.FAIL, "已超过截止时间，不能参与");
        }
        JsonObject record = record("exam", paper.get("paper_id").getAsInt(), uid);
        long limit = paper.get("exa_time").getAsInt() * 60_000L;
        if (record == null) {
            record = newRecord("exam", paper, uid);
            record.addProperty("status", ANSWERING);
            record.addProperty("exam_total", 0);
            record.addProperty("start_ms", System.currentTimeMillis());
        } else if (record.get("status").getAsInt() == MARKING) {
            return fail(StubServer.FAIL, "试卷待批改");
        } else if (record.get("status").getAsInt() == SCORED) {
            // A scored paper opens again only for a redo, which starts a new clock.
            if (record.get("exam_total").getAsInt() >= paper.get("opp_num").getAsInt()) {
                return fail(StubServer.FAIL, "考试次数已用完");
            }
            record.addProperty("start_ms", System.currentTimeMillis());
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
        answer.addProperty("timeMills", Math.max(0, limit - (System.currentTimeMillis() - record.get("start_ms").getAsLong())));
        answer.add("questions", blank(paper.getAsJsonArray("questions")));
        return ok(answer);
    }

    /**
     * Scores the answers against the stored ones: a choice scores only when it is exactly right,
     * an unanswered question scores 0, a written answer waits for the teacher (score -1).
     */
    JsonObject submitExam(JsonObject request, String token, boolean redo) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || record.get("uid").getAsInt() != uid || !record.get("kind").getAsString().equals("exam")) {
            return fail(StubServer.FAIL, "请先开始考试");
        }
        JsonObject paper = paper("exam", record.get("paper_id").getAsInt());
        int status = record.get("status").getAsInt();
        if (!redo && status != ANSWERING) {
            return fail(StubServer.FAIL, "试卷已提交");
        }
        if (redo && (status != SCORED || record.get("exam_total").getAsInt() >= paper.get("opp_num").getAsInt())) {
            return fail(StubServer.FAIL, "考试次数已用完");
        }
        JsonArray questions = paper.getAsJsonArray("questions");
        JsonArray answers = request.has("answer") ? request.getAsJsonArray("answer") : new JsonArray();
        JsonArray scores = new JsonArray();
        int total = 0;
        boolean marking = false;
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            JsonElement given = i < answers.size() ? answers.get(i) : new JsonPrimitive("");
            int score;
            if (question.get("que_type").getAsInt() == 4) {
                score = -1;
                marking = true;
            } else {
                score = sameAnswer(question.get("answer"), given) ? question.get("score").getAsInt() : 0;
                total += score;
            }
            scores.add(score);
        }
        record.add("answer", answers);
        record.add("scores", scores);
        record.addProperty("exam_score", total);
        record.addProperty("status", marking ? MARKING : SCORED);
        record.addProperty("exam_total", record.get("exam_total").getAsInt() + 1);
        record.addProperty("ctime", now());
        record.addProperty("used_ms", System.currentTimeMillis() - record.get("start_ms").getAsLong());
        return ok(null);
    }

    /** Index answers compare as numbers, multiple choices as the same set of numbers. */
    static boolean sameAnswer(JsonElement right, JsonElement given) {
        if (right.isJsonArray() || given.isJsonArray()) {
            if (!right.isJsonArray() || !given.isJsonArray()) {
                return false;
            }
            List<Integer> a = new ArrayList<>(), b = new ArrayList<>();
            right.getAsJsonArray().forEach(e -> a.add(e.getAsInt()));
            given.getAsJsonArray().forEach(e -> b.add((int) e.getAsDouble()));
            return a.size() == b.size() && a.containsAll(b);
        }
        String g = given.getAsString();
        return !g.isEmpty() && g.matches("[0-9.]+") && (int) Double.parseDouble(g) == right.getAsInt();
    }

    JsonObject examResult(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject paper = paper("exam", number(request, "paper_id", 0));
        JsonObject record = paper == null ? null : record("exam", paper.get("paper_id").getAsInt(), uid);
        if (record == null || record.get("status").getAsInt() == ANSWERING) {
            return fail(StubServer.FAIL, "暂无考试结果");
        }
        JsonObject result = new JsonObject();
        result.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
        result.addProperty("paper_id", paper.get("paper_id").getAsInt());
        result.addProperty("paper_title", paper.get("paper_title").getAsString());
        result.addProperty("full", paper.get("full").getAsInt());
        int score = record.get("exam_score").getAsInt();
        boolean scored = record.get("status").getAsInt() == SCORED;
        result.addProperty("exam_score", score);
        JsonArray questions = paper.getAsJsonArray("questions");
        int right = 0, errors = 0;
        for (int i = 0; i < questions.size(); i++) {
            int got = record.getAsJsonArray("scores").get(i).getAsInt();
            if (got == questions.get(i).getAsJsonObject().get("score").getAsInt()) {
                right++;
            } else if (got >= 0) {
                errors++;
            }
        }
        result.addProperty("accuracy", right * 100 / questions.size() + "%");
        result.addProperty("error_num", errors);
        result.addProperty("user_time", record.get("used_ms").getAsLong() / 60_000 + "分钟");
        // Rank among the class's scored papers: one more than those who scored higher.
        int rank = 1;
        for (JsonObject other : objects(records())) {
            if (other.get("kind").getAsString().equals("exam") && other.get("paper_id").getAsInt() == paper.get("paper_id").getAsInt()
                    && other.get("status").getAsInt() == SCORED && other.get("exam_score").getAsInt() > score) {
                rank++;
            }
        }
        if (scored) {
            result.addProperty("rank", rank);
            result.addProperty("pass", score >= paper.get("pass").getAsInt() ? 1 : 0);
        }
        result.addProperty("is_user_analysis", scored);
        result.addProperty("is_redo", scored && record.get("exam_total").getAsInt() < paper.get("opp_num").getAsInt());
        return ok(result);
    }

    /** The paper's questions with the right answers, the record's answers and the score of each. */
    JsonArray answered(JsonObject record) {
        JsonArray questions = paper("exam", record.get("paper_id").getAsInt()).getAsJsonArray("questions").deepCopy();
        for (int i = 0; i < questions.size(); i++) {
            JsonObject question = questions.get(i).getAsJsonObject();
            question.add("user_answer", record.getAsJsonArray("answer").size() > i ? record.getAsJsonArray("answer").get(i) : new JsonPrimitive(""));
            question.add("user_score", record.getAsJsonArray("scores").get(i));
        }
        return questions;
    }

    JsonObject examAnalysis(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || record.get("uid").getAsInt() != uid || record.get("status").getAsInt() != SCORED) {
            return fail(StubServer.FAIL, "暂无解析");
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
        answer.add("questions", answered(record));
        return ok(answer);
    }

    /** A handed-in paper for the class's teacher to mark. */
    JsonObject userExamInfo(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || !record.has("answer")) {
            return fail(StubServer.FAIL, "暂无答卷");
        }
        if (!hasRole(record.get("class_id").getAsInt(), uid, "teacher")) {
            return fail(StubServer.FAIL, "只有老师可以批改");
        }
        JsonObject student = s.userBy("uid", record.get("uid").getAsString());
        JsonObject answer = new JsonObject();
        answer.addProperty("name", student == null ? "" : student.get("name").getAsString());
        answer.addProperty("user_score", record.get("exam_score").getAsInt());
        answer.addProperty("score", paper("exam", record.get("paper_id").getAsInt()).get("full").getAsInt());
        answer.add("list", answered(record));
        return ok(answer);
    }

    /** The teacher's scores replace the written answers' -1; choices keep their computed score. */
    JsonObject correctExam(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || !record.has("answer")) {
            return fail(StubServer.FAIL, "暂无答卷");
        }
        if (!hasRole(record.get("class_id").getAsInt(), uid, "teacher")) {
            return fail(StubServer.FAIL, "只有老师可以批改");
        }
        JsonArray questions = paper("exam", record.get("paper_id").getAsInt()).getAsJsonArray("questions");
        JsonArray given = request.has("user_score") ? request.getAsJsonArray("user_score") : new JsonArray();
        JsonArray scores = record.getAsJsonArray("scores");
        int total = 0;
        for (int i = 0; i < questions.size(); i++) {
            int full = questions.get(i).getAsJsonObject().get("score").getAsInt();
            if (questions.get(i).getAsJsonObject().get("que_type").getAsInt() == 4) {
                int score = i < given.size() && !given.get(i).isJsonNull() ? given.get(i).getAsInt() : -1;
                if (score < 0 || score > full) {
                    return fail(StubServer.FAIL, "请为第" + (i + 1) + "题打分");
                }
                scores.set(i, new JsonPrimitive(score));
            }
            total += scores.get(i).getAsInt();
        }
        record.addProperty("exam_score", total);
        record.addProperty("status", SCORED);
        return ok(null);
    }

    // ---- homework and reports ----

    JsonObject submitWork(String kind, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject paper = paper(kind, number(request, "paper_id", 0));
        if (paper == null) {
            return fail(StubServer.FAIL, "任务不存在");
        }
        if (expired(paper)) {
            return fail(StubServer.FAIL, "已超过截止时间，不能参与");
        }
        if (record(kind, paper.get("paper_id").getAsInt(), uid) != null) {
            return fail(StubServer.FAIL, "您已提交");
        }
        if (text(request, "work_content").isEmpty() && (!request.has("file_url") || request.getAsJsonArray("file_url").size() == 0)) {
            return fail(StubServer.FAIL, "请填写内容");
        }
        JsonObject record = newRecord(kind, paper, uid);
        record.addProperty("paper_title", paper.get("paper_title").getAsString());
        record.addProperty("check_exam", 2);
        record.addProperty("report_complete", 0);
        storeAnswer(record, request);
        return ok(null);
    }

    static void storeAnswer(JsonObject record, JsonObject request) {
        record.addProperty("work_content", text(request, "work_content"));
        record.add("file_url", request.has("file_url") ? request.getAsJsonArray("file_url") : new JsonArray());
        record.addProperty("file_url_type", number(request, "file_url_type", 1));
    }

    /** The signed-in user's own record, or null. */
    JsonObject own(JsonObject request, int uid, String kind) {
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        return record != null && record.get("uid").getAsInt() == uid && record.get("kind").getAsString().equals(kind) ? record : null;
    }

    JsonObject updateReportInfo(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = own(request, uid, "report");
        if (record == null) {
            return fail(StubServer.FAIL, "汇报不存在");
        }
        if (expired(paper("report", record.get("paper_id").getAsInt()))) {
            return fail(StubServer.FAIL, "已超过截止时间，不能修改");
        }
        storeAnswer(record, request);
        record.addProperty("ctime", now());
        return ok(null);
    }

    /** The owner marks the report's target as reached (1), partly reached (2) or missed (3), with a comment. */
    JsonObject updateReport(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = own(request, uid, "report");
        if (record == null) {
            return fail(StubServer.FAIL, "汇报不存在");
        }
        int complete = number(request, "report_complete", 0);
        if (complete < 1 || complete > 3) {
            return fail(StubServer.FAIL, "请选择完成情况");
        }
        record.addProperty("report_complete", complete);
        record.addProperty("self_comment", text(request, "self_comment"));
        return ok(null);
    }

    /** One submitted homework or report, as a one-item list; its owner or the class's teacher or leader may read it. */
    JsonObject detail(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        JsonArray list = new JsonArray();
        if (record != null && (record.get("uid").getAsInt() == uid || hasRole(record.get("class_id").getAsInt(), uid, "teacher")
                || hasRole(record.get("class_id").getAsInt(), uid, "leader"))) {
            JsonObject paper = paper(record.get("kind").getAsString(), record.get("paper_id").getAsInt());
            JsonObject item = record.deepCopy();
            item.remove("kind");
            item.addProperty("work_title", paper.has("describe") ? paper.get("describe").getAsString() : "");
            JsonObject owner = s.userBy("uid", record.get("uid").getAsString());
            item.addProperty("name", owner == null ? "" : owner.get("name").getAsString());
            list.add(item);
        }
        return ok(list);
    }

    // ---- questionnaires ----

    JsonObject naireContent(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject paper = paper("naire", number(request, "paper_id", 0));
        if (paper == null) {
            return fail(StubServer.FAIL, "问卷不存在");
        }
        JsonArray questions = paper.getAsJsonArray("questions").deepCopy();
        JsonObject record = record("naire", paper.get("paper_id").getAsInt(), uid);
        for (int i = 0; record != null && i < questions.size(); i++) {
            questions.get(i).getAsJsonObject().add("user_answer", record.getAsJsonArray("answer").get(i));
        }
        JsonObject answer = new JsonObject();
        answer.add("questions", questions);
        return ok(answer);
    }

    JsonObject submitNaire(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject paper = paper("naire", number(request, "paper_id", 0));
        if (paper == null) {
            return fail(StubServer.FAIL, "问卷不存在");
        }
        if (expired(paper)) {
            return fail(StubServer.FAIL, "已超过截止时间，不能参与");
        }
        if (record("naire", paper.get("paper_id").getAsInt(), uid) != null) {
            return fail(StubServer.FAIL, "您已提交");
        }
        JsonArray answers = request.has("answer") ? request.getAsJsonArray("answer") : new JsonArray();
        if (answers.size() != paper.getAsJsonArray("questions").size()) {
            return fail(StubServer.FAIL, "请完成全部题目");
        }
        newRecord("naire", paper, uid).add("answer", answers);
        return ok(null);
    }

    // ---- marking, comments and reviews of handed-in homework and reports ----

    /** The record for a member of its class with this role to work on, or a failure envelope in "error". */
    JsonObject forRole(JsonObject request, int uid, String role) {
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || record.get("kind").getAsString().equals("exam") || record.get("kind").getAsString().equals("naire")) {
            JsonObject error = new JsonObject();
            error.add("error", fail(StubServer.FAIL, "提交记录不存在"));
            return error;
        }
        if (!hasRole(record.get("class_id").getAsInt(), uid, role)) {
            JsonObject error = new JsonObject();
            error.add("error", fail(StubServer.FAIL, role.equals("leader") ? "只有领导可以评语" : "只有老师可以批改"));
            return error;
        }
        return record;
    }

    /** The teacher's score (0 to the paper's full score) and comment; the homework counts as marked. */
    JsonObject scoreWork(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = forRole(request, uid, "teacher");
        if (record.has("error")) {
            return record.getAsJsonObject("error");
        }
        JsonObject paper = paper(record.get("kind").getAsString(), record.get("paper_id").getAsInt());
        int score = number(request, "user_score", -1);
        int full = paper.has("full") ? paper.get("full").getAsInt() : 100;
        if (score < 0 || score > full) {
            return fail(StubServer.FAIL, "分数应在0到" + full + "之间");
        }
        record.addProperty("user_score", score);
        record.addProperty("teacher_comment", text(request, "teacher_comment"));
        record.addProperty("check_exam", 3);
        return ok(null);
    }

    /** A first comment of the role (add) or a change of the one that exists (update). */
    JsonObject comment(JsonObject request, String token, String role, String field, boolean update) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = forRole(request, uid, role);
        if (record.has("error")) {
            return record.getAsJsonObject("error");
        }
        boolean exists = record.has(field) && !record.get(field).getAsString().isEmpty();
        if (exists != update) {
            return fail(StubServer.FAIL, update ? "还没有评语" : "已经写过评语");
        }
        if (text(request, field).isEmpty()) {
            return fail(StubServer.FAIL, "请填写评语");
        }
        record.addProperty(field, text(request, field));
        return ok(null);
    }

    JsonObject reviews(JsonObject request, String token) {
        if (s.uid(token) == 0) {
            return loginFirst();
        }
        int id = number(request, "exam_user_record_id", 0);
        JsonArray list = new JsonArray();
        for (JsonObject review : objects(s.data().getAsJsonArray("reviews"))) {
            if (review.get("exam_user_record_id").getAsInt() == id) {
                list.add(review);
            }
        }
        return ok(list);
    }

    /** The owner of a report adds a review summary to it. */
    JsonObject addReview(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonObject record = recordById(number(request, "exam_user_record_id", 0));
        if (record == null || record.get("uid").getAsInt() != uid) {
            return fail(StubServer.FAIL, "提交记录不存在");
        }
        if (text(request, "content").isEmpty()) {
            return fail(StubServer.FAIL, "请填写内容");
        }
        JsonArray reviews = s.data().getAsJsonArray("reviews");
        JsonObject review = new JsonObject();
        review.addProperty("review_id", ConferenceRoutes.nextId(reviews, "review_id"));
        review.addProperty("exam_user_record_id", record.get("exam_user_record_id").getAsInt());
        review.addProperty("uid", uid);
        review.addProperty("content", text(request, "content"));
        review.addProperty("ctime", now());
        reviews.add(review);
        return ok(null);
    }

    /** Only the writer of a review deletes it. */
    JsonObject deleteReview(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return loginFirst();
        }
        JsonArray reviews = s.data().getAsJsonArray("reviews");
        for (int i = 0; i < reviews.size(); i++) {
            JsonObject review = reviews.get(i).getAsJsonObject();
            if (review.get("review_id").getAsInt() == number(request, "review_id", 0)) {
                if (review.get("uid").getAsInt() != uid) {
                    return fail(StubServer.FAIL, "只能删除自己的复盘");
                }
                reviews.remove(i);
                return ok(null);
            }
        }
        return fail(StubServer.FAIL, "复盘不存在");
    }
}
