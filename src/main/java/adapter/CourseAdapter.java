/*
 * Binds a list of classes, each row showing a title, a date range or start date, a status label
 * and a cover with 4dp rounded corners. Custom-training classes show a tag and append their status
 * to the time text. Other classes show a separate ended or dissolved label instead. The price and
 * teacher views are hidden on every bind.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClassBean;
import com.business.school.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import app.media.DensityUtils;
import app.listener2.DataListAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**************************************************************
 * 我的课程---------------recyclerView
**************************************************************/
public final class CourseAdapter extends DataListAdapter<ClassBean.ClassInfo> {

    public CourseAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CourseViewHolder();
    }

    /**
     * 课程Holder
     */
    public final class CourseViewHolder extends BaseViewHolder {
        public final TextView customTrainText;
        public final TextView timeText;
        public final TextView dissolutionText;
        public final TextView finishText;
        public final TextView priceText;
        public final TextView titleText;
        public final ImageView coverImage;

        public final LinearLayout teacherLayout;


        public CourseViewHolder() {
            super(R.layout.rv_class_item);

            titleText = findViewById(R.id.tv_title);
            priceText = findViewById(R.id.tv_price);
            timeText = findViewById(R.id.tv_time);
            coverImage = findViewById(R.id.img_cover);
            customTrainText = findViewById(R.id.tv_custom_train); //定制培训
            finishText = findViewById(R.id.tv_finish); //已结束
            dissolutionText = findViewById(R.id.tv_dissolution); //已解散
            teacherLayout = findViewById(R.id.ll_teacher);  //开课教师

        }

        @Override
        @SuppressLint({"SetTextI18n", "SimpleDateFormat"})
        public void bindItem(int position) {
            // The teacher block is hidden before the null check, so even a null item leaves it
            // hidden.
            teacherLayout.setVisibility(View.GONE);
            ClassBean.ClassInfo data = getItem(position);
            if (data == null) {
                return;
            }
            // A null class name leaves the title from the row this holder showed before.
            if (data.getClass_name() != null) {
                titleText.setText(data.getClass_name());
            }
            priceText.setVisibility(View.GONE);
            // Only the start date is parsed, as yyyy-MM-dd at local midnight; the end time is
            // shown as given. If either value is null, or the start fails to parse, the time text
            // keeps its earlier value.
            if (data.getStart_time() != null && data.getEnd_time() != null) {
                try {
                    String startDateStr = data.getStart_time();
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Date startDate = sdf.parse(startDateStr);
                    long startTime = startDate.getTime(); //此时日期的时间戳（毫秒）
                    long currentTime = System.currentTimeMillis();//当前系统的时间戳（毫秒）
                    long spaceTime = startTime - currentTime;
                    // If the start parses to a midnight 1,000 ms after now, spaceTime is 1000 > 0
                    // and the text reads 开始时间： followed by the start. At zero or below, meaning
                    // the start day has begun, both ends are shown joined by 至.
                    if (spaceTime > 0) {   //若果spaceTime为正值，说明开始日期在当前时间之后
                        String startTimeStr = data.getStart_time();
                        timeText.setText("开始时间：" + startTimeStr);
                    } else {
                        timeText.setText(data.getStart_time() + " 至 " + data.getEnd_time());
                    }
                } catch (ParseException e) {
                }
            }
            // getCol_type is a boxed value, so it is null-checked before the comparison with 1.
            // For custom training, the separate ended and dissolved labels are hidden, and status
            // 4 or 5 is appended to the time text instead.
            if (data.getCol_type() != null && data.getCol_type() == 1) {
                customTrainText.setText("定制培训");
                customTrainText.setVisibility(View.VISIBLE);
                dissolutionText.setVisibility(View.GONE);
                finishText.setVisibility(View.GONE);
                if (data.getClass_status() != null) {
                    switch (data.getClass_status()) {
                        case 4:
                            // The status is appended to whatever the text holds. When this bind
                            // did not set the time, that is the earlier row's text.
                            timeText.setText(timeText.getText() + "  已结束");
                            break;
                        case 5:
                            timeText.setText(timeText.getText() + "  已解散");
                            break;
                        default:
                            break;
                    }
                }
            } else {
                customTrainText.setVisibility(View.GONE);
                //非定制培训的处理
                if (data.getClass_status() != null) {
                    switch (data.getClass_status()) {
                        case 5:
                            //解散
                            dissolutionText.setVisibility(View.VISIBLE);
                            finishText.setVisibility(View.GONE);
                            break;
                        case 4:
                            //结束
                            finishText.setVisibility(View.VISIBLE);
                            dissolutionText.setVisibility(View.GONE);
                            break;

                        default:
                            finishText.setVisibility(View.GONE);
                            dissolutionText.setVisibility(View.GONE);
                            break;
                    }
                }
            }

            // Both branches apply the same 4dp rounding. With no cover URL, the placeholder
            // drawable itself is loaded, so a recycled row never keeps an old cover.
            if (data.getClass_cover() != null) {
                Glide.with(context).as(Drawable.class).load(data.getClass_cover()).placeholder(R.drawable.order_bg).error(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4)))).into(coverImage);
            } else {
                Glide.with(context).load(R.drawable.order_bg).placeholder(R.drawable.order_bg).apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4)))).into(coverImage);
            }
        }

    }


}
