// Back-end stand-in, scores, ranks, rewards and study data of a class: computed from class_scores, class_rewards, the marked paper_records and the course_hours of the class's courses.
package backend;

import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class ScoreRoutes {

    /** Model types of a score row: 1 exam, 2 homework, 5 report (from marked papers); 6 discussion, 7 reward (class_scores). */
    private static final String[] KINDS = {"exam", "work", "report"};
    private static final int[] KIND_TYPES = {1, 2, 5};

    private ScoreRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/College/getCollegeCourseScore", (r, t) -> scores(s, r, t, false));
        s.routes.put("Native/College/getCollegeCourseScoreByUser", (r, t) -> scores(s, r, t, true));
        s.routes.put("Native/College/getCollegeClassRank", (r, t) -> rank(s, r, t));
        s.routes.put("Native/College/getCollegeClassReward", (r, t) -> rewards(s, r, t));
        s.routes.put("Native/College/getCollegeScoreData", (r, t) -> scoreData(s, r, t));
        s.routes.put("Native/College/getCollegeStudyData", (r, t) -> studyData(s, r, t));
    }

    /** The role of uid in the class, or null when not a member. */
    static String role(StubServer s, int classId, int uid) {
        JsonObject member = ClassRoutes.member(s, uid, classId);
        return member == null ? null : member.get("role").getAsString();
    }

    /** Null when the token's user may see the class's data (staff only: any role but student); else the refusal. */
    static JsonObject refused(StubServer s, JsonObject request, String token, boolean staffOnly) {
        int uid = s.uid(token);
        if (uid == 0) {
            return PracticeRoutes.loginFirst();
        }
        String role = role(s, number(request, "class_id", 0), uid);
        if (role == null) {
            return fail(StubServer.FAIL, "您不是该班级学员");
        }
        return staffOnly && role.equals("student") ? fail(StubServer.FAIL, "只有老师可以查看") : null;
    }

    /** A member's score rows in the class, newest first: the class's own scores and the marked papers. */
    static List<JsonObject> rows(StubServer s, int classId, int uid) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject score : objects(s.data().getAsJsonArray("class_scores"))) {
            if (score.get("class_id").getAsInt() == classId && score.get("uid").getAsInt() == uid) {
                rows.add(score.deepCopy());
            }
        }
        for (JsonObject record : objects(s.data().getAsJsonArray("paper_records"))) {
            int kind = java.util.Arrays.asList(KINDS).indexOf(record.get("kind").getAsString());
            boolean exam = kind == 0;
            if (kind < 0 || record.get("class_id").getAsInt() != classId || record.get("uid").getAsInt() != uid
                    || (exam ? record.get("status").getAsInt() != PracticeRoutes.SCORED : !record.has("user_score"))) {
                continue;
            }
            JsonObject row = record.deepCopy();
            row.remove("kind");
            row.addProperty("model_type", KIND_TYPES[kind]);
            if (exam) {
                row.addProperty("user_score", record.get("exam_score").getAsInt());
            }
            for (JsonObject paper : objects(s.data().getAsJsonArray("papers"))) {
                if (paper.get("kind").equals(record.get("kind")) && paper.get("paper_id").equals(record.get("paper_id"))) {
                    row.add("paper_title", paper.get("paper_title"));
                }
            }
            rows.add(row);
        }
        rows.sort(Comparator.comparing((JsonObject row) -> row.get("ctime").getAsString()).reversed());
        return rows;
    }

    static int total(StubServer s, int classId, int uid) {
        int total = 0;
        for (JsonObject row : rows(s, classId, uid)) {
            total += row.get("user_score").getAsInt();
        }
        return total;
    }

    /** The signed-in member's score rows, or (byUser) those of uid, which only staff or uid themselves may see. */
    static JsonObject scores(StubServer s, JsonObject request, String token, boolean byUser) {
        int uid = byUser ? number(request, "uid", 0) : s.uid(token);
        JsonObject refused = refused(s, request, token, byUser && uid != s.uid(token));
        return refused != null ? refused : ok(page(rows(s, number(request, "class_id", 0), uid), request));
    }

    /** The class's students, each with name and head, ranked (rank_key from 1) by the given value, highest first. */
    static List<JsonObject> ranked(StubServer s, int classId, java.util.function.Function<Integer, JsonObject> figures, String by) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject member : objects(s.data().getAsJsonArray("class_members"))) {
            if (member.get("class_id").getAsInt() == classId && member.get("role").getAsString().equals("student")) {
                int uid = member.get("uid").getAsInt();
                JsonObject user = s.userBy("uid", String.valueOf(uid));
                JsonObject row = figures.apply(uid);
                row.addProperty("uid", uid);
                row.addProperty("name", user.get("name").getAsString());
                row.addProperty("head_url", user.has("head_url") ? user.get("head_url").getAsString() : "");
                rows.add(row);
            }
        }
        rows.sort(Comparator.comparingInt((JsonObject row) -> row.get(by).getAsInt()).reversed());
        for (int i = 0; i < rows.size(); i++) {
            rows.get(i).addProperty("rank_key", i + 1);
        }
        return rows;
    }

    static JsonObject scoreRow(StubServer s, int classId, int uid) {
        JsonObject row = new JsonObject();
        row.addProperty("user_score", total(s, classId, uid));
        return row;
    }

    /** The students ranked by their total score; "my" is the signed-in student's own row. */
    static JsonObject rank(StubServer s, JsonObject request, String token) {
        JsonObject refused = refused(s, request, token, false);
        if (refused != null) {
            return refused;
        }
        int classId = number(request, "class_id", 0);
        List<JsonObject> rows = ranked(s, classId, uid -> scoreRow(s, classId, uid), "user_score");
        JsonObject answer = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonObject row : rows) {
            row.addProperty("is_register", true);
            list.add(row);
            if (row.get("uid").getAsInt() == s.uid(token)) {
                answer.add("my", row);
            }
        }
        answer.add("list", list);
        answer.addProperty("total", rows.size());
        return ok(answer);
    }

    /** A member sees the class's rewards, newest first, each with the winner's name and photo. */
    static JsonObject rewards(StubServer s, JsonObject request, String token) {
        JsonObject refused = refused(s, request, token, false);
        if (refused != null) {
            return refused;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject reward : objects(s.data().getAsJsonArray("class_rewards"))) {
            if (reward.get("class_id").getAsInt() == number(request, "class_id", 0)) {
                JsonObject row = reward.deepCopy();
                JsonObject user = s.userBy("uid", reward.get("uid").getAsString());
                row.addProperty("name", user.get("name").getAsString());
                row.addProperty("user_photo", user.has("head_url") ? user.get("head_url").getAsString() : "");
                rows.add(0, row);
            }
        }
        return ok(page(rows, request));
    }

    /** For staff: the students with their total scores, highest first, a page at a time. */
    static JsonObject scoreData(StubServer s, JsonObject request, String token) {
        JsonObject refused = refused(s, request, token, true);
        int classId = number(request, "class_id", 0);
        return refused != null ? refused : ok(page(ranked(s, classId, uid -> scoreRow(s, classId, uid), "user_score"), request));
    }

    /** Seconds of a course's "mm:ss" duration; 0 for a course without one (an article). */
    static int seconds(JsonObject course) {
        String[] mmss = course.get("duration").getAsString().split(":");
        return mmss.length == 2 ? Integer.parseInt(mmss[0]) * 60 + Integer.parseInt(mmss[1]) : 0;
    }

    /**
     * A student's study of the college's courses (model_id = col_id): courses done (read to their
     * full duration), their credit hours, and minutes read in all.
     */
    static JsonObject studyRow(StubServer s, List<JsonObject> courses, int colId, int uid) {
        int done = 0, read = 0;
        double hours = 0;
        for (JsonObject course : courses) {
            for (JsonObject hour : objects(s.data().getAsJsonArray("course_hours"))) {
                if (hour.get("uid").getAsInt() == uid && hour.get("model_id").getAsInt() == colId
                        && hour.get("cou_id").equals(course.get("cou_id"))) {
                    int time = hour.get("read_time").getAsInt();
                    read += time;
                    if (time > 0 && time >= seconds(course)) {
                        done++;
                        hours += course.get("credit_hour").getAsDouble();
                    }
                }
            }
        }
        JsonObject row = new JsonObject();
        row.addProperty("course_number", courses.size());
        row.addProperty("complete_course", done);
        row.addProperty("complete_hour", (int) Math.round(hours));
        row.addProperty("study_duration", read / 60);
        return row;
    }

    /** For staff: the students' study of the class's courses, most minutes first, a page at a time. */
    static JsonObject studyData(StubServer s, JsonObject request, String token) {
        JsonObject refused = refused(s, request, token, true);
        if (refused != null) {
            return refused;
        }
        int colId = number(request, "model_id", 0);
        List<JsonObject> courses = new ArrayList<>();
        for (JsonObject stage : objects(s.data().getAsJsonArray("college_stages"))) {
            if (stage.get("col_id").getAsInt() == colId) {
                for (JsonObject chapter : objects(stage.getAsJsonArray("course"))) {
                    courses.addAll(objects(chapter.getAsJsonArray("course")));
                }
            }
        }
        return ok(page(ranked(s, number(request, "class_id", 0), uid -> studyRow(s, courses, colId, uid), "study_duration"), request));
    }
}
