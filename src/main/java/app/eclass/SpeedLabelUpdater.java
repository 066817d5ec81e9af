/*
 * Called after the playback speed changes. It reads PlayerManager's speed, writes the matching
 * label to tvSpeed and then shows the controls again.
 */
package app.eclass;

import android.widget.TextView;

import app.databinding.VerticalVideoBinding;
import app.playback.widget.SpeedChangeListener;
import app.player.PlayerManager;

public final class SpeedLabelUpdater implements SpeedChangeListener {
    public final VerticalVideoBinding binding;
    public final VideoTryPlayFragment host;

    @Override // app.playback.widget.SpeedChangeListener
    public final void onSpeedChanged() {
        float speed = PlayerManager.getSpeed2();
        // The three-way compare gives 0 only for a speed of exactly 2.0, which selects the first
        // label.
        int i = (speed > 2.0f ? 1 : (speed == 2.0f ? 0 : -1));
        VerticalVideoBinding verticalVideoBinding = this.binding;
        TextView textView = verticalVideoBinding.tvSpeed;
        if (i == 0) {
            textView.setText("");
        } else if (speed == 1.5f) {
            textView.setText("");
        } else if (speed == 1.25f) {
            textView.setText("");
        } else if (speed == 1.0f) {
            textView.setText("");
        } else if (speed == 0.75f) {
            textView.setText("");
        }
        // A speed matching none of 2.0, 1.5, 1.25, 1.0 or 0.75, such as 3.0, leaves the previous
        // label in place. showControls runs in every case.
        this.host.showControls(verticalVideoBinding);
    }

    public SpeedLabelUpdater(VideoTryPlayFragment videoTryPlayFragment, VerticalVideoBinding verticalVideoBinding) {
        this.binding = verticalVideoBinding;
        this.host = videoTryPlayFragment;
    }
}
