/*
 * Sends a click to one of two attachment handlers on PublishHomeworkActivity, chosen by the action
 * code from the constructor, and forwards the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class PublishHomeworkFourthClickListener implements View.OnClickListener {
    public final int action;
    public final PublishHomeworkActivity activity;

    public PublishHomeworkFourthClickListener(PublishHomeworkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PublishHomeworkActivity.onAddAudioClick(activity, view);
            break;
            // Any action other than 0 goes to onAddFileClick.
            default: PublishHomeworkActivity.onAddFileClick(activity, view);
            break;
        }
    }
}
