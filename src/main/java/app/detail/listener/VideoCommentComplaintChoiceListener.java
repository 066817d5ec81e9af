/*
 * Files a complaint when the user picks a reason in the complaint options dialog. It posts the
 * chosen dictionary id, the stored model id and model type 1, and ComplaintHttpListener reports
 * the outcome. The remaining callbacks are empty.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintApi;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.EasyHttp;

/** 视频评论投诉选项选择回调 */
public final class VideoCommentComplaintChoiceListener implements ChoiceCallback {

    public final VideoDetailActivityNew activity;
    /**
     * Set from the comment id given to the constructor.
     */
    public final int modelId;

    public VideoCommentComplaintChoiceListener(VideoDetailActivityNew videoDetailActivityNew, int iCommentId) {
        this.activity = videoDetailActivityNew;
        this.modelId = iCommentId;
    }

    @Override
    public final void onChoice(int choice) {
        VideoDetailActivityNew activity = this.activity;
        EasyHttp.post(activity).api(((new CommentComplaintApi()).setDicId(choice)).setModelId(this.modelId).setModelType(1)).request(new ComplaintHttpListener());
    }

    @Override
    public final void onSuccess() {}

    @Override
    public final void onFaile() {}
}
