/*
 * Phone-number and password login screen. The binding is inflated in initLayout and becomes the
 * content view, and initView attaches the listeners, two text watchers and the agreement spans.
 * PhoneInputWatcher and PasswordInputWatcher fill phone and password as the user types, and both
 * fields are public so code outside the class can read them.
 */
package com.business.module.entrance.login;

import com.business.base.BaseActivity;

import app.databinding.PasswordLoginBinding;
import app.login.LoginAgreementSpan;
import app.login.LoginPolicySpan;
import app.login.PassWordLoginButtonClickListener;
import app.login.PassWordLoginClickListener;
import app.login.PassWordLoginNavClickListener;
import app.login.PasswordInputWatcher;
import app.login.PasswordVisibilityToggle;
import app.login.PhoneInputWatcher;

/**
 * 密码登录：手机号加密码，可转到邮箱登录、找回密码。
 */
public final class PassWordLoginActivity extends BaseActivity {

    /** Read by the click listeners before they act; nothing depends on the value. */
    public static final int flag = 0;

    public PasswordLoginBinding binding;
    /** The typed phone number and password, kept up to date by the input watchers. */
    public String phone = "";
    public String password = "";

    @Override
    public int getLayoutId() {
        // No resource id is used, because the view binding supplies the content view.
        return 0;
    }

    @Override
    public void initLayout() {
        binding = PasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // setContentView and the binding assignment come before super.initLayout, because initView
        // relies on binding already existing.
        super.initLayout();
    }

    @Override
    public void initView() {
        // The index after the activity separates views that share a listener class. Here 0 is the
        // login button and 1 the forgot-password link.
        binding.loginButton.setOnClickListener(new PassWordLoginButtonClickListener(this, 0));
        binding.tvForgetPassword.setOnClickListener(new PassWordLoginButtonClickListener(this, 1));
        binding.imgDeletePhone.setOnClickListener(new PassWordLoginClickListener(this, 0));
        binding.flAgreement.setOnClickListener(new PassWordLoginClickListener(this, 1));
        binding.imgBack.setOnClickListener(new PassWordLoginClickListener(this, 2));
        binding.tvAgreement.setOnClickListener(new PassWordLoginNavClickListener(this, 0));
        binding.tvEmailLogin.setOnClickListener(new PassWordLoginNavClickListener(this, 1));
        binding.imgDeletePass.setOnClickListener(new PasswordVisibilityToggle(this, 0));
        binding.flShowPassword.setOnClickListener(new PasswordVisibilityToggle(this, 1));
        binding.phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        binding.passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
        // Builds the same agreement line as the other login screens, using this screen's span
        // classes.
        AgreementText.apply(binding.tvAgreement, url -> new LoginAgreementSpan(this, url), url -> new LoginPolicySpan(this, url));
    }

    @Override
    public void initData() {
    }
}
