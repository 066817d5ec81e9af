package app.login;

import android.view.View;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.ResetPassWordActivity;

import nc.j_2;

public final class ResetPasswordActionListener implements View.OnClickListener {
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
                // reads the static marker so the activity class is initialised
                int marker = ResetPassWordActivity.clinitMarker;
                j_2.f(resetPassWordActivity, "");
                PhoneLoginBinding binding = resetPassWordActivity.binding;
                if (binding != null) {
                    binding.etCode.setText("");
                    return;
                } else {
                    j_2.k("binding");
                    throw null;
                }
            }
            default: {
                int marker = ResetPassWordActivity.clinitMarker;
                j_2.f(resetPassWordActivity, "");
                resetPassWordActivity.finish();
                return;
            }
        }
    }
}
