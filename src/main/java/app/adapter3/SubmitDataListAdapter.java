/*
 * Renders a ranked list of learners whose columns depend on the mode given at construction. The
 * mode shows homework, exam or test progress with a score, or the user score alone. Each bind
 * resets the rank badge, the frame, the progress and total texts and the two toggled views, then
 * fills in the fields for the mode, so recycled holders do not keep the last row's numbers. Rank
 * comes from list position, and rows 0 to 2 replace the number with a gold, silver or bronze
 * medal.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
public final class SubmitDataListAdapter extends DataListAdapter {
    /**
     * Read on every bind, so a later change affects only rows bound after it.
     */
    public int mode = 0;
    /**
     * Used for the text color and for Glide; it is the same context the superclass receives.
     */
    public final Context hostContext;

    public SubmitDataListAdapter(Context context, int mode) {
        super(context);

        this.mode = mode;
        this.hostContext = context;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubmitViewHolder();
    }

    public final class SubmitViewHolder extends BaseViewHolder {

        public final TextView ranking;
        public final TextView rankTitle;
        public final TextView infoTitle;
        public final TextView name;
        public final ImageView profile;
        public final TextView progressTitle;
        public final TextView progress;
        public final TextView totalTitle;
        public final FrameLayout profileFrame;
        public final TextView total;
        public final LinearLayout progressLayout;
        public final ImageView enterImage;

        public SubmitViewHolder() {
            super(R.layout.rv_submit_data_item);
            ranking = (TextView) findViewById(R.id.tv_ranking);
            rankTitle = (TextView) findViewById(R.id.tv_rank_title);

            infoTitle = (TextView) findViewById(R.id.tv_info_title);
            name = (TextView) findViewById(R.id.tv_name);
            profile = (ImageView) findViewById(R.id.img_profile);

            progressTitle = (TextView) findViewById(R.id.tv_progress_title);
            progress = (TextView) findViewById(R.id.tv_progress);

            totalTitle = (TextView) findViewById(R.id.tv_total_title);
            total = (TextView) findViewById(R.id.tv_total);

            progressLayout = (LinearLayout) findViewById(R.id.ll_progress);
            enterImage = (ImageView) findViewById(R.id.img_enter);

            profileFrame = (FrameLayout) findViewById(R.id.fl_profile);

        }

        @Override
        public final void bindItem(int position) {
            StudyDataBean.StudyDataDetailBean item = (StudyDataBean.StudyDataDetailBean) getItem(position);

            // Sets the plain state for every row: no badge, rank number position + 1, grey text
            // and the default frame. For example, position 7 shows "8".
            ranking.setBackgroundResource(0);
            ranking.setText(String.valueOf(position +1)); // rank
            ranking.setTextColor(hostContext.getResources().getColor(R.color.color_ADADAD));
            profileFrame.setBackgroundResource(R.drawable.bg_oridin_profile);

            // Only row 0 shows the column headings. The other rows use INVISIBLE, so they keep the
            // headings' space.
            if (position == 0) {
                ranking.setBackgroundResource(R.drawable.gold_medal);
                rankTitle.setVisibility(View.VISIBLE);
                infoTitle.setVisibility(View.VISIBLE);
                progressTitle.setVisibility(View.VISIBLE);
                totalTitle.setVisibility(View.VISIBLE);
                profileFrame.setBackgroundResource(R.drawable.bg_golden);
                ranking.setText("");
            } else {
                rankTitle.setVisibility(View.INVISIBLE);
                infoTitle.setVisibility(View.INVISIBLE);
                progressTitle.setVisibility(View.INVISIBLE);
                totalTitle.setVisibility(View.INVISIBLE);
            }

            // Medal rows blank the number so only the badge shows.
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

            // A null name keeps the text from the previous bind.
            if (item.getName() != null) {
                name.setText(item.getName());
            }

            // Both branches crop, and the branch without a URL loads the default avatar through
            // Glide, so an old avatar never stays in the view.
            RequestBuilder<Drawable> request;
            if (item.getHead_url() != null) {
                request = Glide.with(hostContext).load(item.getHead_url()).centerCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.mine_profile_photo);
            } else {
                request = Glide.with(hostContext).load(Integer.valueOf(R.drawable.mine_profile_photo)).centerCrop();
            }
            request.into(profile);

            // Reset per-row values and visibility because holders are reused.
            progress.setText("");
            total.setText("");
            // A mode other than 0, 1, 14 or 6 matches no branch below, so the row keeps these
            // empty texts and visible views.
            progressLayout.setVisibility(View.VISIBLE);
            enterImage.setVisibility(View.VISIBLE);

            // mode: 0 homework, 1 exam, 14 test, 6 score only
            if (mode == 0) {
                // Progress reads completed over total; for example, 3 of 5 homework items gives
                // "3/5". A null score returns early and leaves total empty from the reset above.
                progressTitle.setText("作业进度");
                if (item.getComplete_work() != null && item.getWork_number() != null) {
                    String s = item.getComplete_work() + "/" + item.getWork_number();
                    progress.setText(s);
                }

                if (item.getComplete_work_score() == null) {
                    return;
                }
                String s1 = item.getComplete_work_score() + "";
                total.setText(s1);

            } else if (mode == 1) {
                // Follows the same pattern as homework, using the exam counts and the exam score.
                progressTitle.setText("考试进度");
                if (item.getComplete_exam() != null && item.getExam_number() != null) {
                    String s = item.getComplete_exam() + "/" + item.getExam_number();
                    progress.setText(s);
                }

                if (item.getComplete_exam_score() == null) {
                    return;
                }
                String s1 = item.getComplete_exam_score() + "";
                total.setText(s1);

            } else if (mode == 14) {
                // Follows the same pattern, using the test counts and the test score.
                progressTitle.setText("测验进度");
                if (item.getComplete_test() != null && item.getTest_number() != null) {
                    String s = item.getComplete_test() + "/" + item.getTest_number();
                    progress.setText(s);
                }

                if (item.getComplete_test_score() == null) {
                    return;
                }
                String s1 = item.getComplete_test_score() + "";
                total.setText(s1);

            } else if (mode == 6) {

                // Mode 6 hides the progress column and the enter image and shows only the user
                // score. Each bind makes those two views visible again before this branch.
                progressLayout.setVisibility(View.GONE);
                enterImage.setVisibility(View.GONE);

                // A null user score returns early and leaves total empty.
                if (item.getUser_score() == null) {
                    return;
                }
                String s1 = item.getUser_score() + "";
                total.setText(s1);

            }
        }

    }
}
