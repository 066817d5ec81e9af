/*
 * On click, sets the static status-bar flag of the vertical full-screen fragment. Then, 200 ms
 * later on the fragment's handler, it runs VerticalVideoTask in mode 1, which posts a try-play
 * event on the EventBus.
 */
package app.eclass;

import app.media.ThrottledClickListener;

import com.business.fragment.VideoVerticalFullScreenFragment;

public final class ShowVerticalControlsTask extends ThrottledClickListener {
    public final VideoTryPlayFragment host;

    @Override // app.media.ThrottledClickListener
    public final void onThrottledClick() {
        VideoVerticalFullScreenFragment.isStatusBarSet = true;
        VideoTryPlayFragment videoTryPlayFragment = this.host;
        videoTryPlayFragment.getHandler().postDelayed(new VerticalVideoTask(videoTryPlayFragment, 1), 200L);
    }

    public ShowVerticalControlsTask(VideoTryPlayFragment videoTryPlayFragment) {
        this.host = videoTryPlayFragment;
    }
}
