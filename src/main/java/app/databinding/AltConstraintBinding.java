/*
 * Wraps a ConstraintLayout the caller has already built as a view binding whose root is that
 * layout; there is no inflate method, so callers construct it directly.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class AltConstraintBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final ConstraintLayout rootLayout;

    public AltConstraintBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

}
