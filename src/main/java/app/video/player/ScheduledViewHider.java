/*
 * Hides the binding's videoMessageView when run, so instances can be posted to
 * PlayerOverlay.mainHandler to clear the message later. Mode 0 checks the wall clock before
 * hiding, and any other mode hides at once; a null binding or view leaves nothing to do.
 */
package app.video.player;

import android.view.View;

import app.databinding.VideoPlayBinding;

public final class ScheduledViewHider implements Runnable {
    /**
     * Chosen at construction; only 0 differs from the rest.
     */
    public final int mode;
    public final VideoPlayBinding holder;

    @Override
    public final void run() {
        int mode = this.mode;
        View view = null;
        VideoPlayBinding holder = this.holder;
        switch (mode) {
            case 0:
                long currentTimeMillis = System.currentTimeMillis();
                if (currentTimeMillis < 0) {
                    PlayerOverlay.mainHandler.postDelayed(new ScheduledViewHider(holder, 1), 0 - currentTimeMillis);
                    return;
                }
                if (holder != null) {
                    view = holder.videoMessageView;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
            default:
                if (holder != null) {
                    view = holder.videoMessageView;
                }
                if (view != null) {
                    view.setVisibility(View.GONE);
                    return;
                }
                return;
        }
    }

    /**
     * The binding may be null; run then changes nothing.
     */
    public ScheduledViewHider(VideoPlayBinding holder, int i) {
        this.mode = i;
        this.holder = holder;
    }
}
