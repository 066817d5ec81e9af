/*
 * Shows the account cancellation screen. onCreate only inflates the layout, sets the title and
 * attaches two listeners, one on the back button and one on the apply text, each given this
 * activity and a selector number. What the buttons do is therefore decided in those listener
 * classes, and this activity keeps no state of its own.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.click.ActionClickListener;
import app.databinding.ActivityCancelAccountBinding;
import app.eclass.ClickDispatcher;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Account cancellation: the apply button asks for confirmation, then sends the log-off request.
 */
public final class CancelAccountActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public ActivityCancelAccountBinding binding;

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
        binding = ActivityCancelAccountBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ImmersionBar pads the title bar's container so it sits below the status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("注销账号");
        // This is app.eclass.ClickDispatcher, not the app.ui class of the same name.
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(24, this));
        binding.tvApply.setOnClickListener(new ActionClickListener(28, this));
    }
}
