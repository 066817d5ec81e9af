/*
 * Click handler for the full-screen player's lock and play buttons, chosen by the action code;
 * action 0 toggles the lock and any other code acts on the current play state.
 */
package app.player;

import android.view.View;

import com.business.video.VideoFullScreenPlayView;
import com.business.video.VideoPlayView;

public final class FullScreenPlayClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullScreenPlayView fullScreenView;

    public FullScreenPlayClickListener(VideoFullScreenPlayView fullScreenView, int action) {
        this.action = action;
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fullScreenView.toggleLock();
                break;
            default:
                // This branches on the PlayState ordinal, so reordering that enum's constants
                // changes which clicks replay, start or pause. Ordinal 0 on the first play clears
                // firstPlay and starts from currentPlayTime. Ordinal 0 after that, or ordinal 3,
                // replays, and every other ordinal pauses.
                int stateOrdinal = fullScreenView.playState.ordinal();

                VideoPlayView videoPlayView = fullScreenView.videoPlayView;
                if (stateOrdinal == 0) {
                    if (!fullScreenView.firstPlay) {
                        if (videoPlayView == null) {
                            return;
                        }
                    } else {
                        fullScreenView.firstPlay = false;
                        if (videoPlayView != null) {
                            videoPlayView.seekAndStart(fullScreenView.currentPlayTime);
                        }
                        return;
                    }
                } else if (stateOrdinal != 3) {
                    if (videoPlayView != null) {
                        videoPlayView.pause();
                    }
                    return;
                } else if (videoPlayView == null) {
                    return;
                }
                videoPlayView.replay();
                break;
        }
    }
}
