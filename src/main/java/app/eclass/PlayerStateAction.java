package app.eclass;

import app.media.ThrottledClickListener;
import app.player.PlayerManager;

/**
 * Play control that maps the player state to start, resume or restart.
 */
public final class PlayerStateAction extends ThrottledClickListener {
    public PlayerStateAction() {
    }

    @Override
    public final void onThrottledClick() {
        // pick the player action from the current state's ordinal
        int ordinal = PlayerManager.state.ordinal();
        // This relies on enum declaration order: 0 (idle) replays, 2 (playing) pauses, 3 (paused)
        // plays, and ordinal 1 or anything above 3 does nothing.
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
