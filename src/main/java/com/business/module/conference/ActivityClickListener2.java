/*
 * Routes a view click to a static handler on AliRtcChatActivity chosen by clickType: 0 goes to the
 * close-photo handler, and any other value goes to the member-manager handler.
 */
package com.business.module.conference;

import android.view.View;

public final class ActivityClickListener2 implements View.OnClickListener {

    public final AliRtcChatActivity activity;
    public final int clickType;

    public ActivityClickListener2(AliRtcChatActivity activity, int clickType) {
        this.activity = activity;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View v) {
        // Only 0 is matched, so every other value takes the default branch.
        switch (clickType) {
            case 0:
                AliRtcChatActivity.onClosePhotoClick(activity, v);
                break;
            default:
                AliRtcChatActivity.onMemberManagerClick(activity, v);
                break;
        }
    }
}
