/*
 * Starts a complaint flow from a choice dialog: only onSuccess acts, posting a request for the
 * comment complaint types, while onChoice and onFaile do nothing. The response goes to
 * ComplaintTypeCallback along with the same fragment and modelId.
 */
package app.course.classes;

import app.callback.ChoiceCallback;

import com.business.api.find.CommentComplaintTypeApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

public final class ComplaintDialogListener implements ChoiceCallback {
    public final SchoolQaDetailFragment fragment;
    public final int modelId;

    public ComplaintDialogListener(SchoolQaDetailFragment fragment, int modelId) {
        this.fragment = fragment;
        this.modelId = modelId;
    }

    @Override
    public final void onChoice(int it) {
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
        SchoolQaDetailFragment fragment = this.fragment;
        PostRequest postRequest = EasyHttp.post(fragment.getActivity()).api(new CommentComplaintTypeApi());
        postRequest.request(new ComplaintTypeCallback(fragment, this.modelId));
    }
}
