/*
 * Serves as one click handler for several phone-login views, with actionId picking the action when
 * the listener is built. An id of 0 requests an SMS code, 1 switches to password login, and any
 * other value toggles the agreement checkbox. Every action goes through the activity's view
 * binding, which must be initialized before a click.
 */
package app.login;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.PhoneLoginBinding;

import com.business.api.login.SignCodeApi;
import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.hjq.http.EasyHttp;
import com.hjq.http.request.HttpRequest;
import com.hjq.http.request.PostRequest;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginClickListener implements View.OnClickListener {
    /**
     * Fixed per instance, so each view gets its own listener built with the id for its action.
     */
    public final int actionId;
    public final PhoneLoginActivity activity;

    public PhoneLoginClickListener(PhoneLoginActivity activity, int n) {
        this.actionId = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        if (n != 0) {
            // Every id other than 0 and 1 lands here, so an unknown id toggles the checkbox
            // instead of being ignored.
            if (n != 1) {
                Intrinsics.checkNotNullParameter(this.activity, "");
                PhoneLoginBinding phoneLoginBinding = this.activity.binding;
                if (phoneLoginBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                CompoundButton checkBox = phoneLoginBinding.agreementCheckBox;
                checkBox.setChecked(!checkBox.isChecked());
            } else {
                n = PhoneLoginActivity.phoneLoginId;
                Intrinsics.checkNotNullParameter(this.activity, "");
                // Launches the password screen, then finishes this one so it is not left behind
                // it.
                this.activity.startActivity(new Intent(this.activity, PassWordLoginActivity.class));
                this.activity.finish();
            }
        } else {
            n = PhoneLoginActivity.phoneLoginId;
            Intrinsics.checkNotNullParameter(this.activity, "");
            PhoneLoginBinding phoneLoginBinding = this.activity.binding;
            if (phoneLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // While the send-code view is disabled a click does nothing, so no code request is
            // sent.
            if (!phoneLoginBinding.tvSendCode.isEnabled()) return;
            HttpRequest request = EasyHttp.post(this.activity);
            SignCodeApi signCodeApi = new SignCodeApi();
            // The phone number is read from the input view at click time and tagged with type
            // "sign". The reply is handed to a SendCodeListener bound to this activity.
            PhoneLoginBinding phoneLoginBinding2 = this.activity.binding;
            if (phoneLoginBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((PostRequest) request.api(signCodeApi.setTel(phoneLoginBinding2.phoneInput.getText().toString()).setType("sign")))
                    .request(new SendCodeListener(this.activity));
        }
    }
}
