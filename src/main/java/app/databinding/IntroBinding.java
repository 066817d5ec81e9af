/*
 * Binds the intro layout to typed fields: a LinearLayout root holding a consult row and a WebView.
 * inflate inflates the layout with no parent and looks up both children through ViewBindings. It
 * builds the binding only when both exist. The missing helper builds the exception for whichever
 * id was not found.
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
 * View binding of intro: the introduction tab of a course (EClassIntroductionFragment), a web view
 * and the consult row.
 */
public final class IntroBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final LinearLayout llConsult;
    public final WebView webView;

    public IntroBinding(LinearLayout rootLayout, LinearLayout llConsult, WebView webView) {
        this.rootLayout = rootLayout;
        this.llConsult = llConsult;
        this.webView = webView;
    }

    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Returns the exception instead of throwing it, so each caller writes throw at its own check
     * and the compiler sees that the method ends there.
     */
    private static NullPointerException missing(View view, int id) {
        return new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    public static IntroBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.intro, null, false);
        LinearLayout llConsult = ViewBindings.findChildViewById(view, R.id.ll_consult);
        if (llConsult == null) {
            throw missing(view, R.id.ll_consult);
        }
        WebView webView = ViewBindings.findChildViewById(view, R.id.web_view);
        if (webView == null) {
            throw missing(view, R.id.web_view);
        }
        // Both children are known to be non-null here. The cast expects a LinearLayout root, and
        // any other root type throws ClassCastException.
        return new IntroBinding((LinearLayout) view, llConsult, webView);
    }
}
