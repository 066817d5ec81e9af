/*
 * Button handler that reports a failure or cancel outcome to a ChoiceCallback and then closes its
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

/**
 * Calls callback.onFaile() and dismisses the dialog.
 */
public final class CallbackFailClickListener implements View.OnClickListener {

    public final ChoiceCallback callback;
    public final AlertDialog dialog;

    public CallbackFailClickListener(ChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback is invoked before dismiss, while the dialog still shows.
        callback.onFaile();
        dialog.dismiss();
    }
}
