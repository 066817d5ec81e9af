/*
 * Dialog button handler that calls onComplaint on a ComplaintCallback and then dismisses the
 * dialog; CancelClickListener is its counterpart using onCancel.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

public final class ComplaintClickListener implements View.OnClickListener {

    public final ComplaintCallback target;
    public final AlertDialog dialog;

    public ComplaintClickListener(ComplaintCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        target.onComplaint();
        dialog.dismiss();
    }
}
