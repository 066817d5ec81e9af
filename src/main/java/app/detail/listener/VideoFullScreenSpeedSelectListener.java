/*
 * Click handler for VideoFullScreenActivity with three roles, chosen by position. Position 0 sets
 * playback speed 1.5 and hides llSpeedView. Position 1 only hides llSpeedView and keeps the
 * current speed. Any other value switches viewVideo to quality level 1 and hides llQualityView.
 * With the other full-screen listeners, this gives speeds 0.75, 1.0, 1.25, 1.5 and 2.0 and quality
 * levels 0, 1 and 2.
 */
package app.detail.listener;

import android.app.Activity;
import android.view.View;

import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;

import app.databinding.VideoFullScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFullScreenSpeedSelectListener implements View.OnClickListener {
    public final int position;
    public final VideoFullScreenActivity activity;

    public VideoFullScreenSpeedSelectListener(VideoFullScreenActivity activity, int position) {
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
                // Speed 1.5 is applied first. The panel is hidden only if binding is still set on
                // the second read.
                viewVideo.setPlaybackSpeed(true, 1.5f);
                VideoFullScreenBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.llSpeedView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Position 1 closes the speed panel without touching the player, so the current speed
            // stays in effect.
            case 1:
                Activity activeInstance2 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding3 = activity.binding;
                if (binding3 != null) {
                    binding3.llSpeedView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Default covers every position other than 0 and 1. For example, position 2 selects
            // quality level 1.
            default:
                Activity activeInstance3 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding4 = activity.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Quality changes before llQualityView is hidden. An unset binding throws here,
                // and both steps are then skipped.
                binding4.viewVideo.switchQuality(1);
                VideoFullScreenBinding binding5 = activity.binding;
                if (binding5 != null) {
                    binding5.llQualityView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
