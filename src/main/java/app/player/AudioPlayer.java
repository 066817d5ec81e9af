/*
 * Single app-wide audio player kept in static state: one AliPlayer is created when the class
 * loads, with video decoding switched off. setMedia loads a track and attaches the shared callback
 * objects. playAt and playOrResume then either start playback directly or call prepare, after
 * which the prepared callback in PlayerEventHandler applies pendingSeek and starts. sourcePosition
 * also serves as the readiness flag: -1 means the source must be prepared, and zero or more means
 * playback can start at once.
 */
package app.player;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;
import com.business.bean.MediaBean;
import com.business.module.school.activity.StudyDataListener;

import app.click.AppHolder;
import app.media.MmkvStore;
import app.ui.listener.PlayerCallbacks;

import java.util.ArrayList;
import java.util.Iterator;

public final class AudioPlayer {
    public static MediaBean media;
    public static long lastPosition;
    /**
     * Position in milliseconds to apply once the source is prepared; zero or less means no seek.
     */
    public static long pendingSeek;
    public static final ArrayList<PlayerEventCallback> listeners = new ArrayList<>();
    public static PlayState state = PlayState.IDLE;
    /**
     * A negative value means not ready; setMedia and stop reset it to -1.
     */
    public static long sourcePosition = -1;
    public static long pendingSpeed = -1L;
    public static final AliPlayer player = AliPlayerFactory.createAliPlayer(AppHolder.getInstance().context);
    public static final PlayerEventHandler preparedHandler = new PlayerEventHandler(0);
    public static final PlayerCallbacks infoHandler = new PlayerCallbacks();
    public static final StudyDataListener stateHandler = new StudyDataListener(2);
    public static final PlayerCallbacks errorHandler = new PlayerCallbacks();
    public static final PlayerEventHandler completionHandler = new PlayerEventHandler(1);

    static {
        AliPlayer aliPlayer = player;
        if (aliPlayer != null) {
            aliPlayer.setTraceId("business_audio");
        }
        // Audio only: video decoding is switched off.
        PlayerConfig config = aliPlayer != null ? aliPlayer.getConfig() : null;
        if (config != null) {
            config.mDisableVideo = true;
        }
        if (config != null && aliPlayer != null) {
            aliPlayer.setConfig(config);
        }
    }

    /**
     * A new track resets readiness to -1, so the next play call prepares the source instead of
     * starting the old one. A track without audio keeps the previous data source but still resets
     * readiness. Passing null stops playback, drops any pending seek and tells every listener to
     * clear.
     */
    public static void setMedia(MediaBean newMedia) {
        media = newMedia;
        sourcePosition = -1L;
        if (newMedia != null) {
            MediaBean.AudioDTO audio = newMedia.getAudio();
            if (audio != null) {
                UrlSource urlSource = new UrlSource();
                urlSource.setUri(audio.getMP3128());
                if (player != null) {
                    player.setDataSource(urlSource);
                }
                if (player != null) {
                    player.setOnPreparedListener(preparedHandler);
                }
                if (player != null) {
                    player.setOnInfoListener(infoHandler);
                }
                if (player != null) {
                    player.setOnErrorListener(errorHandler);
                }
                if (player != null) {
                    player.setOnStateChangedListener(stateHandler);
                }
                if (player != null) {
                    player.setOnCompletionListener(completionHandler);
                }
                if (player != null) {
                    player.setLoop(false);
                }
                pendingSpeed = -1L;
            }
        }
        if (newMedia == null) {
            if (player != null) {
                player.stop();
            }
            pendingSeek = 0L;
            Iterator<PlayerEventCallback> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onClear();
            }
        }
        // This runs for null and non-null media alike, so each new track starts at normal speed.
        if (player != null) {
            player.setSpeed(1.0f);
        }
    }

    public static boolean isBackPlayEnabled() {
        return MmkvStore.getInstance().getBoolean("support_audio_back_play", true);
    }

    public static boolean isReady() {
        return sourcePosition >= 0;
    }

    /**
     * Clearing pendingSeek keeps a later prepare from jumping to a position that was requested
     * before the pause.
     */
    public static void pause() {
        pendingSeek = 0L;
        AliPlayer player2 = player;
        if (player2 != null) {
            player2.pause();
        }
    }

    /**
     * When the player is not ready, the position is only stored and prepare is called, and the
     * prepared callback does the seek. A position of zero or less starts playback without seeking.
     */
    public static void playAt(long position) {
        pendingSeek = position;
        if (isReady()) {
            long seekPosition = pendingSeek;
            AliPlayer player2 = player;
            if (seekPosition > 0) {
                if (player2 != null) {
                    player2.seekTo(seekPosition, IPlayer.SeekMode.Accurate);
                }
                pendingSeek = 0L;
            }
            if (player2 != null) {
                player2.start();
            }
        } else if (player != null) {
            player.prepare();
        }
    }

    public static void playOrResume() {
        if (isReady()) {
            // With a duration of 60000 ms, a sourcePosition of 59900 or more counts as finished,
            // so playback restarts from zero.
            long duration = player != null ? player.getDuration() : 0L;
            AliPlayer player2 = player;
            // Restart from the beginning when playback had reached the end.
            if (sourcePosition >= duration - 100) {
                sourcePosition = 0L;
                if (player2 != null) {
                    player2.seekTo(0L);
                }
            }
            if (player2 != null) {
                player2.start();
                return;
            }
            return;
        }
        if (player != null) {
            player.prepare();
        }
    }

    /**
     * Seeks at once and cancels any stored pending seek, so an earlier playAt position cannot
     * override this one.
     */
    public static void seekTo(long position) {
        pendingSeek = 0L;
        AliPlayer player2 = player;
        if (player2 != null) {
            player2.seekTo(position, IPlayer.SeekMode.Accurate);
        }
    }

    /**
     * Marking the source not ready makes the next playAt or playOrResume call prepare again.
     */
    public static void stop() {
        sourcePosition = -1L;
        pendingSeek = 0L;
        AliPlayer player2 = player;
        if (player2 != null) {
            player2.stop();
        }
    }
}
