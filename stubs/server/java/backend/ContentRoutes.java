// Back-end stand-in, content area: course detail, collections, likes, favourites (follows go through MineRoutes' addUserAttention).
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.TOKEN_INVALID;
import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.ok;
import static backend.StubServer.objects;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(StubServer s) {
        // The articles and collections of data-content.json join the stored courses.
        s.data().getAsJsonArray("courses").addAll(s.data().getAsJsonArray("content_courses"));
        s.routes.put("Native/Course/getCourseDetails", (r, t) -> details(s, r, t));
        s.routes.put("Native/Course/getCourseCollection", (r, t) -> collection(s, r));
        s.routes.put("Native/Comments/like", (r, t) -> mark(s, "likes", r, t, true));
        s.routes.put("Native/Comments/unlike", (r, t) -> mark(s, "likes", r, t, false));
        s.routes.put("Native/Collect/collect", (r, t) -> mark(s, "collects", r, t, true));
        s.routes.put("Native/Collect/unCollect", (r, t) -> mark(s, "collects", r, t, false));
    }

    static JsonObject course(StubServer s, int couId) {
        for (JsonObject course : objects(s.data().getAsJsonArray("courses"))) {
            if (course.get("cou_id").getAsInt() == couId) {
                return course;
            }
        }
        return null;
    }

    /** The entry of this user, model type and item in a list of marks (likes, collects), or -1. */
    static int markIndex(StubServer s, String list, int uid, int modelType, int itemId) {
        JsonArray marks = s.data().getAsJsonArray(list);
        for (int i = 0; i < marks.size(); i++) {
            JsonObject mark = marks.get(i).getAsJsonObject();
            if (mark.get("uid").getAsInt() == uid && mark.get("model_type").getAsInt() == modelType
                    && mark.get("item_id").getAsInt() == itemId) {
                return i;
            }
        }
        return -1;
    }

    static int countMarks(StubServer s, String list, int modelType, int itemId) {
        int n = 0;
        for (JsonObject mark : objects(s.data().getAsJsonArray(list))) {
            if (mark.get("model_type").getAsInt() == modelType && mark.get("item_id").getAsInt() == itemId) {
                n++;
            }
        }
        return n;
    }

    /** A course with its author, counts and the signed-in user's like, collect, follow and pay state; each call is a reading. */
    /** The video area's course detail, with this area's like and collect counts and marks. */
    static JsonObject details(StubServer s, JsonObject request, String token) {
        JsonObject answer = VideoRoutes.getCourseDetails(s, request, token);
        if (!answer.has("data") || !answer.get("data").isJsonObject()) {
            return answer;
        }
        JsonObject detail = answer.getAsJsonObject("data");
        JsonObject info = detail.getAsJsonObject("course_info");
        int couId = info.get("cou_id").getAsInt();
        int uid = s.uid(token);
        info.addProperty("praise_num", countMarks(s, "likes", 1, couId));
        info.addProperty("collect_num", countMarks(s, "collects", 1, couId));
        detail.addProperty("is_praise", uid != 0 && markIndex(s, "likes", uid, 1, couId) >= 0 ? 1 : 0);
        detail.addProperty("is_collect", uid != 0 && markIndex(s, "collects", uid, 1, couId) >= 0 ? 1 : 0);
        return answer;
    }

    /** The entries of a collection (course_id), paged, each as the feeds show it. */
    static JsonObject collection(StubServer s, JsonObject request) {
        JsonObject collection = course(s, number(request, "course_id", 0));
        if (collection == null || !collection.has("items")) {
            return fail(FAIL, "合集不存在");
        }
        List<JsonObject> entries = new ArrayList<>();
        for (JsonElement id : collection.getAsJsonArray("items")) {
            JsonObject entry = course(s, id.getAsInt());
            if (entry != null && entry.get("is_grounding").getAsInt() == 1) {
                entries.add(s.withAuthor(entry));
            }
        }
        JsonObject answer = page(entries, request);
        answer.add("col_id", collection.get("cou_id"));
        return ok(answer);
    }

    /** Adds (on) or removes the signed-in user's mark on an item; twice the same is refused. */
    static JsonObject mark(StubServer s, String list, JsonObject request, String token, boolean on) {
        int uid = s.uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int modelType = number(request, "model_type", 0);
        int itemId = number(request, "item_id", 0);
        int index = markIndex(s, list, uid, modelType, itemId);
        if (on == (index >= 0)) {
            return fail(FAIL, on ? "请勿重复操作" : "尚未操作");
        }
        if (on) {
            JsonObject mark = new JsonObject();
            mark.addProperty("uid", uid);
            mark.addProperty("model_type", modelType);
            mark.addProperty("item_id", itemId);
            s.data().getAsJsonArray(list).add(mark);
        } else {
            s.data().getAsJsonArray(list).remove(index);
        }
        return ok(null);
    }
}
