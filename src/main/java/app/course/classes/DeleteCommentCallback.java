/*
 * Handles the reply to a comment delete. On success it shows a toast, removes the deleted comment
 * from the fragment's loaded list and redraws the list; on failure it only shows the error
 * message.
 */
package app.course.classes;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;

import com.business.bean.CommentBean;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class DeleteCommentCallback implements OnHttpListener {
    public final CommentFragment owner;
    public final int commentId;

    public DeleteCommentCallback(CommentFragment commentFragment, int commentId) {
        this.owner = commentFragment;
        this.commentId = commentId;
    }

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }

    @Override
    public final void onHttpSuccess(Object result) {
        Toaster.show("删除成功");
        CommentFragment fragment = this.owner;
        DataListAdapter commentAdapter = fragment.commentAdapter;
        if (commentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
            throw null;
        }
        List dataList = commentAdapter.dataList;
        // A null dataList gives a null iterator, so the loop is skipped and only the redraw runs.
        Iterator iterator = dataList != null ? dataList.iterator() : null;
        // drop every loaded comment whose id matches the deleted one
        while (iterator != null && iterator.hasNext()) {
            // Each item in dataList is cast to CommentDetailBean, so the list must hold only that
            // type. Null items and items with a null com_id are kept.
            CommentBean.BaseCommentBean bean = (CommentBean.CommentDetailBean) iterator.next();
            Integer comId = bean != null ? bean.getCom_id() : null;
            if (comId != null && comId.intValue() == this.commentId) {
                iterator.remove();
            }
        }
        RecyclerView.Adapter adapter = fragment.commentAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("commentAdapter");
            throw null;
        }
        // A full redraw, since removed items are not reported position by position.
        adapter.notifyDataSetChanged();
    }
}
