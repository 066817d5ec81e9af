/*
 * Routes a click to the back or submit handler of EnrollActivity, chosen by the action code fixed
 * at construction, and forwards the activity and the view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class EnrollClickListener implements View.OnClickListener {
    public final int action;
    public final EnrollActivity activity;

    public EnrollClickListener(EnrollActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: EnrollActivity.onBackClick(activity, view);
            break;
            // Every action except 0 goes to onSubmitClick.
            default: EnrollActivity.onSubmitClick(activity, view);
            break;
        }
    }
}
