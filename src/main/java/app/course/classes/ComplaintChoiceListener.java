/*
 * Turns a choice callback into a complaint request: onChoice posts the chosen dicId with the
 * stored modelId through the fragment's activity, and ReportResultListener toasts the result; the
 * other two callbacks do nothing.
 */
package app.course.classes;

import com.business.api.find.CommentComplaintApi;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

public final class ComplaintChoiceListener implements ChoiceCallback {

    public final CommentFragment fragment;

    public final int modelId;

    public ComplaintChoiceListener(CommentFragment fragment, int modelId) {
        this.fragment = fragment;
        this.modelId = modelId;
    }

    @Override
    public final void onChoice(int dicId) {
        // The model type is fixed at 1 for every complaint sent from here.
        EasyHttp.post(this.fragment.getActivity()).api(
                new CommentComplaintApi().setDicId(dicId)
                .setModelId(this.modelId)
                .setModelType(1)).request(new ReportResultListener());
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
    }
}
