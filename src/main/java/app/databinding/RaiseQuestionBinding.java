/*
 * Binds activity_raise_question, which has a title bar, a course TextView, a content EditText and
 * a submit TextView. inflate looks up the four children in that order, and each step runs only if
 * the previous one found its view. It builds the binding from them with the LinearLayout root; a
 * missing view ends in a NullPointerException naming its id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class RaiseQuestionBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    /**
     * Found under tv_qa_course; like the other fields it is non-null whenever the binding came
     * from inflate.
     */
    public final TextView courseText;
    public final EditText contentEdit;
    public final TextView submitButton;

    public RaiseQuestionBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView courseText, EditText contentEdit, TextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.courseText = courseText;
        this.contentEdit = contentEdit;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static RaiseQuestionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.activity_raise_question, null, false);
        // Each later assignment to id comes just before its lookup, so at the throw id is the
        // first id whose view was not found.
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.tv_qa_course;
            TextView courseText = (TextView) ViewBindings.findChildViewById(view, id);
            if (courseText != null) {
                id = R.id.edt_qa_content;
                EditText contentEdit = (EditText) ViewBindings.findChildViewById(view, id);
                if (contentEdit != null) {
                    id = R.id.tv_qa_submit;
                    TextView submitButton = (TextView) ViewBindings.findChildViewById(view, id);
                    if (submitButton != null) {
                        // The title bar binding is created only here, after all four lookups have
                        // passed.
                        return new RaiseQuestionBinding((LinearLayout) view, TitleBarBinding.bind(titleView), courseText, contentEdit, submitButton);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
