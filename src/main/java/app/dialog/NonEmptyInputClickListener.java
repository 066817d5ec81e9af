package app.dialog;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.hjq.toast.Toaster;

import app.callback.TextChoiceCallback;

/**
 * Requires the edit field to be non-empty; otherwise shows a toast, else
 * returns the text via the callback (position 0) and dismisses the dialog.
 */
public final class NonEmptyInputClickListener implements View.OnClickListener {

    public final EditText contentInput;
    public final TextChoiceCallback callback;
    public final AlertDialog dialog;

    public NonEmptyInputClickListener(AlertDialog dialog, EditText contentInput,
            TextChoiceCallback callback) {
        this.contentInput = contentInput;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // This is a length-only check, so whitespace-only text passes and is reported unchanged.
        if (TextUtils.isEmpty(contentInput.getText())) {
            Toaster.show("请完善内容");
        } else {
            // The position is always 0 here; only the text carries information.
            callback.onChoice(0, contentInput.getText().toString());
            dialog.dismiss();
        }
    }
}
