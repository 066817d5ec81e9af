/*
 * Button handler that forwards the download action to the complaint callback, then closes the
 * dialog holding the button.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

/**
 * Calls callback.onDownLoad() and dismisses the dialog.
 */
public final class DownloadClickListener implements View.OnClickListener {

    public final ComplaintCallback callback;
    public final AlertDialog dialog;

    public DownloadClickListener(ComplaintCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The callback runs first, so the dialog is still open during it.
        callback.onDownLoad();
        dialog.dismiss();
    }
}
