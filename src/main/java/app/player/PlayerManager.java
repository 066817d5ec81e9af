/*
 * Owns the shared video player, which getPlayer creates lazily, and passes its events on to the
 * static listener list. open registers a callback and loads a source without preparing it. play,
 * seekAndPlay and replay then either start a prepared player or call prepare, which leaves the
 * seek to the prepared handler. seekPosition has two meanings: above zero, the player counts as
 * prepared and the value is where to play from; zero means the source must be prepared first.
 */
package app.player;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.source.UrlSource;
import com.business.module.school.activity.StudyDataListener;

import app.click.AppHolder;
import app.ui.listener.PlayerCallbacks;

import java.util.ArrayList;
import java.util.Iterator;

public final class PlayerManager {
    public static AliPlayer player;
    public static int pendingIndex;
    public static long seekPosition;
    public static PlayState state = PlayState.IDLE;
    public static final PlayerManager INSTANCE = new PlayerManager();
    public static final ArrayList<PlayerEventCallback> listeners = new ArrayList<>();
    public static final MediaType mediaType = MediaType.VIDEO;
    public static final PlayerEventHandler preparedHandler = new PlayerEventHandler(2);
    public static final PlayerCallbacks completionHandler = new PlayerCallbacks();
    public static final StudyDataListener infoHandler = new StudyDataListener(3);
    public static final PlayerCallbacks stateHandler = new PlayerCallbacks();
    /**
     * Buffering moves the state to LOADING and the end of buffering moves it back to PLAYING, and
     * each change goes to every listener as a video event.
     */
    public static final IPlayer.OnLoadingStatusListener loadingListener = new IPlayer.OnLoadingStatusListener() {
        @Override
        public void onLoadingBegin() {
            PlayerManager playerManager = PlayerManager.INSTANCE;
            PlayerManager.state = PlayState.LOADING;
            Iterator<PlayerEventCallback> it = PlayerManager.listeners.iterator();
            while (it.hasNext()) {
                it.next().onStatusChange(PlayState.LOADING, MediaType.VIDEO);
            }
        }

        @Override
        public void onLoadingEnd() {
            PlayerManager playerManager = PlayerManager.INSTANCE;
            PlayerManager.state = PlayState.PLAYING;
            Iterator<PlayerEventCallback> it = PlayerManager.listeners.iterator();
            while (it.hasNext()) {
                it.next().onStatusChange(PlayState.PLAYING, MediaType.VIDEO);
            }
        }

        @Override
        public void onLoadingProgress(int percent, float kbps) {
        }
    };
    public static final PlayerEventHandler errorHandler = new PlayerEventHandler(3);

    // Lazily creates the shared video player.
    public static final AliPlayer getPlayer() {
        // Locking on INSTANCE ensures only one player is created when several threads call this
        // for the first time at once.
        synchronized (INSTANCE) {
            if (player == null) {
                AliPlayer createAliPlayer = AliPlayerFactory.createAliPlayer(AppHolder.getInstance().context);
                player = createAliPlayer;
                if (createAliPlayer != null) {
                    createAliPlayer.setTraceId("business");
                }
            }
        }
        AliPlayer aliPlayer = player;
        // Throws if the factory returned null, so callers never receive a null player.
        kotlin.jvm.internal.Intrinsics.checkNotNull(aliPlayer);
        return aliPlayer;
    }

    public static void open(String path, PlayerEventCallback callback) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(path, "path");
        if (callback != null) {
            listeners.add(callback);
        }
        seekPosition = 0L;
        pendingIndex = 0;
        // Only sets up the source; playback starts when play or seekAndPlay later calls prepare.
        prepareSource(path, false);
    }

    public static final float getSpeed2() {
        return getPlayer().getSpeed();
    }

    /**
     * Replaces the data source and attaches the shared handlers again; the loop flag applies to
     * this source.
     */
    public static void prepareSource(String path, boolean loop) {
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(path);
        getPlayer().setDataSource(urlSource);
        getPlayer().setOnPreparedListener(preparedHandler);
        getPlayer().setOnCompletionListener(completionHandler);
        getPlayer().setOnInfoListener(infoHandler);
        getPlayer().setOnStateChangedListener(stateHandler);
        getPlayer().setOnLoadingStatusListener(loadingListener);
        getPlayer().setOnErrorListener(errorHandler);
        getPlayer().setLoop(loop);
    }

    public static final void seekAndPlay(long position) {
        if (seekPosition > 0) {
            // A position of zero or less becomes 1 ms, so seekPosition stays above zero and the
            // player stays marked as prepared. For example, seekAndPlay(0) on a running player
            // seeks to 1 and starts.
            seekPosition = position <= 0 ? 1L : position;
            getPlayer().seekTo(seekPosition, IPlayer.SeekMode.Accurate);
            getPlayer().start();
            Iterator<PlayerEventCallback> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayStart(seekPosition, getPlayer().getDuration(), MediaType.VIDEO);
            }
            return;
        }
        // Not prepared yet: store the target, at least 1, and prepare; the prepared handler then
        // seeks there and starts.
        seekPosition = position > 0 ? position : 1L;
        getPlayer().prepare();
    }

    public static final void seekTo2(long position) {
        // Clamping also lifts seekPosition above zero, so a following play() starts directly
        // instead of preparing.
        seekPosition = position <= 0 ? 1L : position;
        getPlayer().seekTo(seekPosition, IPlayer.SeekMode.Accurate);
    }

    public static final void setSpeed2(float speed) {
        getPlayer().setSpeed(speed);
    }

    public static final void pause2() {
        getPlayer().pause();
    }

    public static final void play() {
        if (seekPosition > 0) {
            // Being within 100 ms of the end counts as finished: with a duration of 90000, a
            // seekPosition of 89950 restarts at 1 ms.
            if (seekPosition >= getPlayer().getDuration() - 100) {
                seekPosition = 1L;
                getPlayer().seekTo(seekPosition);
            }
            getPlayer().start();
            Iterator<PlayerEventCallback> it = listeners.iterator();
            while (it.hasNext()) {
                it.next().onPlayStart(seekPosition, getPlayer().getDuration(), MediaType.VIDEO);
            }
            return;
        }
        getPlayer().prepare();
    }

    public static void replay() {
        // Seeking to 1 ms rather than 0 keeps seekPosition above zero, which this class uses as
        // the prepared marker.
        seekAndPlay(1L);
    }
}
