// Back-end stand-in, comments area: comments and replies, deleting one's own, report types and reports.
package backend;

import static backend.StubServer.FAIL;
import static backend.StubServer.TOKEN_INVALID;
import static backend.StubServer.fail;
import static backend.StubServer.number;
import static backend.StubServer.objects;
import static backend.StubServer.ok;
import static backend.StubServer.page;
import static backend.StubServer.text;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

/**
 * Keeps every comment in one flat "comments" array. A p_id of 0 marks a top-level comment; any
 * other p_id names the top comment it belongs to, because create turns a reply to a reply into a
 * reply to that reply's top comment. comments and replies build their rows through shown(), which
 * adds the sender, the is_me flag and the like count and state taken from the "likes" marks of
 * type 4. remove deletes a comment together with each row whose p_id names it. report accepts a
 * dic_id only if it appears in the type list that matches the target list.
 */
final class CommentRoutes {

    static final int MAX_LENGTH = 1000;

    private CommentRoutes() {
    }

    static void register(StubServer s) {
        s.routes.put("Native/Comments/getComment", (r, t) -> comments(s, r, t));
        s.routes.put("Native/Comments/createComment", (r, t) -> create(s, r, t));
        s.routes.put("Native/Comments/removeComment", (r, t) -> remove(s, r, t));
        s.routes.put("Native/Comments/getCollegeShareList", (r, t) -> replyPage(s, r, t));
        s.routes.put("Native/Report/getCommentReportPaginate", (r, t) -> ok(page(objects(s.data().getAsJsonArray("comment_report_types")), r)));
        s.routes.put("Native/Report/getVideoReportPaginate", (r, t) -> ok(page(objects(s.data().getAsJsonArray("video_report_types")), r)));
        s.routes.put("Native/Report/createReport", (r, t) -> report(s, "reports", r, t, "model_type"));
        s.routes.put("Native/Report/createVideoReport", (r, t) -> report(s, "video_reports", r, t, "report_content", "report_image"));
    }

    static JsonObject comment(StubServer s, int comId) {
        for (JsonObject comment : objects(s.data().getAsJsonArray("comments"))) {
            if (comment.get("com_id").getAsInt() == comId) {
                return comment;
            }
        }
        return null;
    }

    /** A stored comment as the list shows it: its sender's name and photo, and whether it is the reader's. */
    static JsonObject shown(StubServer s, JsonObject comment, int reader) {
        JsonObject shown = comment.deepCopy();
        JsonObject sender = s.userBy("uid", comment.get("send_id").getAsString());
        shown.addProperty("send_name", sender == null ? "" : sender.get("name").getAsString());
        shown.addProperty("send_photo_url", sender == null || !sender.has("head_url") ? "" : sender.get("head_url").getAsString());
        shown.addProperty("is_me", reader == comment.get("send_id").getAsInt());
        shown.addProperty("like_num", ContentRoutes.countMarks(s, "likes", 4, comment.get("com_id").getAsInt()));
        shown.addProperty("is_like", reader != 0 && ContentRoutes.markIndex(s, "likes", reader, 4, comment.get("com_id").getAsInt()) >= 0);
        return shown;
    }

    /** Top-level comments of a model, newest first, each with its replies (oldest first) and their count. */
    static JsonObject comments(StubServer s, JsonObject request, String token) {
        int modelType = number(request, "model_type", 0);
        int modelId = number(request, "model_id", 0);
        int reader = s.uid(token);
        List<JsonObject> all = objects(s.data().getAsJsonArray("comments"));
        List<JsonObject> top = new ArrayList<>();
        for (JsonObject comment : all) {
            if (comment.get("model_type").getAsInt() == modelType && comment.get("model_id").getAsInt() == modelId
                    && comment.get("p_id").getAsInt() == 0) {
                JsonObject shown = shown(s, comment, reader);
                JsonArray replies = new JsonArray();
                replies(s, shown, reader).forEach(replies::add);
                shown.add("reply", replies);
                shown.addProperty("reply_num", replies.size());
                top.add(0, shown);
            }
        }
        JsonObject answer = page(top, request);
        answer.addProperty("cou_id", modelId);
        return ok(answer);
    }

