/*
 * E-mail and password login screen. initLayout inflates the view binding and makes it the content
 * view. initView then wires each control to a listener or text watcher from app.login and draws
 * the agreement links through AgreementText. The two watchers keep the public email and password
 * fields in step with the inputs.
 */
package com.business.module.entrance.login;

import com.business.base.BaseActivity;

import app.databinding.EmailLoginBinding;
import app.login.EmailInputWatcher;
import app.login.EmailLoginActionListener;
import app.login.EmailLoginSubmitListener;
import app.login.EmailLoginSwitchListener;
import app.login.EmailLoginTextWatcher;
import app.login.EmailPasswordVisibilityListener;
import app.login.PrivacyPolicySpan;
import app.login.UserAgreementSpan;

/**
 * 邮箱登录：邮箱加密码，可转到密码登录、验证码登录。
 */
public final class EmailLoginActivity extends BaseActivity {

    /** Read by the click listeners and watchers before they act; nothing depends on the values. */
    public static final int clinitMarker = 0;
    public static final int flag = 0;

    public EmailLoginBinding binding;
    /** The typed e-mail and password, kept up to date by the input watchers. */
    public String email = "";
    public String password = "";

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from the binding inflated in initLayout, not
        // from a layout resource.
        return 0;
    }

    @Override
    public void initLayout() {
        binding = EmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // binding is assigned before the base setup runs, and initView dereferences it, so this
        // order must stay.
        super.initLayout();
    }

    @Override
    public void initView() {
        // One listener class serves two or three views on this screen, told apart only by the
        // index passed along with the activity.
        binding.imgDeletePhone.setOnClickListener(new EmailLoginActionListener(this, 0));
        binding.flAgreement.setOnClickListener(new EmailLoginActionListener(this, 1));
        binding.imgBack.setOnClickListener(new EmailLoginActionListener(this, 2));
        binding.btnLogin.setOnClickListener(new EmailLoginSubmitListener(this, 0));
        binding.tvPasswordLogin.setOnClickListener(new EmailLoginSubmitListener(this, 1));
        binding.tvAgreement.setOnClickListener(new EmailLoginSwitchListener(this, 0));
        binding.tvPhoneLogin.setOnClickListener(new EmailLoginSwitchListener(this, 1));
        binding.imgDeletePass.setOnClickListener(new EmailPasswordVisibilityListener(this, 0));
        binding.flShowPassword.setOnClickListener(new EmailPasswordVisibilityListener(this, 1));
        binding.etEmail.addTextChangedListener(new EmailLoginTextWatcher(this));
        binding.etPassword.addTextChangedListener(new EmailInputWatcher(this));
        // Each factory receives a URL holder that AgreementText fills from storage before calling
        // it.
        AgreementText.apply(binding.tvAgreement, url -> new UserAgreementSpan(this, url), url -> new PrivacyPolicySpan(this, url));
    }

    @Override
    public void initData() {
    }
}
