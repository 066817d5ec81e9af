/*
 * Handles the follow or unfollow response for the person screen. It flips isAttention, toasts the
 * result and redraws the attention view. Only a new follow posts a FollowChangedEvent on the
 * default EventBus.
 */
package app.callbacks;

import com.business.base.net.HttpData;
import com.business.module.mine.activity.PersonActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import org.greenrobot.eventbus.EventBus;

import app.event.FollowChangedEvent;

public final class PersonFollowListener implements OnHttpListener<HttpData<Object>> {
  public final PersonActivity activity;

  @Override
  public void onHttpSuccess(HttpData<Object> result) {
    PersonActivity personActivity = this.activity;
    // isAttention still holds the state from before the request, so true here means the request
    // was an unfollow.
    if (personActivity.isAttention) {
      Toaster.show("取消关注成功");
      personActivity.isAttention = false;
    } else {
      Toaster.show("关注成功");
      EventBus.getDefault().post(new FollowChangedEvent());
      personActivity.isAttention = true;
    }
    PersonActivity.updateAttentionView(personActivity);
  }

  @Override
  public void onHttpFail(Exception exception) {
  }

  public PersonFollowListener(PersonActivity personActivity){
    this.activity=personActivity;
  }
}
