/*
 * Binds like notifications from NoticeListBean.NoticeBean entries into a RecyclerView, each row
 * inflated from rv_like_list_item by LikeViewHolder. onCreateViewHolder makes a fresh holder per
 * request. bindItem fetches the bean for a position through the inherited getItem, then chooses
 * between a comment layout and a contribution layout based on the title. Sender name, time and
 * avatar are written to the views of both layouts, so switching layouts needs no extra binding.
 * Images load through Glide with the adapter's context, read from the enclosing instance.
 */
package adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;
import com.bumptech.glide.Glide;
import com.business.bean.NoticeListBean;
import com.business.school.R;

public final class LikeListAdapter extends DataListAdapter {

    /**
     * The context is passed to DataListAdapter and is later used for every Glide request the
     * holder makes.
     */
    public LikeListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The parent and viewType are not used; every row gets the same holder, and the holder's
        // constructor supplies the layout itself.
        return new LikeViewHolder();
    }

    /**
     * 点赞
     */
    public final class LikeViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView nameText, timeText, contributeNameText, contributeTimeText, contentText, titleText, contributeTitleText;
        public final ImageView profileImage, contributeProfileImage, coverImage;
        public final View divider;
        public final LinearLayout commentLayout, contributeLayout;

        /**
         * The row layout id goes to the super constructor first, and the lookups that follow fetch
         * this row's views by id.
         */
        public LikeViewHolder() {
            super(R.layout.rv_like_list_item);
            nameText = (TextView) findViewById(R.id.tv_name);
            timeText = (TextView) findViewById(R.id.tv_time);
            contributeNameText = (TextView) findViewById(R.id.tv_name_contribute);
            contributeTimeText = (TextView) findViewById(R.id.tv_time_contribute);
            contentText = (TextView) findViewById(R.id.tv_content);
            profileImage = (ImageView) findViewById(R.id.img_profile);
            contributeProfileImage = (ImageView) findViewById(R.id.img_profile_contribute);
            divider = findViewById(R.id.view);
            commentLayout = (LinearLayout) findViewById(R.id.ll_comment);
            contributeLayout = (LinearLayout) findViewById(R.id.ll_contribute);
            titleText = (TextView) findViewById(R.id.tv_title);
            contributeTitleText = (TextView) findViewById(R.id.tv_title_contribute);
            coverImage = (ImageView) findViewById(R.id.img_cover);
        }

        @Override
        public void bindItem(int position) {
            // The cast assumes every entry in the adapter's data is a NoticeBean.
            NoticeListBean.NoticeBean item = (NoticeListBean.NoticeBean) getItem(position);
            if (item.getNotice_title() != null) {
                titleText.setText(item.getNotice_title());
                contributeTitleText.setText(item.getNotice_title());
                // A title containing "投稿" switches the row to the contribution layout. Any other
                // non-null title shows the comment layout. When the title is null, the comment
                // layout is shown as well.
                if (item.getNotice_title().contains("投稿")) {
                    contributeLayout.setVisibility(View.VISIBLE);
                    commentLayout.setVisibility(View.GONE);
                    // In the contribution layout, notice_content is used as the cover image
                    // source, cropped to a circle, with order_bg as both placeholder and error
                    // image; a null content shows order_bg directly.
                    if (item.getNotice_content() != null) {
                        Glide.with(LikeListAdapter.this.context)
                                .load(item.getNotice_content())
                                .circleCrop()
                                .error(R.drawable.order_bg)
                                .placeholder(R.drawable.order_bg)
                                .into(coverImage);
                    } else {
                        Glide.with(LikeListAdapter.this.context)
                                .load(R.drawable.order_bg)
                                .into(coverImage);
                    }
                } else {
                    contributeLayout.setVisibility(View.GONE);
                    commentLayout.setVisibility(View.VISIBLE);
                }
            } else {
                contributeLayout.setVisibility(View.GONE);
                commentLayout.setVisibility(View.VISIBLE);
            }
            // Only the first row shows the divider; every other row hides it, which also resets a
            // recycled holder that last showed position 0.
            if (position == 0) {
                divider.setVisibility(View.VISIBLE);
            } else {
                divider.setVisibility(View.GONE);
            }
            // Both name views are filled, so the sender shows in whichever layout is visible. A
            // null sender name or time clears the matching views' text.
            if (item.getSend_name() != null) {
                nameText.setText(item.getSend_name());
                contributeNameText.setText(item.getSend_name());
            } else {
                nameText.setText("");
                contributeNameText.setText("");
            }
            if (item.getCtime() != null) {
                timeText.setText(item.getCtime());
                contributeTimeText.setText(item.getCtime());
            } else {
                timeText.setText("");
                contributeTimeText.setText("");
            }
            // Unlike the name and time, a null content leaves contentText as it was.
            if (item.getNotice_content() != null) {
                contentText.setText(item.getNotice_content());
            }
            // The same avatar URL goes into both profile views with circle cropping, showing
            // bg_oridin_profile while loading and mine_profile_photo on failure; a null URL loads
            // mine_profile_photo into both.
            if (item.getSend_photo_url() != null) {
                Glide.with(LikeListAdapter.this.context)
                        .load(item.getSend_photo_url())
                        .circleCrop()
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.bg_oridin_profile)
                        .into(profileImage);
                Glide.with(LikeListAdapter.this.context)
                        .load(item.getSend_photo_url())
                        .circleCrop()
                        .error(R.drawable.mine_profile_photo)
                        .placeholder(R.drawable.bg_oridin_profile)
                        .into(contributeProfileImage);
            } else {
                Glide.with(LikeListAdapter.this.context)
                        .load(R.drawable.mine_profile_photo)
                        .circleCrop()
                        .into(profileImage);
                Glide.with(LikeListAdapter.this.context)
                        .load(R.drawable.mine_profile_photo)
                        .circleCrop()
                        .into(contributeProfileImage);
            }
        }
    }
}
