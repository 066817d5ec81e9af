/*
 * Handles two buttons on the email login screen, picked by type. Type 0 submits a login, and any
 * other value switches to the password login screen. A submit first requires the agreement
 * checkbox to be checked. If it is, the email and password are read from the input fields and
 * posted through EasyHttp as an EmailLoginApi request, with EmailLoginHttpListener handling the
 * reply. If it is not, a toast is shown and nothing is sent.
 */
package app.login;

import android.content.Intent;
import android.view.View;

import app.databinding.EmailLoginBinding;

import com.business.api.login.EmailLoginApi;
import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginSubmitListener implements View.OnClickListener {
    public final int type;
    public final EmailLoginActivity activity;

    public EmailLoginSubmitListener(EmailLoginActivity emailLoginActivity, int type) {
        this.type = type;
        this.activity = emailLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailLoginActivity emailLoginActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The agreement gate comes before reading any field, so an unchecked box never
                // reaches the network, whatever the inputs hold.
                if (binding.cbAgreement.isChecked()) {
                    EmailLoginBinding emailBinding = emailLoginActivity.binding;
                    if (emailBinding != null) {
                        // Both values are read from the EditTexts when the click arrives, not from
                        // the email field that EmailLoginTextWatcher keeps on the activity.
                        String email = emailBinding.etEmail.getText().toString();
                        EmailLoginBinding passwordBinding = emailLoginActivity.binding;
                        if (passwordBinding != null) {
                            String password = passwordBinding.etPassword.getText().toString();
                            // The request is posted with the activity as its owner.
                            // EmailLoginHttpListener, not this method, handles the outcome.
                            EasyHttp.post(emailLoginActivity).api(new EmailLoginApi().setEmail(email).setPasswd(password)).request(new EmailLoginHttpListener(emailLoginActivity));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Toaster.show("请先阅读并同意用户协议及隐私政策");
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                // The password login screen starts before this one finishes, so Back from there
                // does not return to email login.
                emailLoginActivity.startActivity(new Intent(emailLoginActivity, PassWordLoginActivity.class));
                emailLoginActivity.finish();
                return;
            }
        }
    }
}
