package app.playback.widget;

import android.animation.ValueAnimator;

import com.business.widget.FloatActionButton;

import app.overscroll.AnimatedViewHolder;
import app.overscroll.ScaleTarget;

/**
 * kind 0 scales and fades a FloatActionButton. Any other kind fades the holder's targetView, which
 * must be both ScaleTarget and AnimatedViewHolder.
 */
public final class AlphaUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AlphaUpdater(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        float floatValue;
        int kind = this.kind;
        Object obj = this.target;
        switch(kind) {
            case 0:
                FloatActionButton floatActionButton = (FloatActionButton) obj;
                int defaultValue = com.business.widget.FloatActionButton.DEFAULT_VALUE;
                floatActionButton.getClass();
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Unlike ScaleAlphaUpdater, reaching 0 never hides the button.
                floatActionButton.setAlpha(floatValue2);
                floatActionButton.setScaleX(floatValue2);
                floatActionButton.setScaleY(floatValue2);
                return;
            default:
                ((ScaleTarget) obj).getClass();
                floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                ((AnimatedViewHolder) obj).targetView.setAlpha(floatValue);
        }
    }
}
