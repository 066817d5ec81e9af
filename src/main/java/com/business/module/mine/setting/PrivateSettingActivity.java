/*
 * Shows a single switch that says whether the signed-in user's comments are public. The switch
 * starts from the value in UserSession's user info, and later toggles go to
 * PublicCommentSwitchListener. The back button is handled by ClickDispatcher 28.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import app.click.UserSession;
import app.databinding.ActivityPrivateSettingBinding;
import app.eclass.ClickDispatcher;
import app.setting.listener.PublicCommentSwitchListener;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Privacy settings: whether the comments of the user are public.
 */
public final class PrivateSettingActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public ActivityPrivateSettingBinding binding;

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
        binding = ActivityPrivateSettingBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        ImmersionBar.setTitleBar(this, binding.titleBar.rightContainer);
        binding.titleBar.titleText.setText("隐私设置");
        binding.titleBar.backButton.setOnClickListener(new ClickDispatcher(28, this));
        // A missing value counts as public. Any number other than 1 leaves the switch off; for
        // example, 2 gives unchecked.
        Integer isPublicComment = UserSession.userInfo.getIs_public_comment();
        // 1 is public, 2 is not (PublicCommentSwitchListener sends the same values).
        binding.switchPublicComment.setChecked(isPublicComment == null || isPublicComment.intValue() == 1);
        // The listener is attached only after setChecked. If it were attached first, restoring the
        // initial state would fire it as if the user had toggled.
        binding.switchPublicComment.setOnCheckedChangeListener(new PublicCommentSwitchListener(this));
    }
}
