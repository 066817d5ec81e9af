/*
 * Binds reply notifications from NoticeListBean.NoticeBean entries into ReplyViewHolder rows
 * inflated from rv_reply_list_item. bindItem fetches the bean through getItem and writes the
 * sender name, time, notice title, content and a circle-cropped avatar, with Glide using the
 * adapter's context.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.business.bean.NoticeListBean;
import com.business.school.R;

public final class ReplyListAdapter extends DataListAdapter {

    public ReplyListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // All rows share one holder type; the parent and viewType go unused.
        return new ReplyViewHolder();
    }

    /**
     * 回复
     */
    public final class ReplyViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView nameText, timeText, contentText, courseText;
        public final ImageView profileImage;
        public final View dividerView;

        /**
         * The layout id goes to the super constructor, which runs before the views are found by
         * id.
         */
        public ReplyViewHolder() {
            super(R.layout.rv_reply_list_item);
            nameText = (TextView) findViewById(R.id.tv_name);
            timeText = (TextView) findViewById(R.id.tv_time);
            contentText = (TextView) findViewById(R.id.tv_content);
            courseText = (TextView) findViewById(R.id.tv_course);
            profileImage = (ImageView) findViewById(R.id.img_profile);
            dividerView = findViewById(R.id.view);
        }

        @Override
        public void bindItem(int position) {
            // The cast assumes every entry is a NoticeBean.
            NoticeListBean.NoticeBean item = (NoticeListBean.NoticeBean) getItem(position);
            // Only position 0 shows the divider; the else branch resets recycled holders.
            if (position == 0) {
                dividerView.setVisibility(View.VISIBLE);
            } else {
                dividerView.setVisibility(View.GONE);
            }
            // A null field clears the view's text, so a reused holder never keeps an earlier bind's text.
            if (item.getSend_name() != null) {
                nameText.setText(item.getSend_name());
            } else {
                nameText.setText("");
            }
            if (item.getCtime() != null) {
                timeText.setText(item.getCtime());
            } else {
                timeText.setText("");
            }
            // The notice title is shown in courseText.
            if (item.getNotice_title() != null) {
                courseText.setText(item.getNotice_title());
            } else {
                courseText.setText("");
            }
            if (item.getNotice_content() != null) {
                contentText.setText(item.getNotice_content());
            } else {
                contentText.setText("");
            }
            // bg_oridin_profile shows while the avatar loads and mine_profile_photo on error; a
            // null URL loads mine_profile_photo directly, so a recycled row never keeps an earlier
            // sender's photo.
            if (item.getSend_photo_url() != null) {
                Glide.with(ReplyListAdapter.this.context)
                        .load(item.getSend_photo_url())
                        .circleCrop()
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.bg_oridin_profile)
                        .into(profileImage);
            } else {
                Glide.with(ReplyListAdapter.this.context)
                        .load(R.drawable.mine_profile_photo)
                        .circleCrop()
                        .into(profileImage);
            }
        }
    }
}
