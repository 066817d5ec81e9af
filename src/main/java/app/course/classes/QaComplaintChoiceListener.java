/*
 * Sends a complaint once the user picks a reason. onChoice posts the chosen index as the
 * dictionary id, the stored modelId and a fixed model type of 1, then toasts the result through
 * ReportSuccessListener. The other two callbacks do nothing.
 */
package app.course.classes;

import app.callback.ChoiceCallback;

import com.business.api.find.CommentComplaintApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

public final class QaComplaintChoiceListener implements ChoiceCallback {
    public final SchoolQaDetailFragment fragment;
    public final int modelId;

    @Override
    public final void onChoice(int it) {
        SchoolQaDetailFragment fragment = this.fragment;
        PostRequest postRequest = EasyHttp.post(fragment.getActivity()).api(new CommentComplaintApi().setDicId(it).setModelId(this.modelId).setModelType(1));
        postRequest.request(new ReportSuccessListener());
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
    }

    public QaComplaintChoiceListener(SchoolQaDetailFragment fragment, int modelId) {
        this.fragment = fragment;
        this.modelId = modelId;
    }
}
