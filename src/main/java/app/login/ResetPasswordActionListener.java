/*
 * Click listener for the reset-password screen with two actions picked by type. Type 0 clears the
 * verification code field. Any other value closes the screen.
 */
package app.login;

import android.view.View;

import app.databinding.ResetPasswordBinding;

import com.business.module.entrance.login.ResetPassWordActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResetPasswordActionListener implements View.OnClickListener {
    /**
     * Only 0 has its own case. Every other value finishes the activity.
     */
    public final int type;
    public final ResetPassWordActivity activity;

    public ResetPasswordActionListener(ResetPassWordActivity resetPassWordActivity, int type) {
        this.type = type;
        this.activity = resetPassWordActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ResetPassWordActivity resetPassWordActivity = this.activity;
        switch (this.type) {
            case 0: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                // A null binding means the views are not set up yet, so the click throws.
                ResetPasswordBinding binding = resetPassWordActivity.binding;
                if (binding != null) {
                    // Setting the text fires the field's TextWatchers, so any state that depends
                    // on the code is recomputed there.
                    binding.etCode.setText("");
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            default: {
                Intrinsics.checkNotNullParameter(resetPassWordActivity, "");
                resetPassWordActivity.finish();
                return;
            }
        }
    }
}
