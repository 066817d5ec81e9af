/*
 * Watches an email input on the email login screen. After each edit it copies the text into the
 * activity's email field, then recomputes two things: whether the login button is enabled and
 * whether the delete icon is shown. The button state also depends on the password the activity
 * holds.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.EmailLoginBinding;

import com.business.module.entrance.login.EmailLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginTextWatcher implements TextWatcher {
    public final EmailLoginActivity activity;

    public EmailLoginTextWatcher(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String email = String.valueOf(editable);
        EmailLoginActivity emailLoginActivity = this.activity;
        emailLoginActivity.getClass();
        emailLoginActivity.email = email;
        EmailLoginBinding binding = emailLoginActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The password length comes from the activity's field, not from the view. For example, a
        // 7-character password keeps the button disabled even with an email entered, while 8
        // characters and a non-empty email enable it.
        int length = emailLoginActivity.password.length();
        binding.btnLogin.setEnabled(length >= 8 && emailLoginActivity.email.length() > 0);
        EmailLoginBinding currentBinding = emailLoginActivity.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imgDeletePhone = currentBinding.imgDeletePhone;
        Intrinsics.checkNotNullExpressionValue(imgDeletePhone, "imgDeletePhone");
        boolean hasText = emailLoginActivity.email.length() > 0;
        // GONE, unlike INVISIBLE, removes the icon from layout while the field is empty.
        imgDeletePhone.setVisibility(hasText ? View.VISIBLE : View.GONE);
    }

    /**
     * Only afterTextChanged does work. This callback and the next one are left empty.
     */
    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
