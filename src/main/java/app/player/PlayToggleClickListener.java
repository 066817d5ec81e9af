/*
 * Click handler for the detail player's two buttons. Action 0 switches between video and audio
 * mode, handing the current position from one player to the other; any other code is the
 * play/pause toggle. Try-play media are never given to AudioPlayer, so for them only the mode flag
 * changes and play/pause always drives the video player. Both branches use detailView.currentTime
 * as the shared position.
 */
package app.player;

import android.view.View;

import com.aliyun.player.IPlayer;
import com.business.bean.MediaBean;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoPlayView;

public final class PlayToggleClickListener implements View.OnClickListener{
    public final int action;
    public final VideoDetailPlayView detailView;

    public PlayToggleClickListener(VideoDetailPlayView detailView, int action ) {
        this.action = action;
        this.detailView = detailView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                MediaType mediaType = detailView.getCurrentMode();
                MediaType mediaType2 = MediaType.VIDEO;
                VideoPlayView videoPlayView = detailView.videoPlayView;
                // Video to audio: the video is paused and the same media is loaded into
                // AudioPlayer at currentTime. Audio keeps playing only if the video was playing,
                // and the view's playSpeed is applied so the speed carries over.
                if (mediaType == mediaType2) {
                    MediaBean mediaBean = detailView.mediaBean;
                    if (!(mediaBean != null && mediaBean.isTryPlay())) {
                        // Read before the pause, whose state change may already have arrived.
                        boolean videoWasPlaying = detailView.isVideoPlaying();
                        if (videoPlayView != null) {
                            videoPlayView.pause();
                        }
                        MediaBean bean = detailView.mediaBean;
                        if (bean != null) {
                            AudioPlayer.setMedia(bean);
                            if (videoWasPlaying) {
                                AudioPlayer.playAt(detailView.currentTime);
                            } else {
                                AudioPlayer.seekTo(detailView.currentTime);
                            }
                            float playSpeed = detailView.playSpeed;
                            IPlayer player = AudioPlayer.player;
                            if (player != null) {
                                player.setSpeed(playSpeed);
                            }
                        }
                    }
                    detailView.currentMode = MediaType.AUDIO;
                } else if (mediaType == MediaType.AUDIO) {
                    // Audio to video is refused while the view is not playable; the mode then
                    // stays audio and the state refresh below is skipped as well.
                    if (!detailView.playable) {
                        return;
                    }
                    MediaBean mediaBean = detailView.mediaBean;
                    if (!(mediaBean != null && mediaBean.isTryPlay())) {
                        // Audio media is cleared before the video takes over at currentTime:
                        // seekAndStart when isVideoPlaying is true, otherwise only seekTo.
                        AudioPlayer.setMedia(null);
                        if (detailView.isVideoPlaying()) {
                            if (videoPlayView != null) {
                                videoPlayView.seekAndStart(detailView.currentTime);
                            }
                        } else if (videoPlayView != null) {
                            videoPlayView.seekTo(detailView.currentTime);
                        }
                    }
                    detailView.currentMode = MediaType.VIDEO;
                }
                // Runs after currentMode is set so the refresh reflects the new mode.
                detailView.updatePlayerState();
                break;
            default:
                // Set before any branch can return, so even a click that ends up doing nothing is
                // marked as a user toggle.
                detailView.userToggled =  true;
                PlayState playState = detailView.playState;
                PlayState playState2 = PlayState.PAUSE;
                VideoPlayView videoPlayView2 = detailView.videoPlayView;
                // PAUSE resumes, IDLE starts from playerTime, and any other state pauses both
                // players.
                if (playState == playState2) {
                    // A mode other than VIDEO or AUDIO, or a missing video player where one is
                    // needed, makes the click do nothing beyond setting userToggled.
                    MediaType mediaType3 = detailView.getCurrentMode();
                    if (mediaType3 == MediaType.VIDEO) {
                        if (videoPlayView2 == null) {
                            return;
                        } else {
                            videoPlayView2.replay();
                        }
                    } else if (mediaType3 != MediaType.AUDIO) {
                        return;
                    } else {
                        MediaBean mediaBean2 = detailView.mediaBean;

                        // Try-play media resume on the video player even in audio mode, since the
                        // mode switch never gave them to AudioPlayer.
                        if (mediaBean2 != null && mediaBean2.isTryPlay()) {
                            if (videoPlayView2 == null) {
                                return;
                            } else {
                                videoPlayView2.replay();
                            }
                        } else {
                            AudioPlayer.playAt(detailView.currentTime);
                        }
                    }
                } else if (playState == PlayState.IDLE) {
                    MediaType mediaType4 = detailView.getCurrentMode();
                    if (mediaType4 == MediaType.VIDEO) {
                        if (videoPlayView2 == null) {
                            return;
                        } else {
                            videoPlayView2.seekAndStart(detailView.currentTime);
                        }
                    } else if (mediaType4 != MediaType.AUDIO) {
                        return;
                    } else {
                        MediaBean mediaBean3 = detailView.mediaBean;

                        // Same try-play rule as for PAUSE, but starting at currentTime instead of
                        // replaying.
                        if (mediaBean3 != null && mediaBean3.isTryPlay()) {
                            if (videoPlayView2 == null) {
                                return;
                            } else {
                                videoPlayView2.seekAndStart(detailView.currentTime);
                            }
                        } else {
                            AudioPlayer.playAt(detailView.currentTime);
                        }
                    }
                } else {
                    // Both players are paused whatever the mode, so neither keeps playing after a
                    // mode switch.
                    if (videoPlayView2 != null) {
                        videoPlayView2.pause();
                    }
                     AudioPlayer.pause();
                }
                break;
        }
    }
}
