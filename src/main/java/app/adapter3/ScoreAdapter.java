/*
 * Binds rows of points history from ScoreDetailBean items. Each row shows the title, the points
 * earned with a plus sign, and the time. A type label comes from model_type, and only type 1 can
 * show a per-question-kind score line. The breakdown view is hidden on every bind before the type
 * is examined, so it never carries over between reused rows.
 */
package app.adapter3;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ScoreListBean;
import com.business.school.R;
import app.listener2.DataListAdapter;

public final class ScoreAdapter extends DataListAdapter {

    public ScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScoreViewHolder();
    }

    public final class ScoreViewHolder extends BaseViewHolder {
        public final TextView typeView;
        public final TextView timeView;
        public final TextView titleView;
        public final TextView scoreView;
        public final TextView scoreAddView;

        public ScoreViewHolder() {
            super(R.layout.rv_score_item);

            typeView = (TextView) findViewById(R.id.tv_type);
            timeView = (TextView) findViewById(R.id.tv_time);
            titleView = (TextView) findViewById(R.id.tv_title);
            scoreView = (TextView) findViewById(R.id.tv_score);
            scoreAddView = (TextView) findViewById(R.id.tv_score_add);
        }

        @Override
        public void bindItem(int position) {
            // A null item is tolerated here; the check below skips the whole bind.
            ScoreListBean.ScoreDetailBean scoreBean = (ScoreListBean.ScoreDetailBean) getItem(position);
            // With a null item nothing is written, so the row keeps whatever a reused holder
            // showed.
            if (scoreBean != null) {
                /*收到的积分title*/
                if (scoreBean.getPaper_title() != null && !scoreBean.getPaper_title().isEmpty()) {
                    titleView.setText(scoreBean.getPaper_title());
                }
                /*本次获得的积分*/
                if (scoreBean.getUser_score() != null) {
                    // user_score 5 shows "+5". A null score leaves the previous text.
                    String userScore = "+" + scoreBean.getUser_score();
                    scoreAddView.setText(userScore);
                }
                /*时间*/
                if (scoreBean.getCtime() != null) {
                    timeView.setText(scoreBean.getCtime());
                }

                // Hidden first so that only the type-1 branch, with at least one part present, can
                // make the breakdown visible.
                scoreView.setVisibility(View.GONE);
                /*类型*/
                if (scoreBean.getModel_type() != null) {
                    scoreView.setVisibility(View.GONE);
                    // Types 1, 2, 5, 6 and 7 each set a fixed label. Any other value leaves
                    // typeView unchanged, so a reused holder keeps its old label.
                    if (scoreBean.getModel_type() == 1) {
                        typeView.setText("考试");
                        // Up to four parts are appended, each only when its field is non-null. The
                        // first three end with padding spaces and the last does not. For example,
                        // radio 10 and judge 5 give "单选题： 10分   判断题： 5分".
                        StringBuilder score = new StringBuilder();
                        if (scoreBean.getRadio_score_end() != null) {
                            score.append("单选题：" + " " +
                                    scoreBean.getRadio_score_end() + "分   ");
                        }
                        if (scoreBean.getCheckbox_score_end() != null) {
                            score.append("多选题：" + " " +
                                    scoreBean.getCheckbox_score_end() + "分   ");
                        }
                        if (scoreBean.getTextarea_score_end() != null) {
                            score.append("主观题：" + " " +
                                    scoreBean.getTextarea_score_end() + "分   ");
                        }

                        if (scoreBean.getJudge_score_end() != null) {
                            score.append("判断题：" + " " + scoreBean.getJudge_score_end() + "分");
                        }
                        // The text is empty only when all four parts are null, and then the
                        // breakdown stays hidden.
                        if (!score.toString().isEmpty()) {
                            scoreView.setVisibility(View.VISIBLE);
                            scoreView.setText(score.toString());
                        } else {
                            scoreView.setVisibility(View.GONE);
                        }
                    } else if (scoreBean.getModel_type() == 2) {
                        typeView.setText("作业");
                        scoreView.setVisibility(View.GONE);
                        if (scoreBean.getPaper_title() != null) {
                            titleView.setText(scoreBean.getWork_content());
                        }
                    } else if (scoreBean.getModel_type() == 5) {
                        typeView.setText("报告");
                        scoreView.setVisibility(View.GONE);
                    } else if (scoreBean.getModel_type() == 6) {
                        typeView.setText("研讨");
                        scoreView.setVisibility(View.GONE);
                    } else if (scoreBean.getModel_type() == 7) {
                        typeView.setText("奖励");
                        scoreView.setVisibility(View.GONE);
                    }
                }
            }
        }

    }

}
