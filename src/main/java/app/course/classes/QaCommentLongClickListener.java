/*
 * Opens the comment menu when a row in SchoolQaDetailFragment's comment list is long-pressed. It
 * looks up that row's item in the fragment's commentAdapter by position. It then passes the item,
 * the fragment and the activity to a CommentMenuListener given to showReplyCommentDialog.
 */
package app.course.classes;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.CommonDialogs;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

import com.business.bean.CommentBean;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class QaCommentLongClickListener implements RecyclerAdapter.OnItemLongClickListener {
    public final SchoolQaDetailFragment fragment;
    public final Activity activity;

    public QaCommentLongClickListener(SchoolQaDetailFragment fragment, Activity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public final boolean onItemLongClick(RecyclerView recyclerView, View view, int position) {
        SchoolQaDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Activity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "$activity");
        // The item is held in a Ref.ObjectRef and read straight back for the cast below.
        Ref.ObjectRef<Object> data = new Ref.ObjectRef<>();
        DataListAdapter commentAdapter = fragment.commentAdapter;
        // commentAdapter must be set before any long press, or this throws an
        // uninitialized-property exception.
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
            throw null;
        }
        Object item = commentAdapter.getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(...)");
        data.element = item;
        // Every item must be a CommentDetailBean or this cast throws.
        CommonDialogs.showReplyCommentDialog(true, activity, new SchoolQaDetailFragment.CommentMenuListener(fragment, (CommentBean.CommentDetailBean) data.element, activity));
        // Returning true consumes the long press.
        return true;
    }
}
