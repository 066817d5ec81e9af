/*
 * Binds course entries into list rows. Each row has a cover, an optional title row, an optional
 * lecturer row, a price and a type label. Integer flags on each bean decide which sections are
 * visible, and most visibilities are set on every bind because holders are reused. Both image
 * views go through Glide, and each view's old request is cleared before a new one starts.
 */
package app.adapter3;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.SchoolBean;
import com.business.school.R;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.Glide;
import app.media.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

/**
 * @usage 学校学习
 */
public final class SchoolListAdapter extends DataListAdapter {

    public SchoolListAdapter(Application application) {
        super(application);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClassViewHolder();
    }

    /**
     * Looks up every view once from rv_class_item, so binds only change text, images and
     * visibility.
     */
    public final class ClassViewHolder extends BaseViewHolder {

        public final TextView title;
        public final TextView enroll;
        public final TextView enroll2;
        public final TextView teacher;
        public final TextView price;
        public final ImageView cover;
        public final TextView customTrain;

        public final RelativeLayout titleLayout;
        public final LinearLayout teacherLayout;
        public final LinearLayout statusLayout;
        public final ImageView profile;

        public ClassViewHolder() {
            super(R.layout.rv_class_item);

            title = (TextView) findViewById(R.id.tv_title);
            TextView time = (TextView) findViewById(R.id.tv_time);
            enroll = (TextView) findViewById(R.id.tv_enroll);
            enroll2 = (TextView) findViewById(R.id.tv_enroll2);
            teacher = (TextView) findViewById(R.id.tv_teacher);
            price = (TextView) findViewById(R.id.tv_price);
            cover = (ImageView) findViewById(R.id.img_cover);
            customTrain = (TextView) findViewById(R.id.tv_custom_train);
            titleLayout = (RelativeLayout) findViewById(R.id.ll_title);
            teacherLayout = (LinearLayout) findViewById(R.id.ll_teacher);
            statusLayout = (LinearLayout) findViewById(R.id.ll_status);
            profile = (ImageView) findViewById(R.id.img_profile);
        }

        @Override
        public final void bindItem(int position) {
            // A null item returns before any view is touched, which leaves the previous row's
            // content in place.
            SchoolBean.SchoolDetailBean data = (SchoolBean.SchoolDetailBean) getItem(position);
            if (data == null) {
                return;
            }

            // When is_show_title is 1 the title row is shown and the enrollment badge sits inside
            // it; otherwise the badge moves to enroll2. For example, is_show_title 0 with
            // application_continuing 1 shows only enroll2, and with application_continuing 0 both
            // badges are hidden.
            if (data.getIs_show_title() == 1) {
                titleLayout.setVisibility(View.VISIBLE);
                if (data.getCol_name() != null) {
                    title.setText(data.getCol_name());
                }
                if (data.getApplication_continuing() == 1) {
                    enroll.setVisibility(View.VISIBLE);
                } else {
                    enroll.setVisibility(View.GONE);
                }
                enroll2.setVisibility(View.GONE);
            } else {
                titleLayout.setVisibility(View.GONE);
                if (data.getApplication_continuing() == 1) {
                    enroll.setVisibility(View.GONE);
                    enroll2.setVisibility(View.VISIBLE);
                } else {
                    enroll.setVisibility(View.GONE);
                    enroll2.setVisibility(View.GONE);
                }
            }
            // Clearing first cancels any load still pending for a recycled view, so an image
            // requested for an earlier item cannot land in this row.
            Glide.with(context).clear(profile);
            RequestBuilder<Drawable> request;
            if (data.getLecturer_head_url() != null) {
                request = Glide.with(context)
                        .load(data.getLecturer_head_url())
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo)
                        .centerCrop();
            } else {
                // Without a URL the default avatar is loaded through Glide, with no crop and no
                // placeholder.
                request = Glide.with(context).load(Integer.valueOf(R.drawable.mine_profile_photo));
            }
            request.into(profile);

            if (data.getIs_show_lecturer() == 1) {
                teacherLayout.setVisibility(View.VISIBLE);
                // Builds the text "name | description". The description is added only when a name
                // exists and the description is non-empty. A missing name gives empty text, even
                // if a description exists.
                String teacherStr = "";
                if (data.getLecturer_name() != null) {
                    teacherStr = data.getLecturer_name();
                    if (data.getLecturer_describe() != null && !data.getLecturer_describe().isEmpty()) {
                        teacherStr += " | " + data.getLecturer_describe();
                    }
                }
                teacher.setText(teacherStr);
            } else {
                teacherLayout.setVisibility(View.GONE);
            }

            // A sales_method of 1 shows the free label, and any other value shows the yuan sign
            // followed by the price. A null sales_method leaves the price view as it was.
            if (data.getSales_method() != null) {
                int price1 = data.getSales_method();
                price.setVisibility(View.VISIBLE);
                price.setText(price1 == 1 ? "免费" : ("￥" + data.getPrice()));
            }

            Glide.with(context).clear(cover);
            RequestBuilder<Drawable> builder;
            if (data.getCover_url() != null) {
                builder = Glide.with(context).load(data.getCover_url())
                        .error(R.drawable.order_bg)
                        .placeholder(R.drawable.order_bg);
            } else {
                builder = Glide.with(context).load(Integer.valueOf(R.drawable.order_bg));
            }

            // Both the cover URL and the fallback drawable get 4 dp rounded corners, converted to
            // pixels for the current density.
            builder.apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4))))
                    .into(cover);

            // Types 1 to 4 each set a label, but only type 3 makes it visible. A null or other
            // type leaves the label text and visibility from the previous bind.
            if (data.getCol_type() != null) {
                int type = data.getCol_type();

                if (type == 1) {
                    customTrain.setText("定制培训");
                    customTrain.setVisibility(View.GONE);
                } else if (data.getCol_type() == 2) {
                    customTrain.setText("自主招生");
                    customTrain.setVisibility(View.GONE);
                } else if (data.getCol_type() == 3) {
                    customTrain.setText("合作办学");
                    customTrain.setVisibility(View.VISIBLE);
                } else if (data.getCol_type() == 4) {
                    customTrain.setText("热点课");
                    customTrain.setVisibility(View.GONE);
                }
            }

            // The status layout is hidden on every bind.
            statusLayout.setVisibility(View.GONE);
        }
    }
}
