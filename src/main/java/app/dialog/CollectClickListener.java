/*
 * Click handler for the collect row of the share-video menu: on a tap it passes the stored row to
 * the ComplaintCallback's onCollect, then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import app.callback.ComplaintCallback;

public final class CollectClickListener implements View.OnClickListener {
    public final ComplaintCallback complaintCallback;
    public final LinearLayout layout;
    public final AlertDialog dialog;

    public CollectClickListener(ComplaintCallback complaintCallback, LinearLayout layout, AlertDialog dialog) {
        this.complaintCallback = complaintCallback;
        this.layout = layout;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The callback runs while the dialog is still showing, and dismiss follows it.
        this.complaintCallback.onCollect(this.layout);
        this.dialog.dismiss();
    }
}
