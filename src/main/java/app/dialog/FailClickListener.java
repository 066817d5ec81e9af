/*
 * Button handler that reports a failure or cancel outcome via ChoiceCallback and then closes its
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

/**
 * Calls callback.onFaile() and dismisses the dialog.
 */
public final class FailClickListener implements View.OnClickListener {

    public final ChoiceCallback callback;
    public final AlertDialog dialog;

    public FailClickListener(ChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Reported before dismiss, so the callback sees the dialog still open.
        callback.onFaile();
        dialog.dismiss();
    }
}
