package androidx.activity;

import android.view.View;

/**
 * One Runnable for the app's posted view actions: the value of action picks the case, and target
 * must have the type that case casts to.
 */
public final class RelayoutAction implements Runnable {
    public final int action;
    public final Object target;

    public RelayoutAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        if (action == 11) {
            // Back from the vertical full screen, the video view is laid out again for the
            // status bar that came back.
            ((View) this.target).requestLayout();
        }
    }
}
