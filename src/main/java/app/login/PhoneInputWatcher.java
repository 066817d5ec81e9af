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

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String obj = String.valueOf(editable);
        PassWordLoginActivity passWordLoginActivity = this.activity;
        passWordLoginActivity.getClass();
        passWordLoginActivity.phone = obj;
        PasswordLoginBinding passwordLoginBinding = this.activity.binding;
        boolean z = false;
        if (passwordLoginBinding != null) {
            passwordLoginBinding.loginButton.setEnabled(this.activity.phone.length() == 11 && this.activity.password.length() >= 8);
            PasswordLoginBinding passwordLoginBinding2 = this.activity.binding;
            if (passwordLoginBinding2 != null) {
                View imageView = passwordLoginBinding2.imgDeletePhone;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePhone");
                if (obj.length() > 0) {
                    z = true;
                }
                imageView.setVisibility(z ? View.VISIBLE : View.GONE);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
