/*
 * Adapts PlayListener to a detail player view: each toPlay request is handed to the view's
 * seekBackward method.
 */
package app.player;

import com.business.video.VideoDetailPlayView;

public final class AutoPlayListener implements PlayListener {
    public final VideoDetailPlayView detailView;

    public AutoPlayListener(VideoDetailPlayView detailView) {
        this.detailView = detailView;
    }

    @Override
    public void toPlay() {
        detailView.seekBackward();
    }
}
