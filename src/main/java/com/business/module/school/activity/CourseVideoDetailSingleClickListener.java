/*
 * Forwards a click, with the activity and view, to one of two handlers chosen by the action code
 * set in the constructor.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CourseVideoDetailSingleClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;

    public CourseVideoDetailSingleClickListener(CourseVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onNoteClick(activity, view);
            break;
            // Any non-zero action goes to CourseVideoDetailHeadDataListener.onCollectClick rather
            // than to the activity.
            default: CourseVideoDetailHeadDataListener.onCollectClick(activity, view);
            break;
        }
    }
}
