/*
 * Lets CommentFragment back out of a reply. Only onFaile acts: it closes the input popup and turns
 * the field back into a new-comment input. onChoice and onSuccess do nothing.
 */
package app.course.classes;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.ChoiceCallback;
import kotlin.jvm.internal.Intrinsics;

public final class ReplyCallback implements ChoiceCallback {
    public final CommentFragment replyInput;

    @Override
    public final void onChoice(final int choice) {
    }

    // Closes the popup and resets the input back to a new comment
    @Override
    public final void onFaile() {
        CommentFragment fragment = this.replyInput;
        PopupWindow popupWindow = fragment.popWiw;
        // popWiw and edt must be assigned before this runs. A missing one throws
        // UninitializedPropertyAccessException naming that field.
        if (popupWindow != null) {
            popupWindow.dismiss();
            TextView textView = fragment.edt;
            if (textView != null) {
                textView.setText("");
                // -1 means no reply target is set. CommentSubmitListener compares against the same
                // -1 to pick its toast.
                fragment.replyCommentId = -1;
                TextView textView2 = fragment.edt;
                if (textView2 != null) {
                    // Puts back the default new-comment hint.
                    textView2.setHint("写留言，与老师互动");
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("edt");
                throw null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("edt");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("popWiw");
            throw null;
        }
    }

    @Override
    public final void onSuccess() {
    }

    public ReplyCallback(CommentFragment replyInput) {
        this.replyInput = replyInput;
    }
}
