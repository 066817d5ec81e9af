/*
 * Applies player events to the full-screen player view, keeping its current time, duration, play
 * state and seek bar up to date. Start and pause are also reported through
 * ProgressUploader.MessageSender, except for homework videos and try-play media. Completion
 * records the play and notifies the videoAction listener.
 */
package app.player;

import android.view.View;
import android.widget.ImageView;

import com.business.bean.MediaBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.video.VideoFullScreenPlayView;
import com.business.video.VideoSeekView;

import app.progress.ProgressUploader;

public final class FullScreenPlaybackCallback implements PlayerEventCallback {
    public final VideoFullScreenPlayView fullScreenView;

    public FullScreenPlaybackCallback(VideoFullScreenPlayView fullScreenView) {
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void onPlayStart(long startTime, long duration, MediaType mode) {
        fullScreenView.setControlsVisible(false);
        fullScreenView.setCurrentPlayTime(startTime);
        fullScreenView.setTotalDuration(duration);
        if (!fullScreenView.homeworkVideo && !fullScreenView.tryPlay) {
            // For modelType 1 the id comes from ClassDetailActivity's current class; otherwise the
            // view's own modelId is used. A missing mediaBean reports course id 0. The start
            // second is read after setCurrentPlayTime has been called above.
            int modelId = fullScreenView.modelType == 1 ? ClassDetailActivity.Companion.getCurrentClassId() : fullScreenView.modelId;
            MediaBean mediaBean = fullScreenView.mediaBean;
            ProgressUploader.MessageSender.sendStart(fullScreenView.modelType, modelId, mediaBean != null ? mediaBean.getCouId() : 0, (int) (fullScreenView.currentPlayTime / 1000));
        }
        VideoSeekView seekView = fullScreenView.videoSeekView;
        if (seekView != null) {

            seekView.setProgress(startTime, duration);
        }
    }

    @Override
    public void onComplete(MediaType mode) {
        // The play record is reported before the host's onPlayOver runs.
        fullScreenView.reportPlayRecord();
        PlaybackControlListener listener = fullScreenView.videoAction;
        if (listener != null) {
            listener.onPlayOver();
        }
    }

    @Override
    public void onError(MediaType mode) {
    }

    @Override
    public void onUpdateTime(long currentTime, long duration, MediaType mode) {
        VideoFullScreenPlayView fullScreenPlayView = fullScreenView;
        // The view's onPlayPositionChanged returns the time shown on the view and seek bar;
        // lastReadTime below is taken from the raw currentTime instead.
        long adjustedTime = VideoFullScreenPlayView.onPlayPositionChanged(fullScreenPlayView,currentTime);
        fullScreenPlayView.setCurrentPlayTime(adjustedTime);
        VideoSeekView seekView = fullScreenPlayView.videoSeekView;
        if (seekView != null) {
            seekView.setProgress(adjustedTime, duration);
        }
        // The placeholder image is hidden on an update and left alone once it is already GONE.
        ImageView imgPlace = fullScreenView.imgPlace;
        boolean hidden = (imgPlace != null && imgPlace.getVisibility() == View.GONE);
        if (!hidden && imgPlace != null) {
            imgPlace.setVisibility(View.GONE);
        }

        int currentSecond = (int) (currentTime / 1000);
        ProgressUploader.lastReadTime = currentSecond;
    }

    @Override
    public void onBufferTime(long bufferTime, MediaType mode) {
    }

    @Override
    public void onClear() {
    }

    @Override
    public void onStatusChange(PlayState status, MediaType mode) {
        // The state is stored before refreshStatusView so the refresh shows it. Pause reports use
        // the same modelId and course-id rules as start.
        fullScreenView.playState = status;
        fullScreenView.refreshStatusView();
        if (status == PlayState.PAUSE && !fullScreenView.homeworkVideo && !fullScreenView.tryPlay) {
            int modelId = fullScreenView.modelType == 1 ? ClassDetailActivity.Companion.getCurrentClassId() : fullScreenView.modelId;
            MediaBean mediaBean = fullScreenView.mediaBean;
            ProgressUploader.MessageSender.sendPause(fullScreenView.modelType, modelId, mediaBean != null ? mediaBean.getCouId() : 0);
        }
    }
}
