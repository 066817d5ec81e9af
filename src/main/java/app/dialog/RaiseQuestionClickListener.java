package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.business.module.school.activity.ClassDetailActivity$initListener$2$1;

import app.callback.ClassActionCallback;

/**
 * Calls callback.onRaiseQuestion() and dismisses the dialog.
 */
public final class RaiseQuestionClickListener implements View.OnClickListener {

    public final ClassActionCallback callback;
    public final AlertDialog dialog;

    public RaiseQuestionClickListener(ClassDetailActivity$initListener$2$1 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // onRaiseQuestion runs first; if it throws, dismiss is skipped and the dialog stays
        // visible.
        callback.onRaiseQuestion();
        dialog.dismiss();
    }
}
