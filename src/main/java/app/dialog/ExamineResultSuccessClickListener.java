/*
 * Dialog button handler that calls onSuccess on its callback and then dismisses the dialog.
 */
package app.dialog;

import android.app.AlertDialog;
import android.view.View;

import app.callback.ChoiceCallback;
import com.business.module.school.activity.ExamineResultActivity$initListener$2$3;

public final class ExamineResultSuccessClickListener implements View.OnClickListener  {

    public final ChoiceCallback target;
    public final AlertDialog dialog;

    /**
     * Accepts only the ExamineResultActivity$initListener$2$3 callback type, which is stored
     * through the wider ChoiceCallback field.
     */
    public ExamineResultSuccessClickListener(ExamineResultActivity$initListener$2$3 target, AlertDialog alertDialog) {
        this.target = target;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        target.onSuccess();
        dialog.dismiss();
    }
}
