/*
 * Routes a view click to a static handler on AliRtcChatActivity chosen by clickType, which is
 * fixed at construction: 0 goes to the back-button handler, and any other value goes to the camera
 * toggle.
 */
package com.business.module.conference;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {

    public final AliRtcChatActivity activity;
    public final int clickType;

    public ActivityClickListener(AliRtcChatActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched, so every other value, negatives included, takes the default branch.
        switch (clickType) {
            case 0:
                AliRtcChatActivity.onBackButtonClick(activity, v);
                break;
            default:
                AliRtcChatActivity.onToggleCameraClick(activity, v);
                break;
        }
    }
}
