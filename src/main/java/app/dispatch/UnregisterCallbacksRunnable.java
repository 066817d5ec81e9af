/*
 * Defers removing an activity lifecycle callbacks holder from an Application: run() unregisters
 * the holder captured at construction, on whichever thread calls it.
 */
package app.dispatch;

import android.app.Application;

import app.listener.ComplaintItemListener;

public final class UnregisterCallbacksRunnable implements Runnable {
    public final Application application;

    public final ComplaintItemListener.CallbackHolder callbacks;

    public UnregisterCallbacksRunnable(Application application, ComplaintItemListener.CallbackHolder callbacks) {
        this.application = application;
        this.callbacks = callbacks;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only this holder is removed; other callbacks registered on the application stay.
        this.application.unregisterActivityLifecycleCallbacks(this.callbacks);
    }
}
