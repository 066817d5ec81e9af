/*
 * Binds DynamicBean.DynamicDetailBean items to rows that show a course cover, a course title,
 * comment and reading counts, and the item's text content. Every bind first hides the price and
 * time views. It then fills the course fields from getCourse_info() when present, or blanks them
 * when absent. Each nullable field is checked on its own, so one missing value does not keep the
 * others from showing.
 */
package adapter;

import android.view.View;
import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.business.bean.DynamicBean;
import com.business.school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public final class DynamicListAdapter extends DataListAdapter {
    /**
     * Row holder that looks its views up once in the constructor, after passing the layout id to
     * the base holder.
     */
    public final class DynamicRecordHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView commentNumText;
        public final ImageView coverImage;
        public final TextView courseTitleText;
        public final TextView playNumText;
        public final TextView priceText;
        public final TextView timeText;
        public final TextView titleText;

        public DynamicRecordHolder() {
            super(R.layout.rv_dynamic_item);
            this.titleText = (TextView) findViewById(R.id.tv_title);
            this.courseTitleText = (TextView) findViewById(R.id.tv_cou_title);
            this.playNumText = (TextView) findViewById(R.id.tv_play_num);
            this.commentNumText = (TextView) findViewById(R.id.tv_comment_num);
            this.priceText = (TextView) findViewById(R.id.tv_price);
            this.timeText = (TextView) findViewById(R.id.tv_time);
            this.coverImage = (ImageView) findViewById(R.id.img_cover);
        }

        @Override
        @SuppressLint({"ResourceType"})
        public final void bindItem(int position) {
            DynamicListAdapter dynamicListAdapter = DynamicListAdapter.this;
            DynamicBean.DynamicDetailBean dynamicDetailBean = (DynamicBean.DynamicDetailBean) dynamicListAdapter.getItem(position);
            // Price and time are hidden on every bind whatever the item holds, so rows in this
            // list keep them hidden.
            this.priceText.setVisibility(View.GONE);
            this.timeText.setVisibility(View.GONE);
            // With a null item none of the views below is touched, and the row keeps what its
            // previous bind set.
            if (dynamicDetailBean != null) {
                if (dynamicDetailBean.getCourse_info() != null) {
                    Context context = dynamicListAdapter.context;
                    ImageView imageView = this.coverImage;
                    RequestBuilder<Drawable> request;
                    // The cover gets placeholder and error images only when a url exists. Both
                    // branches apply the same 20 pixel corner rounding before the shared into
                    // call.
                    if (dynamicDetailBean.getCourse_info().getCou_cover_url() != null) {
                        request = Glide.with(context).load(dynamicDetailBean.getCourse_info().getCou_cover_url()).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(20)));
                    } else {
                        request = Glide.with(context).load("").apply(RequestOptions.bitmapTransform(new RoundedCorners(20)));
                    }
                    request.into(imageView);
                    if (dynamicDetailBean.getCourse_info().getCou_title() != null) {
                        this.courseTitleText.setText(dynamicDetailBean.getCourse_info().getCou_title());
                    } else {
                        this.courseTitleText.setText("");
                    }
                    if (dynamicDetailBean.getCourse_info().getComment_num() != null) {
                        TextView textView = this.commentNumText;
                        // Counts become text by string concatenation, so a count of 12 shows as
                        // 12, while a null count is shown as an empty string rather than the text
                        // null.
                        textView.setText("" + dynamicDetailBean.getCourse_info().getComment_num());
                    } else {
                        this.commentNumText.setText("");
                    }
                    if (dynamicDetailBean.getCourse_info().getReading_num() != null) {
                        TextView playNumView = this.playNumText;
                        playNumView.setText("" + dynamicDetailBean.getCourse_info().getReading_num());
                    } else {
                        this.playNumText.setText("");
                    }
                } else {
                    // Without course info, the pending cover load is cancelled and the image view
                    // is cleared, and the three course texts are blanked so a recycled row shows
                    // nothing stale.
                    Glide.with(dynamicListAdapter.context).clear(this.coverImage);
                    this.courseTitleText.setText("");
                    this.commentNumText.setText("");
                    this.playNumText.setText("");
                }
                // A null content leaves titleText as the previous bind set it.
                if (dynamicDetailBean.getContents() != null) {
                    this.titleText.setText(dynamicDetailBean.getContents());
                }
            }
        }
    }

    public DynamicListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DynamicRecordHolder();
    }
}
