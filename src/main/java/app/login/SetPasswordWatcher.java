/*
 * After each edit of the password field on SetPassWordActivity, stores the text in the activity's
 * password field. It enables the submit button once the field holds at least 8 characters and
 * shows the clear icon only while the text is non-empty. The binding must be set before the first
 * edit, or UninitializedPropertyAccessException is thrown.
 */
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

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public void afterTextChanged(Editable editable) {
        String password = String.valueOf(editable);
        SetPassWordActivity setPassWordActivity = this.activity;
        setPassWordActivity.getClass();
        setPassWordActivity.password = password;
        SetPasswordBinding setPasswordBinding = this.activity.binding;
        if (setPasswordBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Button button = setPasswordBinding.submitButton;
        boolean hasPassword = false;
        // Length is read from the field itself, not from the stored copy. For example, 7
        // characters disable the button and 8 enable it; no other rule applies.
        boolean canSubmit = setPasswordBinding.passwordInput.getText().length() >= 8;
        button.setEnabled(canSubmit);
        SetPasswordBinding setPasswordBinding2 = this.activity.binding;
        if (setPasswordBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = setPasswordBinding2.imgDeletePass;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePass");
        // An empty field hides the icon with GONE, so it takes no layout space.
        if (password.length() > 0) {
            hasPassword = true;
        }
        imageView.setVisibility(hasPassword ? View.VISIBLE : View.GONE);
    }
}
