/*
 * On click, asks the horizontal full-screen fragment to show its player controls for the binding
 * passed in at construction.
 */
package app.eclass;

import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;

import com.business.fragment.VideoHorizontalFullScreenFragment;

public final class RefreshLayoutTask extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;
    public final VideoHorizontalFullScreenFragment fragment;

    public RefreshLayoutTask(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment, HorizontalFullScreenBinding horizontalFullScreenBinding) {
        this.fragment = videoHorizontalFullScreenFragment;
        this.binding = horizontalFullScreenBinding;
    }

    /**
     * Unlike HideControlsTask, this leaves the speed panel's visibility as it is before
     * showControls runs.
     */
    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        this.fragment.showControls(this.binding);
    }
}
