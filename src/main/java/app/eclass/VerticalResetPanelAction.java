package app.eclass;

import app.databinding.VerticalFullScreenBinding;
import app.media.ThrottledClickListener;

/**
 * Switches the vertical player's bottom area to the speed picker.
 */
public final class VerticalResetPanelAction extends ThrottledClickListener {
    public final VerticalFullScreenBinding binding;

    public VerticalResetPanelAction(VerticalFullScreenBinding verticalFullScreenBinding) {
        super();
        this.binding = verticalFullScreenBinding;
    }

    @Override
    public final void onThrottledClick() {
        VerticalFullScreenBinding verticalFullScreenBinding = this.binding;
        // 0 is View.VISIBLE and 8 is View.GONE. Of these two panels, only the speed panel stays
        // visible.
        verticalFullScreenBinding.speedPanel.setVisibility(0);
        verticalFullScreenBinding.controlPanel.setVisibility(8);
    }
}
