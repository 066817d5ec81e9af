/*
 * Keeps the password-edit screen in step with the new-password field. After each edit it copies
 * the text into the activity's newPassword, then recomputes whether the confirm button is enabled
 * and whether the clear icon shows. The button rule depends on the reset mode, which is read from
 * the activity's shared phone, code and oldPassword fields that the sibling watchers write.
 */
package app.setting.listener;

import android.view.View;
import app.databinding.EditPassWordBinding;
import com.business.module.mine.setting.EditPassWordActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 新密码输入监听器
 *
 */
public final class NewPasswordTextWatcher implements android.text.TextWatcher {

    public final EditPassWordActivity activity;

    public NewPasswordTextWatcher(EditPassWordActivity act) {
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
        String newPwd = String.valueOf(editable);
        activity.getClass();
        activity.newPassword = newPwd;

        // A non-empty phone selects verification-code mode and an empty one selects old-password
        // mode, the same split PasswordCheckListener uses to choose its request.
        boolean hasPhone = activity.phone.length() > 0;
        boolean formatValid;

        EditPassWordBinding binding;
        if (hasPhone) {
            // 验证码方式
            binding = activity.binding;
            // If binding was never set, this throws UninitializedPropertyAccessException, so
            // nothing below runs on an unbound screen.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Code mode needs exactly 6 code characters and at least 8 new-password characters;
            // for example, code "12345" with password "abcdefgh" leaves the button disabled.
            boolean hasCode = activity.code.length() == 6;
            boolean hasNewPwd = activity.newPassword.length() >= 8;
            formatValid = hasCode && hasNewPwd;
        } else {
            // 旧密码方式
            binding = activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            boolean hasOldPwd = activity.oldPassword.length() > 0;
            boolean hasNewPwd = activity.newPassword.length() >= 8;
            formatValid = hasOldPwd && hasNewPwd;
        }

        binding.btnConfirm.setEnabled(formatValid);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        android.view.View imgDeletePass = binding.imgDeletePass;
        Intrinsics.checkNotNullExpressionValue(imgDeletePass, "imgDeletePass");

        // The clear icon follows the new password alone; empty text sets it to GONE, so it also
        // gives up its layout space.
        boolean visible = activity.newPassword.length() > 0;
        imgDeletePass.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
