/*
 * Runs the two network actions of the reset-password screen, picked by type. Type 0 requests a
 * verification code for the activity's phone number with the type "reset", but only while the
 * send-code label is enabled, and SendCodeHttpListener handles the reply. Any other type sends the
 * phone, code and new password held on the activity as a ResetPwdApi request handled by
 * ResetPasswordHttpListener, unless the password fails a pattern check, in which case only a toast
 * is shown.
 */
package app.login;

import android.view.View;

import app.databinding.ResetPasswordBinding;

import com.business.api.login.ResetPwdApi;
import com.business.api.login.SignCodeApi;
import com.business.module.entrance.login.ResetPassWordActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import java.util.regex.Pattern;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordClickListener implements View.OnClickListener {
    public final int type;
    public final ResetPassWordActivity activity;

    public ResetPasswordClickListener(ResetPassWordActivity resetPassWordActivity, int type) {
        this.type = type;
        this.activity = resetPassWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPassWordActivity resetPassWordActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                ResetPasswordBinding binding = resetPassWordActivity.binding;
                if (binding != null) {
                    // The label's enabled state acts as a guard: when it is disabled, a click does
                    // nothing.
                    if (binding.tvSendCode.isEnabled()) {
                        // The phone sent here is the activity's field, which
                        // ResetPasswordTextWatcher keeps up to date, not a fresh read of the input
                        // view.
                        EasyHttp.post(resetPassWordActivity).api(new SignCodeApi().setTel(resetPassWordActivity.phone).setType("reset")).request(new SendCodeHttpListener(resetPassWordActivity));
                        return;
                    }
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                // The check runs before any request, so a password that matches the pattern never
                // reaches the network.
                if (Pattern.matches("", resetPassWordActivity.password)) {
                    Toaster.show("不支持的字符");
                    return;
                } else {
                    // Phone, code and password all come from fields on the activity, and the reply
                    // is handled entirely by ResetPasswordHttpListener.
                    EasyHttp.post(resetPassWordActivity).api(new ResetPwdApi().setTel(resetPassWordActivity.phone).setCode(resetPassWordActivity.code).setNewPwd(resetPassWordActivity.password)).request(new ResetPasswordHttpListener(resetPassWordActivity));
                    return;
                }
            }
        }
    }
}
