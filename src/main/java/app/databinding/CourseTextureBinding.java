/*
 * Turns the course text layout into a typed holder for its title bar, a WebView, a CommonLayout
 * and the star text. inflate resolves them in that order through nested null checks and returns
 * the binding only when all four are present. Unlike the other lookups, the title bar's own
 * binding is built as soon as its view is found, before the WebView is searched.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.school.R;
import com.business.widget.CommonLayout;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_course_texture: title bar, the course text and the collect button.
 */
public final class CourseTextureBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;
    public final WebView webview;
    public final CommonLayout commonLayout;
    public final TextView starView;

    public CourseTextureBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding, WebView webView, CommonLayout commonLayout, TextView textView) {
        this.rootLayout = linearLayout;
        this.titleBar = titleBarBinding;
        this.webview = webView;
        this.commonLayout = commonLayout;
        this.starView = textView;
    }

    /**
     * Inflates with no parent. The first view not found is named in the exception.
     */
    public static CourseTextureBinding inflate(LayoutInflater layoutInflater) {
        View inflate = layoutInflater.inflate(R.layout.activity_course_texture, null, false);
        // Updated before each lookup so the throw at the end reports the id of the check that
        // failed; with the title bar and WebView present but common_layout absent, it names
        // common_layout.
        int missingId = R.id.title_bar_view;
        View titleBarView = ViewBindings.findChildViewById(inflate, R.id.title_bar_view);
        if (titleBarView != null) {
            // Bound here, inside the chain, so this nested bind runs even if a later lookup then
            // fails and no binding is returned.
            TitleBarBinding bind = TitleBarBinding.bind(titleBarView);
            missingId = R.id.webview;
            WebView webView = (WebView) ViewBindings.findChildViewById(inflate, R.id.webview);
            if (webView != null) {
                missingId = R.id.common_layout;
                CommonLayout commonLayout = (CommonLayout) ViewBindings.findChildViewById(inflate, R.id.common_layout);
                if (commonLayout != null) {
                    missingId = R.id.tv_star;
                    TextView textView = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_star);
                    if (textView != null) {
                        return new CourseTextureBinding((LinearLayout) inflate, bind, webView, commonLayout, textView);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
