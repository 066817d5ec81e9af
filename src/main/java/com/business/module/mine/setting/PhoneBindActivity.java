/*
 * Binds a phone number with an SMS code. The phone and code fields are watched by
 * PhoneNumberTextWatcher and PhoneBindCodeTextWatcher. The send-code link and the bind button
 * start disabled and both clear icons start hidden, and nothing in this class turns them back on,
 * so that is left to the watchers and listeners. phone and code are public so those classes can
 * share what was typed.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.click.ActionClickListener;
import app.databinding.ActivityPhoneBindBinding;
import app.eclass.ClickDispatcher;
import app.setting.listener.PhoneBindClickListener;
import app.setting.listener.PhoneBindCodeTextWatcher;
import app.setting.listener.PhoneNumberTextWatcher;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Binds a phone number to the account with an SMS code.
 */
public final class PhoneBindActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_ID = 0;
    public ActivityPhoneBindBinding binding;
    public String phone = "";
    public String code = "";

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
        binding = ActivityPhoneBindBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("绑定手机");
        // Sending a code and binding are both blocked until input arrives. onCreate sets this
        // state once and never reverses it.
        binding.tvSendCode.setEnabled(false);
        binding.btnBind.setEnabled(false);
        binding.imgDeletePhone.setVisibility(View.GONE);
        binding.imgDeleteCode.setVisibility(View.GONE);
        binding.titleBar.backButton.setOnClickListener(new PhoneBindClickListener(this, 0));
        // The same listener class serves back (0) and bind (1); the second argument selects the
        // action.
        binding.btnBind.setOnClickListener(new PhoneBindClickListener(this, 1));
        binding.etPhone.addTextChangedListener(new PhoneNumberTextWatcher(this));
        binding.etCode.addTextChangedListener(new PhoneBindCodeTextWatcher(this));
        // The send-code link goes through ClickRouter; its initial disabled state is set above.
        binding.tvSendCode.setOnClickListener(new ClickRouter(23, this));
        // The two clear icons use different listener classes, each with its own selector number.
        binding.imgDeletePhone.setOnClickListener(new ActionClickListener(29, this));
        binding.imgDeleteCode.setOnClickListener(new ClickDispatcher(25, this));
    }
}
