/*
 * Inflates the common-problems layout and keeps typed references to its root LinearLayout, its
 * title bar binding, a WebView and one TextView. inflate checks the title bar, then web_view, then
 * tv_feedback, and throws a NullPointerException naming the first id it cannot find.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_problem: help page with the common problems (ProblemActivity).
 */
public final class ActivityProblemBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final WebView webView;
    public final TextView tvFeedback;

    /**
     * Stores the references as given; it does not check for nulls.
     */
    public ActivityProblemBinding(LinearLayout rootLayout, TitleBarBinding titleBar, WebView webView, TextView tvFeedback) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.webView = webView;
        this.tvFeedback = tvFeedback;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds the missing-view error with the id's resource name and leaves the throw to the
     * caller.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityProblemBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller must place getRoot() itself.
        View view = layoutInflater.inflate(R.layout.activity_mine_problem, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // The cast to WebView happens at this assignment; a view of another class under web_view
        // throws ClassCastException rather than the missing-view error.
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw missing(view, R.id.web_view);
        }
        // Checked last, so tv_feedback is named only when the title bar and web_view are both
        // present.
        TextView tvFeedback = ViewBindings.findChildViewById(view, R.id.tv_feedback);
        if (tvFeedback == null) {
            throw missing(view, R.id.tv_feedback);
        }
        // The cast to LinearLayout runs after all three lookups have passed.
        return new ActivityProblemBinding((LinearLayout) view, titleBar, webView, tvFeedback);
    }
}
