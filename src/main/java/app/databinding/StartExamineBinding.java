/*
 * Binds activity_start_examine to a title bar and six TextViews found under tv_paper_title,
 * tv_exam_time, tv_questions_num, tv_full_score, tv_describe and tv_start. inflate inflates the
 * layout detached and passes it to bind. bind checks the children in order inside a labeled block
 * and builds the binding only when all are present; otherwise it throws a NullPointerException
 * naming the first missing id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * Views of activity_start_examine.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class StartExamineBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    /**
     * Built from the title_bar_view child by TitleBarBinding.bind; unlike the other fields it is a
     * binding, not a view.
     */
    public final TitleBarBinding titleBar;
    public final TextView tvPaperTitle;
    public final TextView tvExamTime;
    public final TextView tvQuestionsNum;
    public final TextView tvFullScore;
    public final TextView tvDescribe;
    public final TextView tvStart;

    public StartExamineBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvPaperTitle, TextView tvExamTime, TextView tvQuestionsNum, TextView tvFullScore, TextView tvDescribe, TextView tvStart) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvPaperTitle = tvPaperTitle;
        this.tvExamTime = tvExamTime;
        this.tvQuestionsNum = tvQuestionsNum;
        this.tvFullScore = tvFullScore;
        this.tvDescribe = tvDescribe;
        this.tvStart = tvStart;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    /**
     * The detached tree's top element goes to bind, so bind's LinearLayout cast applies to it.
     */
    public static StartExamineBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_start_examine, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static StartExamineBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The title bar is first in the chain; if it is missing, id stays R.id.title_bar_view
            // and no TextView is looked up.
            id = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            // Bound as soon as its view is found, so this call runs even when a later lookup fails
            // and the method throws.
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.tv_paper_title;
            TextView tvPaperTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvPaperTitle == null) {
                break missingId;
            }
            id = R.id.tv_exam_time;
            TextView tvExamTime = ViewBindings.findChildViewById(rootView, id);
            if (tvExamTime == null) {
                break missingId;
            }
            id = R.id.tv_questions_num;
            TextView tvQuestionsNum = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionsNum == null) {
                break missingId;
            }
            id = R.id.tv_full_score;
            TextView tvFullScore = ViewBindings.findChildViewById(rootView, id);
            if (tvFullScore == null) {
                break missingId;
            }
            id = R.id.tv_describe;
            TextView tvDescribe = ViewBindings.findChildViewById(rootView, id);
            if (tvDescribe == null) {
                break missingId;
            }
            id = R.id.tv_start;
            TextView tvStart = ViewBindings.findChildViewById(rootView, id);
            if (tvStart == null) {
                break missingId;
            }
            // Every lookup before this has returned a non-null view; the cast requires a
            // LinearLayout root.
            return new StartExamineBinding((LinearLayout) rootView, titleBar, tvPaperTitle, tvExamTime, tvQuestionsNum, tvFullScore, tvDescribe, tvStart);
        }
        // Example: with tv_full_score missing, the title bar and three TextViews pass, id was last
        // set to R.id.tv_full_score, and the message names it.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
