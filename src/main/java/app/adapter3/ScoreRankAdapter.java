/*
 * Shows a ranking list with a 1-based rank, name, score and circular avatar for each
 * RankDetailBean. Each bind first resets the rank badge and avatar frame to plain defaults so
 * reused holders drop any medal. Positions 0 to 2 then override those defaults with gold, silver
 * and bronze. Only position 0 shows the column titles.
 */
package app.adapter3;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ScoreRankBean;
import com.business.school.R;
import app.listener2.DataListAdapter;
import com.bumptech.glide.Glide;

public final class ScoreRankAdapter extends DataListAdapter {
    /**
     * Used for colour lookups and as the Glide context.
     */
    public final Context context9;

    public ScoreRankAdapter(Context context) {
        super(context);
        context9 = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses ScoreRankViewHolder.
        return new ScoreRankViewHolder();
    }

    public final class ScoreRankViewHolder extends BaseViewHolder {
        public final TextView rankingView;
        public final TextView rankTitleView;
        public final TextView infoTitleView;
        public final TextView nameView;
        public final TextView hourTitleView;
        public final TextView hourView;
        public final ImageView profileImage;
        public final FrameLayout profileContainer;

        public ScoreRankViewHolder() {
            super(R.layout.rv_score_rank_item);

            rankingView = (TextView) findViewById(R.id.tv_ranking);
            rankTitleView = (TextView) findViewById(R.id.tv_rank_title);
            infoTitleView = (TextView) findViewById(R.id.tv_info_title);
            nameView = (TextView) findViewById(R.id.tv_name);
            profileImage = (ImageView) findViewById(R.id.img_profile);

            hourTitleView = (TextView) findViewById(R.id.tv_hour_title);
            hourView = (TextView) findViewById(R.id.tv_hour);
            profileContainer = (FrameLayout) findViewById(R.id.fl_profile);
        }

        /**
         * Suppresses the ResourceAsColor lint check; the colours are resolved through
         * getResources().getColor.
         */
        @SuppressLint("ResourceAsColor")
        @Override
        public void bindItem(int position) {
            // The item must be a RankDetailBean; a null item fails at getName.
            ScoreRankBean.RankDetailBean rd = (ScoreRankBean.RankDetailBean) getItem(position);

            // Resource 0 clears any medal background from a previous binding. The rank text is
            // grey and 1-based, and the frame is the default one.
            rankingView.setBackgroundResource(0);
            rankingView.setText((position + 1) + "");
            rankingView.setTextColor(context9.getResources().getColor(R.color.color_ADADAD));
            profileContainer.setBackgroundResource(R.drawable.bg_oridin_profile);
            // Row 0 gets the gold medal and empty text, so only the medal shows, and it shows the
            // three column titles. Other rows make the titles INVISIBLE, which keeps their layout
            // space.
            if (position == 0) {
                rankingView.setBackgroundResource(R.drawable.gold_medal);
                rankTitleView.setVisibility(View.VISIBLE);
                infoTitleView.setVisibility(View.VISIBLE);
                hourTitleView.setVisibility(View.VISIBLE);
                rankingView.setText("");
                profileContainer.setBackgroundResource(R.drawable.bg_golden);
            } else {
                rankTitleView.setVisibility(View.INVISIBLE);
                infoTitleView.setVisibility(View.INVISIBLE);
                hourTitleView.setVisibility(View.INVISIBLE);
            }

            // Rows 1 and 2 get silver and bronze. Position 3 keeps the defaults and shows "4" in
            // grey.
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

            if (rd.getUser_score() != null) {
                // The score is shown through toString; a null score leaves the previous text.
                hourView.setText(rd.getUser_score().toString());
            }

            // Asks for a Drawable explicitly and crops it to a circle, with the default photo
            // shown while loading and after a failure.
            if (rd.getHead_url() != null) {
                Glide.with(context9)
                        .as(Drawable.class)
                        .load(rd.getHead_url())
                        .circleCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo)
                        .into(profileImage);
            } else {
                // With no URL, the default photo goes through Glide so it is cropped the same way
                // and replaces any earlier request on this view.
                Glide.with(context9)
                        .load(Integer.valueOf(R.drawable.mine_profile_photo))
                        .circleCrop()
                        .into(profileImage);
            }
        }
    }
}
