/*
 * Snapshot of a back gesture. The constructor copies touch X, touch Y, progress and swipe edge
 * from the platform event into final primitive fields once, so later changes to the source event
 * are never seen. toString prints those four fields in order.
 */
package androidx.activity;

import android.window.BackEvent;

/**
 * Immutable copy of a platform BackEvent. Values are read through Api34Impl, so the platform class is
 * used only there.
 */
public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    public BackEventCompat(BackEvent backEvent) {
        Api34Impl backEventHelper = Api34Impl.INSTANCE;
        float touchX = backEventHelper.touchX(backEvent);
        float touchY = backEventHelper.touchY(backEvent);
        float progress = backEventHelper.progress(backEvent);
        int swipeEdge = backEventHelper.swipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    @Override
    public final String toString() {
        // Example output: BackEventCompat{touchX=1.0, touchY=2.0, progress=0.5, swipeEdge=0},
        // where appendIntAndChar adds the last value and the closing brace.
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        return SharedHelpers.appendIntAndChar(sb, this.swipeEdge, '}');
    }
}
