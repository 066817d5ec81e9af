/*
 * Pairs a LinearLayout root with a TitleBarBinding for the title bar inside it; getRoot exposes
 * only the LinearLayout, and callers reach the bar's views through titleBar.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding implements ViewBinding {
    public final LinearLayout rootLayout;
    public final TitleBarBinding titleBar;

    public LinearRootBinding(LinearLayout linearLayout, TitleBarBinding titleBarBinding) {
        this.rootLayout = linearLayout;
        this.titleBar = titleBarBinding;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
