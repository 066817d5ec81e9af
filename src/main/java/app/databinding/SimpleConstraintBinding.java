/*
 * Wraps a ConstraintLayout passed in by the caller; getRoot returns it unchanged, and the binding
 * exposes no child views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SimpleConstraintBinding implements androidx.viewbinding.ViewBinding {
    @Override
    public final View getRoot() {
        return this.rootLayout;
    }
    public final ConstraintLayout rootLayout;

    public SimpleConstraintBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

}
