package androidx.appcompat.widget;

import com.business.module.mine.activity.ContributeActivity;

/**
 * One Runnable for the app's posted page actions: the value of a picks the case, and b must have
 * the type that case casts to.
 */
public final class j1_2 implements Runnable {
    public final int a;
    public final Object b;

    public j1_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void run() {
        if (a == 7) {
            // A second after the contribute page has loaded, a keyboard left open is closed.
            ContributeActivity activity = (ContributeActivity) this.b;
            activity.hideKeyboard(activity.getCurrentFocus());
        }
    }
}
