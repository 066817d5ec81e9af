/*
 * Cancel-button handler that only closes its dialog; no callback is told.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dismisses the dialog.
 */
public final class ConferencePwdCancelClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public ConferencePwdCancelClickListener(AlertDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Nothing from the dialog's fields is read here.
        dialog.dismiss();
    }
}
