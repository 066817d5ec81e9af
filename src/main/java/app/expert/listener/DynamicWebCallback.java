package app.expert.listener;

import android.view.View;

import com.business.module.expert.activity.DynamicDetailWebActivity;

import app.callback.ComplaintCallback;
import app.wechat.WeChatShare;
import common.CommonUtils;

/**
 * Share sheet of the research-dynamic page: only the two WeChat rows do anything. The page has no
 * id of its own, so the dynamic's title goes out with the app's share link.
 */
public final class DynamicWebCallback implements ComplaintCallback {
    public final DynamicDetailWebActivity activity;

    public DynamicWebCallback(DynamicDetailWebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeChat() {
        WeChatShare.getInstance().shareWebpage(activity.title, "", CommonUtils.getShareUrl(), 1);
    }

    @Override
    public void onWechatCircle() {
        WeChatShare.getInstance().shareWebpage(activity.title, "", CommonUtils.getShareUrl(), 2);
    }

    @Override public void onBackPlayChange() {}
    @Override public void onCancel() {}
    @Override public void onCollect(View view) {}
    @Override public void onComplaint() {}
    @Override public void onDownLoad() {}
    @Override public void onSpeed() {}
}
