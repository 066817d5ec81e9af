/*
 * Renders a study leaderboard with one row per learner. The rank shown is the list position plus
 * one, so the data must arrive already in rank order. Row 0 also shows the column headings, and
 * the first three rows replace the rank number with medals. Every bind first resets the rank badge
 * and the avatar frame, so a recycled top-three holder does not carry its medal into a lower row.
 * Each row then shows the name, avatar, course fraction, completed hours and study duration.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.StudyDataBean;
import com.business.school.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

/**
 * @usage   排行榜
 */
public final class StudyRankAdapter extends DataListAdapter {
    /**
     * Used for resource lookup and Glide; it is the same context passed to the superclass.
     */
    public final Context hostContext;

    public StudyRankAdapter(Context context) {
        super(context);
        this.hostContext = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new RankViewHolder();
    }

    public final class RankViewHolder extends BaseViewHolder {

        public final TextView ranking;
        public final TextView rankTitle;
        public final TextView infoTitle;
        public final TextView name;
        public final ImageView profile;
        public final TextView progressTitle;
        public final TextView progress;
        public final TextView totalTitle;
        public final FrameLayout profileFrame;
        public final TextView hourTitle;
        public final TextView hour;
        public final TextView total;

        public RankViewHolder() {
            super(R.layout.rv_study_data_item);
            ranking = (TextView) findViewById(R.id.tv_ranking);
            rankTitle = (TextView) findViewById(R.id.tv_rank_title);

            infoTitle = (TextView) findViewById(R.id.tv_info_title);
            name = (TextView) findViewById(R.id.tv_name);
            profile = (ImageView) findViewById(R.id.img_profile);

            progressTitle = (TextView) findViewById(R.id.tv_progress_title);
            progress = (TextView) findViewById(R.id.tv_progress);

            hourTitle = (TextView) findViewById(R.id.tv_hour_title);
            hour = (TextView) findViewById(R.id.tv_hour);

            totalTitle = (TextView) findViewById(R.id.tv_total_title);
            total = (TextView) findViewById(R.id.tv_total);

            profileFrame = (FrameLayout) findViewById(R.id.fl_profile);
        }

        @Override
        public final void bindItem(int position) {
            StudyDataBean.StudyDataDetailBean item = (StudyDataBean.StudyDataDetailBean) getItem(position);
            // Resets the row to the plain state: no background, rank text of position + 1, grey
            // text and the default frame. For example, position 4 shows "5" on the default frame.
            ranking.setBackgroundResource(0);
            ranking.setText(String.valueOf(position +1));
            ranking.setTextColor(hostContext.getResources().getColor(R.color.color_ADADAD));
            profileFrame.setBackgroundResource(R.drawable.bg_oridin_profile);

            // Headings are shown only on the first row. Other rows use INVISIBLE rather than GONE,
            // so they still take up the headings' space.
            if (position == 0) {
                ranking.setBackgroundResource(R.drawable.gold_medal);
                rankTitle.setVisibility(View.VISIBLE);
                infoTitle.setVisibility(View.VISIBLE);
                progressTitle.setVisibility(View.VISIBLE);
                hourTitle.setVisibility(View.VISIBLE);
                totalTitle.setVisibility(View.VISIBLE);
                ranking.setText("");
                profileFrame.setBackgroundResource(R.drawable.bg_golden);
            } else {
                rankTitle.setVisibility(View.INVISIBLE);
                infoTitle.setVisibility(View.INVISIBLE);
                progressTitle.setVisibility(View.INVISIBLE);
                hourTitle.setVisibility(View.INVISIBLE);
                totalTitle.setVisibility(View.INVISIBLE);
            }

            // Rows 1 and 2 get silver and bronze the same way row 0 gets gold, with the number
            // blanked so only the medal shows.
            if (position == 1) {
                ranking.setBackgroundResource(R.drawable.silver_medal);
                ranking.setText("");
                profileFrame.setBackgroundResource(R.drawable.bg_silver);
            }
            if (position == 2) {
                ranking.setBackgroundResource(R.drawable.bronze_medal);
                ranking.setText("");
                profileFrame.setBackgroundResource(R.drawable.bg_bronze);
            }

            if (item.getName() != null) {
                name.setText(item.getName());
            }

            // hour shows completed courses over total courses, set only when both are non-null;
            // for example, 3 and 10 give "3/10". progress shows complete_hour and total shows
            // study_duration. Any null field leaves the text from the previous bind.
            if (item.getComplete_course() != null && item.getCourse_number() != null) {
                String s = item.getComplete_course() + "/" + item.getCourse_number();
                hour.setText(s);
            }

            if (item.getComplete_hour() != null) {
                String s = item.getComplete_hour() + "";
                progress.setText(s);
            }

            if (item.getStudy_duration() != null) {
                String s = item.getStudy_duration() + "";
                total.setText(s);
            }

            // Without a head_url the default avatar drawable is loaded and cropped, so the image
            // view gets a new request on every bind.
            RequestBuilder<Drawable> request;
            if (item.getHead_url() != null) {
                request = Glide.with(hostContext).load(item.getHead_url()).centerCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo);
            } else {
                request = Glide.with(hostContext).load(Integer.valueOf(R.drawable.mine_profile_photo)).centerCrop();
            }
            request.into(profile);
        }

    }
}
