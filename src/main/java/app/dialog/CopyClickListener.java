/*
 * Button handler in a comment action menu that forwards the copy action to the comment callback
 * and then closes the menu.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.CommentActionCallback;

/**
 * Calls callback.onCopy() and dismisses the dialog.
 */
public final class CopyClickListener implements View.OnClickListener {

    public final CommentActionCallback callback;
    public final AlertDialog dialog;

    public CopyClickListener(CommentActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Called before dismiss, while the menu is still showing.
        callback.onCopy();
        dialog.dismiss();
    }
}
