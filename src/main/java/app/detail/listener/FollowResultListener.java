/*
 * Applies a successful follow or unfollow request for VideoDetailActivityNew. On success it flips
 * isAttention, shows a matching toast and refreshes the attention view. Failures are ignored and
 * leave the state unchanged.
 */
package app.detail.listener;

import org.greenrobot.eventbus.EventBus;
import com.business.base.net.HttpData;
import com.business.module.find.activity.VideoDetailActivityNew;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import event.FollowChangedEvent;
import kotlin.jvm.internal.Intrinsics;

public final class FollowResultListener implements OnHttpListener<HttpData<Object>> {
  public final VideoDetailActivityNew activity;

  @Override // com.hjq.http.listener.OnHttpListener
  public final void onHttpFail(Exception exc) {}

  public FollowResultListener(VideoDetailActivityNew videoDetailActivityNew) {
    this.activity = videoDetailActivityNew;
  }

  @Override // com.hjq.http.listener.OnHttpListener
  public final void onHttpSuccess(HttpData<Object> obj) {
    Intrinsics.checkNotNullParameter(obj, "result");
    VideoDetailActivityNew activity = this.activity;
    // isAttention still holds the state from before the request, so true means this call was an
    // unfollow.
    if (activity.isAttention) {
      Toaster.show("取消关注成功");
      activity.isAttention = false;
    } else {
      Toaster.show("关注成功");
      // The event is posted only on follow, never on unfollow.
      EventBus.getDefault().post(new FollowChangedEvent());
      activity.isAttention = true;
    }
    // Runs after the flag flips, so the view reflects the new state.
    VideoDetailActivityNew.updateAttentionView(activity);
  }
}
