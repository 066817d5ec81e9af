/*
 * Handles a click on a dialog's view according to clickType. 0 goes through
 * ConferenceMemberManager's close handler, 1 dismisses the dialog directly, and any other value
 * goes to CourseVideoDetailActivity's dialog-close handler.
 */
package com.business.module.conference;

import android.app.AlertDialog;
import android.view.View;

import com.business.module.school.activity.CourseVideoDetailActivity;

public final class DialogClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final int clickType;

    public DialogClickListener(AlertDialog dialog, int clickType) {
        this.dialog = dialog;
        this.clickType = clickType;
    }

    @Override
    public final void onClick(View v) {
        // Cases 0 and 1 both end in dismiss() here. Only the default case hands off to another
        // page.
        switch (clickType) {
            case 0:
                ConferenceMemberManager.onCloseDialogClick(dialog, v);
                break;
            case 1:
                dialog.dismiss();
                break;
            default:
                CourseVideoDetailActivity.onDialogCloseClick(dialog, v);
                break;
        }
    }
}
