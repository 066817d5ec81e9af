/*
 * Dialog button handler that calls submitData on a ClassActionCallback and then dismisses the
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ClassActionCallback;

public final class SubmitDataClickListener implements View.OnClickListener {

    public final ClassActionCallback target;
    public final AlertDialog dialog;

    public SubmitDataClickListener(ClassActionCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs first, while the dialog is still showing.
        target.submitData();
        dialog.dismiss();
    }
}
