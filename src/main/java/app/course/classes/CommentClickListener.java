/*
 * Handles the two clicks of CommentFragment's comment input, chosen by mode: 0 opens the input
 * popup, and any other mode sends the typed text as a new comment or a reply. The send path reads
 * classInfo, edt and replyCommentId from the fragment and hands the response to
 * CommentSubmitListener.
 */
package app.course.classes;

import android.view.View;
import android.widget.EditText;

import com.business.api.find.CreateCommentApi;
import com.hjq.http.EasyHttp;

import kotlin.jvm.internal.Intrinsics;

public final class CommentClickListener implements View.OnClickListener {

    /**
     * 0 means open the popup; any other value means submit.
     */
    public final int mode;
    public final CommentFragment owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CommentFragment fragment = this.owner;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.showPopup();
                return;
            default:
                CommentFragment commentFragment = this.owner;
                Intrinsics.checkNotNullParameter(commentFragment, "this$0");
                // Ids come from the fragment's classInfo; a null col_id or class_id fails the
                // Intrinsics check before any request is made.
                CreateCommentApi setModelType = new CreateCommentApi().setModelType(3);
                Number col_id = commentFragment.classInfo.getCol_id();
                Intrinsics.checkNotNullExpressionValue(col_id, "getCol_id(...)");
                CreateCommentApi setModelId2 = setModelType.setModelId(col_id.intValue());
                Number class_id = commentFragment.classInfo.getClass_id();
                Intrinsics.checkNotNullExpressionValue(class_id, "getClass_id(...)");
                CreateCommentApi class_id2 = setModelId2.setClass_id(class_id.intValue());
                EditText edt = commentFragment.edt;
                CreateCommentApi createCommentApiSetComId = null;
                // A reply id other than -1 means this comment answers an existing one
                if (commentFragment.replyCommentId != -1) {
                    if (edt != null) {
                        // Text is trimmed of surrounding whitespace before sending; comId carries
                        // the id of the comment being answered.
                        createCommentApiSetComId = class_id2.setContents(kotlin.text.StringsKt.trim((CharSequence) edt.getText().toString()).toString()).setComId(commentFragment.replyCommentId);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("edt");
                        throw null;
                    }
                } else if (edt != null) {
                    createCommentApiSetComId = class_id2.setContents(kotlin.text.StringsKt.trim((CharSequence) edt.getText().toString()).toString());
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("edt");
                    throw null;
                }
                // The post is started with the fragment as its owner, and CommentSubmitListener
                // receives its result.
                EasyHttp.post(commentFragment).api(createCommentApiSetComId).request(new CommentSubmitListener(commentFragment));
                return;
        }
    }

    public CommentClickListener(CommentFragment commentFragmentOwner, int i) {
        this.mode = i;
        this.owner = commentFragmentOwner;
    }
}
