/*
 * Click handler for the full-screen player. Action 0 forwards a speed request to the videoAction
 * listener when one is set, and any other code sets the controls from the seek view's visibility.
 */
package app.player;

import android.view.View;

import com.business.video.VideoFullScreenPlayView;

public final class FullScreenSpeedClickListener implements View.OnClickListener {
    public final int action;
    public final VideoFullScreenPlayView fullScreenView;

    public FullScreenSpeedClickListener(VideoFullScreenPlayView fullScreenView, int action) {
        this.action = action;
        this.fullScreenView = fullScreenView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0:
                // With no listener, the speed click is ignored.
                PlaybackControlListener videoActionListener = fullScreenView.videoAction;
                if (videoActionListener != null) {
                    videoActionListener.onSpeed();
                }
                break;
            default:
                View seekView = fullScreenView.videoSeekView;
                // Passes whether the seek view is currently VISIBLE; false when there is no seek
                // view.
                boolean visible = seekView != null && seekView.getVisibility() == View.VISIBLE;
                fullScreenView.setControlsVisible(visible);
                break;
        }
    }
}
