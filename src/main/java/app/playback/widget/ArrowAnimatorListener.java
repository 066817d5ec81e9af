/*
 * Finishes an AudioFloatView slide animation: when the slide was a show, it clears the shared
 * static arrowVisible flag and makes the arrow view visible once the animation ends; after a hide
 * it does nothing.
 */
package app.playback.widget;

import android.view.View;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class ArrowAnimatorListener extends AnimatorListenerAdapter {
    public final boolean show;
    public final AudioFloatView floatView;

    public ArrowAnimatorListener(boolean show, AudioFloatView audioFloatView) {
        this.show = show;
        this.floatView = audioFloatView;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(animation, "animation");
        super.onAnimationEnd(animation);
        // The hide path has already hidden the arrow in slideArrow before its animation started.
        if (this.show) {
            boolean enabled = AudioFloatView.slideEnabled;
            AudioFloatView.arrowVisible = false;
            this.floatView.getViewArrow().setVisibility(View.VISIBLE);
        }
    }
}
