/*
 * Password-setting screen. initLayout inflates the binding. initView hooks the clear and skip
 * controls to SetPasswordClickListener by index, and the show-password frame and submit button to
 * the shared ClickDispatcher and ActionClickListener. The input gets a watcher that keeps password
 * current.
 */
package com.business.module.entrance.login;

import com.business.base.BaseActivity;

import app.click.ActionClickListener;
import app.databinding.SetPasswordBinding;
import app.login.SetPasswordClickListener;
import app.login.SetPasswordWatcher;
import app.ui.ClickDispatcher;

/**
 * 设置密码：验证码首次登录后设置登录密码，可跳过。
 */
public final class SetPassWordActivity extends BaseActivity {

    /** Read by the click listeners before they act; nothing depends on the values. */
    public static final int flag = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_ID = 0;

    public SetPasswordBinding binding;
    /** The typed password, kept up to date by the input watcher. */
    public String password = "";

    @Override
    public int getLayoutId() {
        // Returns 0 because the binding, not a resource id, provides the layout.
        return 0;
    }

    @Override
    public void initLayout() {
        binding = SetPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        binding.imgDeletePass.setOnClickListener(new SetPasswordClickListener(this, 0));
        binding.tvSkip.setOnClickListener(new SetPasswordClickListener(this, 1));
        // ClickDispatcher and ActionClickListener take their number first and the activity second,
        // the reverse of the screen-specific listeners.
        binding.flShowPassword.setOnClickListener(new ClickDispatcher(4, this));
        binding.submitButton.setOnClickListener(new ActionClickListener(5, this));
        binding.passwordInput.addTextChangedListener(new SetPasswordWatcher(this));
    }

    @Override
    public void initData() {
    }
}
