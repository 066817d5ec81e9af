/*
 * Click handler for a detail player view whose behaviour is chosen by the action code. Action 0
 * forwards a share request to the view's action listener, and any other code hides or shows the
 * controls based on the seek view's visibility.
 */
package app.player;

import android.view.View;

import com.business.video.VideoDetailPlayView;

public final class DetailActionClickListener implements View.OnClickListener{
    public final int action;
    public final VideoDetailPlayView detailView;

    public DetailActionClickListener(VideoDetailPlayView detailView, int action) {
        this.action =action;
        this.detailView = detailView;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0 :
                // With no action listener set, a share click does nothing.
                DetailPlayListener listener = detailView.actionListener;
                if (listener != null) {
                     listener.onShare();
                }
                break;
            default:
                View seekView = detailView.seekView;
                // Visible controls get hidden and hidden ones get shown; with no seek view, false
                // is passed.
                boolean visible = seekView != null && seekView.getVisibility() == View.VISIBLE;
                detailView.setControlsHidden(visible);
                break;
        }

    }
}
