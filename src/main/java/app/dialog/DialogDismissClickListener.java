/*
 * Click handler that reports onFaile to its TextChoiceCallback and then dismisses the dialog it
 * was built with; if onFaile throws, the dismiss is not reached.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.TextChoiceCallback;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final TextChoiceCallback listener;
    public final AlertDialog dialog;

    public DialogDismissClickListener(TextChoiceCallback listener, AlertDialog dialog) {
        this.listener = listener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        this.listener.onFaile();
        this.dialog.dismiss();
    }
}
