/*
 * Submit handler for a self-evaluation dialog. An empty text field stops with a toast; otherwise a
 * second confirm dialog is shown, and only its success outcome reports the rating and text to the
 * callback. Its failure outcome closes the evaluation dialog without reporting anything.
 */
package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import com.hjq.toast.Toaster;

import app.callback.ChoiceCallback;
import app.callback.TextChoiceCallback;

/**
 * Validates the evaluation input, shows a confirm dialog, and on confirm
 * reports the selected rating and evaluation text.
 */
public final class SubmitEvaluationClickListener implements View.OnClickListener {

    public final EditText evaluationInput;
    public final Activity activity;
    public final RadioButton firstOption;
    public final RadioButton secondOption;
    public final RadioButton thirdOption;
    public final TextChoiceCallback callback;
    public final AlertDialog dialog;

    public SubmitEvaluationClickListener(EditText evaluationInput, Activity activity,
            RadioButton firstOption, RadioButton secondOption, RadioButton thirdOption,
            TextChoiceCallback callback, AlertDialog dialog) {
        this.evaluationInput = evaluationInput;
        this.activity = activity;
        this.firstOption = firstOption;
        this.secondOption = secondOption;
        this.thirdOption = thirdOption;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Checked before the confirm dialog, so an empty field never reaches it and the evaluation
        // dialog stays open for editing.
        if (TextUtils.isEmpty(evaluationInput.getText())) {
            Toaster.show("请完善自我评价内容");
            return;
        }
        CommonDialogs.showConcernDialog(activity, "提示", "提交后无法变更，确认要提交", "取消", "确定",
                new ChoiceCallback() {
                    @Override
                    public void onChoice(int position) {
                    }

                    @Override
                    public void onFaile() {
                        // The evaluation dialog is closed too, and the callback hears nothing.
                        dialog.dismiss();
                    }

                    @Override
                    public void onSuccess() {
                        // 1-3 for the checked option, 0 when none is checked
                        int position = 0;
                        // Options are tested in order and the first checked one wins; with only
                        // the third checked, position is 3.
                        if (firstOption.isChecked()) {
                            position = 1;
                        } else if (secondOption.isChecked()) {
                            position = 2;
                        } else if (thirdOption.isChecked()) {
                            position = 3;
                        }
                        // The text is read at confirmation, after the confirm dialog, not at the
                        // first tap.
                        callback.onChoice(position, evaluationInput.getText().toString());
                        dialog.dismiss();
                    }
                });
    }
}
