package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;

/**
 * Reads the view's tag as the chosen position, reports it via
 * callback.onChoice(position) and dismisses the dialog.
 */
public final class TagChoiceClickListener implements View.OnClickListener {

    public final ChoiceCallback callback;
    public final AlertDialog dialog;

    public TagChoiceClickListener(ChoiceCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The tag must be an Integer. A null tag throws NullPointerException, and any other type
        // throws ClassCastException.
        int position = (int) v.getTag();
        callback.onChoice(position);
        dialog.dismiss();
    }
}
