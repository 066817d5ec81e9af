/*
 * Copies each edit of the password field into the password-login activity. It then enables the
 * login button when the phone has exactly 11 characters and the password at least 8. It shows the
 * clear-password icon while the password is non-empty.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.PasswordLoginBinding;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.hjq.toast.Toaster;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class PasswordInputWatcher implements TextWatcher {
    public final PassWordLoginActivity activity;

    public PasswordInputWatcher(PassWordLoginActivity activity) { this.activity = activity; }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        String string = String.valueOf(editable);
        this.activity.password = string;
        if (Pattern.matches("", this.activity.password)) {
            Toaster.show("不支持的字符");
            return;
        }
        PasswordLoginBinding passwordLoginBinding = this.activity.binding;
        // Binding must be initialized before typing starts; a null binding throws rather than
        // leaving the button unchanged.
        if (passwordLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // There is a lower bound but no upper bound on password length. For example, an
        // 11-character phone with "abcdefg" (7 characters) leaves the button disabled, and
        // "abcdefgh" (8 characters) enables it.
        boolean bl = this.activity.phone.length() == 11 && this.activity.password.length() >= 8;
        passwordLoginBinding.loginButton.setEnabled(bl);
        passwordLoginBinding = this.activity.binding;
        if (passwordLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = passwordLoginBinding.imgDeletePass;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePass");
        // GONE, unlike INVISIBLE, also removes the icon's space from the layout while the password
        // is empty.
        imageView.setVisibility(this.activity.password.length() > 0 ? View.VISIBLE : View.GONE);
    }
}
