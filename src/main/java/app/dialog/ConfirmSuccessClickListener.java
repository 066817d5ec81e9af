/*
 * Dialog button handler that calls onSuccess on a ChoiceCallback and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

public final class ConfirmSuccessClickListener implements View.OnClickListener {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    public ConfirmSuccessClickListener(ChoiceCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // If onSuccess throws, dismiss is skipped and the dialog stays open.
        target.onSuccess();
        dialog.dismiss();
    }
}
