/*
 * Dismisses the AlertDialog it was built with on any click. Both kind branches call dismiss, so
 * kind does not change what happens.
 */
package app.expert;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        // Every kind value, including any other than 0, reaches a dismiss call.
        switch (this.kind) {
            case 0:
                AlertDialog searchKnow = this.dialog;
                searchKnow.dismiss();
                break;
            default:
                AlertDialog alertDialog = this.dialog;
                alertDialog.dismiss();
        }
    }

    public DismissClickListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
