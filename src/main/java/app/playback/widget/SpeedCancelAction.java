package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;

import app.media.ThrottledClickListener;

public final class SpeedCancelAction extends ThrottledClickListener {
    public final VideoPlaySelectSpeedDialogView view;

    public SpeedCancelAction(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView) {
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void onThrottledClick() {
        // Changes no player speed and posts nothing; it only dismisses the dialog.
        this.view.dismiss();
    }
}
