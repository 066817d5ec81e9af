/*
 * Button handler that forwards the callback's onWeChat action and then closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

/**
 * Calls callback.onWeChat() and dismisses the dialog.
 */
public final class WeChatClickListener implements View.OnClickListener {

    public final ComplaintCallback callback;
    public final AlertDialog dialog;

    public WeChatClickListener(ComplaintCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Called before dismiss, while the dialog still shows.
        callback.onWeChat();
        dialog.dismiss();
    }
}
