/*
 * Runs a 60-second countdown on PhoneChangeActivity's get-code button, ticking once a second. Each
 * tick shows the remaining seconds, and when the countdown ends a fixed label replaces them and
 * the button is enabled again.
 */
package app.setting.listener;

import android.os.CountDownTimer;

import app.databinding.ActivityPhoneChangeBinding;

import com.business.module.mine.setting.PhoneChangeActivity;

public final class SendCodeTimer extends CountDownTimer {
    public final PhoneChangeActivity activity;

    public SendCodeTimer(PhoneChangeActivity activity) {
        super(60000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        ActivityPhoneChangeBinding binding = this.activity.binding;
        if (binding != null) {
            // This replaces the last seconds label with fixed text, then enables the button that
            // SendCodeCallback disabled; a null binding throws instead.
            binding.tvGetCode.setText("请重新获取");
            ActivityPhoneChangeBinding binding2 = this.activity.binding;
            if (binding2 != null) {
                binding2.tvGetCode.setEnabled(true);
                return;
            }
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        ActivityPhoneChangeBinding binding = this.activity.binding;
        if (binding != null) {
            // Integer division truncates, so 59999 ms shows "59S" and 999 ms shows "0S".
            binding.tvGetCode.setText((millisUntilFinished / ((long) 1000)) + "S");
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
