/*
 * Binds activity_questionnaire to a title bar, the ll_questionnaire LinearLayout container and a
 * submit TextView. inflate inflates the layout detached and finds the three children in turn. It
 * stops at the first missing one with a NullPointerException naming it; otherwise it returns a
 * binding whose getRoot is the LinearLayout root.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class QuestionnaireBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    /**
     * Container found under ll_questionnaire; this class adds no children to it, so its contents
     * come only from callers or the layout.
     */
    public final LinearLayout questionContainer;
    public final TextView submitButton;

    public QuestionnaireBinding(LinearLayout rootLayout, TitleBarBinding titleBar, LinearLayout questionContainer, TextView submitButton) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.questionContainer = questionContainer;
        this.submitButton = submitButton;
    }

    @Override
    public View getRoot() {
        return rootLayout;
    }

    public static QuestionnaireBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false keeps the tree detached until the caller attaches
        // getRoot().
        View view = inflater.inflate(R.layout.activity_questionnaire, null, false);
        int id = R.id.title_bar_view;
        View titleView = ViewBindings.findChildViewById(view, id);
        if (titleView != null) {
            id = R.id.ll_questionnaire;
            LinearLayout questionContainer = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (questionContainer != null) {
                id = R.id.tv_questionnaire_submit;
                TextView submitButton = (TextView) ViewBindings.findChildViewById(view, id);
                if (submitButton != null) {
                    return new QuestionnaireBinding((LinearLayout) view, TitleBarBinding.bind(titleView), questionContainer, submitButton);
                }
            }
        }
        // id holds whichever of the three ids was tried last. For example, it is
        // R.id.tv_questionnaire_submit when only the button is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
