/*
 * Throttled click that sets the player speed to 2.0 and, 50 ms later on the dialog's handler, runs
 * DelayedActionRunnable kind 0, whose steps match kind 1: highlight, notify, dismiss.
 */
package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

public final class Speed2xAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public Speed2xAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        PlayerManager.setSpeed2(2.0f);
        this.view.handler.postDelayed(new DelayedActionRunnable(this.view, 0), 50L);
    }
}
