/*
 * Cancel-button handler for a comment action menu: it tells the comment callback the menu was
 * cancelled, then closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.CommentActionCallback;

/**
 * Calls callback.onCancel() and dismisses the dialog.
 */
public final class CommentMenuCancelClickListener implements View.OnClickListener {

    public final CommentActionCallback callback;
    public final AlertDialog dialog;

    public CommentMenuCancelClickListener(CommentActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Notified first, so the callback runs while the menu is still open.
        callback.onCancel();
        dialog.dismiss();
    }
}
