/*
 * Seek listener for the full-screen video view. Only the seek itself does any work; the start and
 * end notifications are empty.
 */
package app.player;

import app.media.HandlerUtils;
import app.progress.ProgressUploader;

import com.business.video.VideoFullScreenPlayView;
import com.business.video.VideoPlayView;

public final class FullScreenSeekListener implements SeekListener {
    public final VideoFullScreenPlayView playView;

    @Override
    public final void onSeek(long position) {
        VideoFullScreenPlayView videoFullScreenPlayView = this.playView;
        // The view turns the requested position into the position actually applied. That value,
        // not the raw request, drives both the inner player's seek and the stored read time.
        long longValue = VideoFullScreenPlayView.onPlayPositionChanged(videoFullScreenPlayView, position);
        VideoPlayView videoPlayView = videoFullScreenPlayView.videoPlayView;
        if (videoPlayView != null) {
            videoPlayView.seekTo(longValue);
        }
        int previousReadTime = ProgressUploader.lastReadTime;
        // Stored in seconds from the applied (clamped) position, so 83500 becomes 83.
        ProgressUploader.lastReadTime = (int) (longValue / 1000);
        // The follow-up action on the full-screen view runs on the main thread half a second after
        // the seek.
        HandlerUtils.mainHandler.postDelayed(new androidx.activity.DelayedAction(9, videoFullScreenPlayView), 500L);
    }

    @Override // app.player.SeekListener
    public final void onSeekEnd() {
    }

    @Override // app.player.SeekListener
    public final void onSeekStart() {
    }

    public FullScreenSeekListener(VideoFullScreenPlayView videoFullScreenPlayView) {
        this.playView = videoFullScreenPlayView;
    }
}
