/*
 * After each edit of the phone field, stores the text in PassWordLoginActivity.phone. The login
 * button is enabled only for an 11-character phone with a password of at least 8 characters. The
 * phone clear icon shows only while the field has text. The check relies on the activity's
 * password field already holding the current password, and on the binding being set.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.PasswordLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.PassWordLoginActivity;

public final class PhoneInputWatcher implements TextWatcher {
    public final PassWordLoginActivity activity;

    public PhoneInputWatcher(PassWordLoginActivity passWordLoginActivity) {
        this.activity = passWordLoginActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        String phone = String.valueOf(editable);
        PassWordLoginActivity passWordLoginActivity = this.activity;
        passWordLoginActivity.getClass();
        passWordLoginActivity.phone = phone;
        PasswordLoginBinding passwordLoginBinding = this.activity.binding;
        boolean hasPhone = false;
        if (passwordLoginBinding != null) {
            // Only lengths are tested, not which characters are typed. For example, a 10-character
            // phone disables the button whatever the password, while 11 characters with an
            // 8-character password enable it.
            passwordLoginBinding.loginButton.setEnabled(this.activity.phone.length() == 11 && this.activity.password.length() >= 8);
            PasswordLoginBinding passwordLoginBinding2 = this.activity.binding;
            if (passwordLoginBinding2 != null) {
                View imageView = passwordLoginBinding2.imgDeletePhone;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePhone");
                // Uses the new text directly; an empty field hides the icon with GONE, so it takes
                // no layout space.
                if (phone.length() > 0) {
                    hasPhone = true;
                }
                imageView.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
