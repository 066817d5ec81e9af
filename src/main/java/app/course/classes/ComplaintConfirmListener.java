/*
 * Starts the comment complaint flow after the user confirms: onSuccess fetches the complaint types
 * for the given target, and ComplaintTypeCallback then shows the options dialog. onChoice and
 * onFaile do nothing.
 */
package app.course.classes;

import com.business.api.find.CommentComplaintTypeApi;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

public final class ComplaintConfirmListener implements ChoiceCallback {
    public final CommentFragment owner;
    public final int targetId;

    public ComplaintConfirmListener(CommentFragment commentFragment, int targetId) {
        this.owner = commentFragment;
        this.targetId = targetId;
    }

    @Override
    public final void onChoice(int i) {
    }

    @Override
    public final void onFaile() {
    }

    @Override
    public final void onSuccess() {
        CommentFragment fragment = this.owner;
        // fetch the complaint types before the user picks one
        EasyHttp.post(fragment.getActivity()).api(new CommentComplaintTypeApi()).request(new ComplaintTypeCallback(fragment, this.targetId));
    }
}
