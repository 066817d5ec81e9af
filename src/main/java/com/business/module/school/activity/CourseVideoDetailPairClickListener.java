/*
 * Splits clicks between two handlers on CourseVideoDetailActivity by the action code set in the
 * constructor, forwarding the activity and the view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CourseVideoDetailPairClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;

    public CourseVideoDetailPairClickListener(CourseVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onRetryClick(activity, view);
            break;
            // Any action other than 0 selects the like handler.
            default: CourseVideoDetailActivity.onLikeClick(activity, view);
            break;
        }
    }
}
