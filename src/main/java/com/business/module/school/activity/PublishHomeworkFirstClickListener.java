/*
 * Routes a click to the back or publish handler of PublishHomeworkActivity, using the action code
 * fixed at construction, and passes the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class PublishHomeworkFirstClickListener implements View.OnClickListener {
    public final int action;
    public final PublishHomeworkActivity activity;

    public PublishHomeworkFirstClickListener(PublishHomeworkActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PublishHomeworkActivity.onBackClick(activity, view);
            break;
            // Any non-zero action goes to onPublishClick.
            default: PublishHomeworkActivity.onPublishClick(activity, view);
            break;
        }
    }
}
