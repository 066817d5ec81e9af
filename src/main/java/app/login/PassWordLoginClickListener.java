/*
 * Click listener for PassWordLoginActivity whose behaviour is fixed by the action code given at
 * construction. Code 0 clears the phone input, code 1 flips the agreement checkbox, and any other
 * value closes the activity. Cases 0 and 1 read the binding and throw
 * UninitializedPropertyAccessException if it is not set yet.
 */
package app.login;

import android.view.View;
import android.widget.CompoundButton;

import app.databinding.PasswordLoginBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.login.PassWordLoginActivity;

public final class PassWordLoginClickListener implements View.OnClickListener {
    /**
     * 0, 1, or any other value for the default branch.
     */
    public final int action;

    public final PassWordLoginActivity activity;

    public PassWordLoginClickListener(PassWordLoginActivity passWordLoginActivity, int action) {
        this.action = action;
        this.activity = passWordLoginActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                PassWordLoginActivity this_setBottomLink = this.activity;
                Intrinsics.checkNotNullParameter(this_setBottomLink, "");
                PasswordLoginBinding binding = this_setBottomLink.binding;
                if (binding != null) {
                    // setText notifies any TextWatcher attached to the field, just as typing does.
                    binding.phoneInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            case 1:
                PassWordLoginActivity this_setBottomLink2 = this.activity;
                Intrinsics.checkNotNullParameter(this_setBottomLink2, "");
                PasswordLoginBinding binding2 = this_setBottomLink2.binding;
                if (binding2 != null) {
                    CompoundButton agreementCheckBox = binding2.agreementCheckBox;
                    // Inverts the current state, so two clicks bring it back. setChecked also
                    // notifies any checked-change listener on the box.
                    agreementCheckBox.setChecked(!agreementCheckBox.isChecked());
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                PassWordLoginActivity this_setBottomLink3 = this.activity;
                Intrinsics.checkNotNullParameter(this_setBottomLink3, "");
                // Closes the screen without sending anything or touching the binding.
                this_setBottomLink3.finish();
                return;
        }
    }
}
