/*
 * Handles the reply to the SMS code request on the phone change screen. On success it disables the
 * get-code button and starts a 60-second countdown on it; on failure it shows the error text.
 */
package app.setting.listener;

import app.databinding.ActivityPhoneChangeSecondBinding;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.PhoneChangeSecondActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class SendCodeListener implements OnHttpListener<HttpData<Object>> {
    public final PhoneChangeSecondActivity activity;

    public SendCodeListener(PhoneChangeSecondActivity self) {
        this.activity = self;
    }

    public final void onHttpSuccess(HttpData<Object> obj) {
        Intrinsics.checkNotNullParameter((HttpData) obj, "result");
        Toaster.show("已发送验证码");
        PhoneChangeSecondActivity self = this.activity;
        ActivityPhoneChangeSecondBinding activityPhoneChangeSecondBinding = self.binding;
        if (activityPhoneChangeSecondBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button is disabled before the timer starts, and SmsCountDownTimer.onFinish enables
        // it again, so it cannot trigger a new request during the countdown.
        activityPhoneChangeSecondBinding.tvGetCode.setEnabled(false);
        new SmsCountDownTimer(self).start();
    }

    public final void onHttpFail(Exception exc) {
        Toaster.show(String.valueOf(exc != null ? exc.getMessage() : null));
    }
}
