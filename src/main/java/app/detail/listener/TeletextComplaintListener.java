/*
 * When the confirming choice succeeds, onSuccess requests the complaint types for the teletext
 * activity. It hands the reply, with targetId, to TeletextComplaintTypeCallback. onFaile and
 * onChoice do nothing.
 */
package app.detail.listener;

import app.callback.ChoiceCallback;
import com.business.api.find.CommentComplaintTypeApi;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.EasyHttp;

public final class TeletextComplaintListener implements ChoiceCallback {
    public final TeletextDetailActivity activity;
    /**
     * Passed on unchanged to the type callback and from there to the choice listener.
     */
    public final int targetId;

    public TeletextComplaintListener(TeletextDetailActivity activity, int targetId) {
        this.activity = activity;
        this.targetId = targetId;
    }

    @Override
    public final void onSuccess() {
        // 查看评论举报类型
        EasyHttp.post(this.activity).api(new CommentComplaintTypeApi())
                .request(new TeletextComplaintTypeCallback(this.activity, this.targetId));
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onChoice(int choice) {
    }
}
