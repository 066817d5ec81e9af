/*
 * Sets playback to 2.0x from the landscape full-screen speed panel. It changes the player speed,
 * updates the speed label, closes the panel, brings back the controls and highlights the 2.0 row.
 */
package app.eclass;

import android.view.View;
import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

import com.business.fragment.VideoHorizontalFullScreenFragment;

import kotlin.jvm.internal.Intrinsics;

public final class HorizontalSpeed20Action extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;
    public final VideoHorizontalFullScreenFragment fragment;

    public HorizontalSpeed20Action(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment, HorizontalFullScreenBinding horizontalFullScreenBinding) {
        super();
        this.binding = horizontalFullScreenBinding;
        this.fragment = videoHorizontalFullScreenFragment;
    }

    @Override
    public final void onThrottledClick() {
        // The speed goes through the static PlayerManager, not the fragment. The label text below
        // is written by hand and has to match this value.
        PlayerManager.setSpeed2(2.0f);
        HorizontalFullScreenBinding horizontalFullScreenBinding = this.binding;
        horizontalFullScreenBinding.tvSpeed.setText("X2.0");
        // The panel closes before the controls are shown again.
        horizontalFullScreenBinding.speedLayout.setVisibility(View.GONE);
        VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment = this.fragment;
        videoHorizontalFullScreenFragment.showControls(horizontalFullScreenBinding);
        Intrinsics.checkNotNullExpressionValue(horizontalFullScreenBinding.tvSpeed20, "tvSpeed20");
        // highlightSpeedView is static and takes the binding and the chosen row, so the fragment
        // is used only for showControls.
        VideoHorizontalFullScreenFragment.highlightSpeedView(horizontalFullScreenBinding, horizontalFullScreenBinding.tvSpeed20);
    }
}
