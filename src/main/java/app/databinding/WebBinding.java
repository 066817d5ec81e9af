package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A ConstraintLayout root holding one WebView; fixed layout, nothing varies.
 */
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

}
