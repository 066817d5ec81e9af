/*
 * Second step of changing the phone number: the user types a new number and then the SMS code sent
 * to it. Unlike the first step, nothing is prefilled, so phone starts empty. The get-code link and
 * the confirm button both start disabled, and both clear icons start hidden; onCreate never
 * enables or shows them again. The two text watchers and the click listeners each receive this
 * activity, and getTel gives them whatever phone holds at the time of the call. The back and
 * confirm buttons share PhoneChangeSecondClickListener and are told apart by its second argument,
 * 0 or 1.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.databinding.ActivityPhoneChangeSecondBinding;
import app.eclass.ClickDispatcher;
import app.setting.listener.MultiClickListener;
import app.setting.listener.PhoneChangeSecondClickListener;
import app.setting.listener.PhoneCodeWatcher;
import app.setting.listener.PhoneNumberWatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Phone change, step 2: the new phone number, verified with an SMS code.
 */
public final class PhoneChangeSecondActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public ActivityPhoneChangeSecondBinding binding;
    /**
     * Holds "" after onCreate, so a getTel call before anything writes it returns the empty
     * string.
     */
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
        // The layout comes from this binding; getLayoutId returns 0.
        binding = ActivityPhoneChangeSecondBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("更换手机号");
        binding.tvGetCode.setEnabled(false);
        binding.btnConfirm.setEnabled(false);
        binding.imgDeletePhone.setVisibility(View.GONE);
        binding.imgDeleteCode.setVisibility(View.GONE);
        binding.titleBar.backButton.setOnClickListener(new PhoneChangeSecondClickListener(this, 0));
        binding.btnConfirm.setOnClickListener(new PhoneChangeSecondClickListener(this, 1));
        binding.edtPhone.addTextChangedListener(new PhoneNumberWatcher(this));
        binding.edtCode.addTextChangedListener(new PhoneCodeWatcher(this));
        binding.imgDeletePhone.setOnClickListener(new MultiClickListener(1, this));
        binding.imgDeleteCode.setOnClickListener(new app.ui.ClickDispatcher(29, this));
        binding.tvGetCode.setOnClickListener(new ClickDispatcher(27, this));
    }

    // The code request of ClickDispatcher 27 goes to the number typed in.
    public final String getTel() {
        return phone;
    }
}
