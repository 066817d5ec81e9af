/*
 * A 60-second countdown that drives the resend-code control on ResetPassWordActivity. Once per
 * second it writes the remaining whole seconds into tvSendCode. When it finishes, it clears the
 * label and enables the control again. SendCodeHttpListener disables the control and starts a new
 * timer after a code is sent.
 */
package app.login;

import android.os.CountDownTimer;

import app.databinding.ResetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.ResetPassWordActivity;

public final class ResendCodeTimer extends CountDownTimer {
    public final ResetPassWordActivity activity;

    @Override // android.os.CountDownTimer
    public void onFinish() {
        // The binding is read from the activity when the countdown ends, so it must still be set
        // then.
        ResetPasswordBinding phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding != null) {
            phoneLoginBinding.tvSendCode.setText("");
            ResetPasswordBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 != null) {
                // Re-enables the control that was disabled when the countdown started.
                phoneLoginBinding2.tvSendCode.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public ResendCodeTimer(ResetPassWordActivity resetPassWordActivity) {
        // 60000 ms in total, with a tick every 1000 ms.
        super(60000, 1000);
        this.activity = resetPassWordActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j6) {
        ResetPasswordBinding phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding != null) {
            // Integer division drops the fraction, so 59400 ms left shows 59.
            phoneLoginBinding.tvSendCode.setText((j6 / 1000) + "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
