/*
 * Button handler that sends a failure outcome to a TextChoiceCallback, which here gets no text,
 * and then closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.TextChoiceCallback;

/**
 * Calls callback.onFaile() and dismisses the dialog.
 */
public final class HomeWorkFailClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final TextChoiceCallback callback;

    public HomeWorkFailClickListener(TextChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs before dismiss, while the dialog is showing.
        callback.onFaile();
        dialog.dismiss();
    }
}
