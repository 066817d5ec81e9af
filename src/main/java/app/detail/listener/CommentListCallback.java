/*
 * Handles the reply to a comment-list request for TeletextDetailActivity and writes the result
 * straight into that activity's fields and views. The refresh flag picks the mode. TRUE replaces
 * the adapter's items and finishes the pull-to-refresh, FALSE appends and finishes load-more, and
 * null appends without finishing either indicator. After the items are updated, the server total
 * sets the count label and the no-more-data state, and the adapter contents decide whether the
 * empty placeholder shows.
 */
package app.detail.listener;

import android.view.View;
import android.widget.TextView;

import app.listener2.DataListAdapter;
import com.business.base.net.HttpData;
import com.business.bean.CommentBean;
import com.business.module.find.activity.TeletextDetailActivity;
import com.business.widget.CommonLayout;
import app.databinding.TeletextDetailBinding;
import com.hjq.http.listener.OnHttpListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class CommentListCallback implements OnHttpListener<HttpData<CommentBean>> {
    /**
     * Activity whose fields and binding this callback reads and writes; its commentAdapter,
     * commentNumText and binding are used without null checks, so they must be set before a reply
     * arrives.
     */
    public final TeletextDetailActivity activity;
    /**
     * TRUE for a refresh, FALSE for a load-more, null for neither.
     */
    public final Boolean refresh;

    public CommentListCallback(TeletextDetailActivity activity, Boolean refresh) {
        this.activity = activity;
        this.refresh = refresh;
    }

    @Override
    public final void onHttpSuccess(HttpData<CommentBean> response) {
        // A null response or null data gives a total of 0, which clears the label and leads to the
        // no-more-data state below.
        HttpData result = (HttpData) response;
        CommentBean data = result == null ? null : (CommentBean) result.getData();
        Integer total = data == null ? null : data.getTotal();
        int count = total == null ? 0 : total;
        TeletextDetailActivity activity = this.activity;
        // totalNum is kept on the activity so the teletext delete callback can later lower it by
        // one.
        activity.totalNum = count;
        TextView commentNumText;
        commentNumText = activity.commentNumText;
        CharSequence text;
        // A positive total is shown in parentheses, so 12 gives "(12)"; zero or a missing total
        // leaves the label empty.
        if (count > 0) {
            StringBuilder builder = new StringBuilder();
            builder.append("(");

            builder.append(activity.totalNum);
            builder.append(')');
            text = builder.toString();
        } else {
            text = "";
        }

        commentNumText.setText(text);
        Boolean refresh = this.refresh;
        // Objects.equals accepts a null flag; clearing runs before the append so a refresh
        // replaces the list instead of adding to it.
        if (Objects.equals(refresh, Boolean.TRUE)) {
            DataListAdapter commentAdapter = activity.commentAdapter;
            commentAdapter.clearItems();
        }

        if (result != null) {
            CommentBean commentResult = (CommentBean) result.getData();
            if (commentResult != null) {
                List<CommentBean.CommentDetailBean> list = commentResult.getList();
                // A null list adds nothing, but the rest of the method still runs so the
                // indicators are still finished.
                if (list != null) {
                    DataListAdapter adapter = activity.commentAdapter;
                    adapter.appendItems(list);
                }
            }
        }

        CommentBean result2 = null;
        if (result != null) {
            result2 = (CommentBean) result.getData();
        }
        Integer total2 = result2 == null ? null : result2.getTotal();
        int loadedTotal = total2 == null ? 0 : total2;
        DataListAdapter sizeAdapter = activity.commentAdapter;
        SmartRefreshLayout refreshLayout;
        // More pages remain while the server total exceeds the items held after this page was
        // added: total 25 with 20 held allows loading more, total 20 with 20 held sets no more
        // data.
        if (loadedTotal > sizeAdapter.getDataSize()) {
            TeletextDetailBinding binding2 = activity.binding;
            refreshLayout = binding2.refreshLayout;
            refreshLayout.setNoMoreData(false);
        } else {
            TeletextDetailBinding binding2 = activity.binding;
            binding2.refreshLayout.setNoMoreData(true);
        }

        // With a null flag neither indicator is finished.
        if (Objects.equals(refresh, Boolean.TRUE)) {
            TeletextDetailBinding binding2 = activity.binding;
            binding2.refreshLayout.finishRefresh();

        } else if (Objects.equals(refresh, Boolean.FALSE)) {
            TeletextDetailBinding binding2 = activity.binding;
            binding2.refreshLayout.finishLoadMore();
        }

        DataListAdapter commentAdapter = activity.commentAdapter;
        boolean empty;
        Collection items = commentAdapter.dataList;
        // Emptiness is judged from the adapter's whole list, not this page, so an empty load-more
        // page after earlier items keeps the list shown.
        if (items != null && !items.isEmpty()) {
            empty = false;
        } else {
            empty = true;
        }
        TeletextDetailBinding binding2;
        // An empty list shows the placeholder and turns load-more off; a non-empty one hides it
        // and turns load-more back on.
        if (empty) {
            binding2 = activity.binding;
            binding2.commentPlace.setVisibility(View.VISIBLE);
            binding2 = activity.binding;
            CommonLayout commentPlace = binding2.commentPlace;
            commentPlace.showNoDataWithAction("这里空空如也，什么都没有", "", false, false, "", false, null);
            binding2 = activity.binding;
            refreshLayout = binding2.refreshLayout;
            refreshLayout.setEnableLoadMore(false);
        } else {
            binding2 = activity.binding;
            binding2.commentPlace.setVisibility(View.GONE);
            binding2 = activity.binding;
            refreshLayout = binding2.refreshLayout;
            refreshLayout.setEnableLoadMore(true);
        }

    }

    /**
     * On failure, the list and the label are left as they are, and the indicator that started
     * this request is finished as failed.
     */
    @Override
    public final void onHttpFail(Exception e) {
        if (Objects.equals(refresh, Boolean.TRUE)) {
            activity.binding.refreshLayout.finishRefresh(false);
        } else if (Objects.equals(refresh, Boolean.FALSE)) {
            // Only a failed load-more steps commentPage back by one; a failed refresh or a null
            // flag leaves it unchanged.
            activity.commentPage--;
            activity.binding.refreshLayout.finishLoadMore(false);
        }
    }
}
