/*
 * On click, opens the common playback-speed dialog for the try-play fragment. It passes a
 * SpeedLabelUpdater, so a chosen speed updates the label of this same vertical binding and shows
 * the controls.
 */
package app.eclass;

import android.content.Context;

import app.databinding.VerticalVideoBinding;
import app.dialog.CommonDialogs;
import app.media.ThrottledClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ShowSpeedDialogTask extends ThrottledClickListener {
    public final VerticalVideoBinding binding;
    public final VideoTryPlayFragment host;

    public ShowSpeedDialogTask(VideoTryPlayFragment videoTryPlayFragment, VerticalVideoBinding verticalVideoBinding) {
        this.host = videoTryPlayFragment;
        this.binding = verticalVideoBinding;
    }

    @Override
    public final void onThrottledClick() {
        VideoTryPlayFragment videoTryPlayFragment = this.host;
        // requireContext throws if the fragment is detached, so the dialog opens only while the
        // fragment is attached.
        Context requireContext = videoTryPlayFragment.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
        CommonDialogs.showSpeedDialog(requireContext, new SpeedLabelUpdater(videoTryPlayFragment, this.binding));
    }
}
