/*
 * Stores the typed verification code in the activity's code after each edit. It then enables the
 * bind button only when both the code and the activity's phone are complete, and shows the code
 * clear icon while any code is present. PhoneNumberTextWatcher applies the same bind-button rule,
 * so edits in either field keep the button current.
 */
package app.setting.listener;

import android.view.View;

import app.databinding.ActivityPhoneBindBinding;
import com.business.module.mine.setting.PhoneBindActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机绑定验证码输入监听器
 *
 */
public final class PhoneBindCodeTextWatcher implements android.text.TextWatcher {

    public final PhoneBindActivity activity;

    public PhoneBindCodeTextWatcher(PhoneBindActivity act) {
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
        String code = String.valueOf(editable);
        activity.getClass();
        activity.code = code;

        ActivityPhoneBindBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Requires exactly 6 code characters and exactly 11 phone characters; for example, code
        // "123456" with a 10-digit phone keeps the button disabled.
        boolean isValid = (activity.code.length() == 6) && (activity.phone.length() == 11);
        binding.btnBind.setEnabled(isValid);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        android.view.View imgDeleteCode = binding.imgDeleteCode;
        Intrinsics.checkNotNullExpressionValue(imgDeleteCode, "imgDeleteCode");

        boolean hasCode = activity.code.length() > 0;
        // GONE is used rather than INVISIBLE, so the hidden icon takes no space.
        int visibility = hasCode ? View.VISIBLE : View.GONE;
        imgDeleteCode.setVisibility(visibility);
    }
}
