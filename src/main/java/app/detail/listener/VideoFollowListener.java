/*
 * Applies the result of a follow or unfollow request made from VideoDetailActivity. It flips
 * attention, shows a toast for the new state and calls the instance method updateAttentionView. A
 * FollowChangedEvent is posted on the default EventBus only for a new follow.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import event.FollowChangedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class VideoFollowListener implements OnHttpListener<HttpData<Boolean>> {
    public final VideoDetailActivity activity;

    public VideoFollowListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> value) {
        Intrinsics.checkNotNullParameter(value, "result");
        boolean attention;
        VideoDetailActivity videoDetailActivity = activity;
        // attention holds the pre-request state, so true means this was an unfollow and no event
        // is posted.
        if (videoDetailActivity.attention) {
            Toaster.show("取消关注成功");
            attention = false;
        } else {
            Toaster.show("关注成功");
            EventBus.getDefault().post(new FollowChangedEvent());
            attention = true;
        }
        // The flag is set before the refresh so updateAttentionView shows the new state.
        videoDetailActivity.attention = attention;
        videoDetailActivity.updateAttentionView();
    }

    /**
     * A failed request shows nothing and leaves attention unchanged.
     */
    @Override
    public final void onHttpFail(Exception e) {
    }
}
