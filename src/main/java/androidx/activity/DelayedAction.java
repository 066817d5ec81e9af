package androidx.activity;

import android.animation.ValueAnimator;

import app.playback.widget.ScaleAlphaUpdater;

import com.business.video.VideoFullScreenPlayView;
import com.business.widget.FloatActionButton;

/**
 * One Runnable for several of the app's delayed actions, like PostedAction: the value of action
 * picks the case, and target must have the type that case casts to.
 */
public final class DelayedAction implements Runnable {
    public final int action;
    public final Object target;

    public DelayedAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 7:
                // The bottom bar's hide check, posted again while its hide time is still ahead.
                new PostedAction(13, this.target).run();
                return;
            case 9:
                // After a seek in full screen, the seek bar shows the new position.
                ((VideoFullScreenPlayView) this.target).refreshSeekProgress();
                return;
            case 10: {
                // The counterpart of PostedAction case 16: shrinks and fades the button out over 300 ms,
                // and ScaleAlphaUpdater hides it at 0.
                FloatActionButton floatActionButton = (FloatActionButton) this.target;
                ValueAnimator ofFloat = ValueAnimator.ofFloat(1.0f, 0.0f);
                ofFloat.setDuration(300L);
                ofFloat.addUpdateListener(new ScaleAlphaUpdater(0, floatActionButton));
                ofFloat.start();
                return;
            }
            default:
        }
    }
}
