/*
 * When the confirming choice succeeds, onSuccess posts a DeleteCommentApi request for commentId
 * and routes the reply to VideoDeleteCommentCallback. onFaile and onChoice do nothing.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.DeleteCommentApi;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

public final class VideoDeleteCommentListener implements ChoiceCallback {
    public final VideoDetailActivity activity;
    public final int commentId;

    public VideoDeleteCommentListener(VideoDetailActivity activity, int commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public final void onSuccess() {
        HttpRequest request = EasyHttp.post(this.activity);
        DeleteCommentApi api = new DeleteCommentApi();
        // The same id goes to the callback so it can remove the matching row once the server
        // confirms the delete.
        int commentId = this.commentId;
        ((PostRequest) request.api(api.setComId(commentId))).request(
                new VideoDeleteCommentCallback(this.activity, commentId));
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onChoice(int choice) {
    }
}
