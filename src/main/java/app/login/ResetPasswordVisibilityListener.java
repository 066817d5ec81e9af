/*
 * Serves two controls on the reset-password screen, picked by type. Type 0 clears the phone input.
 * Any other value toggles whether the new password is shown. Toggling flips the show-password
 * checkbox, reads its new state back, switches the password field's input type to match, and
 * restores the selection afterwards. Each step re-reads the binding from the activity and throws
 * if it is null.
 */
package app.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.databinding.ResetPasswordBinding;

import com.business.module.entrance.login.ResetPassWordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordVisibilityListener implements View.OnClickListener {
    /**
     * Only 0 has its own case. Every other value toggles password visibility.
     */
    public final int type;
    public final ResetPassWordActivity activity;

    public ResetPasswordVisibilityListener(ResetPassWordActivity resetPassWordActivity, int type) {
        this.type = type;
        this.activity = resetPassWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPassWordActivity resetPassWordActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                ResetPasswordBinding binding = resetPassWordActivity.binding;
                if (binding != null) {
                    // Clearing the phone fires the field's TextWatchers, which disable send-code
                    // and submit and hide the delete icon when the watcher in
                    // ResetPasswordTextWatcher is attached to it.
                    binding.etPhone.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                ResetPasswordBinding binding = resetPassWordActivity.binding;
                if (binding != null) {
                    CompoundButton cbShowPassword = binding.cbShowPassword;
                    // The box is flipped first and its new state is read back, so the input type
                    // always matches what the checkbox shows.
                    cbShowPassword.setChecked(!cbShowPassword.isChecked());
                    ResetPasswordBinding checkedBinding = resetPassWordActivity.binding;
                    if (checkedBinding != null) {
                        boolean checked = checkedBinding.cbShowPassword.isChecked();
                        ResetPasswordBinding inputBinding = resetPassWordActivity.binding;
                        if (inputBinding != null) {
                            EditText passwordInput = inputBinding.etPassword;
                            if (passwordInput.getSelectionStart() == passwordInput.getSelectionEnd()) {
                                passwordInput.getSelectionEnd();
                            } else {
                                passwordInput.getText().length();
                            }
                            // The selection is saved before the input type changes because
                            // changing the input type can move the cursor. It is restored right
                            // after the change.
                            int selectionStart = passwordInput.getSelectionStart();
                            int selectionEnd = passwordInput.getSelectionEnd();
                            ResetPasswordBinding typeBinding = resetPassWordActivity.binding;
                            if (typeBinding != null) {
                                // visible password or hidden password, both as text
                                int inputType = (checked ? 144 : 128) | 1;
                                // Checked gives input type 145 (144 | 1); unchecked gives 129 (128
                                // | 1).
                                typeBinding.etPassword.setInputType(inputType);
                                // The restore keeps the caret in place. For example, a selection
                                // from 2 to 6 is still 2 to 6 after the switch.
                                passwordInput.setSelection(selectionStart, selectionEnd);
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
}
