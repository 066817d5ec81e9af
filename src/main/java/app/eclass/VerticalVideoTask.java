/*
 * A Runnable with two modes for the vertical try-play fragment. Mode 0 hides the bottom control
 * bar once the fragment's controlsHideDeadline has passed. Any other mode posts a try-play event
 * on the EventBus.
 */
package app.eclass;

import android.view.View;

import app.databinding.VerticalVideoBinding;
import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalVideoTask implements Runnable {
    public final int mode;
    public final VideoTryPlayFragment host;

    @Override // java.lang.Runnable
    public final void run() {
        int mode = this.mode;
        VideoTryPlayFragment videoTryPlayFragment = this.host;
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(videoTryPlayFragment, "");
                // A negative value means the deadline is still ahead, and the task then reposts
                // itself for the remaining time. For example, a deadline 1500 ms away gives
                // millisPastDeadline -1500 and a 1500 ms delay, so moving the deadline later
                // postpones hiding.
                long millisPastDeadline = System.currentTimeMillis() - videoTryPlayFragment.controlsHideDeadline;
                if (millisPastDeadline < 0L) {
                    videoTryPlayFragment.getHandler().postDelayed(new VerticalVideoTask(videoTryPlayFragment, 0), 0L - millisPastDeadline);
                } else {
                    VerticalVideoBinding verticalVideoBinding = (VerticalVideoBinding) videoTryPlayFragment.getBinding();
                    View view = verticalVideoBinding != null ? verticalVideoBinding.bottomLayout : null;
                    if (view != null) {
                        view.setVisibility(View.GONE);
                    }
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(videoTryPlayFragment, "");
                // Mask 122 sets path, currentStatus IDLE, type Video, position 0 and cover URL to
                // defaults. Only event 1 and the fragment's autoStart flag come from here.
                EventBus.getDefault().post(new TryPlayVideoEvent(1, null, videoTryPlayFragment.autoStart, null, 0, null, 122));
                break;
        }
    }

    public VerticalVideoTask(VideoTryPlayFragment videoTryPlayFragment, int mode) {
        this.mode = mode;
        this.host = videoTryPlayFragment;
    }
}
