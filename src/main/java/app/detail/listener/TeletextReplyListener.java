/*
 * Handles the reply to a comment posted from TeletextDetailActivity. On success it shows a toast
 * chosen by comId, dismisses popWiw, clears edt and restores its hint, so the next post starts as
 * a top-level comment.
 */
package app.detail.listener;

import com.business.base.net.HttpData;
import com.business.module.find.activity.TeletextDetailActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class TeletextReplyListener implements OnHttpListener<HttpData<Boolean>> {
    public final TeletextDetailActivity activity;

    public TeletextReplyListener(TeletextDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Boolean> result) {
        HttpData<Boolean> value = result;
        // comId of -1 marks a top-level comment, which is published only after review. Any
        // other value marks a reply.
        String msg = (activity.comId == -1) ? "留言成功，审核通过后公开展示" : "回复成功";
        Toaster.show(msg);
        // The message has already been chosen from comId, which is only reset further down.
        // Reversing the order would always show the top-level text.
        activity.popWiw.dismiss();
        activity.edt.setText("");
        // Resetting to -1 keeps the next post from being sent as a reply to the same comment.
        activity.comId = -1;
        activity.edt.setHint("写下我的想法…");
    }

    @Override
    public final void onHttpFail(Exception e) {
        // String.valueOf turns a null exception or a null message into the text "null".
        Toaster.show(String.valueOf(e != null ? e.getMessage() : null));
    }
}
