/*
 * Playback callback for the full-screen video screen. On start it clears the play view's firstPlay
 * flag and restarts the inner player through seekAndStart. On stop it calls goPay on the static
 * active instance, but only when that instance is a VideoDetailActivity.
 */
package app.detail.listener;

import android.app.Activity;

import app.databinding.VideoFullScreenBinding;
import app.player.PlaybackCallback;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoFullScreenPlayView;
import com.business.video.VideoPlayView;
import kotlin.jvm.internal.Intrinsics;

public final class FullScreenPlayCallback implements PlaybackCallback {
    public final VideoFullScreenActivity activity;

    public FullScreenPlayCallback(VideoFullScreenActivity videoFullScreenActivity) {
        this.activity = videoFullScreenActivity;
    }

    @Override
    public final void onPlaybackStart() {
        // binding is late-init, so a start callback that arrives before the activity binds its
        // layout throws here.
        VideoFullScreenBinding videoFullScreenBinding = this.activity.binding;
        if (videoFullScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        VideoFullScreenPlayView videoFullScreenPlayView = videoFullScreenBinding.viewVideo;
        // firstPlay is cleared even when videoPlayView is null and no seek follows.
        videoFullScreenPlayView.firstPlay = false;
        VideoPlayView videoPlayView = videoFullScreenPlayView.videoPlayView;
        if (videoPlayView != null) {
            // Skipped silently when the inner player view is absent.
            videoPlayView.seekAndStart(1L);
        }
    }

    @Override
    public final void onPlaybackStop() {
        Activity activity = VideoFullScreenActivity.activeInstance;
        this.activity.getClass();
        Activity current = VideoFullScreenActivity.activeInstance;
        // The check uses the static activeInstance rather than the activity stored in this
        // callback, and does nothing for any other screen type or for null.
        if (current instanceof VideoDetailActivity) {
            ((VideoDetailActivity) current).goPay();
        }
    }
}
