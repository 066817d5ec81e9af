/*
 * Inflates activity_mine_contribute and binds its title bar and a WebView. inflate checks each
 * lookup in turn, title bar first, and throws the exception from missing for the first absent
 * view. The binding is built only when both views exist and the root is a LinearLayout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.business.school.R;

/**
 * View binding of activity_mine_contribute: contribute page (ContributeActivity).
 */
public final class ActivityContributeBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final WebView webView;

    public ActivityContributeBinding(LinearLayout rootLayout, TitleBarBinding titleBar, WebView webView) {
        this.rootLayout = rootLayout;
        this.titleBar = titleBar;
        this.webView = webView;
    }

    @Override
    public final LinearLayout getRoot() {
        return this.rootLayout;
    }

    /**
     * Builds the exception without throwing it, so inflate can write throw missing(...) and each
     * failing branch plainly ends there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static ActivityContributeBinding inflate(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the caller attaches the returned root.
        View view = layoutInflater.inflate(R.layout.activity_mine_contribute, null, false);
        View titleBarView = ViewBindings.findChildViewById(view, R.id.title_bar_view);
        if (titleBarView == null) {
            throw missing(view, R.id.title_bar_view);
        }
        TitleBarBinding titleBar = TitleBarBinding.bind(titleBarView);
        // Looked up only after the title bar is bound; a missing web_view gives a message ending
        // in id/web_view.
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw missing(view, R.id.web_view);
        }
        return new ActivityContributeBinding((LinearLayout) view, titleBar, webView);
    }
}
