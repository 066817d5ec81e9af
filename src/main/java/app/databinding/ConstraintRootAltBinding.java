/*
 * Wraps one ConstraintLayout as a view binding with no child references; getRoot hands back the
 * same layout that was passed to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class ConstraintRootAltBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public ConstraintRootAltBinding(ConstraintLayout constraintLayout) {
        this.rootLayout = constraintLayout;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootLayout;
    }
}
