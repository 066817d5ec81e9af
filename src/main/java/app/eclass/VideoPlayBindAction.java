package app.eclass;

import app.databinding.VideoPlayBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;
import app.video.player.PlayerOverlay;

import com.business.fragment.VideoPlayFragment;

/**
 * Tap on the video screen. It shows the bottom bar first, then drives playback from the player
 * state.
 */
public final class VideoPlayBindAction extends ThrottledClickListener {
    public final VideoPlayFragment fragment;

    public VideoPlayBindAction(VideoPlayFragment videoPlayFragment) {
        super();
        this.fragment = videoPlayFragment;
    }

    @Override
    public final void onThrottledClick() {
        PlayerOverlay.showBottomBar((VideoPlayBinding) this.fragment.getBinding());
        // pick the player action from the current state's ordinal
        int ordinal = PlayerManager.state.ordinal();
        // This relies on enum declaration order: 0 (idle) replays, 2 (playing) pauses, 3 (paused)
        // plays. Any other ordinal only shows the bar.
        if (ordinal != 0) {
            if (ordinal != 2) {
                if (ordinal == 3) {
                    PlayerManager.play();
                }
            } else {
                PlayerManager.pause2();
            }
        } else {
            PlayerManager.replay();
        }
    }
}
