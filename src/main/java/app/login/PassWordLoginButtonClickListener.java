/*
 * One click listener class serves two buttons of PassWordLoginActivity, chosen by the action code
 * given at construction. Action 0 submits a login: it requires the agreement checkbox to be
 * ticked, then sends a LoginApi POST through EasyHttp with the phone and password fields and
 * passes the reply to PasswordLoginCallback. Any other action opens ResetPassWordActivity and
 * passes the activity's stored phone under the "phone" extra. Both paths need the binding to be
 * set.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.databinding.PasswordLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.api.login.LoginApi;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.entrance.login.ResetPassWordActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

public final class PassWordLoginButtonClickListener implements View.OnClickListener {
    /**
     * 0 selects login; every other value selects password reset.
     */
    public final int action;

    public final PassWordLoginActivity activity;

    public PassWordLoginButtonClickListener(PassWordLoginActivity passWordLoginActivity, int action) {
        this.action = action;
        this.activity = passWordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PassWordLoginActivity this_doLogin = this.activity;
                Intrinsics.checkNotNullParameter(this_doLogin, "");
                PasswordLoginBinding binding = this_doLogin.binding;
                if (binding != null) {
                    // While the agreement box is unticked, no request is sent and only the toast
                    // appears.
                    if (!binding.agreementCheckBox.isChecked()) {
                        Toaster.show("请先阅读并同意用户协议及隐私政策");
                        return;
                    }
                    PasswordLoginBinding binding2 = this_doLogin.binding;
                    if (binding2 != null) {
                        String phone = binding2.phoneInput.getText().toString();
                        PasswordLoginBinding binding3 = this_doLogin.binding;
                        if (binding3 != null) {
                            // Phone and password are read from the input fields at click time, not
                            // from the activity's stored copies, and their lengths are not checked
                            // here.
                            EasyHttp.post(this_doLogin).api(new LoginApi().setTel(phone).setPasswd(binding3.passwordInput.getText().toString())).request(new PasswordLoginCallback(this_doLogin));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PassWordLoginActivity this_onResetPassword = this.activity;
                Intrinsics.checkNotNullParameter(this_onResetPassword, "");
                Intent intent = new Intent(this_onResetPassword, ResetPassWordActivity.class);
                // Passes the activity's phone field, which may differ from the visible input if it
                // was not kept in step.
                intent.putExtra("phone", this_onResetPassword.phone);
                this_onResetPassword.startActivity(intent);
                return;
        }
    }
}
