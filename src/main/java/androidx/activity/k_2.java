package androidx.activity;

import android.animation.ValueAnimator;

import app.playback.widget.ScaleAlphaUpdater;

import com.business.video.VideoFullScreenPlayView;
import com.business.widget.FloatActionButton;

/**
 * One Runnable for several of the app's delayed actions, like e_2: the value of a picks the case,
 * and b must have the type that case casts to.
 */
public final class k_2 implements Runnable {
    public final int a;
    public final Object b;

    public k_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        switch (a) {
            case 7:
                // The bottom bar's hide check, posted again while its hide time is still ahead.
                new e_2(13, this.b).run();
                return;
            case 9:
                // After a seek in full screen, the seek bar shows the new position.
                ((VideoFullScreenPlayView) this.b).refreshSeekProgress();
                return;
            case 10: {
                // The counterpart of e_2 case 16: shrinks and fades the button out over 300 ms,
                // and ScaleAlphaUpdater hides it at 0.
                FloatActionButton floatActionButton = (FloatActionButton) this.b;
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
