/*
 * Closes its AlertDialog on any click. kind selects between two branches that both call dismiss,
 * so every kind closes the same dialog whatever view was clicked.
 */
package app.expert;

import android.app.AlertDialog;
import android.view.View;

public final class FullScreenDismissListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                AlertDialog searchKnow = this.dialog;
                searchKnow.dismiss();
                break;
            default:
                AlertDialog fullHangUp = this.dialog;
                fullHangUp.dismiss();
                break;
        }
    }

    public FullScreenDismissListener(AlertDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }
}
