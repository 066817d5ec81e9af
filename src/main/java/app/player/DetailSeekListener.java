/*
 * Handles seek requests from a detail player view. Each request is clamped to the free-preview
 * limit and sent to the video or audio player according to the view's current mode. A negative
 * freeTime means there is no limit. The applied position is then recorded for progress upload and
 * the host is told of the change.
 */
package app.player;

import com.business.video.VideoDetailPlayView;
import com.business.video.VideoMessageView;
import com.business.video.VideoPlayView;

import app.progress.ProgressUploader;
import util.StringUtils;

public final class DetailSeekListener implements SeekListener {
    public final VideoDetailPlayView detailView;

    public DetailSeekListener(VideoDetailPlayView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onSeek(long position) {
        long freeTime = detailView.freeTime;
        // The limit also applies within 300 of freeTime. With freeTime 60000, a seek to 59800 (gap
        // 200) or to 70000 jumps to 60000, pauses both players and fires freePlayOver. A seek to
        // 50000 passes through unchanged.
        boolean applyFreeLimit = freeTime >= 0 && (position >= freeTime || freeTime - position <= 300);
        long actualSeek = applyFreeLimit ? freeTime : position;

        VideoPlayView videoPlayView = detailView.videoPlayView;
        if (applyFreeLimit) {
            if (videoPlayView != null) {
                videoPlayView.pause();
            }
            AudioPlayer.pause();
            DetailPlayListener listener = detailView.actionListener;
            if (listener != null) {
                listener.freePlayOver();
            }
        }

        if (detailView.getCurrentMode() == MediaType.VIDEO) {
            if (videoPlayView != null) {
                videoPlayView.seekTo(actualSeek);
            }
        } else if (detailView.getCurrentMode() == MediaType.AUDIO) {
            AudioPlayer.seekTo(actualSeek);
            // In audio mode the message view also shows the applied position over the total
            // duration.
            VideoMessageView messageView = detailView.messageView;
            if (messageView != null) {
                String label = StringUtils.formatTime(actualSeek) + "/" + StringUtils.formatTime(detailView.getPlayerDuration());
                messageView.updateOrAddSecondMessage(label);
            }
        }

        // Uses the applied (clamped) position, for example 61500 becomes 61 seconds.
        int currentSecond = (int) (actualSeek / 1000);
        ProgressUploader.lastReadTime = currentSecond;
        DetailPlayListener listener = detailView.actionListener;
        if (listener != null) {
            listener.onProgressChange();
        }
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onSeekEnd() {
    }
}
