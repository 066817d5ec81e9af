/*
 * Sends a complaint once the user picks a type. onChoice posts the chosen value as dicId, together
 * with modelId and a modelType of 1, for VideoDetailActivity. ComplaintHttpListener receives the
 * reply. onSuccess and onFaile do nothing.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintApi;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.EasyHttp;

public final class VideoComplaintListener implements ChoiceCallback {
    public final VideoDetailActivity activity;
    public final int modelId;

    public VideoComplaintListener(VideoDetailActivity activity, int modelId) {
        this.activity = activity;
        this.modelId = modelId;
    }

    @Override
    public final void onSuccess() {
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onChoice(int choice) {
        EasyHttp.post(this.activity).api(new CommentComplaintApi().setDicId(choice).setModelId(this.modelId).setModelType(1))
                .request(new ComplaintHttpListener());
    }
}