    /** The replies of a shown comment, oldest first, each naming the comment's sender as whom it answers. */
    static List<JsonObject> replies(StubServer s, JsonObject comment, int reader) {
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject reply : objects(s.data().getAsJsonArray("comments"))) {
            if (reply.get("p_id").getAsInt() == comment.get("com_id").getAsInt()) {
                JsonObject r = shown(s, reply, reader);
                r.addProperty("reply_name", comment.get("send_name").getAsString());
                replies.add(r);
            }
        }
        return replies;
    }

    /** One page of the replies of com_id, newest first as the comment lists show them (展开n条回复 asks for page 2 onward). */
    static JsonObject replyPage(StubServer s, JsonObject request, String token) {
        JsonObject comment = comment(s, number(request, "com_id", 0));
        if (comment == null) {
            return fail(FAIL, "评论已删除");
        }
        int reader = s.uid(token);
        List<JsonObject> replies = replies(s, shown(s, comment, reader), reader);
        java.util.Collections.reverse(replies);
        return ok(page(replies, request));
    }

    /** Stores a comment, or a reply when com_id names one (a reply to a reply joins the top comment). */
    static JsonObject create(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        String contents = text(request, "contents");
        if (contents.isEmpty()) {
            return fail(FAIL, "评论内容不能为空");
        }
        if (contents.length() > MAX_LENGTH) {
            return fail(FAIL, "评论内容不能超过" + MAX_LENGTH + "字");
        }
        int parent = 0;
        int modelType = number(request, "model_type", 0);
        int modelId = number(request, "model_id", 0);
        if (number(request, "com_id", 0) != 0) {
            JsonObject target = comment(s, number(request, "com_id", 0));
            if (target == null) {
                return fail(FAIL, "评论已删除");
            }
            parent = target.get("p_id").getAsInt() != 0 ? target.get("p_id").getAsInt() : target.get("com_id").getAsInt();
            modelType = target.get("model_type").getAsInt();
            modelId = target.get("model_id").getAsInt();
        }
        JsonArray comments = s.data().getAsJsonArray("comments");
        int comId = 1;
        for (JsonObject comment : objects(comments)) {
            comId = Math.max(comId, comment.get("com_id").getAsInt() + 1);
        }
        JsonObject comment = new JsonObject();
        comment.addProperty("com_id", comId);
        comment.addProperty("model_type", modelType);
        comment.addProperty("model_id", modelId);
        comment.addProperty("p_id", parent);
        comment.addProperty("send_id", uid);
        comment.addProperty("contents", contents);
        comment.addProperty("ctime", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        comments.add(comment);
        return ok(null);
    }

    /** Deletes one's own comment with its replies. */
    static JsonObject remove(StubServer s, JsonObject request, String token) {
        int uid = s.uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int comId = number(request, "com_id", 0);
        JsonObject comment = comment(s, comId);
        if (comment == null) {
            return fail(FAIL, "评论已删除");
        }
        if (comment.get("send_id").getAsInt() != uid) {
            return fail(FAIL, "只能删除自己的评论");
        }
        JsonArray comments = s.data().getAsJsonArray("comments");
        for (int i = comments.size() - 1; i >= 0; i--) {
            JsonObject c = comments.get(i).getAsJsonObject();
            if (c.get("com_id").getAsInt() == comId || c.get("p_id").getAsInt() == comId) {
                comments.remove(i);
            }
        }
        return ok(null);
    }

    /** Stores a report of the signed-in user: a report type (dic_id), the reported model_id and the given fields. */
    static JsonObject report(StubServer s, String list, JsonObject request, String token, String... fields) {
        int uid = s.uid(token);
        if (uid == 0) {
            return fail(TOKEN_INVALID, "登录已失效，请重新登录");
        }
        int dicId = number(request, "dic_id", 0);
        String types = list.equals("reports") ? "comment_report_types" : "video_report_types";
        boolean known = false;
        for (JsonObject type : objects(s.data().getAsJsonArray(types))) {
            known |= type.get("dic_id").getAsInt() == dicId;
        }
        if (!known) {
            return fail(FAIL, "请选择举报类型");
        }
        JsonObject report = new JsonObject();
        report.addProperty("uid", uid);
        report.addProperty("dic_id", dicId);
        report.addProperty("model_id", number(request, "model_id", 0));
        for (String field : fields) {
            report.addProperty(field, text(request, field));
        }
        s.data().getAsJsonArray(list).add(report);
        return ok(null);
    }
}
