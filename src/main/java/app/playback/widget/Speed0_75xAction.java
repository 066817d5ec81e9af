/*
 * Throttled click that sets the player speed to 0.75 at once, then, 50 ms later on the dialog's
 * handler, runs DelayedActionRunnable, which highlights the current speed, notifies any callback
 * and dismisses the dialog.
 */
package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

public final class Speed0_75xAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public Speed0_75xAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        PlayerManager.setSpeed2(0.75f);
        this.view.handler.postDelayed(new DelayedActionRunnable(this.view, 1), 50L);
    }
}
