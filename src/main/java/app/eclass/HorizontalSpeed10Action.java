/*
 * Sets playback to normal 1.0x speed from the landscape full-screen speed panel. It changes the
 * player speed, updates the label, closes the panel, shows the controls and highlights the 1.0
 * row.
 */
package app.eclass;

import android.view.View;
import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

import com.business.fragment.VideoHorizontalFullScreenFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpeed10Action extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;
    public final VideoHorizontalFullScreenFragment fragment;

    public HorizontalSpeed10Action(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment, HorizontalFullScreenBinding horizontalFullScreenBinding) {
        super();
        this.binding = horizontalFullScreenBinding;
        this.fragment = videoHorizontalFullScreenFragment;
    }

    @Override
    public final void onThrottledClick() {
        // The speed goes through the static PlayerManager, not the fragment. The label text below
        // is written by hand and has to match this value.
        PlayerManager.setSpeed2(1.0f);
        HorizontalFullScreenBinding horizontalFullScreenBinding = this.binding;
        horizontalFullScreenBinding.tvSpeed.setText("X1.0");
        // The panel closes before the controls are shown again.
        horizontalFullScreenBinding.speedLayout.setVisibility(View.GONE);
        VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment = this.fragment;
        videoHorizontalFullScreenFragment.showControls(horizontalFullScreenBinding);
        Intrinsics.checkNotNullExpressionValue(horizontalFullScreenBinding.tvSpeed10, "tvSpeed10");
        // highlightSpeedView is static and takes the binding and the chosen row, so the fragment
        // is used only for showControls.
        VideoHorizontalFullScreenFragment.highlightSpeedView(horizontalFullScreenBinding, horizontalFullScreenBinding.tvSpeed10);
    }
}
