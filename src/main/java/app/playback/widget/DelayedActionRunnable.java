package app.playback.widget;

import com.business.widget.VideoPlaySelectSpeedDialogView;

/**
 * Runs on a speed dialog after a delay. Both kinds do the same steps: highlight the current speed,
 * notify the callback if present, then dismiss.
 */
public final class DelayedActionRunnable implements Runnable {
    public final int kind;
    public final VideoPlaySelectSpeedDialogView view;

    public DelayedActionRunnable(VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView, int kind) {
        this.kind = kind;
        this.view = videoPlaySelectSpeedDialogView;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        VideoPlaySelectSpeedDialogView videoPlaySelectSpeedDialogView = this.view;
        switch(kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlaySelectSpeedDialogView, "this$0");
                int speedIndex = com.business.widget.VideoPlaySelectSpeedDialogView.DEFAULT_SPEED_INDEX;
                videoPlaySelectSpeedDialogView.highlightCurrentSpeed();
                SpeedChangeListener callback = videoPlaySelectSpeedDialogView.getCallback();
                // A dialog without a callback still gets highlighted and still gets dismissed.
                if (callback != null) {
                    callback.onSpeedChanged();
                }
                videoPlaySelectSpeedDialogView.dismiss();
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlaySelectSpeedDialogView, "this$0");
                int speedIndex2 = com.business.widget.VideoPlaySelectSpeedDialogView.DEFAULT_SPEED_INDEX;
                videoPlaySelectSpeedDialogView.highlightCurrentSpeed();
                SpeedChangeListener callback2 = videoPlaySelectSpeedDialogView.getCallback();
                if (callback2 != null) {
                    callback2.onSpeedChanged();
                }
                videoPlaySelectSpeedDialogView.dismiss();
        }
    }
}
