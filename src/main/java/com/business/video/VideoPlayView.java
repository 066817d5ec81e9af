/*
 * Wraps a player built from AliPlayerFactory that renders into this view's TextureView, and turns
 * play, seek, replay and stop requests into player calls. Setting a source only configures the
 * player, so a later resumeOrPrepare, seekAndStart or replay must prepare or start it. Those three
 * methods share one rule: while pendingStartPosition is negative they call prepare. Otherwise they
 * start the player and report the start position, the duration and MediaType.VIDEO to the
 * registered PlayerEventCallback. seekTo, stop and the play methods move that field between these
 * two states.
 */
package com.business.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.TextureView;
import android.widget.FrameLayout;

import androidx.activity.PostedAction;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.business.bean.MediaBean;
import com.business.school.R;

import app.player.MediaType;
import app.player.PlayerEventCallback;
import app.player.PlayerSurfaceListener;
import app.player.VideoPlayViewListener;
import app.player.LoadingStatusListener;

import app.expert.ActionCallbacks;


import app.dispatch.CallbackDispatcher;

public final class VideoPlayView extends FrameLayout {
    /**
     * The player listeners are built once in the constructor and registered again on every
     * setVideoUrl call.
     */
    public final app.listener3.CallbackDispatcher stateChangedListener;
    public final Handler handler;
    public final CallbackDispatcher infoListener;
    public final LoadingStatusListener loadingStatusListener;
    public final ActionCallbacks completionListener;
    public final VideoPlayViewListener errorListener;
    public final VideoPlayViewListener preparedListener;

    public static final int STABLE_FLAGS = 0;
    /**
     * Every use checks for null, so each method falls back to a no-op or a default value when no
     * player exists.
     */
    public AliPlayer player;
    public PlayerEventCallback playListener;
    /**
     * A negative value means start requests prepare the player. A value of zero or more is taken
     * as the position playback resumes from. It starts at -1 and returns to -1 on every new source
     * and on stop.
     */
    public long pendingStartPosition = -1;
    /**
     * Holds the position most recently asked of seekAndStart. pause, seekTo and stop reset it to
     * 0.
     */
    public long lastSeekPosition;
    public boolean seeking;
    /**
     * playMediaBean stores 2, 1 or 0 for the SD, HD or FHD URL it picked. playUrl stores the
     * caller's value unchanged.
     */
    public int videoQuality;

