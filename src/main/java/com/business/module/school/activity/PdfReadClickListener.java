/*
 * Dispatches a click to one of two static PdfReadActivity methods, chosen by the action code from
 * the constructor, along with the activity and the view.
 */
package com.business.module.school.activity;

import android.view.View;

public final class PdfReadClickListener implements View.OnClickListener {
    public final int action;
    public final PdfReadActivity activity;

    public PdfReadClickListener(PdfReadActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: PdfReadActivity.showCommentDialog(activity, view);
            break;
            // All action values other than 0 reach onPopWiwCloseClick.
            default: PdfReadActivity.onPopWiwCloseClick(activity, view);
            break;
        }
    }
}
