/*
 * Counts down the resend interval on the password screen's send-code button after a code has gone
 * out. PasswordCodeSendListener creates and starts it after disabling the button. Each tick writes
 * the remaining seconds into the button, and the finish callback clears that text and enables the
 * button again.
 */
package app.setting.listener;

import android.os.CountDownTimer;

import app.databinding.EditPassWordBinding;
import com.business.module.mine.setting.EditPassWordActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 修改密码验证码倒计时
 *
 */
public final class PasswordCodeCountDownTimer extends CountDownTimer {

    public final EditPassWordActivity activity;

    public PasswordCodeCountDownTimer(EditPassWordActivity act) {
        // Runs for 60 000 ms with a tick every 1 000 ms.
        super(60 * 1000L, 1000L);
        this.activity = act;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        EditPassWordBinding binding = activity.binding;
        // If binding is null this throws UninitializedPropertyAccessException instead of skipping
        // the tick.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Integer division floors the value, so 59 400 ms left shows "59".
        String seconds = (millisUntilFinished / 1000) + "";
        binding.tvSendCode.setText(seconds);
    }

    @Override
    public void onFinish() {
        EditPassWordBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The countdown number is cleared before the button is re-enabled.
        binding.tvSendCode.setText("");
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvSendCode.setEnabled(true);
    }
}
