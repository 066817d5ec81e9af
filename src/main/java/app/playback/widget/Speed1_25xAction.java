package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;
import com.lxj.xpopup.core.BasePopupView;

import app.media.ThrottledClickListener;

import app.player.PlayerManager;

public final class Speed1_25xAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public Speed1_25xAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        // The player speed is set at once. The e_2 built with 17 and this popup is posted 50 ms
        // later through the popup's handler.
        PlayerManager.setSpeed2(1.25f);
        int speedIndex = com.business.widget.VideoPlaySelectSpeedDialogView.DEFAULT_SPEED_INDEX;
        BasePopupView popupView = this.view;
        androidx.activity.e_2 runnable = new androidx.activity.e_2(17, popupView);
        popupView.handler.postDelayed(runnable, 50L);
    }
}
