/*
 * Watches the phone field on the login screen. Only afterTextChanged does work: it stores the text
 * in the activity's phone field, then enables or disables the send-code and login buttons and
 * shows or hides the delete icon.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.PhoneLoginBinding;
import kotlin.text.StringsKt;

import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginNumberWatcher implements TextWatcher {
    public final PhoneLoginActivity activity;

    public PhoneLoginNumberWatcher(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {}

    @Override
    public final void afterTextChanged(Editable editable) {
        String string = String.valueOf(editable);
        this.activity.phone = string;
        PhoneLoginBinding phoneLoginBinding = this.activity.binding;
        // binding is a lateinit property in the activity, so reading it before it is set throws
        // rather than yielding null.
        if (phoneLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        int n = string.length();
        boolean bl = true;
        boolean canSend;
        // Only an 11-character number can enable send-code, and at that length the button's
        // current text also decides it; any other length, such as 10, disables it.
        if (n == 11) {
            PhoneLoginBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence text = phoneLoginBinding2.tvSendCode.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            canSend = !StringsKt.contains(text, "", false);
        } else {
            canSend = false;
        }
        phoneLoginBinding.tvSendCode.setEnabled(canSend);
        phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = phoneLoginBinding.imgDeletePhone;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeletePhone");
        // The icon shows for one character or more and is gone when the field is empty.
        imageView.setVisibility(this.activity.phone.length() > 0 ? View.VISIBLE : View.GONE);
        phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Login needs both a 6-character code and an 11-character phone; for example, a full phone
        // with a 5-character code keeps the button disabled.
        if (this.activity.code.length() != 6 || this.activity.phone.length() != 11) {
            bl = false;
        }
        phoneLoginBinding.loginButton.setEnabled(bl);
    }
}
