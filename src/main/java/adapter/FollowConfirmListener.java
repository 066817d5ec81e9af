/*
 * Receives the answer from the unfollow confirmation dialog. Only onSuccess acts: when the user's
 * uid is non-null, it posts UserAttentionApi for that uid through the row's adapter context and
 * hands the reply to UnfollowHttpListener. onChoice and onFaile do nothing.
 */
package adapter;

import androidx.lifecycle.LifecycleOwner;

import com.business.api.mine.UserAttentionApi;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.PostRequest;

import app.callback.ChoiceCallback;

public final class FollowConfirmListener implements ChoiceCallback {

    public final ConcernFollowClickListener clickListener;

    @Override
    public final void onSuccess() {
        // The uid is checked for null before it is unboxed to int.
        if (clickListener.info.getUid() != null) {
            ConcernAdapter.ConcernViewHolder viewHolder = clickListener.viewHolder;
            int uid = clickListener.info.getUid();
            UserAttentionApi api = new UserAttentionApi().setPid(uid);
            PostRequest request = EasyHttp.post((LifecycleOwner) viewHolder.adapter.context).api(api);
            request.request(new UnfollowHttpListener(viewHolder));
        }
    }

    @Override
    public final void onChoice(int i) {
    }

    @Override
    public final void onFaile() {
    }


    public FollowConfirmListener(ConcernFollowClickListener clickListener) {
        this.clickListener = clickListener;
    }


}
