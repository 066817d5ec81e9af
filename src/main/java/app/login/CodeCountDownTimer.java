/*
 * Runs a sixty-second countdown in one-second ticks for the phone login screen. Each tick shows
 * the whole seconds left on the send-code label, and the finish clears the label and enables it
 * again.
 */
package app.login;

import android.os.CountDownTimer;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class CodeCountDownTimer extends CountDownTimer {
    public final PhoneLoginActivity activity;

    public CodeCountDownTimer(PhoneLoginActivity phoneLoginActivity) {
        // The first argument is the total time in milliseconds (60000) and the second is the tick
        // interval (1000).
        super(60000L, 1000L);
        this.activity = phoneLoginActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        PhoneLoginBinding binding = this.activity.binding;
        // A null binding means the activity's views are not set up yet, so this throws instead of
        // silently skipping the tick.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Integer division drops the fraction. For example, 45300 ms left shows 45.
        binding.tvSendCode.setText((millisUntilFinished / 1000) + "");
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        PhoneLoginBinding binding = this.activity.binding;
        // Clearing the text and enabling the label lets the user request another code.
        // SendCodeListener disabled the label before starting this timer.
        if (binding != null) {
            binding.tvSendCode.setText("");
            PhoneLoginBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                currentBinding.tvSendCode.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
