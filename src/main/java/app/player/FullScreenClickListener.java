/*
 * Click handler for the full-screen player. Action 0 toggles the lock, and any other code forwards
 * a control click to the view's videoAction listener. Nothing happens when no listener is set.
 */
package app.player;

import android.view.View;

import com.business.video.VideoFullScreenPlayView;

public final class FullScreenClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullScreenPlayView fullScreenView;

    public FullScreenClickListener(VideoFullScreenPlayView fullScreenView, int action) {
        this.action = action;
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            // Any code other than 0 takes the default branch, not only 1.
            case 0:
                fullScreenView.toggleLock();
                break;
            default:
                PlaybackControlListener videoActionListener = fullScreenView.videoAction;
                if (videoActionListener != null) {
                    videoActionListener.onControlClick();
                }
                break;
        }
    }
}
