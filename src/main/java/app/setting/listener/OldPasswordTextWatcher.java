/*
 * Mirrors the old-password field into the activity's oldPassword after each edit, then refreshes
 * the confirm button and the clear icon. Unlike the new-password watcher, it applies the
 * old-password rule without checking phone.
 */
package app.setting.listener;

import android.view.View;
import app.databinding.EditPassWordBinding;
import com.business.module.mine.setting.EditPassWordActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 旧密码输入监听器
 *
 */
public final class OldPasswordTextWatcher implements android.text.TextWatcher {

    public final EditPassWordActivity activity;

    public OldPasswordTextWatcher(EditPassWordActivity act) {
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
        String oldPwd = String.valueOf(editable);
        activity.getClass();
        activity.oldPassword = oldPwd;

        EditPassWordBinding binding = activity.binding;
        // Throws UninitializedPropertyAccessException when binding was never set, so the button
        // update never runs on an unbound screen.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The button is enabled only when an old password is present and the new one, written by
        // the new-password watcher, has at least 8 characters; for example, old "a" with new
        // "1234567" stays disabled.
        boolean hasOld = activity.oldPassword.length() > 0;
        boolean hasNew = activity.newPassword.length() >= 8;
        boolean hasFormat = hasOld && hasNew;
        binding.btnConfirm.setEnabled(hasFormat);

        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        android.view.View imgDeletePass = binding.imgDeletePass;
        Intrinsics.checkNotNullExpressionValue(imgDeletePass, "imgDeletePass");

        // The clear icon here tracks the old password's length, not the new one's.
        boolean visible = activity.oldPassword.length() > 0;
        imgDeletePass.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
