/*
 * Dialog option handler that sends the clicked view's Integer tag to ChoiceCallback.onChoice, then
 * dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;
public final class PublishChoiceClickListener implements View.OnClickListener {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    public PublishChoiceClickListener(ChoiceCallback target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        // The tag must be an Integer; for example, a view tagged 2 calls onChoice(2).
        int type = (int) v.getTag();
        target.onChoice(type);
        dialog.dismiss();
    }
}
