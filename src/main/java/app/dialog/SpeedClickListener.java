/*
 * Button handler that forwards the speed action to the complaint callback and then closes the
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

/**
 * Calls callback.onSpeed() and dismisses the dialog.
 */
public final class SpeedClickListener implements View.OnClickListener {

    public final ComplaintCallback callback;
    public final AlertDialog dialog;

    public SpeedClickListener(ComplaintCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Called before dismiss, so the dialog still shows during it.
        callback.onSpeed();
        dialog.dismiss();
    }
}
