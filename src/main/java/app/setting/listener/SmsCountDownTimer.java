/*
 * Runs the 60-second resend countdown on the get-code button of the phone change screen, ticking
 * once per second. Each tick writes the remaining whole seconds. At the end the button text asks
 * for a new code and the button is enabled again.
 */
package app.setting.listener;

import android.os.CountDownTimer;

import app.databinding.ActivityPhoneChangeSecondBinding;

import com.business.module.mine.setting.PhoneChangeSecondActivity;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCountDownTimer extends CountDownTimer {
    public final PhoneChangeSecondActivity activity;

    public SmsCountDownTimer(PhoneChangeSecondActivity self) {
        // 60000 ms in total with a 1000 ms interval gives about 60 ticks.
        super(60000L, 1000L);
        this.activity = self;
    }

    public final void onFinish() {
        PhoneChangeSecondActivity self = this.activity;
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding = self.binding;
        if (activityPhoneChangeSecondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityPhoneChangeSecondBinding.tvGetCode.setText("请重新获取");
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding2 = self.binding;
        if (activityPhoneChangeSecondBinding2 != null) {
            activityPhoneChangeSecondBinding2.tvGetCode.setEnabled(true);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }

    public final void onTick(long millisUntilFinished) {
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding = this.activity.binding;
        if (activityPhoneChangeSecondBinding != null) {
            // Integer division drops the remainder: 59400 ms left shows "59S", and 999 ms left
            // shows "0S".
            activityPhoneChangeSecondBinding.tvGetCode.setText((millisUntilFinished / 1000) + "S");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
