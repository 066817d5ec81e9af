/*
 * Handles the reply to a comment or reply posted from VideoDetailActivity by
 * VideoDetailCommentClickListener. On success it shows a toast chosen by lastIndex, dismisses
 * popWiw, clears edt, resets lastIndex to -1 and restores the hint. On failure it shows the
 * exception's message.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.VideoDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class VideoReplyListener implements OnHttpListener<HttpData<Boolean>> {
    public final VideoDetailActivity activity;

    public VideoReplyListener(VideoDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> value) {
        // A lastIndex of -1 means a top-level comment, which gets the first text. Any other value
        // means a reply, which gets the second.
        String msg = (activity.lastIndex == -1) ? "留言成功，审核通过后公开展示" : "回复成功";
        Toaster.show(msg);
        activity.popWiw.dismiss();
        activity.edt.setText("");
        // Reset after the message is chosen, so the next post is built without a comId.
        activity.lastIndex = -1;
        activity.edt.setHint("写下我的想法…");
    }

    @Override
    public final void onHttpFail(Exception e) {
        // String.valueOf shows a null exception or a null message as the text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}
