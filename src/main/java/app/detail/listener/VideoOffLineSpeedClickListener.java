/*
 * Click handler for one option of a speed dialog on VideoOffLineActivity: mode 0 sets 2.0x and any
 * other mode 0.75x, and each then dismisses the dialog it was built with.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import app.databinding.VideoOffLineBinding;
import com.business.module.find.activity.VideoOffLineActivity;
import kotlin.jvm.internal.Intrinsics;

// Sets the playback speed chosen in the speed dialog and closes it.
public final class VideoOffLineSpeedClickListener implements View.OnClickListener {
    /**
     * 0 selects 2.0x and every other value selects 0.75x.
     */
    public final int mode;
    public final VideoOffLineActivity activity;
    /**
     * The 1.0x choice on the same screen is handled by mode 3 of MultiActionClickListener.
     */
    public final AlertDialog dialog;

    public VideoOffLineSpeedClickListener(VideoOffLineActivity videoOffLineActivity, AlertDialog alertDialog, int n) {
        this.mode = n;
        this.activity = videoOffLineActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int n = this.mode;
        VideoOffLineActivity videoOffLineActivity = this.activity;
        Dialog dialog = this.dialog;
        switch (n) {
            default: {
                Intrinsics.checkNotNullParameter(videoOffLineActivity, "this$0");
                VideoOffLineBinding binding = videoOffLineActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // A missing binding throws before setSpeed, so the dialog is not dismissed in that
                // case.
                binding.viewVideo.setSpeed(0.75f);
                dialog.dismiss();
                break;
            }
            case 0: {
                Intrinsics.checkNotNullParameter(videoOffLineActivity, "this$0");
                VideoOffLineBinding binding = videoOffLineActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                binding.viewVideo.setSpeed(2.0f);
                dialog.dismiss();
                break;
            }
        }
    }
}
