/*
 * Applies player events to a detail player view, keeping the view's time, duration, play state and
 * completion flag in step with the player. Progress is mirrored onto the optional seek bar and
 * swipe prompt. Each widget and the action listener may be null and is checked before use. The
 * position in whole seconds also goes to ProgressUploader.lastReadTime so uploads see the latest
 * value.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;

import com.business.video.VideoDetailPlayView;
import com.business.video.VideoPlayView;
import com.business.video.VideoSeekView;
import com.business.widget.VideoSwipePromptView;

import app.progress.ProgressUploader;
import util.StringUtils;

public final class DetailPlaybackCallback implements PlayerEventCallback {
    public final VideoDetailPlayView detailView;

    public DetailPlaybackCallback(VideoDetailPlayView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void onPlayStart(long startTime, long duration, MediaType mode) {
        // Resets the view for a fresh start: controls are shown and the completion flag is
        // cleared. When restartOnStart is set, startPlayback runs before time and duration are
        // stored. The swipe prompt starts at 0 and shows the full duration, and the host listener
        // is told last, after the UI is updated.
        int i = VideoDetailPlayView.DEFAULT_VALUE;
        detailView.setControlsHidden(false);
        detailView.playCompleted = false;
        if (detailView.restartOnStart) {
            detailView.startPlayback();
        }
        detailView.setPlayerTime(startTime);
        detailView.setPlayerDuration(duration);
        VideoSwipePromptView swipePromptView = detailView.swipePromptView;
        if (swipePromptView != null) {
            swipePromptView.setSwipeTime(StringUtils.formatTime(0));
        }
        VideoSwipePromptView swipePromptView2 = detailView.swipePromptView;
        if (swipePromptView2 != null) {
            swipePromptView2.setTotalTime(StringUtils.formatTime(duration));
        }
        VideoSeekView seekView = detailView.seekView;

        if (seekView != null) {

            seekView.setProgress(startTime, duration);
        }
        DetailPlayListener listener = detailView.actionListener;
        if (listener != null) {

            listener.onPlayStart();
        }
    }

    @Override
    public void onComplete(MediaType mode) {
        // A freeTime of 0 or more marks a free-preview limit. In that case both players are paused
        // and freePlayOver fires before onPlayOver. With a negative freeTime only onPlayOver
        // fires.
        if (detailView.freeTime >= 0) {
            VideoPlayView videoPlayView = detailView.videoPlayView;
            if (videoPlayView != null) {
                videoPlayView.pause();
            }
            AudioPlayer.pause();
            DetailPlayListener actionListener2 = detailView.actionListener;
            if (actionListener2 != null) {
                actionListener2.freePlayOver();
            }
        }
        DetailPlayListener listener = detailView.actionListener;
        if (listener != null) { listener.onPlayOver();
        }
        detailView.playCompleted = true;
        // IDLE makes the next play press restart from playerTime.
        detailView.setPlayState(PlayState.IDLE);
        detailView.setPlayerTime(1);
        VideoSeekView seekView = detailView.seekView;
        if (seekView != null) {

            seekView.setProgress(0, detailView.getPlayerDuration());
        }
    }

    @Override
    public void onError(MediaType mode) {
    }

    @Override
    public void onBufferTime(long bufferTime, MediaType mode) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onStatusChange(PlayState status, MediaType mode) {
        // The state is stored before updatePlayerState so the refresh reads the new state; the
        // host hears only about PAUSE transitions.
        detailView.setPlayState(status);
        detailView.updatePlayerState();
        if (status == PlayState.PAUSE) {
            DetailPlayListener listener = detailView.actionListener;
            if (listener != null) {
                listener.onPlayPause();
            }
        }
    }

    @Override
    public void onUpdateTime(long currentTime, long duration, MediaType mode) {
        // Only updates from the active mode move playerTime, so the inactive player cannot
        // overwrite it.
        if (mode == detailView.getCurrentMode()) {
            detailView.setPlayerTime(currentTime);
        }
        // This check uses the view's mode, not the mode of this update, so an update from either
        // player hides the placeholder while the view is in video mode.
        if (detailView.getCurrentMode() == MediaType.VIDEO) {
            ImageView imageView = detailView.placeImage;
            if (imageView != null) {

                imageView.setVisibility(View.GONE);
            }
        }
        // Integer division truncates, so 125999 becomes second 125. This runs for updates from
        // either mode, not only the active one.
        int currentSecond = (int) (currentTime / 1000);
        ProgressUploader.lastReadTime = currentSecond;
        VideoSeekView seekView = detailView.seekView;
        if (seekView != null) {

            seekView.setProgress(currentTime, duration);
        }


    }
}
