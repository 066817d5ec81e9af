package com.business.module.school.activity;

import com.business.bean.StageListBean;

import app.callback.StageChoiceCallback;

/**
 * Answer of the stage dialog on the publish-homework screen: a chosen stage becomes the
 * homework's stage (StageChoiceClickListener has already stored it as the last one chosen);
 * cancelling keeps the current one.
 */
public final class PublishHomeworkActivity$initListener$7$1 implements StageChoiceCallback {
    public final PublishHomeworkActivity activity;

    public PublishHomeworkActivity$initListener$7$1(PublishHomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(StageListBean.StageBean stageBean) {
        if (stageBean != null) {
            activity.setStage(stageBean);
        }
    }

    @Override
    public void onFaile() {
    }
}
