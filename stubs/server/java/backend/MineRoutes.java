// Back-end stand-in for the Mine tab: profile edits, industries, homepages, follows, favourites, notices and feedback.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

final class MineRoutes {

    private final StubServer s;

    private MineRoutes(StubServer s) {
        this.s = s;
    }

    static void register(StubServer s) {
        MineRoutes m = new MineRoutes(s);
        s.routes.put("Native/User/updateInfo", m::updateInfo);
        s.routes.put("Native/User/updateExamineInfo", m::updateExamineInfo);
        s.routes.put("Native/User/getCategoryPaginate", (r, t) -> StubServer.ok(StubServer.page(m.categories(0), r)));
        s.routes.put("Native/User/getCategoryChildren", (r, t) -> m.categoryChildren(r));
        s.routes.put("Native/User/getUserInfo", m::userInfo);
        s.routes.put("Native/User/getComment", m::userComments);
        s.routes.put("Native/User/getUserAttention", (r, t) -> m.follows(r, "uid", "pid"));
        s.routes.put("Native/User/getByAttentions", (r, t) -> m.follows(r, "pid", "uid"));
        s.routes.put("Native/User/addUserAttention", m::addUserAttention);
        s.routes.put("Native/Collect/collectList", m::collectList);
        s.routes.put("Native/Collect/muiltUnCollect", m::multiUnCollect);
        s.routes.put("Native/Notice/getNoticeReplyList", (r, t) -> m.notices(r, t, "reply"));
        s.routes.put("Native/Notice/getNoticePriseList", (r, t) -> m.notices(r, t, "like"));
        s.routes.put("Native/Notice/getSystemNoticeList", (r, t) -> m.notices(r, t, "system"));
        s.routes.put("Native/Notice/noticeReturn", m::noticeReturn);
        s.routes.put("Native/User/feedback", m::feedback);
    }

    static JsonObject expired() {
        return StubServer.fail(StubServer.TOKEN_INVALID, "登录已失效，请重新登录");
    }

    /** Copies the request's non-empty fields onto the signed-in user. */
    JsonObject update(JsonObject request, String token, String... fields) {
        JsonObject user = s.user(token);
        if (user == null) {
            return expired();
        }
        for (String field : fields) {
            if (request.has(field) && !request.get(field).isJsonNull() && !StubServer.text(request, field).isEmpty()) {
                user.add(field, request.get(field));
            }
        }
        return StubServer.ok(null);
    }

    JsonObject updateInfo(JsonObject request, String token) {
        JsonObject answer = update(request, token, "birth", "company", "education", "industry_id",
                "is_public_comment", "position", "sex", "work_years");
        JsonObject user = s.user(token);
        if (user != null && request.has("industry_id")) {
            for (JsonObject category : StubServer.objects(s.data().getAsJsonArray("categories"))) {
                if (category.get("dic_id").getAsInt() == request.get("industry_id").getAsInt()) {
                    user.add("industry_name", category.get("name"));
                }
            }
        }
        return answer;
    }

    /** Name, head and resume wait for review: they are kept as examine_* and the user is marked under review (2). */
    JsonObject updateExamineInfo(JsonObject request, String token) {
        JsonObject user = s.user(token);
        if (user == null) {
            return expired();
        }
        for (String field : new String[]{"name", "head_url", "individual_resume"}) {
            if (!StubServer.text(request, field).isEmpty()) {
                user.add("examine_" + field, request.get(field));
                user.addProperty("is_examine", 2);
            }
        }
        return StubServer.ok(null);
    }

    /** Industries under a parent (0 for the top level), marked when they have children. */
    List<JsonObject> categories(int parent) {
        List<JsonObject> all = StubServer.objects(s.data().getAsJsonArray("categories"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject category : all) {
            if (category.get("p_id").getAsInt() == parent) {
                JsonObject shown = category.deepCopy();
                shown.addProperty("hasChildren", all.stream().anyMatch(c -> c.get("p_id").getAsInt() == category.get("dic_id").getAsInt()));
                found.add(shown);
            }
        }
        return found;
    }

    JsonObject categoryChildren(JsonObject request) {
        List<JsonObject> children = categories(StubServer.number(request, "p_id", 0));
        JsonObject size = new JsonObject();
        size.addProperty("pageSize", Math.max(1, children.size()));
        return StubServer.ok(StubServer.page(children, size));
    }

    int count(String array, Predicate<JsonObject> filter) {
        return (int) StubServer.objects(s.data().getAsJsonArray(array)).stream().filter(filter).count();
    }

    /** A user's public profile with follow counts and whether the signed-in user follows them. */
    JsonObject shown(JsonObject user, int viewer) {
        JsonObject info = user.deepCopy();
        info.remove("passwd");
        int uid = user.get("uid").getAsInt();
        info.addProperty("attention_num", count("attentions", a -> a.get("uid").getAsInt() == uid));
        info.addProperty("by_attention_num", count("attentions", a -> a.get("pid").getAsInt() == uid));
        info.addProperty("is_attention", s.followed(viewer).contains(uid));
        return info;
    }

    JsonObject userInfo(JsonObject request, String token) {
        JsonObject user = s.userBy("uid", String.valueOf(StubServer.number(request, "uid", 0)));
        return user == null ? StubServer.fail(StubServer.FAIL, "用户不存在") : StubServer.ok(shown(user, s.uid(token)));
    }

    /** A user's comments, newest first, each with its sender and the course it is on. */
    JsonObject userComments(JsonObject request, String token) {
        int uid = StubServer.number(request, "uid", 0);
        JsonObject sender = s.userBy("uid", String.valueOf(uid));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject comment : StubServer.objects(s.data().getAsJsonArray("user_comments"))) {
            if (comment.get("uid").getAsInt() == uid) {
                JsonObject shown = comment.deepCopy();
                shown.addProperty("send_id", uid);
                shown.addProperty("send_name", sender == null ? "" : sender.get("name").getAsString());
                shown.add("course_info", ContentRoutes.course(s, StubServer.number(comment, "cou_id", 0)));
                found.add(0, shown);
            }
        }
        return StubServer.ok(StubServer.page(found, request));
    }

