// Back-end stand-in, play records: the signed-in user's watch history (Native/Course/getCourseRecord, deleteCourseRecord).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

final class PlayRecordRoutes {

    private PlayRecordRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Course/getCourseRecord", (request, token) -> records(s, request, token));
        s.routes.put("Native/Course/deleteCourseRecord", (request, token) -> delete(s, request, token));
    }

    /** The user's records, newest first, each with its course's title, cover, type, author and state. */
    static JsonObject records(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        List<JsonObject> shown = new ArrayList<>();
        for (JsonObject record : StubServer.objects(s.data().getAsJsonArray("course_records"))) {
            if (record.get("owner").getAsInt() != uid) {
                continue;
            }
            JsonObject item = record.deepCopy();
            item.remove("owner");
            for (JsonObject course : StubServer.objects(s.data().getAsJsonArray("courses"))) {
                if (course.get("cou_id").equals(record.get("cou_id"))) {
                    for (String field : new String[]{"cou_title", "cou_cover_url", "cou_type", "uid", "is_grounding", "duration"}) {
                        item.add(field, course.get(field));
                    }
                }
            }
            shown.add(0, item);
        }
        return StubServer.ok(StubServer.page(shown, request));
    }

    /** Removes the user's records whose ids are in course_record_id; an empty selection is refused. */
    static JsonObject delete(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
        }
        Set<Integer> ids = new HashSet<>();
        if (request.has("course_record_id") && request.get("course_record_id").isJsonArray()) {
            request.getAsJsonArray("course_record_id").forEach(id -> ids.add(id.getAsInt()));
        }
        if (ids.isEmpty()) {
            return StubServer.fail(StubServer.FAIL, "请选择要删除的记录");
        }
        JsonArray records = s.data().getAsJsonArray("course_records");
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject record = records.get(i).getAsJsonObject();
            if (record.get("owner").getAsInt() == uid && ids.contains(record.get("course_record_id").getAsInt())) {
                records.remove(i);
            }
        }
        return StubServer.ok(null);
    }
}
