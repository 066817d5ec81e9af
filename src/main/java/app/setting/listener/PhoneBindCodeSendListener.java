/*
 * Handles the send-code reply on the phone-binding screen. On success it shows a toast, disables
 * the send button and starts a PhoneBindCountDownTimer, which re-enables the button after 60
 * seconds. On failure it shows the error text.
 */
package app.setting.listener;

import app.databinding.ActivityPhoneBindBinding;
import com.business.base.net.HttpData;
import com.business.module.mine.setting.PhoneBindActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;
import kotlin.jvm.internal.Intrinsics;

/**
 * 手机绑定验证码发送监听器
 *
 */
public final class PhoneBindCodeSendListener implements OnHttpListener<HttpData<Object>> {

    public final PhoneBindActivity activity;

    public PhoneBindCodeSendListener(PhoneBindActivity act) {
        this.activity = act;
    }

    @Override
    public void onHttpSuccess(HttpData<Object> result) {
        // Throws if the reply is null, before any change to the UI.
        Intrinsics.checkNotNullParameter(result, "result");
        Toaster.show("已发送验证码");
        ActivityPhoneBindBinding binding = activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The button is disabled before the countdown starts, so a second request cannot be sent
        // while it runs.
        binding.tvSendCode.setEnabled(false);
        // 启动倒计时
        new PhoneBindCountDownTimer(activity).start();
    }

    @Override
    public void onHttpFail(Exception exception) {
        String msg = exception != null ? exception.getMessage() : null;
        // A null message is shown as the text "null" through String.valueOf.
        Toaster.show(String.valueOf(msg));
    }
}
