/*
 * Handles the confirm dialog for following a user from the teletext detail screen. On confirm it
 * shows a toast and asks the activity to follow the author's uid taken from the loaded detail
 * data. On cancel it only shows a toast.
 */
package com.business.module.find.activity;

import com.business.base.net.HttpData;
import com.business.bean.RecommendDetailBean;
import com.hjq.toast.Toaster;
import app.callback.ChoiceCallback;

public final class TeletextFollowCallback implements ChoiceCallback {
    public final TeletextDetailActivity activity;
    public final HttpData<RecommendDetailBean> data;

    public TeletextFollowCallback(TeletextDetailActivity activity, HttpData<RecommendDetailBean> data) {
        this.activity = activity;
        this.data = data;
    }


    @Override
    public final void onSuccess() {
        Toaster.show("确定");
        // Each link in the chain may be null; any null, including a null uid, falls back to 0, so
        // followUser always receives an int.
        int chatId = data != null && data.getData() != null && data.getData().getFocusDataBean() != null
                && data.getData().getFocusDataBean().getUid() != null ? data.getData().getFocusDataBean().getUid() : 0;
        TeletextDetailActivity.followUser(activity, chatId);
    }

    @Override
    public final void onFaile() {
        Toaster.show("取消");
    }

    @Override
    public final void onChoice(int which) {

    }
}
