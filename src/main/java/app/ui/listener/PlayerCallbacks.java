/*
 * Receives the media player's info, completion, error and state callbacks, then updates shared
 * static fields and calls every registered PlayerEventCallback. Info and error events use
 * AudioPlayer's position, pause threshold and listener list and report MediaType.AUDIO. Completion
 * and state events use PlayerManager's position, state and listener list and report
 * MediaType.VIDEO. Where a handler updates a shared field, it does so before notifying listeners,
 * so they read the new value. Static helpers style a dialog window, build strings, log messages
 * and turn int codes into names.
 */
package app.ui.listener;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.business.bean.MediaBean;
import com.hjq.toast.Toaster;
import com.tencent.mm.opensdk.utils.Log;

import java.util.ArrayList;
import java.util.Iterator;

import app.player.AudioPlayer;
import app.player.MediaType;
import app.player.PlayerEventCallback;
import app.player.PlayState;
import app.player.PlayerManager;

import org.webrtc.utils.AlivcLog;

import app.course.classes.RewardListFragment;

import app.listener2.RecyclerAdapter;

/** Player event callbacks plus small shared helpers for dialogs, strings and logging. */
public final class PlayerCallbacks implements IPlayer.OnErrorListener, IPlayer.OnStateChangedListener, RecyclerAdapter.OnItemClickListener, IPlayer.OnInfoListener, IPlayer.OnCompletionListener {
    /**
     * Sets a plain color background on the given window, then the resource background on the
     * dialog's own window, and returns the dialog's window. When both are the same window, the
     * resource wins because it is applied last.
     */
    public static Window styleDialogWindow(int color, Window window, AlertDialog alertDialog, int backgroundResId) {
        window.setBackgroundDrawable(new ColorDrawable(color));
        alertDialog.getWindow().setBackgroundDrawableResource(backgroundResId);
        return alertDialog.getWindow();
    }

    /**
     * Example: concatInt("page ", 3) returns "page 3".
     */
    public static String concatInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    /**
     * Example: concatIntSuffix("x", 5, "s") returns "x5s".
     */
    public static String concatIntSuffix(String text, int value, String suffix) {
        return new StringBuilder(text).append(value).append(suffix).toString();
    }

    /**
     * Returns a builder that already holds text, ready for the two logging helpers below to append
     * to.
     */
    public static StringBuilder builderOf(String text) {
        return new StringBuilder().append(text);
    }

    /**
     * Appends the exception message to the caller's builder, so the builder is changed, then logs
     * it at error level under tag. A null message is appended as the text "null".
     */
    public static void logErrorMessage(Exception exception, StringBuilder builder, String tag) {
        builder.append(exception.getMessage());
        Log.e(tag, builder.toString());
    }

    /**
     * Same pattern at info level through AlivcLog, appending an int instead of a message.
     */
    public static void logInfoValue(StringBuilder builder, int value, String tag) {
        builder.append(value);
        AlivcLog.i(tag, builder.toString());
    }

    public static void fail(Object value) {
        throw null;
    }

    @Override // com.aliyun.player.IPlayer.OnInfoListener
    public void onInfo(InfoBean infoBean) {
        MediaBean mediaBean = AudioPlayer.media;
        InfoCode code = infoBean.getCode();
        // Only CurrentPosition and BufferedPosition codes are handled; every other info code maps
        // to -1 and is ignored.
        int caseIndex = code == InfoCode.CurrentPosition ? 1 : code == InfoCode.BufferedPosition ? 2 : -1;
        ArrayList listeners = AudioPlayer.listeners;
        if (caseIndex == 1) {
            long extraValue = infoBean.getExtraValue();
            // Stores the position, then pauses once pendingSpeed is zero or more and the position
            // has reached it; a negative pendingSpeed turns the check off. Example: with
            // pendingSpeed 60000, position 60500 pauses and 59000 does not.
            AudioPlayer.sourcePosition = extraValue;
            MediaBean currentMedia = AudioPlayer.media;
            long pending = AudioPlayer.pendingSpeed;
            if (pending >= 0 && extraValue >= pending) {
                AudioPlayer.pause();
            }
            // Listeners get the position and the player's duration, or 0 when no player is set,
            // after any pause above has already run.
            Iterator iterator = listeners.iterator();
            while (iterator.hasNext()) {
                PlayerEventCallback callback = (PlayerEventCallback) iterator.next();
                IPlayer player = AudioPlayer.player;
                callback.onUpdateTime(extraValue, player != null ? player.getDuration() : 0L, MediaType.AUDIO);
            }
            return;
        }
        if (caseIndex == 2) {
            // Buffered positions go straight to listeners without being stored anywhere.
            long bufferValue = infoBean.getExtraValue();
            Iterator bufferIterator = listeners.iterator();
            while (bufferIterator.hasNext()) {
                ((PlayerEventCallback) bufferIterator.next()).onBufferTime(bufferValue, MediaType.AUDIO);
            }
        }
    }

