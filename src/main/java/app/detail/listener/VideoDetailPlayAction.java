/*
 * Holds the arguments for one playback start. It passes them to VideoDetailActivity.startPlayback
 * only when toPlay is called, so the start waits until the PlayListener is invoked. The activity
 * receives exactly the values captured at construction.
 */
package app.detail.listener;

import com.business.bean.MediaBean;
import com.business.module.find.activity.VideoDetailActivity;

import app.player.PlayListener;

public final class VideoDetailPlayAction implements PlayListener {
    public final VideoDetailActivity activity;
    public final int position;
    public final boolean muted;
    public final boolean landscape;
    public final int index;
    public final boolean fullScreen;
    public final boolean clearStack;
    public final MediaBean bean;

    /**
     * The constructor order is position, index, bean, activity and then four booleans, which
     * differs from the startPlayback argument order. Swapping booleans of the same type here
     * compiles but sends them to the wrong flags.
     */
    public VideoDetailPlayAction(int position, int index, MediaBean bean, VideoDetailActivity activity, boolean muted, boolean landscape, boolean fullScreen, boolean clearStack) {
        this.activity = activity;
        this.position = position;
        this.muted = muted;
        this.landscape = landscape;
        this.index = index;
        this.fullScreen = fullScreen;
        this.clearStack = clearStack;
        this.bean = bean;
    }

    @Override
    public final void toPlay() {
        activity.startPlayback(position, index, bean, muted, landscape, fullScreen, clearStack);
    }
}
