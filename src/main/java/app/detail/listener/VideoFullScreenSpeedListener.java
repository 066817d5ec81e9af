/*
 * Click handler for two entries of an option dialog on the full-screen video screen: type 0
 * switches the play view to quality 1, and any other type sets the playback speed to 1.5. Both
 * paths then dismiss the dialog.
 */
package app.detail.listener;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;

import app.databinding.VideoFullScreenBinding;
import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFullScreenSpeedListener implements View.OnClickListener {
    public final int type;
    /**
     * The dialog offering this option, kept so the click can close it after the choice is applied.
     */
    public final AlertDialog dialog;
    public final VideoFullScreenActivity activity;

    public VideoFullScreenSpeedListener(VideoFullScreenActivity videoFullScreenActivity, AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
        this.activity = videoFullScreenActivity;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog;
        VideoFullScreenActivity videoFullScreenActivity;

        switch (this.type) {
            case 0:
                alertDialog = this.dialog;
                videoFullScreenActivity = this.activity;
                Activity activity = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(videoFullScreenActivity, "this$0");
                // binding is late-init; an unbound activity throws here, and the dialog stays open
                // because dismiss is only reached after the switch.
                VideoFullScreenBinding videoFullScreenBinding = videoFullScreenActivity.binding;
                if (videoFullScreenBinding != null) {
                    // Passing 1 is the only difference from VideoFullScreenRateListener's type 0
                    // branch, which passes 0.
                    videoFullScreenBinding.viewVideo.switchQuality(1);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
            default:
                alertDialog = this.dialog;
                videoFullScreenActivity = this.activity;
                Activity activity2 = VideoFullScreenActivity.activeInstance;
                Intrinsics.checkNotNullParameter(videoFullScreenActivity, "this$0");
                VideoFullScreenBinding videoFullScreenBinding2 = videoFullScreenActivity.binding;
                if (videoFullScreenBinding2 != null) {
                    VideoFullScreenPlayView videoFullScreenPlayView = videoFullScreenBinding2.viewVideo;
                    Intrinsics.checkNotNullExpressionValue(videoFullScreenPlayView, "viewVideo");
                    // true is passed through unchanged to the play view, and 1.5 is the speed to
                    // apply.
                    videoFullScreenPlayView.setPlaybackSpeed(true, 1.5f);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                break;
        }
        // Placed after the switch so that both branches share this one dismiss.
        alertDialog.dismiss();
    }
}
