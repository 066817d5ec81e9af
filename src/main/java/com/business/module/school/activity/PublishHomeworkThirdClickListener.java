/*
 * Routes a click to one of two PublishHomeworkActivity handlers, chosen by the action code fixed
 * at construction, and passes the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class PublishHomeworkThirdClickListener implements View.OnClickListener {
    public final int action;
    public final PublishHomeworkActivity activity;

    public PublishHomeworkThirdClickListener(PublishHomeworkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PublishHomeworkActivity.onSelectClassClick(activity, view);
            break;
            // Any non-zero action goes to onDeadlineClick.
            default: PublishHomeworkActivity.onDeadlineClick(activity, view);
            break;
        }
    }
}
