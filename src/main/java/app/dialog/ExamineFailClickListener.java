/*
 * Button handler that reports a failure outcome through a ChoiceCallback and then closes the
 * dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import com.business.module.school.activity.ExamineResultActivity$initListener$2$3;

import app.callback.ChoiceCallback;

/**
 * Calls callback.onFaile() and dismisses the dialog.
 */
public final class ExamineFailClickListener implements View.OnClickListener {

    public final ChoiceCallback callback;
    public final AlertDialog dialog;

    /**
     * Only the parameter's one callback type is accepted, though it is kept as a plain
     * ChoiceCallback, so onClick relies only on that interface.
     */
    public ExamineFailClickListener(ExamineResultActivity$initListener$2$3 callback, AlertDialog dialog) {
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        callback.onFaile();
        dialog.dismiss();
    }
}
