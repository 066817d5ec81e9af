package androidx.activity;

import android.view.View;

/**
 * One Runnable for the app's posted view actions: the value of a picks the case, and b must have
 * the type that case casts to.
 */
public final class m_2 implements Runnable {
    public final int a;
    public final Object b;

    public m_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        if (a == 11) {
            // Back from the vertical full screen, the video view is laid out again for the
            // status bar that came back.
            ((View) this.b).requestLayout();
        }
    }
}
