/*
 * Click handler for VideoFullScreenActivity with two roles, chosen by position. Position 0 resets
 * playback speed to 1.0 and hides the speed panel llSpeedView. Any other value only hides the
 * quality panel llQualityView and leaves the quality unchanged. Each branch reads binding freshly,
 * and each read needs it initialized.
 */
package app.detail.listener;

import android.app.Activity;
import android.view.View;

import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;

import app.databinding.VideoFullScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFullScreenSpeedOneListener implements View.OnClickListener {
    public final int position;
    public final VideoFullScreenActivity activity;

    public VideoFullScreenSpeedOneListener(VideoFullScreenActivity activity, int position) {
        this.position = position;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        VideoFullScreenActivity activity = this.activity;
        switch (i) {
            case 0:
                Activity activeInstance = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding = activity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VideoFullScreenPlayView viewVideo = binding.viewVideo;
                Intrinsics.checkNotNullExpressionValue(viewVideo, "viewVideo");
                // Speed is set before the panel is hidden. An unset binding throws before either
                // step.
                viewVideo.setPlaybackSpeed(true, 1.0f);
                VideoFullScreenBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.llSpeedView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Every position other than 0, for example 1, only closes the quality panel. The
            // current quality stays as it is.
            default:
                Activity activeInstance2 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.llQualityView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
