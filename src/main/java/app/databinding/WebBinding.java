/*
 * Inflates the web layout and binds its ConstraintLayout root and the WebView with id web_view.
 * With only one lookup, inflate throws as soon as that view is missing instead of tracking a
 * current id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.business.school.R;

public final class WebBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final ConstraintLayout rootLayout;
    public final WebView webView;

    public WebBinding(ConstraintLayout constraintLayout, WebView webView) {
        this.rootLayout = constraintLayout;
        this.webView = webView;
    }

    /**
     * Uses a null parent and no attachment. The generic lookup casts to WebView, so a view with
     * that id of another type throws ClassCastException, and the root cast at the return needs a
     * ConstraintLayout.
     */
    public static WebBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.web, null, false);
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.web_view)));
        }
        return new WebBinding((ConstraintLayout) view, webView);
    }
}
