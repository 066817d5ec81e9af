/*
 * Closes the speed panel on the portrait full-screen player and shows the bottom controls again,
 * without changing playback speed.
 */
package app.eclass;

import android.view.View;
import app.databinding.VideoVerticalFullScreenBinding;
import app.media.ThrottledClickListener;

import com.business.fragment.VideoVerticalFullScreenFragment;

public final class VerticalHidePanelAction extends ThrottledClickListener {
    public final VideoVerticalFullScreenBinding binding;
    public final VideoVerticalFullScreenFragment fragment;

    public VerticalHidePanelAction(VideoVerticalFullScreenFragment videoVerticalFullScreenFragment, VideoVerticalFullScreenBinding verticalFullScreenBinding) {
        super();
        this.binding = verticalFullScreenBinding;
        this.fragment = videoVerticalFullScreenFragment;
    }

    @Override
    public final void onThrottledClick() {
        VideoVerticalFullScreenBinding verticalFullScreenBinding = this.binding;
        verticalFullScreenBinding.speedLayout.setVisibility(View.GONE);
        boolean statusBarSet = VideoVerticalFullScreenFragment.isStatusBarSet;
        // Performs the same two steps as each vertical speed button, without the speed change and
        // highlight.
        this.fragment.showBottomLayout(verticalFullScreenBinding);
    }
}
