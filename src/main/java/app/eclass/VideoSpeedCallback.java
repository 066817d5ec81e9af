package app.eclass;

import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoPlayBinding;
import com.business.base.BaseMvvmFragment;
import com.business.fragment.VideoPlayFragment;
import app.video.player.PlayerOverlay;
import app.playback.widget.SpeedChangeListener;

import java.lang.ref.WeakReference;

public final class VideoSpeedCallback implements SpeedChangeListener {

    public final VideoPlayFragment fragment;

    public VideoSpeedCallback(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    /**
     * Runs after the speed is changed. It relabels the speed on the fragment's binding, then shows
     * the bottom bar on that binding.
     */
    @Override
    public final void onSpeedChanged() {
        WeakReference<FragmentActivity> activityRef = PlayerOverlay.activityRef;
        BaseMvvmFragment baseFragment = this.fragment;
        PlayerOverlay.updateSpeedLabel((VideoPlayBinding) baseFragment.getBinding());
        PlayerOverlay.showBottomBar((VideoPlayBinding) baseFragment.getBinding());
    }
}
