/*
 * Click handler for three choices inside an AlertDialog over VideoFullScreenActivity, chosen by
 * position. Position 0 switches viewVideo to quality level 2, position 1 sets playback speed 2.0,
 * and any other value sets speed 0.75. Every branch changes the player first and dismisses the
 * dialog afterwards. If binding is unset, Kotlin's uninitialized-property exception is thrown and
 * the dialog stays open.
 */
package app.detail.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;

import app.databinding.VideoFullScreenBinding;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFullScreenSpeedDialogListener implements View.OnClickListener {
    public final int position;
    public final VideoFullScreenActivity activity;
    /**
     * The dialog that every branch dismisses after it applies its change.
     */
    public final AlertDialog dialog;

    public VideoFullScreenSpeedDialogListener(VideoFullScreenActivity activity, AlertDialog dialog, int position) {
        this.position = position;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        int i = this.position;
        Dialog dialog = this.dialog;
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
                // Quality level 2 is passed straight to switchQuality. Levels 0 and 1 are set by
                // VideoFullScreenSpeedPickListener and VideoFullScreenSpeedSelectListener.
                binding.viewVideo.switchQuality(2);
                dialog.dismiss();
                return;
            case 1:
                Activity activeInstance2 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding2 = activity.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                VideoFullScreenPlayView viewVideo = binding2.viewVideo;
                Intrinsics.checkNotNullExpressionValue(viewVideo, "viewVideo");
                // The speed branches pass true as the first argument, the same as the speed
                // choices in the other full-screen listeners.
                viewVideo.setPlaybackSpeed(true, 2.0f);
                dialog.dismiss();
                return;
            // Covers every position other than 0 and 1, so position 2 sets speed 0.75.
            default:
                Activity activeInstance3 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                VideoFullScreenBinding binding3 = activity.binding;
                // The normal path sits inside the non-null check, and an unset binding falls
                // through to the throw.
                if (binding3 != null) {
                    VideoFullScreenPlayView viewVideo2 = binding3.viewVideo;
                    Intrinsics.checkNotNullExpressionValue(viewVideo2, "viewVideo");
                    viewVideo2.setPlaybackSpeed(true, 0.75f);
                    dialog.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
