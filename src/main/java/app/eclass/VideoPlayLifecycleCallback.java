/*
 * Speed-change listener for the video play screen. On each change it refreshes the speed label and
 * then shows the bottom bar, both through PlayerOverlay.
 */
package app.eclass;

import app.databinding.VideoPlayBinding;
import app.playback.widget.SpeedChangeListener;
import app.video.player.PlayerOverlay;

import com.business.fragment.VideoPlayFragment;

public final class VideoPlayLifecycleCallback implements SpeedChangeListener {
    public final VideoPlayFragment fragment;

    public VideoPlayLifecycleCallback(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    @Override
    public final void onSpeedChanged() {
        // The binding is fetched from the fragment on each call and cast to VideoPlayBinding.
        PlayerOverlay.updateSpeedLabel((VideoPlayBinding) this.fragment.getBinding());
        PlayerOverlay.showBottomBar((VideoPlayBinding) this.fragment.getBinding());
    }
}
