/*
 * Click listener whose only effect is dismissing the AlertDialog it holds; type selects between
 * two branches, but both dismiss the same dialog, so every type value gives the same result.
 */
package app.detail.listener;

import android.app.AlertDialog;
import android.view.View;

import com.business.module.find.activity.VideoDetailActivity;

public final class DialogDismissListener implements View.OnClickListener {
    public final int type;
    public final AlertDialog dialog;

    public DialogDismissListener(AlertDialog alertDialog, int i) {
        this.type = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        AlertDialog alertDialog = this.dialog;
        switch (this.type) {
            case 0:
                alertDialog.dismiss();
                return;
            default:
                alertDialog.dismiss();
                return;
        }
    }
}