    public VideoPlayView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        LayoutInflater.from(context).inflate(R.layout.custom_video_play_view, this, true);
        this.player = AliPlayerFactory.createAliPlayer(getContext());
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.setTraceId("business");
        }
        TextureView textureView = findViewById(R.id.texture_view);
        textureView.setSurfaceTextureListener(new PlayerSurfaceListener(this));
        this.handler = new Handler(Looper.getMainLooper());
        this.preparedListener = new VideoPlayViewListener(this);
        this.completionListener = new ActionCallbacks(17, this);
        this.stateChangedListener = new app.listener3.CallbackDispatcher(20, this);
        this.infoListener = new CallbackDispatcher(16, this);
        this.loadingStatusListener = new LoadingStatusListener(this);
        this.errorListener = new VideoPlayViewListener(this);
    }

    /**
     * Sets the URL source, attaches all six listeners and turns looping off. It neither prepares
     * nor starts, so the caller must follow with a start request.
     */
    public final void setVideoUrl(String url) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(url);
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.setDataSource(urlSource);
        }
        AliPlayer aliPlayer2 = this.player;
        if (aliPlayer2 != null) {
            aliPlayer2.setOnPreparedListener(this.preparedListener);
        }
        AliPlayer aliPlayer3 = this.player;
        if (aliPlayer3 != null) {
            aliPlayer3.setOnCompletionListener(this.completionListener);
        }
        AliPlayer aliPlayer4 = this.player;
        if (aliPlayer4 != null) {
            aliPlayer4.setOnInfoListener(this.infoListener);
        }
        AliPlayer aliPlayer5 = this.player;
        if (aliPlayer5 != null) {
            aliPlayer5.setOnStateChangedListener(this.stateChangedListener);
        }
        AliPlayer aliPlayer6 = this.player;
        if (aliPlayer6 != null) {
            aliPlayer6.setOnLoadingStatusListener(this.loadingStatusListener);
        }
        AliPlayer aliPlayer7 = this.player;
        if (aliPlayer7 != null) {
            aliPlayer7.setOnErrorListener(this.errorListener);
        }
        AliPlayer aliPlayer8 = this.player;
        if (aliPlayer8 != null) {
            // With looping off, playback stops at the end instead of wrapping to the start.
            aliPlayer8.setLoop(false);
        }
    }

    /**
     * When the player is ready (pendingStartPosition zero or more), this starts playback and
     * reports that position. Otherwise it only prepares.
     */
    public final void resumeOrPrepare() {
        if (this.pendingStartPosition >= 0) {
            AliPlayer aliPlayer = this.player;
            if (aliPlayer != null) {
                aliPlayer.start();
            }
            PlayerEventCallback listener = this.playListener;
            if (listener != null) {
                // The duration is 0 when no player exists.
                listener.onPlayStart(this.pendingStartPosition, this.player != null ? this.player.getDuration() : 0L, MediaType.VIDEO);
                return;
            }
            return;
        }
        AliPlayer aliPlayer2 = this.player;
        if (aliPlayer2 != null) {
            aliPlayer2.prepare();
        }
    }

    /**
     * Clearing lastSeekPosition means a seek target requested earlier is not carried past a pause.
     */
    public final void pause() {
        this.lastSeekPosition = 0L;
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.pause();
        }
    }

    /**
     * For example, when ready and asked for 5000, it seeks accurately to 5000, starts, and reports
     * 5000. When asked for 0 or less, it skips the seek and reports 0. When not ready, it only
     * prepares and leaves lastSeekPosition at the requested value.
     */
    public final void seekAndStart(long position) {
        this.lastSeekPosition = position;
        if (this.pendingStartPosition >= 0) {
            long startPosition = 0;
            if (position > 0) {
                AliPlayer aliPlayer = this.player;
                if (aliPlayer != null) {
                    aliPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
                }
                long seekPosition = this.lastSeekPosition;
                // Read into startPosition and then reset, so this seek target is used once.
                this.lastSeekPosition = 0L;
                startPosition = seekPosition;
            }
            AliPlayer aliPlayer2 = this.player;
            if (aliPlayer2 != null) {
                aliPlayer2.start();
            }
            PlayerEventCallback listener = this.playListener;
            if (listener != null) {
                listener.onPlayStart(startPosition, this.player != null ? this.player.getDuration() : 0L, MediaType.VIDEO);
                return;
            }
            return;
        }
        AliPlayer aliPlayer3 = this.player;
        if (aliPlayer3 != null) {
            aliPlayer3.prepare();
        }
    }

    /**
     * Performs an accurate seek and then marks the view as ready at that position. Because of
     * this, a following resumeOrPrepare starts from it instead of preparing. It also sets seeking
     * and posts a PostedAction to run 500 ms later on the main thread.
     */
    public final void seekTo(long position) {
        this.lastSeekPosition = 0L;
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.seekTo(position, IPlayer.SeekMode.Accurate);
        }
        this.pendingStartPosition = position;
        this.seeking = true;
        this.handler.postDelayed(new PostedAction(14, this), 500L);
    }

    /**
     * When ready, this starts playback and reports the position, first rewinding to 0 if the
     * position is within 100 ms of the end. When not ready, it only prepares.
     */
    public final void replay() {
        if (this.pendingStartPosition >= 0) {
            AliPlayer aliPlayer = this.player;
            long duration = aliPlayer != null ? aliPlayer.getDuration() : 0L;
            // Playback at (or near) the end starts over from the beginning
            if (this.pendingStartPosition >= duration - 100) {
                // For example, with a duration of 60000, a position of 59950 is at least 59900, so
                // playback restarts from 0. At 30000 it continues from 30000. With no player the
                // duration is 0, so any position of zero or more resets to 0.
                this.pendingStartPosition = 0L;
                AliPlayer aliPlayer3 = this.player;
                if (aliPlayer3 != null) {
                    aliPlayer3.seekTo(0L);
                }
            }
            AliPlayer aliPlayer4 = this.player;
            if (aliPlayer4 != null) {
                aliPlayer4.start();
            }
            PlayerEventCallback listener = this.playListener;
            if (listener != null) {
                listener.onPlayStart(this.pendingStartPosition, this.player != null ? this.player.getDuration() : 0L, MediaType.VIDEO);
            }
            return;
        }
        AliPlayer aliPlayer5 = this.player;
        if (aliPlayer5 != null) {
            aliPlayer5.prepare();
        }
    }

    /**
     * Puts both position fields back to their initial values, so the next start request prepares
     * the player again.
     */
    public final void stop() {
        this.pendingStartPosition = -1L;
        this.lastSeekPosition = 0L;
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.stop();
        }
    }

    public final long getDuration() {
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            return aliPlayer.getDuration();
        }
        return 0L;
    }

    public final int getVideoQuality() {
        return this.videoQuality;
    }

    public final float getVolume() {
        AliPlayer aliPlayer = this.player;
        // -1.0f stands for "no player" and is never a real volume.
        return aliPlayer != null ? aliPlayer.getVolume() : -1.0f;
    }

    /**
     * Resets readiness and records the quality, then sets the source. Playback begins only after a
     * later start request prepares the player.
     */
    public final void playUrl(String path, int quality, PlayerEventCallback onPlayListenerWrapper) {
        this.playListener = onPlayListenerWrapper;
        this.pendingStartPosition = -1L;
        this.videoQuality = quality;
        setVideoUrl(path);
    }

    /**
     * Picks the first non-empty URL among SD, HD and FHD. It returns false when there is no video
     * object or all three URLs are empty. The callback and the reset of pendingStartPosition still
     * take effect even when it returns false.
     */
    public final boolean playMediaBean(MediaBean mediaBean, PlayerEventCallback onPlayListenerWrapper) {
        this.playListener = onPlayListenerWrapper;
        this.pendingStartPosition = -1L;
        MediaBean.VideoDTO video = mediaBean.getVideo();
        if (video != null) {
            if (!TextUtils.isEmpty(video.getSD())) {
                String SD = video.getSD();
                setVideoUrl(SD);
                // The quality is recorded after setVideoUrl, so videoQuality keeps its previous
                // value while the new source is being set.
                this.videoQuality = 2;
            } else if (!TextUtils.isEmpty(video.getHD())) {
                String HD = video.getHD();
                setVideoUrl(HD);
                this.videoQuality = 1;
            } else if (!TextUtils.isEmpty(video.getFHD())) {
                String FHD = video.getFHD();
                setVideoUrl(FHD);
                this.videoQuality = 0;
            } else {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    public final void setMute(boolean isMute) {
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.setMute(isMute);
        }
    }

    public final void setSpeed(float speed) {
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.setSpeed(speed);
        }
    }

    public final void setVolume(float volume) {
        AliPlayer aliPlayer = this.player;
        if (aliPlayer != null) {
            aliPlayer.setVolume(volume);
        }
    }
}
