/*
 * Reacts to connectivity changes for a detail player view; only a switch to mobile-only data does
 * anything. If video is playing and suppressResume is unset, seekBackward is called and the
 * non-Wi-Fi prompt is shown with the view's promptListener.
 */
package app.player;

import app.media.ConnectivityMonitor;

import com.business.video.VideoDetailPlayView;

public final class PlaybackResumeListener implements ConnectivityMonitor.ConnectivityListener {
    public final VideoDetailPlayView detailView;

    public PlaybackResumeListener(VideoDetailPlayView detailView) {
        this.detailView = detailView;
    }

    @Override public void onMobileOnly() {
        if (detailView.playState == PlayState.PLAYING
                && detailView.getCurrentMode() == MediaType.VIDEO
                && !detailView.suppressResume) {
            detailView.seekBackward();
            detailView.showNonWifiPrompt(detailView.promptListener);
        }
    }

    @Override public void onWifiOnly() { }
    @Override public void onNoneConnected() { }
}
