package androidx.appcompat.widget;

import com.business.module.mine.activity.ContributeActivity;

/**
 * One Runnable for the app's posted page actions: the value of action picks the case, and target
 * must have the type that case casts to.
 */
public final class KeyboardCloseAction implements Runnable {
    public final int action;
    public final Object target;

    public KeyboardCloseAction(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        if (action == 7) {
            // A second after the contribute page has loaded, a keyboard left open is closed.
            ContributeActivity activity = (ContributeActivity) this.target;
            activity.hideKeyboard(activity.getCurrentFocus());
        }
    }
}
