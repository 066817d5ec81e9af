/*
 * Handles a tap on a row's follow button. While the holder is marked followed, it asks for
 * confirmation in a dialog whose confirm goes to FollowConfirmListener. Otherwise it posts
 * UserAttentionApi for the user at once and lets FollowHttpListener handle the reply.
 */
package adapter;

import android.app.Activity;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;

import com.business.api.mine.UserAttentionApi;
import com.business.bean.UserInfo;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import app.dialog.CommonDialogs;

/**************************************************************
 * 我的关注------------------关注点击事件
**************************************************************/
public final class ConcernFollowClickListener implements android.view.View.OnClickListener {

    public final ConcernAdapter.ConcernViewHolder viewHolder;
    public final UserInfo info;

    @Override
    public final void onClick(View view) {
        if (viewHolder.followed) {
            // The adapter's context is cast to Activity here and to LifecycleOwner below, so the
            // adapter must be built with a context that is both.
            CommonDialogs.showConcernDialog((Activity) viewHolder.adapter.context, "提示", "确定不再关注对方吗？", "取消", "确定", new FollowConfirmListener(this));
            return;
        }
        int uid = info.getUid();
        UserAttentionApi api = new UserAttentionApi().setPid(uid);
        PostRequest request = EasyHttp.post((LifecycleOwner) viewHolder.adapter.context).api(api);
        request.request(new FollowHttpListener(viewHolder));
    }


    public ConcernFollowClickListener(ConcernAdapter.ConcernViewHolder viewHolder, UserInfo info) {
        this.viewHolder = viewHolder;
        this.info = info;
    }


}
