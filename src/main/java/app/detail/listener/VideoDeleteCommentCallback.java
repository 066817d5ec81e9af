/*
 * Handles the reply to a delete-comment request from VideoDetailActivity. On success it shows a
 * toast, removes each comment whose com_id matches commentId from the adapter's list and redraws
 * it. On failure it shows the exception message as a toast. No count label or placeholder is
 * updated here.
 */
package app.detail.listener;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import com.business.base.net.HttpData;
import com.business.bean.CommentBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import java.util.Iterator;
import java.util.List;

public final class VideoDeleteCommentCallback implements OnHttpListener<HttpData<Object>> {
    public final VideoDetailActivity activity;
    public final int commentId;

    public VideoDeleteCommentCallback(VideoDetailActivity activity, int commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public final void onHttpSuccess(HttpData<Object> result) {
        Toaster.show("删除成功");

        DataListAdapter adapter = this.activity.commentAdapter;

        List items = adapter.dataList;

        Iterator iterator = null;
        if (items != null) {
            iterator = items.iterator();
        }

        VideoDetailActivity activity = this.activity;
        int commentId = this.commentId;

        boolean matches;
        // The loop stops as soon as there is no iterator or no next entry, so a null list skips
        // all removal and only the redraw runs.
        while (true) {
            Integer comId = null;

            if ((iterator != null && iterator.hasNext()) == false) {
                break;
            }

            CommentBean.CommentDetailBean bean;

            if (iterator == null) {
                bean = null;
            } else {
                bean = (CommentBean.CommentDetailBean) iterator.next();
            }

            if (bean != null) {
                comId = bean.getCom_id();
            }

            // Null entries and null ids never match; comId is unboxed only after its null check.
            if (comId != null && comId == commentId) {
                matches = true;
            } else {
                matches = false;
            }

            if (matches) iterator.remove();

        }
        RecyclerView.Adapter commentAdapter = activity.commentAdapter;

        // Needed because the removal went straight to dataList rather than through the adapter.
        commentAdapter.notifyDataSetChanged();

    }

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}
