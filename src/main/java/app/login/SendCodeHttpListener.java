/*
 * Handles the reply to the send-code request on ResetPassWordActivity. On success it shows a
 * toast, disables tvSendCode and starts a new ResendCodeTimer, which counts down on the label and
 * re-enables it after 60 seconds. On failure it shows the error text and leaves the control as it
 * was.
 */
package app.login;

import app.databinding.ResetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.base.net.HttpData;
import com.business.module.entrance.login.ResetPassWordActivity;
import com.hjq.http.listener.OnHttpListener;
import com.hjq.toast.Toaster;

public final class SendCodeHttpListener implements OnHttpListener<HttpData<Void>> {
    public final ResetPassWordActivity activity;

    public SendCodeHttpListener(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    @Override
    public void onHttpSuccess(HttpData<Void> result) {
        // A null result makes this check throw before the toast or any UI change.
        Intrinsics.checkNotNullParameter(result, "result");
        Toaster.show("已发送验证码");
        ResetPassWordActivity resetPassWordActivity = this.activity;
        ResetPasswordBinding phoneLoginBinding = resetPassWordActivity.binding;
        if (phoneLoginBinding != null) {
            // Disabled before the countdown starts; a disabled view receives no clicks until the
            // timer's onFinish enables it.
            phoneLoginBinding.tvSendCode.setEnabled(false);
            new ResendCodeTimer(resetPassWordActivity).start();
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    @Override
    public void onHttpFail(Exception e) {
        String message;
        if (e != null) {
            message = e.getMessage();
        } else {
            message = null;
        }
        // String.valueOf turns a missing message into the text "null".
        Toaster.show(String.valueOf(message));
    }
}
