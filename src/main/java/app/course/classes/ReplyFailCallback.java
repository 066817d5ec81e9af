/*
 * Works on three fields of SchoolQaDetailFragment: popWiw, edt and replyId. ReplySubmitListener
 * performs the same reset after a successful post.
 */
package app.course.classes;

import android.widget.PopupWindow;
import android.widget.TextView;

import app.callback.ChoiceCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Choice callback for SchoolQaDetailFragment. Only failure does anything: it closes the reply popup
 * and puts the input back into new-comment state.
 */
public final class ReplyFailCallback implements ChoiceCallback {

    @Override
    public final void onChoice(int index) {
    }

    @Override
    public final void onFaile() {
        // popWiw and edt must have been set by the fragment; a null read throws the
        // uninitialized-property exception.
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
        // -1 means no comment is being answered; ReplySubmitListener checks it to pick its
        // message.
        target.replyId = -1;
        TextView textView2 = target.edt;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("edt");
            textView2 = null;
        }
        // The hint goes back to the new-comment prompt.
        textView2.setHint("写下我的想法…");
    }

    public final SchoolQaDetailFragment target;

    public ReplyFailCallback(SchoolQaDetailFragment target) {
        super();
        this.target = target;
    }

    @Override
    public final void onSuccess() {
    }
}
