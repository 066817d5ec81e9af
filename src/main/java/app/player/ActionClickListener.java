/*
 * Click handler that tells a PlaybackCallback to stop playback whatever action code it was built
 * with.
 */
package app.player;

import android.view.View;

import com.business.video.VideoDetailPlayView;
import com.business.video.VideoFullScreenPlayView;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final PlaybackCallback listener;

    public ActionClickListener(PlaybackCallback listener, int action) {
        this.action = action;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Action 0 and every other code end the same way from the listener's side: each click
        // calls onPlaybackStop exactly once.
        switch (action) {
            case 0:
                int i = VideoDetailPlayView.DEFAULT_FLAG;
                listener.onPlaybackStop();
                break;
            default:
                i = VideoFullScreenPlayView.DEFAULT_FLAG;
                listener.onPlaybackStop();
        }
    }
}
