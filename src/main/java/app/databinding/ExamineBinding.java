/*
 * Inflates activity_examine and binds its views, including the nested title bar, into a holder
 * rooted at a LinearLayout. bind resolves the ids one by one inside a labeled block. The first one
 * not found breaks out to a single NullPointerException that names it, so on return all eleven
 * fields are set. The RecyclerView and the EditTexts are only referenced: no adapter, layout
 * manager, text or listener is set here.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

/**
 * Views of activity_examine.xml, a LinearLayout root. Every field is non-null once bind succeeds.
 */
public final class ExamineBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvQuestionType;
    public final TextView tvQuestionTitle;
    public final RecyclerView rvOptions;
    public final EditText etAnswer;
    public final TextView tvRightAnswer;
    public final EditText etScore;
    public final TextView tvPrevious;
    public final TextView tvCard;
    public final TextView tvNext;

    public ExamineBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvQuestionType, TextView tvQuestionTitle, RecyclerView rvOptions, EditText etAnswer, TextView tvRightAnswer, EditText etScore, TextView tvPrevious, TextView tvCard, TextView tvNext) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvQuestionType = tvQuestionType;
        this.tvQuestionTitle = tvQuestionTitle;
        this.rvOptions = rvOptions;
        this.etAnswer = etAnswer;
        this.tvRightAnswer = tvRightAnswer;
        this.etScore = etScore;
        this.tvPrevious = tvPrevious;
        this.tvCard = tvCard;
        this.tvNext = tvNext;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }

    public static ExamineBinding inflate(LayoutInflater inflater) {
        // Inflating with no parent keeps the new tree detached; bind does every lookup on it.
        return bind(inflater.inflate(R.layout.activity_examine, null, false));
    }

    /**
     * Looks the views up in layout order; the exception names the first missing one.
     */
    public static ExamineBinding bind(View rootView) {
        // Assigned before every lookup, so at the throw after the block it names the view that was
        // not found.
        int id;
        missingId:
        {
            // The title bar is looked up first. If present, it is wrapped at once by
            // TitleBarBinding.bind before the question views are searched, and id keeps the value
            // title_bar_view until the next assignment.
            id = R.id.title_bar_view;
            View titleBarView = ViewBindings.findChildViewById(rootView, id);
            if (titleBarView == null) {
                break missingId;
            }
            TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
            id = R.id.tv_question_type;
            TextView tvQuestionType = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionType == null) {
                break missingId;
            }
            id = R.id.tv_question_title;
            TextView tvQuestionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvQuestionTitle == null) {
                break missingId;
            }
            // Example: with rv_options absent, id is R.id.rv_options at the break. The two
            // TextViews found before it are dropped, and the exception names rv_options.
            id = R.id.rv_options;
            RecyclerView rvOptions = ViewBindings.findChildViewById(rootView, id);
            if (rvOptions == null) {
                break missingId;
            }
            id = R.id.et_answer;
            EditText etAnswer = ViewBindings.findChildViewById(rootView, id);
            if (etAnswer == null) {
                break missingId;
            }
            id = R.id.tv_right_answer;
            TextView tvRightAnswer = ViewBindings.findChildViewById(rootView, id);
            if (tvRightAnswer == null) {
                break missingId;
            }
            id = R.id.et_score;
            EditText etScore = ViewBindings.findChildViewById(rootView, id);
            if (etScore == null) {
                break missingId;
            }
            id = R.id.tv_previous;
            TextView tvPrevious = ViewBindings.findChildViewById(rootView, id);
            if (tvPrevious == null) {
                break missingId;
            }
            id = R.id.tv_card;
            TextView tvCard = ViewBindings.findChildViewById(rootView, id);
            if (tvCard == null) {
                break missingId;
            }
            id = R.id.tv_next;
            TextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }
            // All lookups passed. The cast requires the root view to be a LinearLayout and throws
            // ClassCastException otherwise.
            return new ExamineBinding((LinearLayout) rootView, titleBar, tvQuestionType, tvQuestionTitle, rvOptions, etAnswer, tvRightAnswer, etScore, tvPrevious, tvCard, tvNext);
        }
        // Reached only through a break; the message is the prefix followed by the resource name of
        // id.
        String missingName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