    @Override // com.aliyun.player.IPlayer.OnCompletionListener
    public void onCompletion() {
        // Stores the duration as seekPosition. Each listener then gets a time update with position
        // equal to duration before onComplete, so a progress display reaches its end first.
        PlayerManager.seekPosition = PlayerManager.getPlayer().getDuration();
        Iterator<PlayerEventCallback> iterator = PlayerManager.listeners.iterator();
        while (iterator.hasNext()) {
            PlayerEventCallback next = iterator.next();
            next.onUpdateTime(PlayerManager.getPlayer().getDuration(), PlayerManager.getPlayer().getDuration(), MediaType.VIDEO);
            next.onComplete(MediaType.VIDEO);
        }
    }

    @Override // com.aliyun.player.IPlayer.OnErrorListener
    public void onError(ErrorInfo errorInfo) {
        // Shows the player's error message as a toast, then stops audio playback.
        Toaster.show(errorInfo.getMsg());
        MediaBean mediaBean = AudioPlayer.media;
        AudioPlayer.stop();
    }

    @Override // app.listener2.RecyclerAdapter.OnItemClickListener
    public void onItemClick(RecyclerView recyclerView, View view, int position) {
    }

    @Override // com.aliyun.player.IPlayer.OnStateChangedListener
    public void onStateChanged(int newState) {
        ArrayList<PlayerEventCallback> listeners = PlayerManager.listeners;
        // Maps the player state int to a PlayState: 0 to IDLE, 1 and 2 to LOADING, 3 to PLAYING, 4
        // to 6 to PAUSE, and any other value, such as 7 or -1, to IDLE. The state is stored before
        // the listeners are called.
        if (newState == 0) {
            PlayerManager.state = PlayState.IDLE;
            Iterator<PlayerEventCallback> idleIterator = listeners.iterator();
            while (idleIterator.hasNext()) {
                idleIterator.next().onStatusChange(PlayState.IDLE, MediaType.VIDEO);
            }
            return;
        }
        if (newState == 1 || newState == 2) {
            PlayerManager.state = PlayState.LOADING;
            Iterator<PlayerEventCallback> loadingIterator = listeners.iterator();
            while (loadingIterator.hasNext()) {
                loadingIterator.next().onStatusChange(PlayState.LOADING, MediaType.VIDEO);
            }
            return;
        }
        if (newState == 3) {
            PlayerManager.state = PlayState.PLAYING;
            Iterator<PlayerEventCallback> playingIterator = listeners.iterator();
            while (playingIterator.hasNext()) {
                playingIterator.next().onStatusChange(PlayState.PLAYING, MediaType.VIDEO);
            }
            return;
        }
        if (newState != 4 && newState != 5 && newState != 6) {
            PlayerManager.state = PlayState.IDLE;
            Iterator<PlayerEventCallback> defaultIterator = listeners.iterator();
            while (defaultIterator.hasNext()) {
                defaultIterator.next().onStatusChange(PlayState.IDLE, MediaType.VIDEO);
            }
            return;
        }
        PlayerManager.state = PlayState.PAUSE;
        Iterator<PlayerEventCallback> pauseIterator = listeners.iterator();
        while (pauseIterator.hasNext()) {
            pauseIterator.next().onStatusChange(PlayState.PAUSE, MediaType.VIDEO);
        }
    }

    public PlayerCallbacks() {
    }

    /**
     * Returns the name for values 1 to 5; any other value yields the four-letter string "null",
     * not a null reference.
     */
    public static String mergeModeName(int mode) {
        if (mode == 1) {
            return "MERGE";
        }
        if (mode == 2) {
            return "ADD";
        }
        if (mode == 3) {
            return "SUBTRACT";
        }
        if (mode == 4) {
            return "INTERSECT";
        }
        if (mode != 5) {
            return "null";
        }
        return "EXCLUDE_INTERSECTIONS";
    }

    /**
     * Returns the name for values 1 to 3; any other value yields the string "null".
     */
    public static String opTypeName(int type) {
        if (type == 1) {
            return "INITIALIZE";
        }
        if (type == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (type != 3) {
            return "null";
        }
        return "DECODE_DATA";
    }
}
