/*
 * Dispatches a click to a dialog handler on CourseVideoDetailActivity, passing the activity, the
 * AlertDialog held since construction and the clicked view.
 */
package com.business.module.school.activity;

import android.app.AlertDialog;
import android.view.View;

public final class CourseVideoDetailDialogClickListener implements View.OnClickListener {
    public final int action;
    public final CourseVideoDetailActivity activity;
    public final AlertDialog dialog;

    public CourseVideoDetailDialogClickListener(CourseVideoDetailActivity activity, AlertDialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CourseVideoDetailActivity.onDialogConfirmClick(activity, dialog, view);
            break;
            // Every action value except 0 selects the cancel handler, so an unexpected code
            // behaves like cancel.
            default: CourseVideoDetailActivity.onDialogCancelClick(activity, dialog, view);
            break;
        }
    }
}
