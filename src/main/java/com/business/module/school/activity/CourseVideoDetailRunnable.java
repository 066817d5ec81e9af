/*
 * When run, performs one of two static tasks for the activity, with the action code fixed at
 * construction choosing which.
 */
package com.business.module.school.activity;

public final class CourseVideoDetailRunnable implements Runnable {
    public final int action;
    public final CourseVideoDetailActivity activity;

    public CourseVideoDetailRunnable(CourseVideoDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: CourseVideoDetailActivity.hideControls(activity);
            break;
            // Every code except 0 calls CourseVideoDetailPlayListener.reportProgressTick.
            default: CourseVideoDetailPlayListener.reportProgressTick(activity);
            break;
        }
    }
}
