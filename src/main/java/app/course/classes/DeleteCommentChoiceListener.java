/*
 * Deletes a comment once the user confirms: onSuccess posts DeleteCommentApi with the stored id,
 * and DeleteCommentCallback updates the fragment's list when the reply arrives. onChoice and
 * onFaile do nothing.
 */
package app.course.classes;

import com.business.api.find.DeleteCommentApi;
import com.hjq.http.EasyHttp;

import app.callback.ChoiceCallback;

public final class DeleteCommentChoiceListener implements ChoiceCallback {
    public final CommentFragment owner;
    public final int commentId;

    public DeleteCommentChoiceListener(CommentFragment commentFragment, int commentId) {
        this.owner = commentFragment;
        this.commentId = commentId;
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
        int commentId = this.commentId;
        EasyHttp.post(fragment.getActivity()).api(new DeleteCommentApi().setComId(commentId)).request(new DeleteCommentCallback(fragment, commentId));
    }
}
