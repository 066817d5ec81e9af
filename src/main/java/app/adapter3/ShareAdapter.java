/*
 * Binds rows of shared cases from ShareDetailBean items. Each row shows the sender name, only the
 * date part of ctime, a circular sender photo, and the comment title. A null field leaves the
 * reused holder's earlier value in place.
 */
package app.adapter3;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ShareListBean;
import com.business.school.R;
import app.listener2.DataListAdapter;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public final class ShareAdapter extends DataListAdapter {
    public ShareAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShareViewHolder();
    }

    public final class ShareViewHolder extends BaseViewHolder {
        public final TextView timeView;
        public final TextView titleNameView;
        public final TextView nameView;
        public final ImageView photoView;

        public ShareViewHolder() {
            super(R.layout.rv_selected_case_item);

            timeView = (TextView) findViewById(R.id.tv_time);
            titleNameView = (TextView) findViewById(R.id.tv_title_name);
            nameView = (TextView) findViewById(R.id.tv_name);
            photoView = (ImageView) findViewById(R.id.img_profile);
        }

        @Override
        public void bindItem(int position) {
            // The item must be a ShareDetailBean; a null item fails at getSend_name.
            ShareListBean.ShareDetailBean rd = (ShareListBean.ShareDetailBean) getItem(position);
            if (rd.getSend_name() != null) {
                nameView.setText(rd.getSend_name());
            }

            if (rd.getCtime() != null) {
                // ctime must match "yyyy-MM-dd HH:mm:ss" and is reformatted as "yyyy-MM-dd",
                // dropping the time. Both formatters use the default time zone, so the date does
                // not shift. A string that does not parse becomes a RuntimeException thrown out of
                // bindItem.
                try {
                    timeView.setText(
                            new SimpleDateFormat("yyyy-MM-dd").format(
                                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(rd.getCtime())));
                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }
            }

            // A failed load shows bg_oridin_profile, not the placeholder photo shown while
            // loading.
            if (rd.getSend_photo_url() != null) {
                Glide.with(context)
                        .load(rd.getSend_photo_url())
                        .circleCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.bg_oridin_profile)
                        .into(photoView);
            } else {
                // With no URL, the default photo is loaded through Glide so it gets the same
                // circle crop.
                Glide.with(context)
                        .load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .circleCrop()
                        .into(photoView);
            }

            if (rd.getComment_title() != null) {
                titleNameView.setText(rd.getComment_title());
            }
        }
    }

}
