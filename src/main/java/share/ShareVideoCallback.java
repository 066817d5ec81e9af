package share;

import android.view.View;

import com.business.module.expert.activity.DynamicDetailActivity;

import app.callback.ComplaintCallback;
import app.wechat.WeChatShare;

/**
 * Share sheet of an in-app web page: the two WeChat rows share the page with its title; the other
 * rows do nothing.
 */
public final class ShareVideoCallback implements ComplaintCallback {
    public final DynamicDetailActivity activity;

    public ShareVideoCallback(DynamicDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onWeChat() {
        WeChatShare.getInstance().shareWebpage(activity.getIntent().getStringExtra("title"), "", activity.getIntent().getStringExtra("Url"), 1);
    }

    @Override
    public void onWechatCircle() {
        WeChatShare.getInstance().shareWebpage(activity.getIntent().getStringExtra("title"), "", activity.getIntent().getStringExtra("Url"), 2);
    }

    @Override public void onBackPlayChange() {}
    @Override public void onCancel() {}
    @Override public void onCollect(View view) {}
    @Override public void onComplaint() {}
    @Override public void onDownLoad() {}
    @Override public void onSpeed() {}
}
