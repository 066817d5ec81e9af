/*
 * Handles the follow confirmation for the video detail screen. On confirm it toasts and follows
 * the author's uid from the loaded detail data through the activity's attentionUser. On cancel it
 * only toasts.
 */
package com.business.module.find.activity;

import com.business.base.net.HttpData;
import com.business.bean.RecommendDetailBean;
import com.hjq.toast.Toaster;
import app.callback.ChoiceCallback;

public final class VideoFollowCallback implements ChoiceCallback {
    public final VideoDetailActivity activity;
    public final HttpData<RecommendDetailBean> data;

    public VideoFollowCallback(HttpData data, VideoDetailActivity activity) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final void onSuccess() {
        Toaster.show("确定");
        // A null at any step, including a null uid, yields 0 instead of throwing.
        int chatId = data != null && data.getData() != null && data.getData().getFocusDataBean() != null
                && data.getData().getFocusDataBean().getUid() != null ? data.getData().getFocusDataBean().getUid() : 0;
        activity.attentionUser(chatId);
    }

    @Override
    public final void onFaile() {
        Toaster.show("取消");
    }

    @Override
    public final void onChoice(int which) {

    }
}
