/*
 * Chooses between two static click handlers on CreateLiveActivity by the action code fixed at
 * construction, forwarding the activity and the clicked view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class CreateLiveSecondClickListener implements View.OnClickListener {
    public final int action;
    public final CreateLiveActivity activity;

    public CreateLiveSecondClickListener(CreateLiveActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: CreateLiveActivity.onStartTimeClick(activity, view);
            break;
            // Any non-zero action goes to onCoverClick.
            default: CreateLiveActivity.onCoverClick(activity, view);
            break;
        }
    }
}
