/*
 * Button handler in a comment action menu that forwards the reply action to the callback and then
 * closes the menu.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.CommentActionCallback;

/**
 * Calls callback.onReply() and dismisses the dialog.
 */
public final class ReplyClickListener implements View.OnClickListener {

    public final CommentActionCallback callback;
    public final AlertDialog dialog;

    public ReplyClickListener(CommentActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs while the menu is still open.
        callback.onReply();
        dialog.dismiss();
    }
}
