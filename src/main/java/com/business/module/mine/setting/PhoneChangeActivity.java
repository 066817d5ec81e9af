/*
 * Shows the signed-in user's phone number as the first step of changing it, and hands the screen's
 * controls to listener objects that each receive this activity. The number is read once from
 * UserSession in onCreate and kept in phoneNumber, which getTel gives to those listeners. The code
 * field is a second string held for the typed SMS code. The confirm button starts disabled and the
 * code clear icon starts hidden, and onCreate itself never enables or shows them again.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.click.UserSession;
import app.databinding.ActivityPhoneChangeBinding;
import app.eclass.ClickDispatcher;
import app.setting.listener.MultiClickListener;
import app.setting.listener.CurrentPhoneCodeWatcher;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Phone change, step 1: an SMS code to the current phone verifies it.
 */
public final class PhoneChangeActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_ID = 0;
    public ActivityPhoneChangeBinding binding;
    public String phoneNumber = "";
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
        // The view comes from this binding rather than from getLayoutId, which returns 0.
        binding = ActivityPhoneChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("更换手机号");
        String userTel = UserSession.userInfo.getTel();
        // A missing number becomes the empty string, so tvPhone and getTel never see null.
        phoneNumber = userTel != null ? userTel : "";
        binding.tvPhone.setText(phoneNumber);
        binding.btnConfirm.setEnabled(false);
        binding.imgDeleteCode.setVisibility(View.GONE);
        binding.titleBar.backButton.setOnClickListener(new ClickRouter(24, this));
        binding.edtCode.addTextChangedListener(new CurrentPhoneCodeWatcher(this));
        binding.imgDeleteCode.setOnClickListener(new MultiClickListener(0, this));
        binding.tvGetCode.setOnClickListener(new ClickDispatcher(26, this));
        binding.btnConfirm.setOnClickListener(new app.ui.ClickDispatcher(28, this));
    }

    // ClickDispatcher 26 sends the code to the current phone.
    public final String getTel() {
        return phoneNumber;
    }
}
