/*
 * Handles taps on the full-screen player's option buttons. Each tap changes the play view in the
 * activity's binding and then hides the panel that holds the button.
 */
package app.detail.listener;

import android.view.View;

import app.databinding.VideoFullScreenBinding;
import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;

/**
 * One listener type serves three buttons, selected by action. 0 passes 2.0F to setPlaybackSpeed, 1
 * passes 0.75F, and any other value passes 2 to setQuality. Each branch then hides its own panel.
 */
public final class VideoFullScreenClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullScreenActivity activity;

    public VideoFullScreenClickListener(VideoFullScreenActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 -> {
                // The binding is read from the activity at click time, so it must be set before
                // any click arrives.
                VideoFullScreenBinding binding = activity.binding;
                VideoFullScreenPlayView viewVideo = binding.viewVideo;
                viewVideo.setPlaybackSpeed(true, 2.0F);
                // Both speed choices close llSpeedView, while the quality branch closes
                // llQualityView instead.
                activity.binding.llSpeedView.setVisibility(View.GONE);
            }
            case 1 -> {
                VideoFullScreenBinding binding = activity.binding;
                VideoFullScreenPlayView viewVideo = binding.viewVideo;
                viewVideo.setPlaybackSpeed(true, 0.75F);
                activity.binding.llSpeedView.setVisibility(View.GONE);
            }
            default -> {
                // The actual call is switchQuality(2). This branch leaves the speed panel as it
                // was.
                activity.binding.viewVideo.switchQuality(2);
                activity.binding.llQualityView.setVisibility(View.GONE);
            }
        }
    }
}
