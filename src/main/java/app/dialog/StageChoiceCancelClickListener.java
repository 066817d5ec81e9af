/*
 * Cancel-button handler for a stage picker: it reports a failure outcome to the stage callback,
 * then closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.StageChoiceCallback;

/**
 * Calls callback.onFaile() and dismisses the dialog.
 */
public final class StageChoiceCancelClickListener implements View.OnClickListener {

    public final StageChoiceCallback callback;
    public final AlertDialog dialog;

    public StageChoiceCancelClickListener(StageChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Unlike choosing a stage, nothing is stored here.
        callback.onFaile();
        dialog.dismiss();
    }
}
