/*
 * Applies the result of a follow or unfollow request made from TeletextDetailActivity. It flips
 * the activity's attention flag and shows a toast for the new state. It then refreshes the follow
 * view through the static updateAttentionView. A FollowChangedEvent is posted on the default
 * EventBus only when the request was a follow, not an unfollow.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;
import event.FollowChangedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class TeletextFollowListener implements OnHttpListener<HttpData<Boolean>> {
    public final TeletextDetailActivity activity;

    public TeletextFollowListener(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> result) {
        HttpData<Boolean> value = result;
        Intrinsics.checkNotNullParameter(value, "result");
        TeletextDetailActivity teletextDetailActivity = activity;
        boolean attention;
        // attention still holds the state from before the request, so true means this request was
        // an unfollow.
        if (teletextDetailActivity.attention) {
            Toaster.show("取消关注成功");
            attention = false;
        } else {
            Toaster.show("关注成功");
            EventBus.getDefault().post(new FollowChangedEvent());
            attention = true;
        }
        // The flag is written before the view refresh, so updateAttentionView reads the new state.
        teletextDetailActivity.attention = attention;
        TeletextDetailActivity.updateAttentionView(teletextDetailActivity);
    }

    /**
     * A failure shows nothing and leaves attention and the view unchanged.
     */
    @Override
    public final void onHttpFail(Exception e) {
    }
}
