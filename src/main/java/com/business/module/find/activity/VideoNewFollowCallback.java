/*
 * Handles the follow confirmation for the newer video detail screen. On confirm it toasts and
 * calls the static followUser with the author's uid from the loaded detail data. On cancel it only
 * toasts.
 */
package com.business.module.find.activity;

import com.business.base.net.HttpData;
import com.business.bean.RecommendDetailBean;
import com.hjq.toast.Toaster;
import app.callback.ChoiceCallback;

public final class VideoNewFollowCallback implements ChoiceCallback {

    public final VideoDetailActivityNew activity;
    public final HttpData<RecommendDetailBean> data;

    public VideoNewFollowCallback(HttpData data, VideoDetailActivityNew vdan) {
        this.activity = vdan;
        this.data = data;
    }

    @Override
    public final void onSuccess() {
        Toaster.show("确定");
        // Guards every step, including data itself and the boxed uid, falling back to 0, so
        // unboxing cannot throw.
        int chatId = data != null && data.getData() != null && data.getData().getFocusDataBean() != null
                && data.getData().getFocusDataBean().getUid() != null ? data.getData().getFocusDataBean().getUid() : 0;
        VideoDetailActivityNew.followUser(activity, chatId);
    }

    @Override
    public final void onFaile() {
        Toaster.show("取消");
    }

    @Override
    public final void onChoice(int which) {

    }
}
