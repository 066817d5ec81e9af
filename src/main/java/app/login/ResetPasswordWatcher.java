/*
 * After each edit of the password field on ResetPassWordActivity, stores the text in the
 * activity's password field. It recomputes whether the submit button is enabled and shows the
 * password clear icon only while the text is non-empty. The enable rule needs a 6-character stored
 * code, an 11-character stored phone and at least 8 characters in etPassword, matching
 * ResetCodeWatcher.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ResetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.ResetPassWordActivity;

public final class ResetPasswordWatcher implements TextWatcher {
    public final ResetPassWordActivity activity;

    public ResetPasswordWatcher(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        String password = String.valueOf(editable);
        ResetPassWordActivity resetPassWordActivity = this.activity;
        resetPassWordActivity.getClass();
        // Stored for later use; the enable check below reads etPassword directly instead.
        resetPassWordActivity.password = password;
        ResetPasswordBinding phoneLoginBinding = this.activity.binding;
        boolean hasPassword = false;
        if (phoneLoginBinding != null) {
            boolean canSubmit = false;
            // Code and phone come from the activity's stored values, so they must already be
            // current. For example, with a 5-character code the button stays disabled whatever the
            // password length.
            if (this.activity.code.length() == 6 && this.activity.phone.length() == 11) {
                ResetPasswordBinding phoneLoginBinding3 = this.activity.binding;
                if (phoneLoginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                canSubmit = phoneLoginBinding3.etPassword.getText().length() >= 8;
            }
            phoneLoginBinding.btnSubmit.setEnabled(canSubmit);
            ResetPasswordBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 != null) {
                View imageView = phoneLoginBinding2.imgDeletePass;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePass");
                if (password.length() > 0) {
                    hasPassword = true;
                }
                // GONE hides the icon without keeping its space when the password is empty.
                imageView.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
