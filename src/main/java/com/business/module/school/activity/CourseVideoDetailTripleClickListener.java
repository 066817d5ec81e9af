/*
 * Forwards clicks to one of three handlers on CourseVideoDetailActivity according to the action
 * code given at construction, and each handler receives the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CourseVideoDetailTripleClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;

    public CourseVideoDetailTripleClickListener(CourseVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onCatalogClick(activity, view);
            break;
            case 1: CourseVideoDetailActivity.onSpeedClick(activity, view);
            break;
            // Codes other than 0 and 1 all reach onDownloadClick.
            default: CourseVideoDetailActivity.onDownloadClick(activity, view);
            break;
        }
    }
}
