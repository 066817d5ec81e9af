package app.eclass;

import android.content.Context;

import com.business.fragment.VideoPlayFragment;

import app.media.ThrottledClickListener;
import m4.AuthState;
import nc.j_2;

public final class VideoPlayAction extends ThrottledClickListener {

    public final VideoPlayFragment fragment;

    public VideoPlayAction(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    /**
     * Playback starts only through AuthState.runWhenAllowed; requireContext throws if the fragment
     * is no longer attached.
     */
    @Override
    public final void onThrottledClick() {
        VideoPlayFragment videoPlayFragment = this.fragment;
        Context requireContext = videoPlayFragment.requireContext();
        j_2.e(requireContext, "requireContext(...)");
        AuthState.runWhenAllowed(requireContext, new VideoPlayCallback(videoPlayFragment));
    }
}
