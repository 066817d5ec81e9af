package androidx.activity;

import android.window.BackEvent;

/**
 * Stateless singleton that forwards to the platform BackEvent, which exists only from API level
 * 34.
 */
public final class a_2 {
    public static final a_2 a = new a_2();

    /**
     * Arguments are passed in the order the BackEvent constructor takes them.
     */
    public final BackEvent a(float touchX, float touchY, float progress, int swipeEdge) {
        return new BackEvent(touchX, touchY, progress, swipeEdge);
    }


    public final float b(BackEvent backEvent) {
        return backEvent.getProgress();
    }


    public final int c(BackEvent backEvent) {
        return backEvent.getSwipeEdge();
    }


    public final float d(BackEvent backEvent) {
        return backEvent.getTouchX();
    }


    public final float e(BackEvent backEvent) {
        return backEvent.getTouchY();
    }
}
