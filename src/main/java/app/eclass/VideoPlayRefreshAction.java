/*
 * Click handler that only shows the bottom bar of the video play screen, without changing
 * playback.
 */
package app.eclass;

import app.databinding.VideoPlayBinding;
import app.media.ThrottledClickListener;
import app.video.player.PlayerOverlay;

import com.business.fragment.VideoPlayFragment;

public final class VideoPlayRefreshAction extends ThrottledClickListener {
    public final VideoPlayFragment fragment;

    public VideoPlayRefreshAction(VideoPlayFragment videoPlayFragment) {
        super();
        this.fragment = videoPlayFragment;
    }

    @Override
    public final void onThrottledClick() {
        // The binding is looked up when the click happens, not when the handler is built.
        PlayerOverlay.showBottomBar((VideoPlayBinding) this.fragment.getBinding());
    }
}
