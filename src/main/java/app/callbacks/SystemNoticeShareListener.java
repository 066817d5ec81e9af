/*
 * Answers the share sheet on the system-notice web screen by sharing the page's URL and title as a
 * WeChat web page with an empty description. Only the two WeChat actions do anything; the other
 * share-sheet actions are empty.
 */
package app.callbacks;

import android.view.View;

import com.business.module.mine.activity.SystemNoticeWebActivity;

import app.callback.ComplaintCallback;
import app.wechat.WeChatShare;

public final class SystemNoticeShareListener implements ComplaintCallback {
    public final SystemNoticeWebActivity activity;

    public SystemNoticeShareListener(SystemNoticeWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWechatCircle() {
        // The two share actions differ only in the final argument: 2 here and 1 in onWeChat.
        WeChatShare.getInstance().shareWebpage(activity.url, "", activity.title, 2);
    }

    @Override
    public void onWeChat() {
        WeChatShare.getInstance().shareWebpage(activity.url, "", activity.title, 1);
    }

    @Override public void onBackPlayChange() {}
    @Override public void onSpeed() {}
    @Override public void onComplaint() {}
    @Override public void onCancel() {}
    @Override public void onCollect(View target) {}
    @Override public void onDownLoad() {}
}
