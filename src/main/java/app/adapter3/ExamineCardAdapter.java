/*
 * Shows one numbered cell per question and colours it from the item's answer state. The colour
 * rule is one of three, picked by examineType: answer checking, teacher view, or any other mode.
 * Every row is built from the rv_question_card_item layout that the holder passes to
 * BaseViewHolder, and its data comes from getItem. In most branches the question whose answering
 * flag is set gets a different background from the rest. Several of those paths fall through to
 * one shared outline background at the end of bindItem.
 */
package app.adapter3;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.StartExamineBean;
import com.business.module.school.activity.ExamineType;
import com.business.school.R;
import app.listener2.DataListAdapter;

public final class ExamineCardAdapter extends DataListAdapter {
    /**
     * Fixed at construction; picks which colouring rule bindItem applies to every cell.
     */
    public final ExamineType examineType;
    /**
     * Resolves the colour resources used in bindItem.
     */
    public final Context context7;


    public ExamineCardAdapter(Context context, ExamineType examineType) {
        super(context);

        context7 = context;
        this.examineType = examineType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, so every row uses the same holder and layout.
        return new ExamineCardViewHolder();
    }

    public final class ExamineCardViewHolder extends BaseViewHolder {
        public final TextView indexView;

        public ExamineCardViewHolder() {
            super(R.layout.rv_question_card_item);

            indexView = (TextView) findViewById(R.id.tv_index);
        }

        @Override
        public void bindItem(int position) {
            // Every item must be an ExamineDetailBean; any other type throws ClassCastException,
            // and a null item fails on the first getter.
            StartExamineBean.ExamineDetailBean rd = (StartExamineBean.ExamineDetailBean) getItem(position);
            // The label is 1-based: position 0 shows "1".
            int p = position + 1;
            indexView.setText(p + "");
            // Answer-check mode gives grey when unanswered, red when the score differs from the
            // full score, and green otherwise.
            if (examineType == ExamineType.TYPE_CHECK_ANSWER) {
                // A null answer, or one whose toString is empty, counts as unanswered. The early
                // return means an unanswered cell never gets the current-question background.
                if (rd.getUser_answer() == null || TextUtils.isEmpty(rd.getUser_answer().toString())) {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_333333));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_noselected_grey);
                    return;
                }
                // Any mismatch marks the cell wrong. For example, user_score 2 against score 5
                // turns it red.
                if (rd.getUser_score() != rd.getScore()) {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_red));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_selected_false_red);
                    // For the current question the outlined red variant replaces the solid red
                    // background, and the text stays red.
                    if (rd.getAnswering()) {
                        indexView.setBackgroundResource(R.drawable.bg_question_card_check_selected_false_red);
                    }
                    return;
                }
                indexView.setTextColor(context7.getResources().getColor(R.color.color_30AF69));
                indexView.setBackgroundResource(R.drawable.bg_question_card_selected_green);
                // A correct cell that is not current keeps solid green. The current one falls
                // through to the shared outline at the end, with green text.
                if (!rd.getAnswering()) {
                    return;
                }
            } else if (examineType != ExamineType.TYPE_TEACHER) {
                if (rd.getHasAnswered()) {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_30AF69));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_selected_green);
                } else {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_333333));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_noselected_grey);
                }
                // The current question falls through, and the shared outline replaces the green or
                // grey background just set.
                if (!rd.getAnswering()) {
                    return;
                }
            } else {
                String.valueOf(rd.getUser_answer());
                rd.getQue_type();
                rd.getUser_score();
                rd.getScore();
                // Teacher mode counts a cell as correct when it has an answer and either que_type
                // is 4 or the score matches. A type-4 question with an answer is therefore green
                // at any score.
                if (rd.getUser_answer() != null && !TextUtils.isEmpty(rd.getUser_answer().toString())
                        && (rd.getQue_type() == 4 || rd.getUser_score() == rd.getScore())) {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_30AF69));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_selected_green);
                    // The current correct question gets white text on the teacher-specific green
                    // background.
                    if (rd.getAnswering()) {
                        indexView.setTextColor(context7.getResources().getColor(R.color.white));
                        indexView.setBackgroundResource(R.drawable.bg_question_card_selected_green_teacher);
                    }
                    return;
                }
                // This is reached when there is no answer, or when a non-type-4 score does not
                // match. Any user_score other than -1 gives red. For example, no answer with
                // user_score 0 is red, while no answer with user_score -1 goes on to green.
                if (!(rd.getUser_score() == -1)) {
                    indexView.setTextColor(context7.getResources().getColor(R.color.color_red));
                    indexView.setBackgroundResource(R.drawable.bg_question_card_selected_false_red);
                    if (rd.getAnswering()) {
                        indexView.setTextColor(context7.getResources().getColor(R.color.white));
                        indexView.setBackgroundResource(R.drawable.bg_question_card_check_selected_false_red_teacher);
                    }
                    return;
                }
                // The user_score -1 case sets green text and always takes the shared outline
                // below, whatever the answering flag is.
                indexView.setTextColor(context7.getResources().getColor(R.color.color_30AF69));
            }

            // This shared tail is reached by three paths: the current correct question in check
            // mode, the current question in the other non-teacher modes, and teacher mode with
            // user_score -1.
            indexView.setBackgroundResource(R.drawable.bg_question_card_noselected_green);
        }

    }
}
