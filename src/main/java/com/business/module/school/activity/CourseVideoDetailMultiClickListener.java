/*
 * Sends a click to one of four static handlers picked by the action code given at construction,
 * and each handler receives the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CourseVideoDetailMultiClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;

    public CourseVideoDetailMultiClickListener(CourseVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onBackClick(activity, view);
            break;
            case 1: CourseVideoDetailActivity.onFullScreenClick(activity, view);
            break;
            case 2: CourseVideoDetailActivity.onPlayClick(activity, view);
            break;
            // Codes 0 to 2 are matched explicitly, and any other value, not only 3, reaches the
            // share handler on CourseVideoDetailHeadDataListener.
            default: CourseVideoDetailHeadDataListener.onShareClick(activity, view);
            break;
        }
    }
}
