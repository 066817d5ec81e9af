/*
 * On click, collapses the playback-speed panel of the horizontal full-screen layout, then asks the
 * fragment to show its player controls for the same binding.
 */
package app.eclass;

import android.view.View;
import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;

import com.business.fragment.VideoHorizontalFullScreenFragment;

public final class HideControlsTask extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;
    public final VideoHorizontalFullScreenFragment fragment;

    @Override
    public final void onThrottledClick() {
        // GONE removes the panel from the layout as well as hiding it. This happens before
        // showControls runs, so the controls are shown with the panel already closed.
        this.binding.speedLayout.setVisibility(View.GONE);
        this.fragment.showControls(this.binding);
    }

    public HideControlsTask(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment, HorizontalFullScreenBinding horizontalFullScreenBinding) {
        this.binding = horizontalFullScreenBinding;
        this.fragment = videoHorizontalFullScreenFragment;
    }
}
