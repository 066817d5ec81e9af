/*
 * Handles a tap on the horizontal full-screen player: the speed panel that ShowCoverAction opens
 * is closed, and then the fragment shows its controls again.
 */
package app.eclass;

import android.view.View;

import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;
import com.business.fragment.VideoHorizontalFullScreenFragment;

public final class HorizontalFullScreenAction extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;
    public final VideoHorizontalFullScreenFragment fragment;

    public HorizontalFullScreenAction(VideoHorizontalFullScreenFragment fragment, HorizontalFullScreenBinding binding) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override
    public final void onThrottledClick() {
        // The speed panel is hidden before the controls are shown and their hide timer restarted.
        binding.speedLayout.setVisibility(View.GONE);
        fragment.showControls(binding);
    }
}
