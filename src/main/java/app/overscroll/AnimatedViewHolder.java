package app.overscroll;

import android.view.View;

/**
 * Holds the view that the animator updaters (AlphaUpdater, ScaleAlphaUpdater) change.
 */
public class AnimatedViewHolder {
    public final View targetView;

    public AnimatedViewHolder(View targetView) {
        this.targetView = targetView;
    }
}
