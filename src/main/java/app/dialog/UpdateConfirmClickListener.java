/*
 * Confirm-button handler that reports success to the callback and closes the dialog only when not
 * told to keep it.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.business.module.entrance.home.HomeSuccessCallback;

import app.callback.ChoiceCallback;

/**
 * Calls callback.onSuccess() and dismisses the dialog unless it is to be kept open.
 */
public final class UpdateConfirmClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final ChoiceCallback callback;
    /**
     * When true the dialog stays open after the tap, so each further tap calls onSuccess again.
     */
    public final boolean keepDialog;

    public UpdateConfirmClickListener(AlertDialog dialog, HomeSuccessCallback callback, boolean keepDialog) {
        this.dialog = dialog;
        this.callback = callback;
        this.keepDialog = keepDialog;
    }

    @Override
    public void onClick(View v) {
        callback.onSuccess();
        if (!keepDialog) dialog.dismiss();
    }
}
