/*
 * Binds live-stream entries into rows with a title, status label, enter button, start time and
 * cover image. Status 1, 2 and 3 each set their own label, icon and button style. For status 3
 * with both times present, the start-time text is replaced by the stream's length as hours,
 * minutes and seconds. The inherited context supplies resources and Glide requests.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.LiveListBean;
import com.business.school.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.media.DensityUtils;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class LiveListAdapter extends DataListAdapter {

    public LiveListAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The holder supplies its own layout id to the base class, so parent and viewType are not
        // passed on.
        return new LiveViewHolder();
    }

    public final class LiveViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {
        public final TextView titleView;
        public final TextView statusView;
        public final ImageView coverImage;
        public final TextView startTimeView;
        public final TextView enterView;

        public LiveViewHolder() {
            super(R.layout.rv_live_item);
            titleView = (TextView) findViewById(R.id.tv_title);
            statusView = (TextView) findViewById(R.id.tv_status);
            coverImage = (ImageView) findViewById(R.id.img_cover);
            startTimeView = (TextView) findViewById(R.id.tv_start_time);
            enterView = (TextView) findViewById(R.id.tv_enter);
        }

        @Override
        public void bindItem(int position) {
            // A null item leaves every view of the row as it was.
            LiveListBean.LiveDetailBean item = (LiveListBean.LiveDetailBean) LiveListAdapter.this.getItem(position);
            if (item != null) {

                // A null title keeps whatever text the view already holds.
                if (item.getTitle() != null) {
                    titleView.setText(item.getTitle());
                }

                // A null status, or a value other than 1, 2 and 3, leaves the label, icon and
                // enter button as they were.
                if (item.getStatus() != null) {
                    // Status 1 shows the red live icon and a visible enter button with deep-red
                    // text on the bg_live_state_white_30 background.
                    if (item.getStatus() == 1) {

                        statusView.setText("直播中");
                        Drawable background = context.getResources().getDrawable(R.drawable.live_red_icon);
                        statusView.setCompoundDrawablesWithIntrinsicBounds(background, null, null, null);
                        enterView.setVisibility(View.VISIBLE);
                        enterView.setText("进入");
                        enterView.setTextColor(context.getResources().getColor(R.color.color_deep_red));
                        enterView.setBackgroundResource(R.drawable.bg_live_state_white_30);
                    } else if (item.getStatus() == 2) {
                        statusView.setText("预告");
                        statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        enterView.setVisibility(View.GONE);
                    } else if (item.getStatus() == 3) {
                        statusView.setText("已结束");
                        statusView.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                        enterView.setVisibility(View.VISIBLE);
                        enterView.setText("回放");
                        enterView.setTextColor(context.getResources().getColor(R.color.white));
                        enterView.setBackgroundResource(R.drawable.bg_live_state_black_30);
                    }
                }

                if (item.getStart_time() != null) {
                    startTimeView.setText("开播时间: " + item.getStart_time());
                    // The duration overwrites the start-time text just set, and only when the
                    // status is 3 and an end time exists.
                    if (item.getStatus() != null && item.getStatus() == 3 && item.getEnd_time() != null &&
                            item.getStart_time() != null) {
                        long d = 0l;
                        long h = 0l;
                        long m = 0l;
                        long s = 0l;
                        String h1 = "";
                        String m1 = "";
                        String s1 = "";
                        String duration = "";
                        String startTime = item.getStart_time();
                        String endTime = item.getEnd_time();
                        // Both strings must match the yyyy-MM-dd HH:mm:ss pattern, or parse throws
                        // and control jumps to the catch.
                        try {
                            //  1.设定时间的模板
                            SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            //  返回 Date 必须要 parse
                            Date endTimeH = simpleDateFormat1.parse(endTime);
                            Date startTimeH = simpleDateFormat1.parse(startTime);
                            //  时间差，单位 ms
                            long diff = endTimeH.getTime() - startTimeH.getTime();
                            //  计算差多少天
                            d = diff / (24 * 60 * 60 * 1000);
                            // Days are subtracted here and later folded back into hours, so no day
                            // field is shown. A difference of 90,061,000 ms gives d=1, h=1, m=1,
                            // s=1, then h=25 and the text 25:01:01.
                            diff = diff - d * 24 * 60 * 60 * 1000;
                            h = diff / (60 * 60 * 1000);
                            diff = diff - h * 60 * 60 * 1000;
                            m = diff / (60 * 1000);
                            s = (diff - m * 60 * 1000) / 1000;
                            h = h + d * 24;

                            // Values under 10 get a leading zero. Hours of 100 or more keep all
                            // their digits, so the field can be wider than two characters.
                            h1 = h < 10 ? "0" + h : h + "";
                            m1 = m < 10 ? "0" + m : m + "";
                            s1 = s < 10 ? "0" + s : s + "";
                            duration = h1 + ":" + m1 + ":" + s1;
                        } catch (Exception ex) {
                            ex.getMessage();
                        }
                        // If parsing threw, duration is still empty, so the start-time view ends
                        // up with an empty string.
                        startTimeView.setText(duration);
                    }

                }

                // The cover loads only when a URL is present, with a RoundedCorners radius of 4
                // dp. order_bg is passed to one call in the chain.
                if (item.getBackground_url() != null) {
                    Glide.with(context)
                            .load(item.getBackground_url())
                            .placeholder(R.drawable.order_bg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4))))
                            .into(coverImage);
                } else {
                    // Cancels any pending load on this recycled view before showing the fallback,
                    // so an older request cannot overwrite it.
                    Glide.with(context).clear(coverImage);
                    coverImage.setImageResource(R.drawable.order_bg);
                }
            }
        }
    }
}