    /** The users on the other side of the request uid's follow records (who it follows, or who follows it). */
    JsonObject follows(JsonObject request, String side, String other) {
        int uid = StubServer.number(request, "uid", 0);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject follow : StubServer.objects(s.data().getAsJsonArray("attentions"))) {
            JsonObject user = follow.get(side).getAsInt() == uid ? s.userBy("uid", follow.get(other).getAsString()) : null;
            if (user != null) {
                found.add(shown(user, uid));
            }
        }
        return StubServer.ok(StubServer.page(found, request));
    }

    /** Follows the pid, or unfollows when already following. */
    JsonObject addUserAttention(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return expired();
        }
        int pid = StubServer.number(request, "pid", 0);
        if (pid == uid || s.userBy("uid", String.valueOf(pid)) == null) {
            return StubServer.fail(StubServer.FAIL, "不能关注该用户");
        }
        JsonArray attentions = s.data().getAsJsonArray("attentions");
        for (int i = 0; i < attentions.size(); i++) {
            JsonObject follow = attentions.get(i).getAsJsonObject();
            if (follow.get("uid").getAsInt() == uid && follow.get("pid").getAsInt() == pid) {
                attentions.remove(i);
                return StubServer.ok(null);
            }
        }
        JsonObject follow = new JsonObject();
        follow.addProperty("uid", uid);
        follow.addProperty("pid", pid);
        attentions.add(follow);
        return StubServer.ok(null);
    }

    /** The signed-in user's favourites, newest first, each with the course it points to. */
    JsonObject collectList(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject collect : StubServer.objects(s.data().getAsJsonArray("collects"))) {
            if (collect.get("uid").getAsInt() != uid) {
                continue;
            }
            for (JsonObject course : StubServer.objects(s.data().getAsJsonArray("courses"))) {
                if (course.get("cou_id").getAsInt() == collect.get("item_id").getAsInt()) {
                    JsonObject item = s.withAuthor(course);
                    item.add("collect_id", collect.get("collect_id"));
                    item.add("item_id", collect.get("item_id"));
                    item.add("model_type", collect.get("model_type"));
                    item.add("user_name", item.get("name"));
                    item.add("course_info", s.withAuthor(course));
                    found.add(0, item);
                }
            }
        }
        return StubServer.ok(StubServer.page(found, request));
    }

    /** Removes the signed-in user's favourites of the model type whose item ids are listed. */
    JsonObject multiUnCollect(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return expired();
        }
        if (!request.has("item_id") || !request.get("item_id").isJsonArray() || request.getAsJsonArray("item_id").size() == 0) {
            return StubServer.fail(StubServer.FAIL, "请选择");
        }
        List<Integer> ids = new ArrayList<>();
        request.getAsJsonArray("item_id").forEach(id -> ids.add(id.getAsInt()));
        int type = StubServer.number(request, "model_type", 1);
        JsonArray collects = s.data().getAsJsonArray("collects");
        for (int i = collects.size() - 1; i >= 0; i--) {
            JsonObject collect = collects.get(i).getAsJsonObject();
            if (collect.get("uid").getAsInt() == uid && collect.get("model_type").getAsInt() == type
                    && ids.contains(collect.get("item_id").getAsInt())) {
                collects.remove(i);
            }
        }
        return StubServer.ok(null);
    }

    /** The signed-in user's notices of one kind, newest first; listing them marks them read. */
    JsonObject notices(JsonObject request, String token, String kind) {
        int uid = s.uid(token);
        if (uid == 0) {
            return expired();
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject notice : StubServer.objects(s.data().getAsJsonArray("notices"))) {
            if (notice.get("uid").getAsInt() == uid && notice.get("kind").getAsString().equals(kind)) {
                found.add(0, notice.deepCopy());
                notice.addProperty("is_read", 1);
            }
        }
        return StubServer.ok(StubServer.page(found, request));
    }

    /** Marks one of the signed-in user's notices read. */
    JsonObject noticeReturn(JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return expired();
        }
        int id = StubServer.number(request, "notice_return_id", 0);
        for (JsonObject notice : StubServer.objects(s.data().getAsJsonArray("notices"))) {
            if (notice.get("uid").getAsInt() == uid && notice.get("notice_return_id").getAsInt() == id) {
                notice.addProperty("is_read", 1);
                return StubServer.ok(null);
            }
        }
        return StubServer.fail(StubServer.FAIL, "消息不存在");
    }

    /** Keeps the feedback with its sender and screenshot urls. */
    JsonObject feedback(JsonObject request, String token) {
        if (StubServer.text(request, "contents").isEmpty()) {
            return StubServer.fail(StubServer.FAIL, "请输入反馈内容");
        }
        JsonObject entry = new JsonObject();
        entry.addProperty("uid", s.uid(token));
        entry.addProperty("contact", StubServer.text(request, "contact"));
        entry.addProperty("contents", StubServer.text(request, "contents"));
        JsonElement images = request.get("image_url");
        entry.add("image_url", images != null && images.isJsonArray() ? images : new JsonArray());
        s.data().getAsJsonArray("feedback").add(entry);
        return StubServer.ok(null);
    }
}
