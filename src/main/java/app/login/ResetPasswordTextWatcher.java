/*
 * Watches an input on the reset-password screen. After each edit it stores the text as the
 * activity's phone, then recomputes three states from it: whether the send-code label is enabled,
 * whether the submit button is enabled, and whether the delete icon is shown. Each step re-reads
 * the binding and throws if it is null.
 */
package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ResetPasswordBinding;

import com.business.module.entrance.login.ResetPassWordActivity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ResetPasswordTextWatcher implements TextWatcher {
    public final ResetPassWordActivity activity;

    public ResetPasswordTextWatcher(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into the text "null" rather than throwing.
        String phone = String.valueOf(editable);
        ResetPassWordActivity resetPassWordActivity = this.activity;
        resetPassWordActivity.getClass();
        resetPassWordActivity.phone = phone;
        ResetPasswordBinding binding = resetPassWordActivity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean canSendCode = false;
        // Only an 11-character phone can enable the send-code label. At any other length, such as
        // 10 or 12, the label stays disabled.
        if (phone.length() == 11) {
            ResetPasswordBinding codeBinding = resetPassWordActivity.binding;
            if (codeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CharSequence text = codeBinding.tvSendCode.getText();
            Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
            canSendCode = !StringsKt.contains(text, "", false);
        }
        // The label is written on every edit, so its enabled state follows the latest phone
        // length.
        binding.tvSendCode.setEnabled(canSendCode);
        ResetPasswordBinding submitBinding = resetPassWordActivity.binding;
        if (submitBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        boolean canSubmit = false;
        // Submit needs a 6-character code, an 11-character phone and a password of at least 8
        // characters. For example, with code 6, phone 11 and password 7, the button stays
        // disabled.
        if (resetPassWordActivity.code.length() == 6 && resetPassWordActivity.phone.length() == 11) {
            ResetPasswordBinding passwordBinding = resetPassWordActivity.binding;
            if (passwordBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The password length is read from the input view, while the code is read from the
            // activity's field.
            canSubmit = passwordBinding.etPassword.getText().length() >= 8;
        }
        // This recomputation runs only when the watched field changes.
        submitBinding.btnSubmit.setEnabled(canSubmit);
        ResetPasswordBinding iconBinding = resetPassWordActivity.binding;
        if (iconBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imgDeletePhone = iconBinding.imgDeletePhone;
        Intrinsics.checkNotNullExpressionValue(imgDeletePhone, "imgDeletePhone");
        boolean hasPhone = resetPassWordActivity.phone.length() > 0;
        // GONE removes the icon from layout while the phone is empty.
        imgDeletePhone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);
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
