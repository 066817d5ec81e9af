/*
 * Wraps a root container plus a few child views whose concrete types depend on mode, which the
 * caller passes in instead of having it fixed per constructor.
 */
package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

public final class SwitchableRootBinding implements ViewBinding {
    public final int mode;
    public final ViewGroup containerOne;
    public final View viewOne;
    public final ViewGroup containerTwo;
    public final ViewGroup containerThree;
    /**
     * Untyped slot; nothing in this class reads it, so what it holds is up to the code that builds
     * the binding.
     */
    public final Object dataObject;
    public final TextView textOne;
    public final TextView textTwo;

    /**
     * mode is taken from the caller and decides which cast getRoot applies.
     */
    public SwitchableRootBinding(ViewGroup containerOne, View viewOne, ViewGroup containerTwo, ViewGroup containerThree, Object dataObject, TextView textOne, TextView textTwo, int mode) {
        this.mode = mode;
        this.containerOne = containerOne;
        this.viewOne = viewOne;
        this.containerTwo = containerTwo;
        this.containerThree = containerThree;
        this.dataObject = dataObject;
        this.textOne = textOne;
        this.textTwo = textTwo;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        // Mode 0 expects containerOne to be a FrameLayout and any other mode expects a
        // LinearLayout; a container of the other type makes the cast throw ClassCastException.
        switch (this.mode) {
            case 0:
                return (FrameLayout) this.containerOne;
            default:
                return (LinearLayout) this.containerOne;
        }
    }
}
