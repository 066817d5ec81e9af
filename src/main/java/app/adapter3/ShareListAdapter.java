/*
 * Binds shared posts into rows that show the sender's name and avatar, a date and the post's text.
 * Each bind reads the ShareDetailBean at its position and cuts ctime down from a date-time to a
 * date-only string before showing it.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ShareListBean;
import com.business.school.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

public final class ShareListAdapter extends DataListAdapter {

    public ShareListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder();
    }

    public final class ShareViewHolder extends BaseViewHolder {

        public final TextView name;
        public final TextView time;
        public final TextView content;
        public final ImageView photo;

        public ShareViewHolder() {
            super(R.layout.rv_selected_share_item);
            TextView checkDetailText = (TextView) findViewById(R.id.tv_detail);
            name = (TextView) findViewById(R.id.tv_name);
            time = (TextView) findViewById(R.id.tv_time);
            content = (TextView) findViewById(R.id.tv_content);
            photo = (ImageView) findViewById(R.id.img_profile);
        }

        @Override
        public final void bindItem(int position) {
            // The item is used without a null check, so every position must hold a
            // ShareDetailBean.
            ShareListBean.ShareDetailBean item = (ShareListBean.ShareDetailBean) getItem(position);
            if (item.getSend_name() != null) {
                name.setText(item.getSend_name());
            }

            if (item.getCtime() != null) {
                // ctime must match yyyy-MM-dd HH:mm:ss, and the time part is dropped on output. A
                // string that fails to parse is rethrown as a RuntimeException, which propagates
                // out of bindItem.
                SimpleDateFormat inputFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                SimpleDateFormat outputFormat = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    Date parsedDate = inputFormat.parse(item.getCtime());
                    String formattedDate = outputFormat.format(parsedDate);
                    time.setText(formattedDate);
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            RequestBuilder<Drawable> request;
            if (item.getSend_photo_url() != null) {
                request = Glide.with(context)
                        .load(item.getSend_photo_url())
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.bg_oridin_profile);
            } else {
                request = Glide.with(context).load(Integer.valueOf(R.drawable.mine_profile_photo));
            }
            // centerCrop is applied after the branch, so both the URL request and the
            // default-avatar request are cropped.
            request.centerCrop().into(photo);

            // The text shown comes from contents_not_label, but it is written only when contents
            // is non-null.
            if (item.getContents() != null) {
                content.setText(item.getContents_not_label());
            }
        }
    }

}
