/*
 * Reports the result of a comment or reply post with a toast and, only on success, closes the
 * popup and resets the fragment's edt and replyId.
 */
package app.course.classes;

import android.widget.PopupWindow;
import android.widget.TextView;

import com.business.base.net.HttpData;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

/**
 * Result handler for submitting a comment or reply from SchoolQaDetailFragment. On success it resets
 * the input the same way ReplyFailCallback does.
 */
public final class ReplySubmitListener implements OnHttpListener<HttpData<Object>> {

    @Override
    public final void onHttpFail(Exception e) {
        // Shows the exception's message; a null exception or null message is shown as the text
        // null, since String.valueOf turns a null object into that string.
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(HttpData<Object> httpData) {
        String message;
        // The message is picked before replyId is reset below: -1 gives the new-comment message,
        // and any other id gives the reply message.
        if (target.replyId == -1) {
            message = "留言成功，审核通过后公开展示";
        } else {
            message = "回复成功";
        }
        Toaster.show(message);
        PopupWindow popupWindow = target.popWiw;
        if (popupWindow == null) {
            Intrinsics.throwUninitializedPropertyAccessException("popWiw");
            popupWindow = null;
        }
        popupWindow.dismiss();
        TextView textView = target.edt;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edt");
            textView = null;
        }
        textView.setText("");
        // Back to new-comment mode, matching ReplyFailCallback.
        target.replyId = -1;
        TextView textView2 = target.edt;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edt");
            textView2 = null;
        }
        textView2.setHint("写下我的想法…");
    }

    public final SchoolQaDetailFragment target;

    public ReplySubmitListener(SchoolQaDetailFragment target) {
        super();
        this.target = target;
    }
}
