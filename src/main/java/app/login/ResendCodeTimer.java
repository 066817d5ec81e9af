package app.login;

import android.os.CountDownTimer;

import app.databinding.PhoneLoginBinding;
import app.util.Intrinsics;

import com.business.module.entrance.login.ResetPassWordActivity;

public final class ResendCodeTimer extends CountDownTimer {
    public final ResetPassWordActivity activity;

    @Override // android.os.CountDownTimer
    public void onFinish() {
        PhoneLoginBinding phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding != null) {
            phoneLoginBinding.sendCodeButton.setText("");
            PhoneLoginBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 != null) {
                phoneLoginBinding2.sendCodeButton.setEnabled(true);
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
        super(60000, 1000);
        this.activity = resetPassWordActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long j6) {
        PhoneLoginBinding phoneLoginBinding = this.activity.binding;
        if (phoneLoginBinding != null) {
            phoneLoginBinding.sendCodeButton.setText((j6 / 1000) + "");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
