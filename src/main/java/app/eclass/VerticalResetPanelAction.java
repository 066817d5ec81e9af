/*
 * Opens the portrait speed panel by showing it and hiding the bottom controls, the reverse of what
 * the hide and speed actions do.
 */
package app.eclass;

import android.view.View;
import app.databinding.VideoVerticalFullScreenBinding;
import app.media.ThrottledClickListener;

public final class VerticalResetPanelAction extends ThrottledClickListener {
    public final VideoVerticalFullScreenBinding binding;

    public VerticalResetPanelAction(VideoVerticalFullScreenBinding verticalFullScreenBinding) {
        super();
        // Only the binding is held, since both steps are plain visibility changes that need no
        // fragment call.
        this.binding = verticalFullScreenBinding;
    }

    @Override
    public final void onThrottledClick() {
        VideoVerticalFullScreenBinding verticalFullScreenBinding = this.binding;
        // Of these two panels, only the speed panel stays visible.
        verticalFullScreenBinding.speedLayout.setVisibility(View.VISIBLE);
        verticalFullScreenBinding.bottomLayout.setVisibility(View.GONE);
    }
}
