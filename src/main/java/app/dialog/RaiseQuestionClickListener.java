/*
 * Button handler that forwards the raise-question action to the class action callback and then
 * closes the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ClassActionCallback;

/**
 * Calls callback.onRaiseQuestion() and dismisses the dialog.
 */
public final class RaiseQuestionClickListener implements View.OnClickListener {

    public final ClassActionCallback callback;
    public final AlertDialog dialog;

    public RaiseQuestionClickListener(ClassActionCallback callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Invoked before dismiss, so the callback runs while the dialog shows.
        callback.onRaiseQuestion();
        dialog.dismiss();
    }
}
