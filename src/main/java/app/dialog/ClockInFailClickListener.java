/*
 * Dialog button handler that reports onFaile to a ChoiceCallback and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

public final class ClockInFailClickListener implements View.OnClickListener {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    public ClockInFailClickListener(ChoiceCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The callback runs before dismiss, so it acts while the dialog is still showing.
        target.onFaile();
        dialog.dismiss();
    }
}
