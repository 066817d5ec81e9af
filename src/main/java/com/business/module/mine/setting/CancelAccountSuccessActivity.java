/*
 * Shows the screen for a pending account cancellation. onCreate inflates the layout, sets the
 * title "注销账号" and attaches app.ui.ClickDispatcher to the back button and ClickRouter to the
 * revoke text, both given this activity. Nothing is read from the Intent or kept in fields besides
 * the binding.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.databinding.ActivityCancelAccountSuccessBinding;
import app.ui.ClickDispatcher;
import app.ui.listener.ClickRouter;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Shown while the account cancellation is pending; it can be revoked here.
 */
public final class CancelAccountSuccessActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public static final int DEFAULT_ID = 0;
    public ActivityCancelAccountSuccessBinding binding;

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
        binding = ActivityCancelAccountSuccessBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // ImmersionBar pads the title bar's container so it sits below the status bar.
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("注销账号");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(26, this));
        // Revoking is handled entirely by ClickRouter with selector 21; this activity only passes
        // itself.
        binding.tvRevoke.setOnClickListener(new ClickRouter(21, this));
    }
}
