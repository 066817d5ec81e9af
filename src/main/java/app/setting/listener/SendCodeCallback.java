/*
 * Reacts to the send-code request from PhoneChangeActivity. On success it shows a fixed toast,
 * disables the get-code button and starts a SendCodeTimer; on failure it toasts the exception's
 * message.
 */
package app.setting.listener;

import app.databinding.ActivityPhoneChangeBinding;

import com.business.base.net.HttpData;
import com.business.module.mine.setting.PhoneChangeActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class SendCodeCallback implements OnHttpListener<HttpData<Object>> {
    public final PhoneChangeActivity activity;

    public SendCodeCallback(PhoneChangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onHttpSuccess(HttpData<Object> obj) {
        HttpData result = (HttpData) obj;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(result, "result");
        Toaster.show("已发送验证码");
        PhoneChangeActivity activity = this.activity;
        ActivityPhoneChangeBinding binding = activity.binding;
        if (binding != null) {
            // The button is disabled before the countdown starts, so it takes no taps while the
            // countdown runs; SendCodeTimer enables it again in onFinish.
            binding.tvGetCode.setEnabled(false);
            new SendCodeTimer(activity).start();
            return;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public final void onHttpFail(Exception e) {
        Toaster.show(e != null ? e.getMessage() : null);
    }
}
