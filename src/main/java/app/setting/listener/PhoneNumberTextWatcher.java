/*
 * Mirrors the phone field into the activity's phone after each edit and updates three views from
 * it: the send-code button, the phone clear icon and the bind button. The send button is
 * considered only once the number has 11 characters, and it then also depends on the button's
 * current text, which PhoneBindCountDownTimer rewrites each second. The bind button uses the same
 * rule as PhoneBindCodeTextWatcher: a 6-character code and an 11-character phone.
 */
package app.setting.listener;

import android.view.View;
import app.databinding.ActivityPhoneBindBinding;
import com.business.module.mine.setting.PhoneBindActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机号码输入监听器
 *
 */
public final class PhoneNumberTextWatcher implements android.text.TextWatcher {

    public final PhoneBindActivity activity;

    public PhoneNumberTextWatcher(PhoneBindActivity act) {
        this.activity = act;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(android.text.Editable editable) {
        String phone = String.valueOf(editable);
        activity.getClass();
        activity.phone = phone;

        ActivityPhoneBindBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Any length other than 11 disables the send button straight away without reading its
        // label.
        boolean isPhoneComplete = phone.length() == 11;
        if (isPhoneComplete) {
            ActivityPhoneBindBinding codeBinding = activity.binding;
            if (codeBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The button's label, which may be a countdown number, is read only for an
            // 11-character phone, and the result of the contains check decides the enabled state.
            CharSequence currentText = codeBinding.tvSendCode.getText();
            Intrinsics.checkNotNullExpressionValue(currentText, "getText(...)");
            isPhoneComplete = !kotlin.text.StringsKt.contains(currentText, "", false);
        }
        binding.tvSendCode.setEnabled(isPhoneComplete);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        android.view.View imgDeletePhone = binding.imgDeletePhone;
        Intrinsics.checkNotNullExpressionValue(imgDeletePhone, "imgDeletePhone");
        // activity.phone was set from the same text above, so the icon matches what was just
        // typed.
        boolean hasPhone = activity.phone.length() > 0;
        imgDeletePhone.setVisibility(hasPhone ? View.VISIBLE : View.GONE);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // This is rechecked here because changing the phone alone can complete or break the bind
        // condition; for example, with code "123456", a phone growing from 10 to 11 digits enables
        // the button.
        boolean codeValid = activity.code.length() == 6 &&
                activity.phone.length() == 11;
        binding.btnBind.setEnabled(codeValid);
    }
}
