/*
 * Handles clicks for two controls of SchoolQaDetailFragment's comment editor, chosen by the action
 * code passed in. Action 0 asks before discarding typed text or, if the field is empty, closes the
 * editor popup and resets the reply state. Any other code opens the comment popup.
 */
package app.course.classes;

import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import app.dialog.CommonDialogs;

import kotlin.jvm.internal.Intrinsics;

public final class EditorClickListener implements View.OnClickListener {
    public final SchoolQaDetailFragment fragment;
    public final int action;

    @Override
    public final void onClick(View it) {
        SchoolQaDetailFragment fragment = this.fragment;
        // Only 0 has its own branch, and every other action value takes the default branch. Both
        // paths of case 0 end in break, return or throw, so case 0 never falls through into the
        // default.
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                EditText edt = fragment.edt;
                if (edt == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                boolean hasText = false;
                // Any non-empty text, even whitespace, counts as content worth confirming.
                if (edt.getText().toString().length() > 0) {
                    hasText = true;
                }
                if (hasText) {
                    CommonDialogs.showConcernDialog(
                            fragment.getActivity(),
                            "",
                            "是否退出内容编辑",
                            "放弃编辑",
                            "继续编辑",
                            new ReplyFailCallback(fragment)
                    );
                    break;
                } else {
                    // With nothing typed, the editor closes without asking. replyId goes back to
                    // -1 and the hint is restored, so the next open starts from the default hint
                    // and reply id.
                    PopupWindow popupWiw = fragment.popWiw;
                    if (popupWiw == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("popWiw");
                        throw null;
                    }
                    popupWiw.dismiss();
                    fragment.replyId = -1;
                    EditText edt_3 = fragment.edt;
                    if (edt_3 != null) {
                        edt_3.setHint("写下我的想法…");
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                }
            default:
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showCommentPopup();
                break;
        }
    }

    public EditorClickListener(SchoolQaDetailFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }
}
