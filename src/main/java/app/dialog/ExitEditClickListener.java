package app.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import app.callback.ChoiceCallback;
import app.callback.TextChoiceCallback;

/**
 * If the edit field is non-empty, shows a confirm dialog (exit editing vs.
 * continue) and on failure (放弃编辑) notifies the callback and dismisses the
 * enclosing dialog. Otherwise notifies the callback and dismisses right away.
 */
public final class ExitEditClickListener implements View.OnClickListener {

    public final EditText contentInput;
    public final Activity activity;
    public final TextChoiceCallback callback;
    public final AlertDialog dialog;

    public ExitEditClickListener(EditText contentInput, Activity activity,
            TextChoiceCallback callback, AlertDialog dialog) {
        this.contentInput = contentInput;
        this.activity = activity;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only non-empty text asks for confirmation. Empty text exits at once, with onFaile and no
        // extra dialog.
        if (!TextUtils.isEmpty(contentInput.getText())) {
            CommonDialogs.showConcernDialog(activity, "", "是否退出内容编辑", "放弃编辑", "继续编辑",
                    new ChoiceCallback() {
                        @Override
                        public void onChoice(int position) {
                        }

                        @Override
                        public void onFaile() {
                            // Through the confirmation, this is the only branch that notifies the
                            // callback and closes the enclosing dialog.
                            callback.onFaile();
                            dialog.dismiss();
                        }

                        @Override
                        public void onSuccess() {
                        }
                    });
        } else {
            callback.onFaile();
            dialog.dismiss();
        }
    }
}
