/*
 * Chooses between two static click handlers on CreateLiveActivity using the action code from the
 * constructor, passing the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CreateLiveFirstClickListener implements View.OnClickListener {
    public final int action;
    public final CreateLiveActivity activity;

    public CreateLiveFirstClickListener(CreateLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CreateLiveActivity.onBackClick(activity, view);
            break;
            // Any non-zero action selects onCreateClick.
            default: CreateLiveActivity.onCreateClick(activity, view);
            break;
        }
    }
}
