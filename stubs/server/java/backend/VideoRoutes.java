// Back-end stand-in, discover video: course detail with its media, related courses, and the watch time kept per user and course.
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.TOKEN_INVALID;
import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class VideoRoutes {
    private VideoRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Course/getCourseDetails", (request, token) -> getCourseDetails(s, request, token));
        s.routes.put("Native/Course/getCourseRecommend", (request, token) -> getCourseRecommend(s, request));
        s.routes.put("Native/Course/createCourseHour", (request, token) -> createCourseHour(s, request, token));
    }

    static JsonObject course(StubServer s, int couId) {
        for (JsonObject course : objects(s.data().getAsJsonArray("courses"))) {
            if (course.get("cou_id").getAsInt() == couId) {
                return course;
            }
        }
        return null;
    }

    /** The user's watch-time record of a course, or null. */
    static JsonObject hours(StubServer s, int uid, int couId) {
        for (JsonObject hour : objects(s.data().getAsJsonArray("course_hours"))) {
            if (hour.get("uid").getAsInt() == uid && hour.get("cou_id").getAsInt() == couId) {
                return hour;
            }
        }
        return null;
    }

    /**
     * A shown course with its author, its playing fields and media (course_media), and the viewer's
     * follow state and last watch time; each request counts one reading. A free course counts as paid,
     * and so does one the viewer holds a paid order of.
     */
    static JsonObject getCourseDetails(StubServer s, JsonObject request, String token) {
        JsonObject course = course(s, number(request, "cou_id", 0));
        if (course == null || course.get("is_grounding").getAsInt() == 0) {
            return fail(FAIL, "内容不存在");
        }
        course.addProperty("reading_num", course.get("reading_num").getAsInt() + 1);
        JsonObject info = s.withAuthor(course);
        JsonObject media = s.data().getAsJsonObject("course_media").getAsJsonObject(course.get("cou_id").getAsString());
        JsonObject detail = new JsonObject();
        if (media != null) {
            for (String field : media.keySet()) {
                if (field.equals("media")) {
                    detail.add("media", media.get("media"));
                } else {
                    info.add(field, media.get(field));
                }
            }
        }
        int uid = s.uid(token);
        JsonObject hour = hours(s, uid, course.get("cou_id").getAsInt());
        detail.add("course_info", info);
        detail.addProperty("is_attention", s.followed(uid).contains(course.get("uid").getAsInt()) ? 1 : 0);
        detail.addProperty("is_collect", 0);
        detail.addProperty("is_praise", 0);
        detail.addProperty("is_pay", bought(s, uid, course) ? 1 : 0);
        detail.addProperty("last_time", hour == null ? 0 : hour.get("read_time").getAsInt());
        return ok(detail);
    }

    /** True when uid holds a paid order (model_type 1) of the course. */
    static boolean bought(StubServer s, int uid, JsonObject course) {
        for (JsonObject order : objects(s.data().getAsJsonArray("orders"))) {
            if (order.get("uid").getAsInt() == uid && order.get("model_type").getAsInt() == 1
                    && order.get("model_id").getAsInt() == course.get("cou_id").getAsInt() && order.get("pay_status").getAsInt() == 1) {
                return true;
            }
        }
        return false;
    }

    /** The author's other shown courses (all others when no author is given). */
    static JsonObject getCourseRecommend(StubServer s, JsonObject request) {
        int couId = number(request, "cou_id", 0);
        int author = number(request, "uid", 0);
        return ok(page(s.courses(c -> c.get("cou_id").getAsInt() != couId
                && (author == 0 || c.get("uid").getAsInt() == author)), request));
    }

    /** Keeps the signed-in user's latest read_time (seconds) for the course. */
    static JsonObject createCourseHour(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int couId = number(request, "cou_id", 0);
        if (course(s, couId) == null) {
            return fail(FAIL, "内容不存在");
        }
        JsonObject hour = hours(s, uid, couId);
        if (hour == null) {
            hour = new JsonObject();
            hour.addProperty("uid", uid);
            hour.addProperty("cou_id", couId);
            s.data().getAsJsonArray("course_hours").add(hour);
        }
        hour.addProperty("model_type", number(request, "model_type", 0));
        hour.addProperty("model_id", number(request, "model_id", 0));
        hour.addProperty("read_time", number(request, "read_time", 0));
        return ok(null);
    }
}
