/*
 * Shared callback object whose behaviour is split between the two players. onPrepared chooses by
 * mode: 0 resumes the audio player with its pending seek, and any other value starts the video
 * player in PlayerManager and reports the start. onError always acts on PlayerManager's video
 * player and onCompletion always on AudioPlayer, whatever the mode.
 */
package app.player;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.hjq.toast.Toaster;

import java.util.Iterator;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public final class PlayerEventHandler implements IPlayer.OnPreparedListener, IPlayer.OnCompletionListener, IPlayer.OnErrorListener, Authenticator {
    // 0 handles preparation of the audio player, any other value that of the video player.
    public final int mode;

    @Override // com.aliyun.player.IPlayer.OnErrorListener
    public final void onError(ErrorInfo errorInfo) {
        PlayerManager playerManager = PlayerManager.INSTANCE;
        Toaster.show(errorInfo.getMsg());
        // Setting seekPosition to zero makes the next play or seekAndPlay call prepare the source
        // again instead of starting it.
        PlayerManager.seekPosition = 0L;
        PlayerManager.getPlayer().stop();
        Iterator<PlayerEventCallback> it = PlayerManager.listeners.iterator();
        while (it.hasNext()) {
            it.next().onError(MediaType.VIDEO);
        }
    }

    public PlayerEventHandler(int mode) {
        this.mode = mode;
    }

    @Override // okhttp3.Authenticator
    public final Request authenticate(Route route, Response response) throws java.io.IOException {
        // Delegating to Authenticator.NONE returns null, so OkHttp gives up on an authentication
        // challenge instead of retrying.
        return Authenticator.NONE.authenticate(route, response);
    }

    @Override // com.aliyun.player.IPlayer.OnCompletionListener
    public final void onCompletion() {
        IPlayer player = AudioPlayer.player;
        // Storing the duration marks the audio source as ready and at its end, so a later
        // playOrResume restarts from zero instead of preparing.
        AudioPlayer.sourcePosition = player != null ? player.getDuration() : 0L;
        Iterator<PlayerEventCallback> it = AudioPlayer.listeners.iterator();
        while (it.hasNext()) {
            PlayerEventCallback callback = it.next();
            // Both the position and the total are the duration, so listeners get a position equal
            // to the length before onComplete.
            callback.onUpdateTime(player != null ? player.getDuration() : 0L, player != null ? player.getDuration() : 0L, MediaType.AUDIO);
            callback.onComplete(MediaType.AUDIO);
        }
    }

    @Override // com.aliyun.player.IPlayer.OnPreparedListener
    public final void onPrepared() {
        int mode = this.mode;
        long startPosition = 0;
        switch (mode) {
            case 0:
                long pendingSeek = AudioPlayer.pendingSeek;
                IPlayer player = AudioPlayer.player;
                if (pendingSeek > 0) {
                    if (player != null) {
                        player.seekTo(pendingSeek, IPlayer.SeekMode.Accurate);
                    }
                    // lastPosition keeps the seek that was applied, and pendingSeek is cleared so
                    // it is used only once.
                    AudioPlayer.lastPosition = AudioPlayer.pendingSeek;
                    AudioPlayer.pendingSeek = 0L;
                }
                if (player != null) {
                    player.start();
                }
                if (player != null) {
                    player.getDuration();
                    return;
                }
                return;
            default:
                // A stored position is applied before starting and reported as the start point;
                // otherwise zero is reported.
                if (PlayerManager.seekPosition > 0) {
                    PlayerManager.getPlayer().seekTo(PlayerManager.seekPosition, IPlayer.SeekMode.Accurate);
                    startPosition = PlayerManager.seekPosition;
                }
                PlayerManager.getPlayer().start();
                Iterator<PlayerEventCallback> it = PlayerManager.listeners.iterator();
                while (it.hasNext()) {
                    it.next().onPlayStart(startPosition, PlayerManager.getPlayer().getDuration(), MediaType.VIDEO);
                }
                return;
        }
    }
}
