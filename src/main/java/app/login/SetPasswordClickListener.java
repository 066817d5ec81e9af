/*
 * Click listener for SetPassWordActivity, chosen by the action code given at construction. Code 0
 * clears the password input; any other value opens HomeActivity. Going home starts the new screen
 * without finishing this one.
 */
package app.login;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.databinding.SetPasswordBinding;
import kotlin.jvm.internal.Intrinsics;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.login.SetPassWordActivity;

public final class SetPasswordClickListener implements View.OnClickListener {

    /**
     * 0 clears the password; every other value goes to the home screen.
     */
    public final int action;

    public final SetPassWordActivity activity;

    public SetPasswordClickListener(SetPassWordActivity setPassWordActivity, int action) {
        this.action = action;
        this.activity = setPassWordActivity;
    }

    @Override
    public final void onClick(View view) {
        SetPassWordActivity this_setDeleteButton;
        switch (action) {
            case 0:
                this_setDeleteButton = this.activity;
                Intrinsics.checkNotNullParameter(this_setDeleteButton, "");
                SetPasswordBinding binding = this_setDeleteButton.binding;
                if (binding != null) {
                    // setText notifies any TextWatcher attached to the password field.
                    binding.passwordInput.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            default:
                this_setDeleteButton = this.activity;
                Intrinsics.checkNotNullParameter(this_setDeleteButton, "");
                Intent intent = new Intent(this_setDeleteButton.getContext(), HomeActivity.class);
                // Starting an activity from a context that is not an Activity requires
                // FLAG_ACTIVITY_NEW_TASK, so the flag is added only in that case.
                if (!(this_setDeleteButton.getContext() instanceof Activity)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                }
                this_setDeleteButton.startActivity(intent);
        }
    }

}
