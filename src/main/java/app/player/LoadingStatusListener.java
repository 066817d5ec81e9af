/*
 * Turns the Aliyun player's loading begin and end into LOADING and PLAYING status changes for the
 * video play view's listener. Both are dropped while the view is seeking, so buffering during a
 * seek does not change the reported state. Loading progress is ignored.
 */
package app.player;

import com.aliyun.player.IPlayer;
import com.business.video.VideoPlayView;

public final class LoadingStatusListener implements IPlayer.OnLoadingStatusListener {
    public final VideoPlayView playView;

    public LoadingStatusListener(VideoPlayView playView) {
        this.playView = playView;
    }

    @Override
    public void onLoadingBegin() {
        if (!playView.seeking) {
            PlayerEventCallback cb = playView.playListener;
            if (cb != null) {
                cb.onStatusChange(PlayState.LOADING, MediaType.VIDEO);
            }
        }
    }

    @Override
    public void onLoadingProgress(int i, float v) {
    }

    @Override
    public void onLoadingEnd() {
        if (!playView.seeking) {
            PlayerEventCallback cb = playView.playListener;
            if (cb != null) {
                cb.onStatusChange(PlayState.PLAYING, MediaType.VIDEO);
            }
        }
    }
}
