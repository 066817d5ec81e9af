/*
 * Throttled click handler on the video player. It opens the common share dialog on the activity
 * held by PlayerOverlay's weak reference and sends the dialog's choices to a VideoShareListener
 * for the same fragment.
 */
package app.eclass;

import androidx.fragment.app.FragmentActivity;

import com.business.fragment.VideoPlayFragment;

import app.media.ThrottledClickListener;
import app.video.player.PlayerOverlay;
import app.dialog.CommonDialogs;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public final class VideoModeAction extends ThrottledClickListener {

    public final VideoPlayFragment fragment;

    public VideoModeAction(VideoPlayFragment videoPlayFragment) {
        this.fragment = videoPlayFragment;
    }

    @Override
    public final void onThrottledClick() {
        VideoPlayFragment videoPlayFragment = this.fragment;
        // The dialog type is 1 for video media and 2 for any other media type.
        int dialogType = videoPlayFragment.mediaType == MediaType.Video ? 1 : 2;
        WeakReference<FragmentActivity> activityRef = PlayerOverlay.activityRef;
        int mediaSourceType = videoPlayFragment.sourceType;
        VideoShareListener shareCallback = new VideoShareListener(videoPlayFragment);
        Reference<FragmentActivity> weakRef = PlayerOverlay.activityRef;
        // If the overlay holds no activity reference, or the activity has already been collected,
        // the click does nothing and no dialog is shown.
        if (weakRef != null) {
            FragmentActivity host = weakRef.get();
            if (host != null) {
                // A sourceType of 1 turns the dialog's first flag on, and any other value turns it
                // off.
                CommonDialogs.showShareVideoDialog(host, dialogType, mediaSourceType == 1, true, shareCallback);
            }
        }
    }
}
