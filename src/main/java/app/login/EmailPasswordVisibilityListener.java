/*
 * Serves the password field on the email login screen with two actions picked by type. Type 0
 * clears the password. Any other value toggles whether the password is shown. Toggling flips the
 * show-password checkbox, reads its new state back, switches the field's input type to match, and
 * restores the selection afterwards. Every step re-reads the binding from the activity and throws
 * if it is null.
 */
package app.login;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;

import app.databinding.EmailLoginBinding;

import com.business.module.entrance.login.EmailLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailPasswordVisibilityListener implements View.OnClickListener {
    public final int type;
    public final EmailLoginActivity activity;

    public EmailPasswordVisibilityListener(EmailLoginActivity emailLoginActivity, int type) {
        this.type = type;
        this.activity = emailLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailLoginActivity emailLoginActivity = this.activity;
        switch (this.type) {
            case 0: {
                // This throws if the activity reference is null.
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding != null) {
                    // Clearing the field fires its TextWatchers, so any state tied to the password
                    // length is updated there.
                    binding.etPassword.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding != null) {
                    CompoundButton cbShowPassword = binding.cbShowPassword;
                    // The box is flipped first and its new state is read back, so the input type
                    // always follows what the checkbox shows.
                    cbShowPassword.setChecked(!cbShowPassword.isChecked());
                    EmailLoginBinding checkedBinding = emailLoginActivity.binding;
                    if (checkedBinding != null) {
                        boolean checked = checkedBinding.cbShowPassword.isChecked();
                        EmailLoginBinding inputBinding = emailLoginActivity.binding;
                        if (inputBinding != null) {
                            EditText passwordInput = inputBinding.etPassword;
                            if (passwordInput.getSelectionStart() == passwordInput.getSelectionEnd()) {
                                passwordInput.getSelectionEnd();
                            } else {
                                passwordInput.getText().length();
                            }
                            // The selection is captured before the input type changes because
                            // changing the input type can move the cursor. It is put back right
                            // after the change.
                            int selectionStart = passwordInput.getSelectionStart();
                            int selectionEnd = passwordInput.getSelectionEnd();
                            EmailLoginBinding typeBinding = emailLoginActivity.binding;
                            if (typeBinding != null) {
                                // visible password or hidden password, both as text
                                int inputType = (checked ? 144 : 128) | 1;
                                // With the box checked the input type is 145 (144 | 1); with it
                                // unchecked, 129 (128 | 1).
                                typeBinding.etPassword.setInputType(inputType);
                                // The restore keeps the caret in place. For example, a caret after
                                // the fifth of eight characters stays at 5 whichever way the field
                                // is toggled.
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
