/*
 * Inflates the problem-feedback layout and keeps typed references to its root LinearLayout, its
 * title bar binding and five child views: two EditTexts, two TextViews and a RecyclerView. inflate
 * looks them up in layout order and throws a NullPointerException naming the first missing id. Two
 * fields are named differently from their ids, so a search for the field name will not find the
 * id.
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
 * View binding of activity_mine_problem_feedback: problem feedback form (ProblemFeedbackActivity).
 */
public final class ActivityProblemFeedbackBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final EditText etContent;
    /**
     * Filled from the id tv_word_count, not an id named word_count.
     */
    public final TextView wordCount;
    public final RecyclerView rvImage;
    public final EditText etContact;
    /**
     * Filled from the id tv_submit_feedback.
     */
    public final TextView submitButton;

    /**
     * Stores the views without checks; only inflate verifies them.
     */
    public ActivityProblemFeedbackBinding(LinearLayout rootLayout, TitleBarBinding titleBar, EditText etContent, TextView wordCount, RecyclerView rvImage, EditText etContact, TextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.etContent = etContent;
        this.wordCount = wordCount;
        this.rvImage = rvImage;
        this.etContact = etContact;
        this.submitButton = submitButton;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Returns the exception with the id's resource name; for the word counter the name ends in
     * tv_word_count, not wordCount.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityProblemFeedbackBinding inflate(LayoutInflater layoutInflater) {
        // The layout is inflated standalone, with no parent and not attached.
        View view = layoutInflater.inflate(R.layout.activity_mine_problem_feedback, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        EditText etContent = ViewBindings.findChildViewById(view, R.id.et_content);
        if (etContent == null) {
            throw missing(view, R.id.et_content);
        }
        // A layout edit that renames or drops tv_word_count makes inflate throw here, after the
        // title bar and et_content have passed.
        TextView wordCount = ViewBindings.findChildViewById(view, R.id.tv_word_count);
        if (wordCount == null) {
            throw missing(view, R.id.tv_word_count);
        }
        // The cast to RecyclerView happens at this assignment, so a view of another class under
        // rv_image throws ClassCastException.
        RecyclerView rvImage = ViewBindings.findChildViewById(view, R.id.rv_image);
        if (rvImage == null) {
            throw missing(view, R.id.rv_image);
        }
        EditText etContact = ViewBindings.findChildViewById(view, R.id.et_contact);
        if (etContact == null) {
            throw missing(view, R.id.et_contact);
        }
        // Last lookup; a missing submit view is reported only when every earlier id was found.
        TextView submitButton = ViewBindings.findChildViewById(view, R.id.tv_submit_feedback);
        if (submitButton == null) {
            throw missing(view, R.id.tv_submit_feedback);
        }
        // The root is cast to LinearLayout only after all lookups have passed.
        return new ActivityProblemFeedbackBinding((LinearLayout) view, titleBar, etContent, wordCount, rvImage, etContact, submitButton);
    }
}
