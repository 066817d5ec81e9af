/*
 * Click listener for PassWordLoginActivity with two behaviours picked by the action code. Code 0
 * inverts the agreement checkbox. Any other value opens EmailLoginActivity and then finishes the
 * current activity, so the password screen is not left under the email screen on the back stack.
 */
package app.login;

import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;

import app.databinding.PasswordLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.entrance.login.PassWordLoginActivity;

public final class PassWordLoginNavClickListener implements View.OnClickListener {
    /**
     * 0 toggles the agreement box; every other value switches to email login.
     */
    public final int action;

    public final PassWordLoginActivity activity;

    public PassWordLoginNavClickListener(PassWordLoginActivity passWordLoginActivity, int action) {
        this.action = action;
        this.activity = passWordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PassWordLoginActivity this_updateActionBar = this.activity;
                Intrinsics.checkNotNullParameter(this_updateActionBar, "");
                PasswordLoginBinding binding = this_updateActionBar.binding;
                if (binding != null) {
                    CompoundButton agreementCheckBox = binding.agreementCheckBox;
                    // Reads the current state and writes its opposite, so each click flips the box
                    // once.
                    agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PassWordLoginActivity this_updateActionBar2 = this.activity;
                Intrinsics.checkNotNullParameter(this_updateActionBar2, "");
                // The new screen is started before this one finishes, while the activity is still
                // valid as the Intent's context.
                this_updateActionBar2.startActivity(new Intent(this_updateActionBar2, EmailLoginActivity.class));
                this_updateActionBar2.finish();
                return;
        }
    }
}
