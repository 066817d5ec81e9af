package app.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import app.databinding.PhoneLoginBinding;

import com.business.module.entrance.login.ResetPassWordActivity;

import nc.j_2;
import uc.i_2;

public final class ResetPasswordTextWatcher implements TextWatcher {
    public final ResetPassWordActivity activity;

    public ResetPasswordTextWatcher(ResetPassWordActivity resetPassWordActivity) {
        this.activity = resetPassWordActivity;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        String string = String.valueOf(editable);
        ResetPassWordActivity resetPassWordActivity = this.activity;
        resetPassWordActivity.getClass();
        resetPassWordActivity.phone = string;
        PhoneLoginBinding binding = resetPassWordActivity.binding;
        if (binding == null) {
            j_2.k("binding");
            throw null;
        }
        boolean canSendCode = false;
        if (string.length() == 11) {
            PhoneLoginBinding codeBinding = resetPassWordActivity.binding;
            if (codeBinding == null) {
                j_2.k("binding");
                throw null;
            }
            CharSequence text = codeBinding.tvSendCode.getText();
            j_2.e(text, "getText(...)");
            canSendCode = !i_2.J0(text, "");
        }
        binding.tvSendCode.setEnabled(canSendCode);
        PhoneLoginBinding submitBinding = resetPassWordActivity.binding;
        if (submitBinding == null) {
            j_2.k("binding");
            throw null;
        }
        boolean canSubmit = false;
        if (resetPassWordActivity.code.length() == 6 && resetPassWordActivity.phone.length() == 11) {
            PhoneLoginBinding passwordBinding = resetPassWordActivity.binding;
            if (passwordBinding == null) {
                j_2.k("binding");
                throw null;
            }
            canSubmit = passwordBinding.etPassword.getText().length() >= 8;
        }
        submitBinding.btnSubmit.setEnabled(canSubmit);
        PhoneLoginBinding iconBinding = resetPassWordActivity.binding;
        if (iconBinding == null) {
            j_2.k("binding");
            throw null;
        }
        View imgDeletePhone = (ImageView) iconBinding.imgDeletePhone;
        j_2.e(imgDeletePhone, "imgDeletePhone");
        boolean hasPhone = resetPassWordActivity.phone.length() > 0;
        imgDeletePhone.setVisibility(hasPhone ? 0 : 8);
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
