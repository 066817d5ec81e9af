/*
 * Implements four unrelated callback interfaces: a list item click, an IPlayer state change, an
 * IPlayer info event and an OkHttp DNS lookup. Only the item click consults the action code. The
 * two player callbacks turn raw player events into calls on the PlayerEventCallback lists held
 * statically in PlayerManager for video and in AudioPlayer for audio. Both callbacks write shared
 * static state, seekPosition or state, before they notify listeners.
 */
package com.business.module.school.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;

import app.course.classes.ScoreRankFragment;
import app.listener2.RecyclerAdapter;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.player.PlayState;
import app.player.PlayerEventCallback;
import app.player.PlayerManager;

import okhttp3.Dns;

public final class StudyDataListener implements RecyclerAdapter.OnItemClickListener, IPlayer.OnStateChangedListener, IPlayer.OnInfoListener, Dns {
    /**
     * Selects the item-click behaviour and is ignored by the player and DNS callbacks.
     */
    public final int action;

    @Override
    public final void onInfo(InfoBean bean) {
        InfoCode code = bean.getCode();
        // a missing info code matches none of the handled cases
        int index;
        if (code == null) {
            index = -1;
        } else {
            // Only CurrentPosition, mapped to 1, and BufferedPosition, mapped to 2, are handled,
            // and any other code maps to -1 so no listener is notified.
            index = code == InfoCode.CurrentPosition ? 1 : code == InfoCode.BufferedPosition ? 2 : -1;
        }
        ArrayList<PlayerEventCallback> listeners = PlayerManager.listeners;
        if (index != 1) {
            if (index == 2) {
                // The buffered position is broadcast to every video listener as it is, and
                // seekPosition is left unchanged.
                long extraValue = bean.getExtraValue();
                for (PlayerEventCallback callback : listeners) {
                    callback.onBufferTime(extraValue, MediaType.VIDEO);
                }
            }
        } else {
            // The position is stored before listeners run, so a callback reading seekPosition
            // already sees the new value.
            long position = PlayerManager.seekPosition = bean.getExtraValue();
            for (PlayerEventCallback callback : listeners) {
                // The duration is read again from PlayerManager.getPlayer() for each listener on
                // every position update.
                callback.onUpdateTime(position, PlayerManager.getPlayer().getDuration(), MediaType.VIDEO);
            }
        }
    }

    public StudyDataListener(int action) {
        this.action = action;
    }

    @Override
    public final void onItemClick(RecyclerView recyclerView, View view, int position) {
        switch (action) {
            // Only action 0 forwards the click, passing the list, the item view and its adapter
            // position.
            case 0: StudyDataActivity.onDataItemClick(recyclerView, view, position);
            break;
            default: {
                // other actions do nothing
            }
            break;
        }
    }

    @Override
    public final List<InetAddress> lookup(String hostname) throws java.net.UnknownHostException {
        // Delegates to the system resolver of OkHttp, so lookups behave as with the default Dns
        // and the same UnknownHostException is thrown.
        return Dns.SYSTEM.lookup(hostname);
    }

    @Override
    public final void onStateChanged(int newState) {
        ArrayList<PlayerEventCallback> listeners = AudioPlayer.listeners;
        PlayState value;
        // Maps the numeric player state to a PlayState: 1 and 2 give LOADING, 3 gives PLAYING, 4
        // to 6 give PAUSE, and any other value, for example 0 or 7, gives IDLE.
        switch (newState) {
            case 1:
            case 2:
                value = PlayState.LOADING;
                break;
            case 3:
                // On entering state 3, each listener first gets onPlayStart with the last stored
                // position and the duration, or 0 when no player is set, and only then gets the
                // PLAYING status below.
                for (PlayerEventCallback callback : listeners) {
                    long lastPosition = AudioPlayer.lastPosition;
                    IPlayer player = AudioPlayer.player;
                    callback.onPlayStart(lastPosition, player != null ? player.getDuration() : 0L, MediaType.AUDIO);
                }
                value = PlayState.PLAYING;
                break;
            case 4:
            case 5:
            case 6:
                value = PlayState.PAUSE;
                break;
            default:
                value = PlayState.IDLE;
                break;
        }
        // The state is stored before the broadcast, so every listener receives the value that
        // AudioPlayer.state already holds.
        AudioPlayer.state = value;
        for (PlayerEventCallback callback : listeners) {
            callback.onStatusChange(AudioPlayer.state, MediaType.AUDIO);
        }
    }
}
