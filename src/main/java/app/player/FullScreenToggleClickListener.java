/*
 * Click handler that leaves full-screen mode. Action 0 and every other code call the same
 * exitFullScreen, so the action code has no effect on the outcome.
 */
package app.player;

import android.view.View;

import com.business.video.VideoFullScreenPlayView;

public final class FullScreenToggleClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullScreenPlayView fullScreenView;

    public FullScreenToggleClickListener(VideoFullScreenPlayView fullScreenView, int action) {
        this.action = action;
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                fullScreenView.exitFullScreen();
                break;
            default:
                fullScreenView.exitFullScreen();
                break;
        }
    }
}
