/*
 * Sets playback to normal 1.0x speed from the portrait full-screen speed panel. It changes the
 * player speed, updates the label, hides the panel, shows the bottom layout and highlights the 1.0
 * row.
 */
package app.eclass;

import android.view.View;
import app.databinding.VideoVerticalFullScreenBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

import com.business.fragment.VideoVerticalFullScreenFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VerticalSpeed10Action extends ThrottledClickListener {
    public final VideoVerticalFullScreenBinding binding;
    public final VideoVerticalFullScreenFragment fragment;

    public VerticalSpeed10Action(VideoVerticalFullScreenFragment videoVerticalFullScreenFragment, VideoVerticalFullScreenBinding verticalFullScreenBinding) {
        super();
        this.binding = verticalFullScreenBinding;
        this.fragment = videoVerticalFullScreenFragment;
    }

    @Override
    public final void onThrottledClick() {
        // The speed goes through the static PlayerManager. The label below is written by hand and
        // has to match this value.
        PlayerManager.setSpeed2(1.0f);
        VideoVerticalFullScreenBinding verticalFullScreenBinding = this.binding;
        verticalFullScreenBinding.tvSpeed.setText("X1.0");
        // The panel is hidden before the controls return.
        verticalFullScreenBinding.speedLayout.setVisibility(View.GONE);
        boolean statusBarSet = VideoVerticalFullScreenFragment.isStatusBarSet;
        this.fragment.showBottomLayout(verticalFullScreenBinding);
        Intrinsics.checkNotNullExpressionValue(verticalFullScreenBinding.tvSpeed10, "tvSpeed10");
        // highlightSpeed is static and takes the binding and the chosen row, so the fragment is
        // used only for showBottomLayout.
        VideoVerticalFullScreenFragment.highlightSpeed(verticalFullScreenBinding, verticalFullScreenBinding.tvSpeed10);
    }
}
