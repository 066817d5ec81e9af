package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ResetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.ResetPassWordActivity;

public final class ResetCodeWatcher implements TextWatcher {
    public final ResetPassWordActivity activity;

    public ResetCodeWatcher(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String obj = String.valueOf(editable);
        ResetPassWordActivity resetPassWordActivity = this.activity;
        resetPassWordActivity.getClass();
        resetPassWordActivity.code = obj;
        ResetPasswordBinding phoneLoginBinding = this.activity.binding;
        boolean z = false;
        if (phoneLoginBinding != null) {
            boolean z2 = false;
            if (obj.length() == 6 && this.activity.phone.length() == 11) {
                ResetPasswordBinding phoneLoginBinding3 = this.activity.binding;
                if (phoneLoginBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                z2 = phoneLoginBinding3.etPassword.getText().length() >= 8;
            }
            phoneLoginBinding.btnSubmit.setEnabled(z2);
            ResetPasswordBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 != null) {
                View imageView = phoneLoginBinding2.imgDeleteCode;
                Intrinsics.checkNotNullExpressionValue(imageView, "imgDeleteCode");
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
