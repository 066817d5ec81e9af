/*
 * Serves two clicks on the edit-password screen. Action 0 asks the server for a reset code for the
 * screen's phone number. Any other value flips the show-password checkbox and switches the
 * password field between masked and plain text. The screen's binding must be set before either
 * click.
 */
package app.setting.listener;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import app.databinding.EditPassWordBinding;

import com.business.api.login.SignCodeApi;
import com.business.module.mine.setting.EditPassWordActivity;
import com.hjq.http.EasyHttp;

import kotlin.jvm.internal.Intrinsics;

public final class EditPasswordClickListener implements View.OnClickListener {
    public final int action;
    public final EditPassWordActivity activity;

    public EditPasswordClickListener(EditPassWordActivity editPassWordActivity, int action) {
        this.action = action;
        this.activity = editPassWordActivity;
    }

    public final void onClick(View view) {
        int action = this.action;
        EditPassWordActivity self = this.activity;
        switch (action) {
            case 0:
                Intrinsics.checkNotNullParameter(self, "this$0");
                EditPassWordBinding editPassWordBinding = self.binding;
                if (editPassWordBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                } else if (editPassWordBinding.tvGetCode.isEnabled()) {
                    // The request carries the screen's tel and the type "reset";
                    // PasswordCodeSendListener gets the reply.
                    EasyHttp.post(self).api(new SignCodeApi().setTel(self.tel).setType("reset")).request(new PasswordCodeSendListener(self));
                    return;
                } else {
                    return;
                }
            default:
                Intrinsics.checkNotNullParameter(self, "this$0");
                EditPassWordBinding editPassWordBinding2 = self.binding;
                if (editPassWordBinding2 != null) {
                    // The checkbox is toggled by hand here, so a click on this view flips it. The
                    // new state is then read back below to pick the input type.
                    editPassWordBinding2.cbShowPassword.setChecked(!editPassWordBinding2.cbShowPassword.isChecked());
                    EditPassWordBinding editPassWordBinding3 = self.binding;
                    if (editPassWordBinding3 != null) {
                        boolean isChecked = editPassWordBinding3.cbShowPassword.isChecked();
                        EditPassWordBinding editPassWordBinding4 = self.binding;
                        if (editPassWordBinding4 != null) {
                            EditText editText = editPassWordBinding4.etPassword;
                            if (editText.getSelectionStart() == editText.getSelectionEnd()) {
                                editText.getSelectionEnd();
                            } else {
                                editText.getText().length();
                            }
                            // The selection is read before setInputType and set back after it, so
                            // the caret or highlighted range stays where it was; for example, a
                            // caret at 4 in "abcdefg" is still at 4 after toggling.
                            int selectionStart = editText.getSelectionStart();
                            int selectionEnd = editText.getSelectionEnd();
                            EditPassWordBinding editPassWordBinding5 = self.binding;
                            if (editPassWordBinding5 != null) {
                                // Checked shows the password as plain text, unchecked masks it
                                editPassWordBinding5.etPassword.setInputType((isChecked ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD : InputType.TYPE_TEXT_VARIATION_PASSWORD) | InputType.TYPE_CLASS_TEXT);
                                // Both editText and etPassword are read from self.binding, so the
                                // selection is restored on the field whose type was just changed.
                                editText.setSelection(selectionStart, selectionEnd);
                                return;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
