/*
 * Click listener for the email login screen with two actions picked by type. Type 0 flips the
 * agreement checkbox. Any other value opens the phone login screen and finishes the email screen.
 */
package app.login;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.EmailLoginBinding;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;

import kotlin.jvm.internal.Intrinsics;

public final class EmailLoginSwitchListener implements View.OnClickListener {
    /**
     * Only 0 has its own case. Every other value switches screens.
     */
    public final int type;
    public final EmailLoginActivity activity;

    public EmailLoginSwitchListener(EmailLoginActivity emailLoginActivity, int type) {
        this.type = type;
        this.activity = emailLoginActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        EmailLoginActivity emailLoginActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(emailLoginActivity, "");
                // A null binding means the views are not set up yet. The click throws instead of
                // being ignored.
                EmailLoginBinding binding = emailLoginActivity.binding;
                if (binding != null) {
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
                // The new screen is started first and this one is finished after, so phone login
                // takes this screen's place on the back stack.
                Intent intent = new Intent(emailLoginActivity, PhoneLoginActivity.class);
                emailLoginActivity.startActivity(intent);
                emailLoginActivity.finish();
                return;
            }
        }
    }
}
