/*
 * Button handler that turns a tap into the complaint callback's back-play-change action and then
 * closes the dialog it is attached to.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

/**
 * Calls callback.onBackPlayChange() and dismisses the dialog.
 */
public final class BackPlayChangeClickListener implements View.OnClickListener {

    public final ComplaintCallback callback;
    public final AlertDialog dialog;

    public BackPlayChangeClickListener(ComplaintCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs before dismiss, so the callback acts while the dialog is still showing.
        callback.onBackPlayChange();
        dialog.dismiss();
    }
}
