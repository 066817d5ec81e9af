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
     * Runs after the speed is confirmed. It resets the player overlay on the fragment's binding,
     * then shows the speed overlay on that binding.
     */
    @Override
    public final void onConfirmed() {
        WeakReference<FragmentActivity> activityRef = PlayerOverlay.activityRef;
        BaseMvvmFragment baseFragment = this.fragment;
        PlayerOverlay.resetOverlay((VideoPlayBinding) baseFragment.getBinding());
        PlayerOverlay.showSpeedOverlay((VideoPlayBinding) baseFragment.getBinding());
    }
}
