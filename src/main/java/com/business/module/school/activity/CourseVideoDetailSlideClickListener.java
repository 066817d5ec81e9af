/*
 * Dispatches a click to one of two static slide handlers on CourseVideoDetailActivity, passing the
 * activity, the TranslateAnimation captured at construction and the clicked view. The action code
 * picks the handler.
 */
package com.business.module.school.activity;

import android.view.View;
import android.view.animation.TranslateAnimation;

public final class CourseVideoDetailSlideClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;
    public final TranslateAnimation animation;

    public CourseVideoDetailSlideClickListener(CourseVideoDetailActivity activity, TranslateAnimation animation, int action) {
        this.action = action;
        this.activity = activity;
        this.animation = animation;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onShowSlideClick(activity, animation, view);
            break;
            // Any action other than 0 takes the hide path with the same animation object.
            default: CourseVideoDetailActivity.onHideSlideClick(activity, animation, view);
            break;
        }
    }
}
