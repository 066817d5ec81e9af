/*
 * Click handler for a dialog button that closes the given AlertDialog and notifies no callback.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

public final class DismissOnlyClickListener implements View.OnClickListener {

    public final AlertDialog dialog;

    public DismissOnlyClickListener(AlertDialog alertDialog) {
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // 关闭对话框
        dialog.dismiss();
    }
}
