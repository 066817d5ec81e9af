/*
 * Forwards each seek position from the full-screen seek view to PlayerManager.seekTo2; seek start
 * and end do nothing.
 */
package com.business.fragment;

import app.player.PlayerManager;
import app.player.SeekListener;

public final class FullScreenSeekListener implements SeekListener {
  @Override
  public final void onSeekStart() {
  }

  @Override
  public final void onSeek(long targetPosition) {
    PlayerManager.seekTo2(targetPosition);
  }

  @Override
  public final void onSeekEnd() {
  }
}
