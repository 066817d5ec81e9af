/*
 * Drives the 60-second resend countdown on the phone-binding screen's send-code button.
 * PhoneBindCodeSendListener starts it after disabling the button. Each one-second tick writes the
 * remaining whole seconds as the button's text; on finish the text is cleared and the button is
 * enabled again.
 */
package app.setting.listener;

import android.os.CountDownTimer;

import app.databinding.ActivityPhoneBindBinding;
import com.business.module.mine.setting.PhoneBindActivity;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机绑定界面验证码倒计时
 *
 */
public final class PhoneBindCountDownTimer extends CountDownTimer {

    public final PhoneBindActivity activity;

    public PhoneBindCountDownTimer(PhoneBindActivity act) {
        // Total time is 60 000 ms, with an interval of 1 000 ms.
        super(60 * 1000L, 1000L);
        this.activity = act;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        ActivityPhoneBindBinding binding = activity.binding;
        // If binding is null this throws UninitializedPropertyAccessException instead of skipping
        // the tick.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Floor division means 30 999 ms remaining shows "30".
        String seconds = (millisUntilFinished / 1000) + "";
        binding.tvSendCode.setText(seconds);
    }

    @Override
    public void onFinish() {
        ActivityPhoneBindBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.tvSendCode.setText("");
        binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Re-enabling after the text is cleared lets the user request a new code.
        binding.tvSendCode.setEnabled(true);
    }
}
