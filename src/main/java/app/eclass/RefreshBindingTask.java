/*
 * On click, asks the try-play fragment to show its controls for the vertical video binding given
 * at construction. That same binding is used on every click and is not read again from the
 * fragment.
 */
package app.eclass;

import app.databinding.VerticalVideoBinding;
import app.media.ThrottledClickListener;

public final class RefreshBindingTask extends ThrottledClickListener {
    public final VerticalVideoBinding binding;
    public final VideoTryPlayFragment host;

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        this.host.showControls(this.binding);
    }

    public RefreshBindingTask(VideoTryPlayFragment videoTryPlayFragment, VerticalVideoBinding verticalVideoBinding) {
        this.host = videoTryPlayFragment;
        this.binding = verticalVideoBinding;
    }
}
