/*
 * Watches the verification code field of the phone change screen. After each edit it stores the
 * text as the screen's code, enables the confirm button only for a complete code and phone number,
 * and shows the clear icon only while some code is typed.
 */
package app.setting.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ActivityPhoneChangeSecondBinding;

import com.business.module.mine.setting.PhoneChangeSecondActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneCodeWatcher implements TextWatcher {
    public final PhoneChangeSecondActivity activity;

    public PhoneCodeWatcher(PhoneChangeSecondActivity self) {
        this.activity = self;
    }

    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public final void afterTextChanged(Editable editable) {
        // String.valueOf turns a null Editable into "null", four characters long, so such a call
        // would store that text and show the clear icon.
        String text = String.valueOf(editable);
        PhoneChangeSecondActivity self = this.activity;
        self.code = text;
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding = self.binding;
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding2 = null;
        if (activityPhoneChangeSecondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both lengths must match exactly. For example, code "123456" with an 11-character phone
        // enables the button, while a 5- or 7-character code or a 10-character phone disables it.
        // self.phone must be non-null here.
        activityPhoneChangeSecondBinding.btnConfirm.setEnabled(self.code.length() == 6 && self.phone.length() == 11);
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding3 = self.binding;
        if (activityPhoneChangeSecondBinding3 != null) {
            activityPhoneChangeSecondBinding2 = activityPhoneChangeSecondBinding3;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        View imageView = activityPhoneChangeSecondBinding2.imgDeleteCode;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgDeleteCode");
        int i = 0;
        if (self.code.length() <= 0) {
            i = 1;
        }
        // The clear icon hides exactly when the code is empty.
        imageView.setVisibility(i != 0 ? View.GONE : View.VISIBLE);
    }
}
