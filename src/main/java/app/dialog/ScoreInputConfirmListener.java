package app.dialog;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;

import app.callback.TextChoiceCallback;

/**
 * Parses the score input and reports it together with the comment text.
 * A score that is not a number shows a toast and keeps the dialog open.
 */
public final class ScoreInputConfirmListener implements View.OnClickListener {

    public final EditText scoreInput;
    public final EditText commentInput;
    public final AlertDialog dialog;
    public final TextChoiceCallback callback;

    public ScoreInputConfirmListener(TextChoiceCallback callback, EditText scoreInput,
            EditText commentInput, AlertDialog dialog) {
        this.callback = callback;
        this.scoreInput = scoreInput;
        this.commentInput = commentInput;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed last, so it closes only after the score parsed and onChoice
        // returned.
        try {
            int score = Integer.parseInt(scoreInput.getText().toString());
            callback.onChoice(score, commentInput.getText().toString());
            dialog.dismiss();
        } catch (Exception e) {
            // Any exception lands here: empty input, a value outside int range, or anything thrown
            // by onChoice.
            Toaster.show("请输入分值");
        }
    }
}
