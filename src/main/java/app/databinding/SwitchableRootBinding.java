package app.databinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * mode is chosen by the caller. Mode 0 expects containerOne to be a FrameLayout and any other
 * value a LinearLayout. A mismatch throws ClassCastException in getRoot, not in the constructor.
 */
public final class SwitchableRootBinding implements ViewBinding {
    public final int mode;
    public final ViewGroup containerOne;
    public final View viewOne;
    public final ViewGroup containerTwo;
    public final ViewGroup containerThree;
    public final Object dataObject;
    public final TextView textOne;
    public final TextView textTwo;

    public SwitchableRootBinding(ViewGroup viewGroup, View view, ViewGroup viewGroup2, ViewGroup viewGroup3, Object obj, TextView textView, TextView textView2, int mode) {
        this.mode = mode;
        this.containerOne = viewGroup;
        this.viewOne = view;
        this.containerTwo = viewGroup2;
        this.containerThree = viewGroup3;
        this.dataObject = obj;
        this.textOne = textView;
        this.textTwo = textView2;
    }

    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        switch (this.mode) {
            case 0:
                return (FrameLayout) this.containerOne;
            default:
                return (LinearLayout) this.containerOne;
        }
    }
}
