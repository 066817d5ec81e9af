/*
 * Serves three controls on the email login screen from one click listener, picking the action by
 * the type given at construction. Type 0 clears the email field, type 1 flips the agreement
 * checkbox, and any other value closes the screen. Each case reads the activity's binding when the
 * click arrives and throws if it is still null, so the listener must only be attached after the
 * binding is set.
 */
package app.login;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.EmailLoginBinding;

import com.business.module.entrance.login.EmailLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginActionListener implements View.OnClickListener {
    /**
     * Fixed at construction. Values other than 0 and 1 all take the default branch, which finishes
     * the activity.
     */
    public final int type;
    public final EmailLoginActivity activity;

    public EmailLoginActionListener(EmailLoginActivity emailLoginActivity, int type) {
        this.type = type;
        this.activity = emailLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailLoginActivity emailLoginActivity = this.activity;
        switch (this.type) {
            case 0: {
                // This throws if the activity reference is null, before any view is touched.
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding != null) {
                    // Setting the text fires the field's TextWatchers, so state derived from the
                    // email, such as button enabling, is recomputed there and not here.
                    binding.etEmail.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            case 1: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding != null) {
                    // The box is flipped from its current state, so two clicks return it to where
                    // it started.
                    CompoundButton cbAgreement = binding.cbAgreement;
                    cbAgreement.setChecked(!cbAgreement.isChecked());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                emailLoginActivity.finish();
                return;
            }
        }
    }
}
