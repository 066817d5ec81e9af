/*
 * Button handler in a class action dialog that forwards the publish action to the callback and
 * then closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ClassActionCallback;

/**
 * Calls callback.onPublish() and dismisses the dialog.
 */
public final class PublishClickListener implements View.OnClickListener {

    public final ClassActionCallback callback;
    public final AlertDialog dialog;

    public PublishClickListener(ClassActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Called first, so the publish action starts while the dialog is still open.
        callback.onPublish();
        dialog.dismiss();
    }
}
