/*
 * Inflates the system-notice layout and keeps typed references to its root LinearLayout, its title
 * bar binding, three TextViews and a WebView. inflate checks the title bar first and the WebView
 * last, and throws a NullPointerException naming the first id it cannot find. A returned binding
 * therefore holds every looked-up view.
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
 * View binding of activity_mine_system_notice_web: a system notice (SystemNoticeWebActivity).
 */
public final class ActivitySystemNoticeWebBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final TextView tvNoticeTitle;
    public final TextView tvSender;
    public final TextView tvTime;
    public final WebView webView;

    /**
     * Stores the references as passed, with no checks of its own.
     */
    public ActivitySystemNoticeWebBinding(LinearLayout rootLayout, TitleBarBinding titleBar, TextView tvNoticeTitle, TextView tvSender, TextView tvTime, WebView webView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.tvNoticeTitle = tvNoticeTitle;
        this.tvSender = tvSender;
        this.tvTime = tvTime;
        this.webView = webView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Creates the exception carrying the id's resource name and leaves the throw to the caller.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivitySystemNoticeWebBinding inflate(LayoutInflater layoutInflater) {
        // The tree is inflated without a parent and not attached, so the caller must place
        // getRoot().
        View view = layoutInflater.inflate(R.layout.activity_mine_system_notice_web, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        TextView tvNoticeTitle = ViewBindings.findChildViewById(view, R.id.tv_notice_title);
        if (tvNoticeTitle == null) {
            throw missing(view, R.id.tv_notice_title);
        }
        TextView tvSender = ViewBindings.findChildViewById(view, R.id.tv_sender);
        if (tvSender == null) {
            throw missing(view, R.id.tv_sender);
        }
        // The field tvTime is filled from the id tv_time_notice; a layout that has only an id
        // named tv_time fails here.
        TextView tvTime = ViewBindings.findChildViewById(view, R.id.tv_time_notice);
        if (tvTime == null) {
            throw missing(view, R.id.tv_time_notice);
        }
        // The cast to WebView happens at this assignment, so a view of another class under
        // web_view throws ClassCastException rather than the missing-view error.
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw missing(view, R.id.web_view);
        }
        // The cast of the root to LinearLayout runs only after all five lookups succeed.
        return new ActivitySystemNoticeWebBinding((LinearLayout) view, titleBar, tvNoticeTitle, tvSender, tvTime, webView);
    }
}
