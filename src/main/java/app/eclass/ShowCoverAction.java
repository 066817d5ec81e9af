package app.eclass;

import android.view.View;

import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;

/**
 * Shows the speed panel and hides the bottom controls; HorizontalFullScreenAction undoes the panel part.
 */
public final class ShowCoverAction extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;

    public ShowCoverAction(HorizontalFullScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
        binding.speedLayout.setVisibility(View.VISIBLE);
        binding.bottomLayout.setVisibility(View.GONE);
    }
}
