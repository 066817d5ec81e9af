/*
 * Throttled click handler on the video screen that opens the common speed dialog, with a
 * VideoPlayLifecycleCallback bound to the same fragment handling the result.
 */
package app.eclass;

import android.content.Context;

import com.business.fragment.VideoPlayFragment;

import app.media.ThrottledClickListener;
import app.dialog.CommonDialogs;
import kotlin.jvm.internal.Intrinsics;

public final class VideoPlayAction extends ThrottledClickListener {

    public final VideoPlayFragment fragment;

    public VideoPlayAction(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    /**
     * Opens the speed picker for the video screen; requireContext throws if the fragment is no
     * longer attached.
     */
    @Override
    public final void onThrottledClick() {
        VideoPlayFragment videoPlayFragment = this.fragment;
        Context requireContext = videoPlayFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        // A new callback is made on each click and holds the fragment, not the context.
        // VideoShareListener.onSpeed passes a VideoSpeedCallback here instead.
        CommonDialogs.showSpeedDialog(requireContext, new VideoPlayLifecycleCallback(videoPlayFragment));
    }
}
