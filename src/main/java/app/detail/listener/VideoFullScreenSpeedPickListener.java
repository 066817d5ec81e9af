/*
 * Click handler for VideoFullScreenActivity with two roles, chosen by position. Position 0 sets
 * playback speed 1.25 and hides llSpeedView. Any other value switches viewVideo to quality level 0
 * and hides llQualityView. Each branch changes the player before hiding its panel, and binding
 * must be initialized for both steps.
 */
package app.detail.listener;

import android.app.Activity;
import android.view.View;

import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;

import app.databinding.VideoFullScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFullScreenSpeedPickListener implements View.OnClickListener {
    public final int position;
    public final VideoFullScreenActivity activity;

    public VideoFullScreenSpeedPickListener(VideoFullScreenActivity activity, int position) {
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
                // 1.25 goes to setPlaybackSpeed with true as the first argument, like every other
                // speed choice among the full-screen listeners.
                viewVideo.setPlaybackSpeed(true, 1.25f);
                VideoFullScreenBinding binding2 = activity.binding;
                if (binding2 != null) {
                    binding2.llSpeedView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            // Any position besides 0 picks quality 0. Levels 1 and 2 come from
            // VideoFullScreenSpeedSelectListener and VideoFullScreenSpeedDialogListener.
            default:
                Activity activeInstance2 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding3 = activity.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Quality is switched before the panel is hidden, so the player is already changed
                // if the second binding read throws.
                binding3.viewVideo.switchQuality(0);
                VideoFullScreenBinding binding4 = activity.binding;
                if (binding4 != null) {
                    binding4.llQualityView.setVisibility(View.GONE);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
        }
    }
}
