/*
 * Opens the reply-comment dialog when a comment in CommentFragment's list is long-pressed, passing
 * the pressed comment, the fragment and the activity to a CommentMenuListener that handles the
 * dialog's choice.
 */
package app.course.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CommonDialogs;
import com.business.bean.CommentBean;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class CommentLongClickListener implements RecyclerAdapter.OnItemLongClickListener {

    public final CommentFragment owner;
    public final Activity activity;

    public CommentLongClickListener(CommentFragment commentFragmentOwner, Activity activity) {
        this.owner = commentFragmentOwner;
        this.activity = activity;
    }

    @Override // app.listener2.RecyclerAdapter.OnItemLongClickListener
    public final boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
        CommentFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The clicked item is held in a Ref.ObjectRef; CommentMenuListener gets the item itself.
        Ref.ObjectRef objectRef = new Ref.ObjectRef();
        DataListAdapter commentAdapter = fragment.commentAdapter;
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
            commentAdapter = null;
        }
        // position indexes commentAdapter's data; the item is cast to
        // CommentBean.CommentDetailBean, so the adapter must hold only that type.
        Object item = commentAdapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        objectRef.element = item;
        CommonDialogs.showReplyCommentDialog(true, activity, new CommentMenuListener(fragment, (CommentBean.CommentDetailBean) objectRef.element, activity));
        // Returns true for every long press.
        return true;
    }
}
