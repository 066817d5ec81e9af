package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.click.UserSession;
import app.databinding.EditPassWordBinding;
import app.setting.listener.EditPasswordActionListener;
import app.setting.listener.EditPasswordClickListener;
import app.setting.listener.NewPasswordTextWatcher;
import app.setting.listener.OldPasswordTextWatcher;
import app.setting.listener.PasswordCodeTextWatcher;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Password change: with the old password, or (phone set) with an SMS code sent to the phone.
 */
public final class EditPassWordActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_ID = 0;
    public EditPassWordBinding binding;
    // Non-empty (a bound phone): the password is reset with an SMS code to it instead of the old password.
    public String phone = "";
    public String tel = "";
    public String code = "";
    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    public boolean hasPassword;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        binding = EditPassWordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("修改密码");
        String userTel = UserSession.userInfo.getTel();
        tel = userTel != null ? userTel : "";
        // The code goes to the bound phone (tel) and the reset names it (phone): nothing hands a
        // phone on to this screen, so a bound phone is it; without one the old password is asked.
        phone = tel;
        boolean byCode = phone.length() > 0;
        binding.etOldPassword.setVisibility(byCode ? View.GONE : View.VISIBLE);
        binding.etCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.tvGetCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.tvSendCode.setVisibility(byCode ? View.VISIBLE : View.GONE);
        binding.imgDeleteCode.setVisibility(View.GONE);
        binding.imgDeletePass.setVisibility(View.GONE);
        binding.btnConfirm.setEnabled(false);
        binding.titleBar.backButton.setOnClickListener(new EditPasswordActionListener(this, 1));
        binding.imgDeleteCode.setOnClickListener(new EditPasswordActionListener(this, 0));
        binding.tvGetCode.setOnClickListener(new EditPasswordClickListener(this, 0));
        binding.cbShowPassword.setOnClickListener(new EditPasswordClickListener(this, 1));
        binding.etOldPassword.addTextChangedListener(new OldPasswordTextWatcher(this));
        binding.etPassword.addTextChangedListener(new NewPasswordTextWatcher(this));
        binding.etCode.addTextChangedListener(new PasswordCodeTextWatcher(this));
        binding.btnConfirm.setOnClickListener(new ClickRouter(22, this));
    }
}
