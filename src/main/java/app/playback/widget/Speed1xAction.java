package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;
import com.lxj.xpopup.core.BasePopupView;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

public final class Speed1xAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public Speed1xAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        // The player speed is set at once. The k_2 built with 11 and this popup is posted 50 ms
        // later through the popup's k.
        PlayerManager.setSpeed2(1.0f);
        int speedIndex = com.business.widget.VideoPlaySelectSpeedDialogView.DEFAULT_SPEED_INDEX;
        BasePopupView popupView = this.view;
        DelayedActionRunnable runnable = new DelayedActionRunnable(this.view, 1);
        popupView.handler.postDelayed(runnable, 50L);
    }
}
