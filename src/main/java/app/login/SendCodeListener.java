/*
 * Handles the reply to a verification-code request on the phone login screen. A failure shows the
 * exception message as a toast. A success shows a confirmation, disables the send-code label, and
 * starts a new CodeCountDownTimer, which enables the label again when the countdown ends.
 */
package app.login;

import app.databinding.PhoneLoginBinding;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class SendCodeListener implements OnHttpListener<HttpData<Object>> {
    public final PhoneLoginActivity activity;

    public SendCodeListener(PhoneLoginActivity phoneLoginActivity) {
        this.activity = phoneLoginActivity;
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpFail(Exception exc) {
        // A null exception passes null to the toast.
        Toaster.show(exc != null ? exc.getMessage() : null);
    }

    @Override // com.hjq.http.listener.OnHttpListener
    public void onHttpSuccess(HttpData<Object> httpData) {
        // A null reply throws here before anything is shown.
        Intrinsics.checkNotNullParameter(httpData, "result");
        Toaster.show("已发送验证码");
        PhoneLoginActivity phoneLoginActivity = this.activity;
        PhoneLoginBinding binding = phoneLoginActivity.binding;
        if (binding != null) {
            // The label is disabled before the timer starts, so it cannot be tapped during the
            // countdown. Each success creates a new timer object.
            binding.tvSendCode.setEnabled(false);
            new CodeCountDownTimer(phoneLoginActivity).start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
