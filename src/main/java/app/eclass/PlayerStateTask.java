/*
 * Drives playback from a click by the ordinal of PlayerManager.state. Ordinal 0 replays, 2 pauses
 * through pause2 and 3 resumes with play. Any other ordinal, 1 included, does nothing.
 */
package app.eclass;

import app.media.ThrottledClickListener;
import app.player.PlayerManager;

public final class PlayerStateTask extends ThrottledClickListener {
    @Override
    public final void onThrottledClick() {
        int ordinal = PlayerManager.state.ordinal();
        if (ordinal == 0) {
            PlayerManager.replay();
        } else if (ordinal == 2) {
            PlayerManager.pause2();
        } else {
            if (ordinal != 3) {
                return;
            }
            PlayerManager.play();
        }
    }
}
