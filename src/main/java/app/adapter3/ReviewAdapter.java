/*
 * Binds review rows, each showing the time and content of a ReviewBean from getItem. The "more"
 * icon sends this row's review id to the DeleteReview handler given at construction.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ReviewBean;
import com.business.module.school.activity.DeleteReview;
import com.business.school.R;
import app.listener2.DataListAdapter;

public final class ReviewAdapter extends DataListAdapter {
    /**
     * Receives review ids from taps on the "more" icon. It is not checked for null before use.
     */
    public final DeleteReview deleter;

    public ReviewAdapter(Context context, DeleteReview deleter) {
        super(context);

        this.deleter = deleter;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ReviewViewHolder();
    }

    public final class ReviewViewHolder extends BaseViewHolder {
        public final ImageView moreButton;
        public final TextView timeView;
        public final TextView contentView;

        public ReviewViewHolder() {
            super(R.layout.rv_report_summary_item);

            moreButton = (ImageView) findViewById(R.id.img_more);
            timeView = (TextView) findViewById(R.id.tv_time);
            contentView = (TextView) findViewById(R.id.tv_content);
        }

        @Override
        public void bindItem(int position) {
            // There is no null check on the item, so a null item throws at getCtime.
            ReviewBean reviewBean = (ReviewBean) getItem(position);
            // Null time or content skips setText, so a reused holder keeps the earlier row's
            // value.
            if (reviewBean.getCtime() != null) {
                timeView.setText(reviewBean.getCtime());
            }

            if (reviewBean.getContent() != null) {
                contentView.setText(reviewBean.getContent());
            }

            // Each bind replaces the listener with one holding this row's bean, so the id sent is
            // the one currently shown.
            moreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deleter.delete(reviewBean.getReview_id());
                }
            });
        }

    }
}
