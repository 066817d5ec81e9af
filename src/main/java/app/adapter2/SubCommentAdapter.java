/*
 * Lists the sub-comments under a comment, with one FoldTextView per row. Every row uses the same
 * holder and layout whatever the view type. Each holder reads its item from the enclosing adapter
 * by position when it is bound, and hands the whole bean to the text view to render.
 */
package app.adapter2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

import com.business.bean.CommentBean;
import com.business.school.R;
import com.business.widget.FoldTextView;

public final class SubCommentAdapter extends DataListAdapter<Object> {
    public SubCommentAdapter(Context context) {
        super(context);
    }

    public final class SubCommentViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final FoldTextView subCommentView;

        public SubCommentViewHolder() {
            super(R.layout.rv_sub_comment_item);
            this.subCommentView = (FoldTextView) findViewById(R.id.tv_sub_comment);
        }

        @Override
        public final void bindItem(int position) {
            // Items are cast to SubCommentBean, so any other kind of object in the list throws a
            // ClassCastException here.
            CommentBean.BaseCommentBean sub_comment = (CommentBean.CommentDetailBean.SubCommentBean) SubCommentAdapter.this.getItem(position);
            // A null item returns before any visibility change, so the view keeps whatever state
            // the recycled holder had.
            if (sub_comment == null) {
                return;
            }
            // Items without a sender name or contents are left unbound, and their comment view is
            // hidden so a recycled view does not show its previous content.
            if (sub_comment.getSend_name() == null || sub_comment.getContents() == null) {
                this.subCommentView.setVisibility(View.GONE);
                return;
            }
            this.subCommentView.setVisibility(View.VISIBLE);
            this.subCommentView.setStatus(sub_comment);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubCommentViewHolder();
    }
}
