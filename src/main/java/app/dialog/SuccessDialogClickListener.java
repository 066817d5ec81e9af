/*
 * Confirm-button handler that reports a success outcome through a ChoiceCallback and then closes
 * the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

/**
 * Calls callback.onSuccess() and then dismisses the dialog.
 */
public final class SuccessDialogClickListener implements View.OnClickListener {

    public final ChoiceCallback callback;
    public final AlertDialog dialog;

    public SuccessDialogClickListener(ChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Called first, so the callback runs while the dialog is still showing.
        callback.onSuccess();
        dialog.dismiss();
    }
}
