package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

import app.databinding.TitleBarBinding;
import app.ui.ClickDispatcher;

/**
 * 企业认证: title bar with a back button.
 */
public final class EntAuthenticationActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public TitleBarBinding titleBar;

    @Override
    public BasePresenter createPresenter(Context context) {
        return new BasePresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_ent_authentication;
    }

    @Override
    public void initView() {
        titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar_view));
        ImmersionBar.setTitleBar(this, titleBar.rightContainer);
        titleBar.titleText.setText("企业认证");
        titleBar.backButton.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public void initData() {
    }

}
