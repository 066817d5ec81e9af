/*
 * Handles the reply to a delete-comment request from TeletextDetailActivity. On success it removes
 * the deleted comment from the adapter's list, lowers the activity's totalNum, rewrites the count
 * label and redraws the list. Like the list callback, it then shows the empty placeholder with
 * load-more off when no items remain, or hides it with load-more on. A failed delete only shows
 * the exception message as a toast.
 */
package app.detail.listener;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import com.business.base.net.HttpData;
import com.business.bean.CommentBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.widget.CommonLayout;
import app.databinding.TeletextDetailBinding;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class TeletextDeleteCommentCallback implements OnHttpListener<HttpData<Object>> {
    public final TeletextDetailActivity activity;
    public final int commentId;

    public TeletextDeleteCommentCallback(TeletextDetailActivity activity, int commentId) {
        this.activity = activity;
        this.commentId = commentId;
    }

    @Override
    public final void onHttpSuccess(HttpData<Object> response) {
        HttpData result = (HttpData) response;
        Toaster.show("删除成功");
        TeletextDetailActivity activity = this.activity;
        DataListAdapter adapter = activity.commentAdapter;

        int commentId = this.commentId;
        List items = adapter.dataList;

        // Every entry whose com_id equals commentId is removed through the iterator, so duplicates
        // go too; a null list ends the loop at once.
        for (Iterator it = items != null ? items.iterator() : null; it != null && it.hasNext(); ) {
            CommentBean.CommentDetailBean detail = (CommentBean.CommentDetailBean) it.next();
            Integer comId = null;
            if (detail != null) {
                comId = detail.getCom_id();
            }

            // Null entries and null ids never match; comId is unboxed for the comparison only
            // after the null check, so it cannot throw here.
            if (comId != null && comId == commentId) {
                it.remove();
            }
        }

        TextView commentNumText = activity.commentNumText;

        StringBuilder text = new StringBuilder();
        text.append("(");
        // Each delete lowers totalNum by one and the label shows the new value. For example, a
        // totalNum of 5 becomes 4 and reads "(4)".
        activity.totalNum--;
        int remaining = activity.totalNum;
        text.append(remaining);
        text.append(')');
        commentNumText.setText(text.toString());
        RecyclerView.Adapter commentAdapter = activity.commentAdapter;

        // The list was changed directly rather than through the adapter's own methods, so a full
        // redraw is needed for the rows to match it.
        commentAdapter.notifyDataSetChanged();
        DataListAdapter currentAdapter = activity.commentAdapter;

        boolean empty;
        Collection remainingItems = currentAdapter.dataList;
        // A null list counts as empty, so the placeholder shows and load-more is disabled.
        if (remainingItems == null || remainingItems.isEmpty()) {
            empty = true;
        } else {
            empty = false;
        }

        if (empty) {
            TeletextDetailBinding binding = activity.binding;

            binding.commentPlace.setVisibility(View.VISIBLE);
            binding = activity.binding;

            CommonLayout commentPlace = binding.commentPlace;
            commentPlace.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
            binding = activity.binding;

            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            refreshLayout.setEnableLoadMore(false);
        } else {
            TeletextDetailBinding binding = activity.binding;

            binding.commentPlace.setVisibility(View.GONE);
            binding = activity.binding;

            SmartRefreshLayout refreshLayout = binding.refreshLayout;
            refreshLayout.setEnableLoadMore(true);
        }

    }

    @Override
    public final void onHttpFail(Exception e) {
        // A null exception or a null message shows the literal text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}
