/*
 * Animator update listener that picks a target cast and an effect by kind. Kind 0 fades and scales
 * a FloatActionButton together and hides it at exactly 0, kind 1 scales the holder's targetView on
 * both axes, and any other kind sets only that view's alpha. Every kind reads the animated value
 * as a Float.
 */
package app.playback.widget;

import android.animation.ValueAnimator;
import android.view.View;

import com.business.widget.FloatActionButton;

import app.overscroll.AlphaTarget;
import app.overscroll.AnimatedViewHolder;
import app.overscroll.ScaleTarget;

public final class ScaleAlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public ScaleAlphaUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue;
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                FloatActionButton floatActionButton = (FloatActionButton) target;
                int defaultValue = com.business.widget.FloatActionButton.DEFAULT_VALUE;
                floatActionButton.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                floatActionButton.setAlpha(floatValue2);
                floatActionButton.setScaleX(floatValue2);
                floatActionButton.setScaleY(floatValue2);
                // Only an exact 0.0 hides the button, so an animation that ends at 0 leaves it
                // INVISIBLE while it still takes its layout space; this listener never sets it
                // back to visible.
                if (floatValue2 == 0.0f) {
                    floatActionButton.setVisibility(View.INVISIBLE);
                    return;
                }
                return;
            case 1:
                ((ScaleTarget) target).getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                View view = ((AnimatedViewHolder) target).targetView;
                view.setScaleX(floatValue);
                view.setScaleY(floatValue);
                return;
            default:
                ((AlphaTarget) target).getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((AnimatedViewHolder) target).targetView.setAlpha(floatValue);
        }
    }
}
