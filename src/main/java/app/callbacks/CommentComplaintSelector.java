/*
 * Sends a complaint once the user picks a category. onChoice posts the chosen category id, the
 * stored target id and model type 1 through EasyHttp. ReportSuccessListener then handles the
 * reply. The success and failure hooks of the choice interface do nothing here.
 */
package app.callbacks;

import com.business.module.mine.activity.DynamicDetailActivity;

import app.callback.ChoiceCallback;

public final class CommentComplaintSelector implements ChoiceCallback {
    public final DynamicDetailActivity activity;
    public final int modelId;

    public CommentComplaintSelector(DynamicDetailActivity activity, int modelId) {
        this.activity = activity;
        this.modelId = modelId;
    }

    @Override
    public void onChoice(int opinionType) {
        DynamicDetailActivity a = activity;
        com.hjq.http.request.HttpRequest<?> r = com.hjq.http.EasyHttp.post(a)
                .api(new com.business.api.find.CommentComplaintApi()
                        .setDicId(opinionType)
                        .setModelId(modelId)
                        .setModelType(1));
        r.request(new ReportSuccessListener());
    }

    @Override public void onSuccess() {}
    @Override public void onFaile() {}
}
