/*
 * Forwards every touch on the attached view to the detail view's gesture detector and returns its
 * result, so the event counts as consumed only when the detector handled it.
 */
package app.player;

import android.view.MotionEvent;
import android.view.View;

import com.business.video.VideoDetailPlayView;

public final class GestureTouchListener implements View.OnTouchListener{
    public final VideoDetailPlayView detailView;

    public GestureTouchListener(VideoDetailPlayView detailView) {
        this.detailView = detailView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return detailView.gestureDetector.onTouchEvent(motionEvent);
    }

}
