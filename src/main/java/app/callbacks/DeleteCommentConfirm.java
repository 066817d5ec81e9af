/*
 * Deletes a comment after the user confirms. onSuccess posts the comment id to the delete API. On
 * a successful reply, the nested callback shows a toast, broadcasts a DynamicRefreshEvent on the
 * default EventBus, and closes the detail activity.
 */
package app.callbacks;

import com.business.api.find.DeleteCommentApi;
import com.business.module.mine.activity.DynamicDetailActivity;
import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;

public final class DeleteCommentConfirm implements ChoiceCallback {
    public final DynamicDetailActivity activity;
    public final int commentId;
    public DeleteCommentConfirm(DynamicDetailActivity activity, int commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public void onSuccess() {
        DynamicDetailActivity a = activity;
        com.hjq.http.request.HttpRequest<?> r = com.hjq.http.EasyHttp.post(a)
                .api(new DeleteCommentApi().setComId(commentId));
        // The callback gets the activity so it can close this screen once the server accepts the
        // deletion.
        r.request(new DeleteCommentCallback(a));
    }

    @Override public void onFaile() {}
    @Override public void onChoice(int which) {}

    public static final class DeleteCommentCallback implements com.hjq.http.listener.OnHttpListener {
        public final DynamicDetailActivity activity;
        public DeleteCommentCallback(DynamicDetailActivity activity) { this.activity = activity; }

        @Override
        public void onHttpSuccess(Object result) {
            Toaster.show("删除成功");
            // The refresh event goes out before the screen closes, so any subscriber to
            // DynamicRefreshEvent hears of the deletion while this activity is still alive.
            org.greenrobot.eventbus.EventBus.getDefault().post(new app.event.DynamicRefreshEvent());
            activity.finish();
        }

        @Override
        public void onHttpFail(Exception e) {
            // A missing exception or message is shown as the text "null" rather than passed as
            // null.
            Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
        }
    }
}
