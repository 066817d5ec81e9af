/*
 * Closes the horizontal full-screen video screen on click by finishing the activity that hosts the
 * fragment.
 */
package app.eclass;

import app.media.ThrottledClickListener;

import com.business.fragment.VideoHorizontalFullScreenFragment;

public final class CloseFullScreenTask extends ThrottledClickListener {
    public final VideoHorizontalFullScreenFragment fragment;

    /**
     * requireActivity throws if the fragment is no longer attached when the click arrives.
     */
    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        this.fragment.requireActivity().finish();
    }

    public CloseFullScreenTask(VideoHorizontalFullScreenFragment videoHorizontalFullScreenFragment) {
        this.fragment = videoHorizontalFullScreenFragment;
    }
}
