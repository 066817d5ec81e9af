package app.login;

import android.os.CountDownTimer;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.PhoneLoginActivity;

import nc.j_2;

public final class CodeCountDownTimer extends CountDownTimer {
    public final PhoneLoginActivity activity;

    public CodeCountDownTimer(PhoneLoginActivity phoneLoginActivity) {
        super(60000L, 1000L);
        this.activity = phoneLoginActivity;
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millisUntilFinished) {
        PhoneLoginBinding binding = this.activity.binding;
        if (binding == null) {
            j_2.k("binding");
            throw null;
        }
        binding.tvSendCode.setText((millisUntilFinished / 1000) + "");
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        PhoneLoginBinding binding = this.activity.binding;
        if (binding != null) {
            binding.tvSendCode.setText("");
            PhoneLoginBinding currentBinding = this.activity.binding;
            if (currentBinding != null) {
                currentBinding.tvSendCode.setEnabled(true);
            } else {
                j_2.k("binding");
                throw null;
            }
        } else {
            j_2.k("binding");
            throw null;
        }
    }
}
