/*
 * Routes a click to one of three static handlers, chosen by the action code fixed at construction.
 * Each handler receives the activity, the stored TranslateAnimation and the clicked view. Codes 0
 * and 1 go to CourseVideoDetailActivity, and every other value goes to
 * CourseVideoDetailHeadDataListener.
 */
package com.business.module.school.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class CourseVideoDetailAnimationListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;
    public final TranslateAnimation animation;

    public CourseVideoDetailAnimationListener(CourseVideoDetailActivity activity, TranslateAnimation animation, int action) {
        this.action = action;
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onShowPanelClick(activity, animation, view);
            break;
            case 1: CourseVideoDetailActivity.onHidePanelClick(activity, animation, view);
            break;
            // Any action other than 0 or 1, including a negative one, reaches onCommentClick.
            default: CourseVideoDetailHeadDataListener.onCommentClick(activity, animation, view);
            break;
        }
    }
}
