/*
 * Confirm-button handler for a two-option radio dialog: it maps the checked option to index 0 or
 * 1, reports it and closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RadioButton;

import app.callback.ChoiceCallback;

/**
 * If the first radio is checked, reports choice 0 and dismisses; if the
 * second radio is checked, reports choice 1 and dismisses.
 */
public final class RadioChoiceClickListener implements View.OnClickListener {

    public final RadioButton firstOption;
    public final ChoiceCallback callback;
    public final AlertDialog dialog;
    public final RadioButton secondOption;

    public RadioChoiceClickListener(RadioButton firstOption, ChoiceCallback callback,
            AlertDialog dialog, RadioButton secondOption) {
        this.firstOption = firstOption;
        this.callback = callback;
        this.dialog = dialog;
        this.secondOption = secondOption;
    }

    @Override
    public void onClick(View v) {
        // When neither option is checked, nothing is reported and the dialog stays open, so the
        // user must pick one first.
        if (firstOption.isChecked()) {
            callback.onChoice(0);
            dialog.dismiss();
        }
        // The second option maps to index 1.
        if (secondOption.isChecked()) {
            callback.onChoice(1);
            dialog.dismiss();
        }
    }
}
