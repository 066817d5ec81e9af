/*
 * Handles a tap on the audio play area of the vertical player. It shows the controls through the
 * fragment first, then drives the shared PlayerManager according to the ordinal of its current
 * state.
 */
package app.eclass;

import app.databinding.VerticalVideoBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

public final class AudioPlayClickListener extends ThrottledClickListener {
    public final VideoTryPlayFragment fragment;
    public final VerticalVideoBinding binding;

    public AudioPlayClickListener( VideoTryPlayFragment fragment,VerticalVideoBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
         fragment.showControls(binding);
        // Ordinal 0 calls replay, 2 calls pause2 and 3 calls play. Ordinal 1 and any other value
        // only show the controls.
        switch (PlayerManager.state.ordinal()) {
            case 0:
                PlayerManager.replay();
                break;
            case 2:
                PlayerManager.pause2();
                break;
            case 3:
                PlayerManager.play();
                break;
            default:
                break;
        }
    }
}
