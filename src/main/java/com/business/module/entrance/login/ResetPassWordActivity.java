/*
 * Password-reset screen. initLayout inflates the binding, and initView wires the clear, back,
 * send-code, submit and show-password controls. It also attaches three watchers that keep phone,
 * code and password current. An incoming "phone" extra pre-fills the number.
 */
package com.business.module.entrance.login;

import android.text.TextUtils;

import com.business.base.BaseActivity;

import app.databinding.ResetPasswordBinding;
import app.login.ResetCodeWatcher;
import app.login.ResetPasswordActionListener;
import app.login.ResetPasswordClickListener;
import app.login.ResetPasswordTextWatcher;
import app.login.ResetPasswordVisibilityListener;
import app.login.ResetPasswordWatcher;

/**
 * 找回密码：手机号、短信验证码和新密码，重置后需重新登录。
 */
public final class ResetPassWordActivity extends BaseActivity {

    /** Read by the click listeners before they act; nothing depends on the value. */
    public static final int clinitMarker = 0;

    public ResetPasswordBinding binding;
    /** The typed phone number, code and new password, kept up to date by the input watchers. */
    public String phone = "";
    public String code = "";
    public String password = "";

    @Override
    public int getLayoutId() {
        // Returns 0 because the binding supplies the content view.
        return 0;
    }

    @Override
    public void initLayout() {
        binding = ResetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // binding is set first, because initView reads it during the base setup.
        super.initLayout();
    }

    @Override
    public void initView() {
        // Each listener class handles two views, selected by the index.
        binding.imgDeleteCode.setOnClickListener(new ResetPasswordActionListener(this, 0));
        binding.imgBack.setOnClickListener(new ResetPasswordActionListener(this, 1));
        binding.tvSendCode.setOnClickListener(new ResetPasswordClickListener(this, 0));
        binding.btnSubmit.setOnClickListener(new ResetPasswordClickListener(this, 1));
        binding.imgDeletePhone.setOnClickListener(new ResetPasswordVisibilityListener(this, 0));
        binding.flShowPassword.setOnClickListener(new ResetPasswordVisibilityListener(this, 1));
        binding.etPhone.addTextChangedListener(new ResetPasswordTextWatcher(this));
        binding.etCode.addTextChangedListener(new ResetCodeWatcher(this));
        binding.etPassword.addTextChangedListener(new ResetPasswordWatcher(this));
        // Password login passes the number typed there as "phone".
        String phone = getIntent().getStringExtra("phone");
        // A null or empty extra leaves the field blank. The watchers are attached above, so
        // setText fires ResetPasswordTextWatcher and phone is filled as if the number had been
        // typed.
        if (!TextUtils.isEmpty(phone)) {
            binding.etPhone.setText(phone);
        }
    }

    @Override
    public void initData() {
    }
}
