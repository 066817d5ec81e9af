package app.playback.widget;


import com.business.widget.VideoPlaySelectSpeedDialogView;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

public final class Speed1_5xAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public Speed1_5xAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        // The player speed is set at once; the popup's refresh is posted 50 ms later through its
        // handler.
        PlayerManager.setSpeed2(1.5f);
        this.view.handler.postDelayed(new DelayedActionRunnable(this.view, 1), 50L);
    }
}
