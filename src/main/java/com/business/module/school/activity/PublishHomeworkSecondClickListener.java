/*
 * Sends a click to one of two media handlers on PublishHomeworkActivity, chosen by the action code
 * given at construction, and forwards the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class PublishHomeworkSecondClickListener implements View.OnClickListener {
    public final int action;
    public final PublishHomeworkActivity activity;

    public PublishHomeworkSecondClickListener(PublishHomeworkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PublishHomeworkActivity.onAddImageClick(activity, view);
            break;
            // Any action other than 0 goes to onAddVideoClick.
            default: PublishHomeworkActivity.onAddVideoClick(activity, view);
            break;
        }
    }
}
