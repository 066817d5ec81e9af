package com.business.module.school.activity;

import app.callback.ChoiceCallback;

/**
 * Answer of the redo confirmation on the exam result screen: confirming opens the exam again to
 * redo it, cancelling leaves the result as it is.
 */
public final class ExamineResultActivity$initListener$2$3 implements ChoiceCallback {
    public final ExamineResultActivity activity;

    public ExamineResultActivity$initListener$2$3(ExamineResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChoice(int choice) {
    }

    @Override
    public void onSuccess() {
        ExamineActivity.actionStart(activity, activity.examineInfo, activity.classInfo, ExamineType.TYPE_REEXAMINE, activity.examUserRecordId);
        activity.finish();
    }

    @Override
    public void onFaile() {
    }
}
