/*
 * Shows a ranking of study data for each StudyDataDetailBean. It uses the same scheme as the score
 * ranking: a reset to plain defaults on every bind, then gold, silver and bronze for positions 0
 * to 2. Its two data columns show the group name and total score, and their titles are set on
 * every bind. The four header titles are visible only on row 0.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.StudyDataBean;
import com.business.school.R;
import app.listener2.DataListAdapter;
import com.bumptech.glide.Glide;

public final class StudyDataAdapter extends DataListAdapter {
    /**
     * Used for colour lookups and as the Glide context.
     */
    public final Context context8;

    public StudyDataAdapter(Context context) {
        super(context);

        context8 = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses StudyDataViewHolder.
        return new StudyDataViewHolder();
    }

    public final class StudyDataViewHolder extends BaseViewHolder {
        public final TextView rankingView;
        public final TextView rankTitleView;
        public final TextView infoTitleView;
        public final TextView nameView;
        public final TextView progressTitleView;
        public final TextView totalTitleView;
        public final TextView progressView;
        public final TextView totalView;
        public final ImageView profileImage;
        public final FrameLayout profileContainer;

        public StudyDataViewHolder() {
            super(R.layout.rv_submit_data_item);

            rankingView = (TextView) findViewById(R.id.tv_ranking);
            rankTitleView = (TextView) findViewById(R.id.tv_rank_title);
            infoTitleView = (TextView) findViewById(R.id.tv_info_title);
            nameView = (TextView) findViewById(R.id.tv_name);
            profileImage = (ImageView) findViewById(R.id.img_profile);

            progressTitleView = (TextView) findViewById(R.id.tv_progress_title);
            progressView = (TextView) findViewById(R.id.tv_progress);
            totalTitleView = (TextView) findViewById(R.id.tv_total_title);
            totalView = (TextView) findViewById(R.id.tv_total);
            LinearLayout llProgressHUD = (LinearLayout) findViewById(R.id.ll_progress);
            ImageView imgEnterMask = (ImageView) findViewById(R.id.img_enter);
            profileContainer = (FrameLayout) findViewById(R.id.fl_profile);
        }

        @Override
        public void bindItem(int position) {
            // The item must be a StudyDataDetailBean; a null item fails at getName.
            StudyDataBean.StudyDataDetailBean rd = (StudyDataBean.StudyDataDetailBean) getItem(position);

            // Clears any medal left by a previous binding, shows the 1-based rank in grey, and
            // restores the default avatar frame.
            rankingView.setBackgroundResource(0);
            rankingView.setText((position + 1) + "");
            rankingView.setTextColor(context8.getResources().getColor(R.color.color_ADADAD));
            profileContainer.setBackgroundResource(R.drawable.bg_oridin_profile);
            // Row 0 shows the gold medal with empty text and all four header titles. Other rows
            // make those titles INVISIBLE, keeping their space.
            if (position == 0) {
                rankingView.setBackgroundResource(R.drawable.gold_medal);
                rankTitleView.setVisibility(View.VISIBLE);
                infoTitleView.setVisibility(View.VISIBLE);
                progressTitleView.setVisibility(View.VISIBLE);
                totalTitleView.setVisibility(View.VISIBLE);
                rankingView.setText("");
                profileContainer.setBackgroundResource(R.drawable.bg_golden);
            } else {
                rankTitleView.setVisibility(View.INVISIBLE);
                infoTitleView.setVisibility(View.INVISIBLE);
                progressTitleView.setVisibility(View.INVISIBLE);
                totalTitleView.setVisibility(View.INVISIBLE);
            }

            // Rows 1 and 2 get silver and bronze. Position 3 onward keeps the default, so position
            // 3 shows "4" in grey.
            if (position == 1) {
                rankingView.setBackgroundResource(R.drawable.silver_medal);
                rankingView.setText("");
                profileContainer.setBackgroundResource(R.drawable.bg_silver);
            }
            if (position == 2) {
                rankingView.setBackgroundResource(R.drawable.bronze_medal);
                rankingView.setText("");
                profileContainer.setBackgroundResource(R.drawable.bg_bronze);
            }

            if (rd.getName() != null) {
                nameView.setText(rd.getName());
            }

            // The avatar is cropped to a circle, with the default photo shown while loading and
            // after a failure.
            if (rd.getHead_url() != null) {
                Glide.with(context8)
                        .load(rd.getHead_url())
                        .circleCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo)
                        .into(profileImage);
            } else {
                // With no URL, the default photo goes through Glide, so it gets the same crop and
                // replaces any earlier request.
                Glide.with(context8)
                        .load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .circleCrop()
                        .into(profileImage);
            }

            // These fixed column titles are written on every bind but are visible only on row 0.
            progressTitleView.setText("小组");
            totalTitleView.setText("总分");

            // A null group name clears the cell to empty. By contrast, a null name or score keeps
            // the reused holder's old text.
            if (rd.getGroup_name() != null) {
                progressView.setText(rd.getGroup_name());
            } else {
                progressView.setText("");
            }

            if (rd.getUser_score() != null) {
                // A score of 87 shows "87". A null score leaves the previous text.
                totalView.setText(rd.getUser_score() + "");
            }
        }

    }
}
