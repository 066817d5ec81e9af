/*
 * Handles the reply to an unfollow request for one row.
 */
package adapter;

import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.FollowChangedEvent;

/**************************************************************
 * 我的关注---------------用户取消关注回调
**************************************************************/
public final class UnfollowHttpListener implements OnHttpListener<String> {

    public final ConcernAdapter.ConcernViewHolder holder;


    @Override
    public final void onHttpSuccess(String result) {

        // A FollowChangedEvent is posted on the default EventBus before the toast is shown. The
        // button then reads 关注 and followed becomes false, so the next tap follows again without a
        // dialog.
        org.greenrobot.eventbus.EventBus.getDefault().post(new FollowChangedEvent());

        Toaster.show("取消关注成功");
        this.holder.unfollowText.setText("关注");
        this.holder.followed = false;
    }

    public UnfollowHttpListener(ConcernAdapter.ConcernViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On failure a message is shown, and the row keeps showing the user as followed.
     */
    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show("取消关注失败");
    }


}
