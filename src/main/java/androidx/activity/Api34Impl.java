/*
 * Stateless wrapper around the platform BackEvent. A single shared INSTANCE builds an event from
 * touch position, progress and swipe edge, and reads each of those four values back for
 * BackEventCompat.
 */
package androidx.activity;

import android.window.BackEvent;

public final class Api34Impl {
    public static final Api34Impl INSTANCE = new Api34Impl();

    public final BackEvent createOnBackEvent(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }


    public final float progress(BackEvent backEvent) {
        return backEvent.getProgress();
    }


    public final int swipeEdge(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }


    public final float touchX(BackEvent backEvent) {
        return backEvent.getTouchX();
    }


    public final float touchY(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
