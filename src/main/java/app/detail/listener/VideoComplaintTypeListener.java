/*
 * When the confirming choice succeeds, onSuccess requests the complaint types for the video
 * activity. It hands the reply, with targetId, to VideoComplaintTypeCallback. onFaile and onChoice
 * do nothing.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintTypeApi;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.EasyHttp;

public final class VideoComplaintTypeListener implements ChoiceCallback {
    public final VideoDetailActivity activity;
    /**
     * Passed on unchanged and ends up as the modelId of the complaint request.
     */
    public final int targetId;

    public VideoComplaintTypeListener(VideoDetailActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public final void onSuccess() {
        // 查看评论举报类型
        EasyHttp.post(this.activity).api(new CommentComplaintTypeApi())
                .request(new VideoComplaintTypeCallback(this.activity, this.targetId));
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onChoice(int choice) {

    }
}
