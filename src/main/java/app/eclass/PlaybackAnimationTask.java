/*
 * Acts on a click in the horizontal full-screen player according to the ordinal of
 * PlayerManager.state. It either replays, starts a spinning loading indicator, or hides that
 * indicator and pauses or resumes playback. The ObjectAnimator it creates is kept in the
 * fragment's animator field, which is how the later branches find and pause it. Each binding
 * lookup tolerates a null binding by skipping the view change.
 */
package app.eclass;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

import app.databinding.HorizontalFullScreenBinding;
import app.media.ThrottledClickListener;
import app.player.PlayerManager;

import com.business.fragment.VideoHorizontalFullScreenFragment;

public final class PlaybackAnimationTask extends ThrottledClickListener {
    public final VideoHorizontalFullScreenFragment fragment;

    public PlaybackAnimationTask(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment) {
        this.fragment = videoHorizontalFullScreenFragment;
    }

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        int ordinal = PlayerManager.state.ordinal();
        VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment = this.fragment;
        // Ordinal 0 only restarts playback and leaves the loading views as they are.
        if (ordinal == 0) {
            PlayerManager.replay();
            return;
        }
        // Ordinal 1 shows the loading layout and turns loadingImage from 0 to 360 degrees every
        // 500 ms. The turn restarts without end until another branch pauses it.
        if (ordinal == 1) {
            HorizontalFullScreenBinding binding = (HorizontalFullScreenBinding) videoHorizontalFullScreenFragment.getBinding();
            View loadingLayout = binding != null ? binding.loadingLayout : null;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.VISIBLE);
            }
            HorizontalFullScreenBinding binding2 = (HorizontalFullScreenBinding) videoHorizontalFullScreenFragment.getBinding();
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(binding2 != null ? binding2.loadingImage : null, "rotation", 0.0f, 360.0f);
            // Storing the animator on the fragment lets the ordinal 2 and 3 branches pause it on a
            // later click.
            videoHorizontalFullScreenFragment.animator = ofFloat;
            if (ofFloat != null) {
                ofFloat.setDuration(500L);
            }
            ObjectAnimator objectAnimator = videoHorizontalFullScreenFragment.animator;
            if (objectAnimator != null) {
                objectAnimator.setRepeatCount(ValueAnimator.INFINITE);
            }
            ObjectAnimator objectAnimator2 = videoHorizontalFullScreenFragment.animator;
            if (objectAnimator2 != null) {
                objectAnimator2.setRepeatMode(ValueAnimator.RESTART);
            }
            ObjectAnimator objectAnimator3 = videoHorizontalFullScreenFragment.animator;
            if (objectAnimator3 != null) {
                objectAnimator3.start();
                return;
            }
            return;
        }
        // Ordinal 2 hides the loading layout, pauses the spin and then pauses playback through
        // pause2.
        if (ordinal == 2) {
            HorizontalFullScreenBinding binding3 = (HorizontalFullScreenBinding) videoHorizontalFullScreenFragment.getBinding();
            View loadingLayout2 = binding3 != null ? binding3.loadingLayout : null;
            if (loadingLayout2 != null) {
                loadingLayout2.setVisibility(View.GONE);
            }
            ObjectAnimator objectAnimator4 = videoHorizontalFullScreenFragment.animator;
            if (objectAnimator4 != null) {
                objectAnimator4.pause();
            }
            PlayerManager.pause2();
            return;
        }
        // Any ordinal above 3 does nothing.
        if (ordinal != 3) {
            return;
        }
        // Ordinal 3 hides the loading layout and pauses the spin like ordinal 2, but resumes
        // playback with play.
        HorizontalFullScreenBinding binding4 = (HorizontalFullScreenBinding) videoHorizontalFullScreenFragment.getBinding();
        View loadingLayout3 = binding4 != null ? binding4.loadingLayout : null;
        if (loadingLayout3 != null) {
            loadingLayout3.setVisibility(View.GONE);
        }
        ObjectAnimator objectAnimator5 = videoHorizontalFullScreenFragment.animator;
        if (objectAnimator5 != null) {
            objectAnimator5.pause();
        }
        PlayerManager.play();
    }
}
