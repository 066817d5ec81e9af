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
        int i = this.mode;
        VideoTryPlayFragment videoTryPlayFragment = this.host;
        switch (i) {
            case 0:
                int i2 = VideoTryPlayFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(videoTryPlayFragment, "");
                long currentTimeMillis = System.currentTimeMillis() - videoTryPlayFragment.controlsHideDeadline;
                if (currentTimeMillis < 0L) {
                    videoTryPlayFragment.getHandler().postDelayed(new VerticalVideoTask(videoTryPlayFragment, 0), 0L - currentTimeMillis);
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
                EventBus.getDefault().post(new TryPlayVideoEvent(1, null, videoTryPlayFragment.autoStart, null, 0, null, 122));
                break;
        }
    }

    public VerticalVideoTask(VideoTryPlayFragment videoTryPlayFragment, int i) {
        this.mode = i;
        this.host = videoTryPlayFragment;
    }
}
