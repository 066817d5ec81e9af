package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;

import app.databinding.SetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.SetPassWordActivity;

public final class SetPasswordWatcher implements TextWatcher {
    public final SetPassWordActivity activity;

    public SetPasswordWatcher(SetPassWordActivity setPassWordActivity) {
        this.activity = setPassWordActivity;
    }

    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public void afterTextChanged(Editable editable) {
        String obj = String.valueOf(editable);
        SetPassWordActivity setPassWordActivity = this.activity;
        setPassWordActivity.getClass();
        setPassWordActivity.password = obj;
        SetPasswordBinding setPasswordBinding = this.activity.binding;
        if (setPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = setPasswordBinding.submitButton;
        boolean z = false;
        boolean z2 = setPasswordBinding.passwordInput.getText().length() >= 8;
        button.setEnabled(z2);
        SetPasswordBinding setPasswordBinding2 = this.activity.binding;
        if (setPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = setPasswordBinding2.imgDeletePass;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePass");
        if (obj.length() > 0) {
            z = true;
        }
        imageView.setVisibility(z ? View.VISIBLE : View.GONE);
    }
}
