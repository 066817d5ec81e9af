/*
 * Copies the verification-code field into the activity's code after each edit, then re-evaluates
 * the confirm button for code mode and toggles the code clear icon. It uses the same rule as the
 * code branch of the new-password watcher, so an edit in either field brings the button up to
 * date.
 */
package app.setting.listener;

import android.view.View;
import app.databinding.EditPassWordBinding;
import com.business.module.mine.setting.EditPassWordActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 修改密码验证码输入监听器
 *
 */
public final class PasswordCodeTextWatcher implements android.text.TextWatcher {

    public final EditPassWordActivity activity;

    public PasswordCodeTextWatcher(EditPassWordActivity act) {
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

        EditPassWordBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // Both conditions must hold: exactly 6 code characters and a new password of at least 8. A
        // 7-character code, for example from a paste, disables the button.
        boolean hasFormat = activity.code.length() == 6 &&
                activity.newPassword.length() >= 8;
        binding.btnConfirm.setEnabled(hasFormat);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        android.view.View imgDeleteCode = binding.imgDeleteCode;
        Intrinsics.checkNotNullExpressionValue(imgDeleteCode, "imgDeleteCode");

        // The clear icon depends only on the code having any text.
        boolean hasCode = activity.code.length() > 0;
        imgDeleteCode.setVisibility(hasCode ? View.VISIBLE : View.GONE);
    }
}
