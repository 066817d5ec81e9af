package app.eclass;

import android.view.View;

import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;

/**
 * Shows the overlay and hides the main view; HorizontalFullScreenAction undoes the overlay part.
 */
public final class ShowCoverAction extends ThrottledClickListener {
    public final HorizontalFullScreenBinding binding;

    public ShowCoverAction(HorizontalFullScreenBinding binding) {
        this.binding = binding;
    }

    @Override
    public final void onThrottledClick() {
        binding.overlayView.setVisibility(View.VISIBLE);
        binding.mainView.setVisibility(View.GONE);
    }
}
