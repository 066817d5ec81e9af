/*
 * Handles two phone-login clicks chosen by actionId. An id of 0 empties the verification-code
 * input, and any other value closes the activity.
 */
package app.login;

import android.view.View;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneLoginCodeClickListener implements View.OnClickListener {
    public final int actionId;
    public final PhoneLoginActivity activity;

    public PhoneLoginCodeClickListener(PhoneLoginActivity activity, int n) {
        this.actionId = n;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int n = this.actionId;
        // Any nonzero id finishes the activity, not just 1.
        if (n != 0) {
            n = PhoneLoginActivity.phoneLoginId;
            Intrinsics.checkNotNullParameter(this.activity, "");
            this.activity.finish();
        } else {
            n = PhoneLoginActivity.phoneLoginId;
            Intrinsics.checkNotNullParameter(this.activity, "");
            // Binding must be initialized before the click, or this throws.
            PhoneLoginBinding phoneLoginBinding = this.activity.binding;
            if (phoneLoginBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Only the view's text is set; this listener does not write the activity's code field
            // itself.
            phoneLoginBinding.codeInput.setText("");
        }
    }
}
