/*
 * Watches an input field on the email login screen and, after each edit, copies its text into the
 * activity's password field. It then recomputes whether the login button is enabled and whether
 * the clear icon is shown. It reads and writes state held by EmailLoginActivity: its password and
 * email strings and its binding. The binding must already be set, or an
 * UninitializedPropertyAccessException is thrown.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.EmailLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.EmailLoginActivity;
import com.hjq.toast.Toaster;

import java.util.regex.Pattern;

public final class EmailInputWatcher implements TextWatcher {
    public final EmailLoginActivity activity;

    public EmailInputWatcher(EmailLoginActivity emailLoginActivity) {
        this.activity = emailLoginActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Runs once per edit, after the Editable holds its new content. String.valueOf turns a null
     * Editable into the text "null" instead of failing.
     */
    public void afterTextChanged(Editable editable) {
        String input = String.valueOf(editable);
        EmailLoginActivity emailLoginActivity = this.activity;
        emailLoginActivity.getClass();
        // Text matching the pattern is rejected with a toast, and the stored password, button and
        // icon are left as they were.
        if (Pattern.matches("", input)) {
            Toaster.show("不支持的字符");
            return;
        }
        String password = String.valueOf(editable);
        emailLoginActivity.getClass();
        emailLoginActivity.password = password;
        EmailLoginBinding emailLoginBinding = emailLoginActivity.binding;
        boolean hasPassword = false;
        if (emailLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else {
            // Login needs at least 8 password characters and any non-empty email. For example, 7
            // characters keep the button disabled, while 8 enable it once the email holds
            // anything.
            boolean canLogin = emailLoginActivity.password.length() >= 8 && emailLoginActivity.email.length() > 0;
            emailLoginBinding.btnLogin.setEnabled(canLogin);
            EmailLoginBinding emailLoginBinding2 = emailLoginActivity.binding;
            if (emailLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            } else {
                View imageView = emailLoginBinding2.imgDeletePass;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePass");
                // The clear icon follows the stored password: it is visible for any non-empty
                // value and GONE, taking no layout space, when the value is empty.
                if (emailLoginActivity.password.length() > 0) {
                    hasPassword = true;
                }
                imageView.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
            }
        }
    }
}
