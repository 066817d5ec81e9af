/*
 * Handles the phone-login submit and agreement clicks chosen by actionId. An id of 0 sends a
 * code-login request once the agreement box is checked, and any other value toggles that box. The
 * request takes phone and code straight from the input views at click time and passes the reply to
 * a LoginResultListener bound to the activity.
 */
package app.login;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.PhoneLoginBinding;

import com.business.api.login.CodeLoginApi;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.hjq.http.EasyHttp;
import com.hjq.toast.Toaster;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginSubmitClickListener implements View.OnClickListener {
    public final int actionId;
    public final PhoneLoginActivity activity;

    public PhoneLoginSubmitClickListener(PhoneLoginActivity activity, int n) {
        this.actionId = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        // Any nonzero id, not only 1, takes the toggle branch.
        if (n != 0) {
            n = PhoneLoginActivity.phoneLoginId;
            Intrinsics.checkNotNullParameter(this.activity, "");
            PhoneLoginBinding phoneLoginBinding = this.activity.binding;
            if (phoneLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            CompoundButton checkBox = phoneLoginBinding.agreementCheckBox;
            // Flips the box on each click, so two clicks return it to where it started.
            checkBox.setChecked(!checkBox.isChecked());
        } else {
            n = PhoneLoginActivity.phoneLoginId;
            Intrinsics.checkNotNullParameter(this.activity, "");
            PhoneLoginBinding phoneLoginBinding = this.activity.binding;
            if (phoneLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // If the box is unchecked, a toast asks the user to first read and agree to the user
            // agreement and privacy policy, and no request is made.
            if (!phoneLoginBinding.agreementCheckBox.isChecked()) {
                Toaster.show("请先阅读并同意用户协议及隐私政策");
                return;
            }
            PhoneLoginBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // No length or format check is made here; the texts read from the views go to
            // CodeLoginApi as they stand.
            String phone = phoneLoginBinding2.phoneInput.getText().toString();
            PhoneLoginBinding phoneLoginBinding3 = this.activity.binding;
            if (phoneLoginBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            String code = phoneLoginBinding3.codeInput.getText().toString();
            EasyHttp.post(this.activity).api(new CodeLoginApi().setTel(phone).setCode(code)).request(new LoginResultListener(this.activity));
        }
    }
}
