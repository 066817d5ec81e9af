/*
 * Handles the server's answer to a comment or reply posted from CommentFragment. A failure shows
 * the exception message as a toast. A success shows a toast and then resets the fragment's input
 * popup, the same way ReplyCallback.onFaile does.
 */
package app.course.classes;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

public final class CommentSubmitListener implements OnHttpListener<HttpData<Void>> {
    public final CommentFragment replyInput;

    @Override
    public final void onHttpFail(final Exception e) {
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(final HttpData<Void> result) {
        CommentFragment fragment = this.replyInput;
        String message = "留言成功，审核通过后公开展示";
        // replyCommentId is -1 while no reply target is set. Any other value picks the reply toast
        // over the review notice.
        if (fragment.replyCommentId != -1) {
            message = "回复成功";
        }
        Toaster.show(message);
        // popWiw and edt must both be assigned before a success arrives. If one is missing,
        // UninitializedPropertyAccessException names it, and by then the toast has already been
        // shown.
        PopupWindow popupWindow = fragment.popWiw;
        if (popupWindow != null) {
            popupWindow.dismiss();
            TextView textView = fragment.edt;
            if (textView != null) {
                textView.setText("");
                fragment.replyCommentId = -1;
                TextView textView2 = fragment.edt;
                if (textView2 != null) {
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

    public CommentSubmitListener(CommentFragment commentFragment) {
        this.replyInput = commentFragment;
    }
}
