/*
 * Defers one field write: run() stores the value captured at construction into the holder's value
 * field.
 */
package app.dispatch;

import app.listener.ComplaintItemListener;

public final class AssignFieldRunnable implements Runnable {
    public final Object value;

    public final ComplaintItemListener.CallbackHolder holder;

    public AssignFieldRunnable(ComplaintItemListener.CallbackHolder holder, Object value) {
        this.holder = holder;
        this.value = value;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The write happens on whichever thread calls run, not when this object is built.
        this.holder.value = this.value;
    }
}
