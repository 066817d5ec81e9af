/*
 * Mirrors the code input of PhoneChangeActivity into the activity's code field after each edit,
 * then refreshes the confirm button and the delete icon from that stored value. Only
 * afterTextChanged does work; the other two callbacks are empty.
 */
package app.setting.listener;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.databinding.ActivityPhoneChangeBinding;

import com.business.module.mine.setting.PhoneChangeActivity;

public final class CurrentPhoneCodeWatcher implements TextWatcher {
    public final PhoneChangeActivity activity;

    public CurrentPhoneCodeWatcher(PhoneChangeActivity activity) {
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
        PhoneChangeActivity activity = this.activity;
        // String.valueOf turns a null Editable into the text "null" and never yields a null
        // reference.
        String code = String.valueOf(s);
        activity.getClass();
        activity.code = code;
        ActivityPhoneChangeBinding binding = activity.binding;
        if (binding != null) {
            // Confirm is enabled only at exactly six characters: "12345" or "1234567" disable it,
            // while "123456" enables it.
            binding.btnConfirm.setEnabled(activity.code.length() == 6);
            ActivityPhoneChangeBinding binding2 = activity.binding;
            if (binding2 != null) {
                View imgDeleteCode = binding2.imgDeleteCode;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imgDeleteCode, "imgDeleteCode");
                // The delete icon shows only while the field has text.
                imgDeleteCode.setVisibility(activity.code.length() > 0 ? View.VISIBLE : View.GONE);
                return;
            }
        }
        // Reached when either binding read is null; Intrinsics throws here, so the throw null
        // after it never runs.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
