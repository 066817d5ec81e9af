/*
 * Keeps PhoneChangeSecondActivity's phone field in step with the phone input, and after each edit
 * recomputes three controls: the get-code button, the delete icon and the confirm button. The
 * confirm state also uses the activity's code field, which this watcher reads but never sets, so
 * it reflects whatever code was last stored. The other two callbacks are empty.
 */
package app.setting.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ActivityPhoneChangeSecondBinding;

import com.business.module.mine.setting.PhoneChangeSecondActivity;

public final class PhoneNumberWatcher implements TextWatcher {
    public final PhoneChangeSecondActivity activity;

    public PhoneNumberWatcher(PhoneChangeSecondActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        PhoneChangeSecondActivity activity = this.activity;
        String phone = String.valueOf(s);
        activity.getClass();
        activity.phone = phone;
        ActivityPhoneChangeSecondBinding binding = activity.binding;
        if (binding != null) {
            // hasPhone starts true and turns false only for an empty number; canSendCode starts
            // false and turns true only through the check below.
            boolean hasPhone = true;
            boolean canSendCode = false;
            // Sending a code is allowed for a full number while no countdown ("…S") is running
            if (phone.length() == 11) {
                ActivityPhoneChangeSecondBinding binding2 = activity.binding;
                if (binding2 != null) {
                    CharSequence text = binding2.tvGetCode.getText();
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                    // The test is case-sensitive, so a label such as "45S" blocks sending, while a
                    // lowercase "s" would not.
                    if (!kotlin.text.StringsKt.contains(text, "S", false)) {
                        canSendCode = true;
                    }
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            // For example, 11 characters with a label that has no S enable the button, while 10
            // characters disable it whatever the label says.
            binding.tvGetCode.setEnabled(canSendCode);
            ActivityPhoneChangeSecondBinding binding3 = activity.binding;
            if (binding3 != null) {
                View imgDeletePhone = binding3.imgDeletePhone;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgDeletePhone, "imgDeletePhone");
                int visibility = View.VISIBLE;
                if (activity.phone.length() <= 0) {
                    hasPhone = false;
                }
                if (!hasPhone) {
                    visibility = View.GONE;
                }
                imgDeletePhone.setVisibility(visibility);
                ActivityPhoneChangeSecondBinding binding4 = activity.binding;
                if (binding4 != null) {
                    // Confirm needs a six-character code and an 11-character phone. A stored code
                    // "123456" with an 11-character number enables it, while a five-character code
                    // keeps it off. hasPhone is always true once the length is 11, so it adds no
                    // further condition.
                    binding4.btnConfirm.setEnabled(activity.code.length() != 6 || activity.phone.length() != 11 ? false : hasPhone);
                    return;
                }
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
