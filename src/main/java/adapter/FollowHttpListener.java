/*
 * Handles the result of a follow request for one ConcernAdapter row. On success it posts
 * FollowSuccessEvent, shows a toast and marks that row as followed. On failure it shows a toast
 * that includes the exception.
 */
package adapter;

import org.greenrobot.eventbus.EventBus;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import app.event.FollowSuccessEvent;

public final class FollowHttpListener implements OnHttpListener {
    public final ConcernAdapter.ConcernViewHolder holder;

    public FollowHttpListener(ConcernAdapter.ConcernViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onHttpSuccess(Object result) {
        EventBus.getDefault().post(new FollowSuccessEvent());
        Toaster.show("关注成功");
        holder.unfollowText.setText("已关注");
        holder.followed = true;
    }

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show("Post 请求失败，请看日志" + e);
    }
}
