package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

/**
 * Holds only its LinearLayout root; no child views are bound.
 */
public final class LinearBinding implements i2.a_2 {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final LinearLayout rootLayout;

    public LinearBinding(LinearLayout linearLayout) {
        this.rootLayout = linearLayout;
    }

}
