/*
 * Relays seek-bar drags straight to PlayerManager.seekTo2 with the sought time, and ignores the
 * start and end of a drag.
 */
package com.business.fragment;

import app.player.PlayerManager;

public final class SeekListener implements app.player.SeekListener {
    @Override
    public final void onSeekStart() {
    }

    @Override
    public final void onSeek(long time) {
        PlayerManager.seekTo2(time);
    }

    @Override
    public final void onSeekEnd() {
    }
}
