/*
 * Button handler that forwards the complaint callback's onWechatCircle action and then closes the
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ComplaintCallback;

/**
 * Calls callback.onWechatCircle() and dismisses the dialog.
 */
public final class WechatCircleClickListener implements View.OnClickListener {

    public final ComplaintCallback callback;
    public final AlertDialog dialog;

    public WechatCircleClickListener(ComplaintCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Runs before dismiss, so the dialog is still open during it.
        callback.onWechatCircle();
        dialog.dismiss();
    }
}
