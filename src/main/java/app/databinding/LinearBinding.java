/*
 * Wraps a LinearLayout supplied by the caller as a view binding whose root is that layout; it
 * exposes no child views.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

public final class LinearBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final LinearLayout rootLayout;

    public LinearBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

}
