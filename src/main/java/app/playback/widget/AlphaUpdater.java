/*
 * Drives views from a ValueAnimator's Float value, with kind choosing how the untyped target is
 * cast and what each frame changes. Kind 0 treats the target as a FloatActionButton and sets its
 * alpha, scaleX and scaleY to the same value; any other kind sets only the alpha of the holder's
 * targetView.
 */
package app.playback.widget;

import android.animation.ValueAnimator;

import com.business.widget.FloatActionButton;

import app.overscroll.AnimatedViewHolder;
import app.overscroll.ScaleTarget;

public final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AlphaUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float alpha;
        int kind = this.kind;
        Object target = this.target;
        switch(kind) {
            case 0:
                FloatActionButton floatActionButton = (FloatActionButton) target;
                int defaultValue = com.business.widget.FloatActionButton.DEFAULT_VALUE;
                floatActionButton.getClass();
                // The animator must be built with float values; the cast fails if getAnimatedValue
                // returns anything but a Float.
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                floatActionButton.setAlpha(animatedValue);
                floatActionButton.setScaleX(animatedValue);
                floatActionButton.setScaleY(animatedValue);
                return;
            default:
                ((ScaleTarget) target).getClass();
                alpha = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((AnimatedViewHolder) target).targetView.setAlpha(alpha);
        }
    }
}
