/*
 * Dialog button handler that passes choice 1 to a ChoiceCallback and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

public final class ClockInChoiceOneClickListener implements View.OnClickListener {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    public ClockInChoiceOneClickListener(ChoiceCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The choice number is fixed here; the second-choice listener passes 2 to the same method.
        target.onChoice(1);
        dialog.dismiss();
    }
}
