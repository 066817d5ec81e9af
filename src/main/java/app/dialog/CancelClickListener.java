/*
 * Click handler for a dialog button that reports cancellation to a ComplaintCallback and then
 * dismisses the given AlertDialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

public final class CancelClickListener implements View.OnClickListener {

    public final ComplaintCallback target;
    public final AlertDialog dialog;

    public CancelClickListener(ComplaintCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs first, while the dialog is still showing.
        target.onCancel();
        dialog.dismiss();
    }
}
