/*
 * Backs two layout variants with one class. The constructor taking a FrameLayout sets mode 1, the
 * one taking a TitleBarBinding sets mode 0, and both fill the same loosely typed fields. For
 * instance, groupView is a WrapRecyclerView in mode 1 but a WebView in mode 0, so callers must
 * know the mode before casting.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.business.widget.recycleView.WrapRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class TabModeBinding implements ViewBinding {
    public final int mode;
    public final LinearLayout rootLayout;
    /**
     * Object because mode 0 stores a TitleBarBinding, which is not a View.
     */
    public final Object dataObject;
    public final View viewOne;
    public final ViewGroup groupView;
    public final TextView titleText;

    public TabModeBinding(LinearLayout linearLayout, FrameLayout frameLayout, SmartRefreshLayout smartRefreshLayout, WrapRecyclerView wrapRecyclerView, TextView textView) {
        this.mode = 1;
        this.rootLayout = linearLayout;
        this.dataObject = frameLayout;
        this.viewOne = smartRefreshLayout;
        this.groupView = wrapRecyclerView;
        this.titleText = textView;
    }

    /**
     * Same result as getRoot but typed as LinearLayout; every mode takes the default branch.
     */
    public final LinearLayout getRootLayout() {
        switch (this.mode) {
            default:
                return this.rootLayout;
        }
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.mode) {
            default:
                return this.rootLayout;
        }
    }

    public TabModeBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding, TextView textView, TextView textView2, WebView webView) {
        this.mode = 0;
        this.rootLayout = linearLayout;
        this.dataObject = titleBarBinding;
        this.titleText = textView;
        this.viewOne = textView2;
        this.groupView = webView;
    }
}
