/*
 * Shows the signed-in user's enterprise certification. getLayoutId supplies the layout. initView
 * binds the included title bar, and initData fills the logo, name, type label, contact person and
 * phone from UserSession.userInfo. Both methods look views up by id, so they rely on that layout
 * being the content view.
 */
package com.business.module.mine.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.bumptech.glide.Glide;
import com.business.bean.UserInfo;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;

import app.click.UserSession;
import app.databinding.TitleBarBinding;
import app.ui.ClickDispatcher;

/**
 * 企业认证: title bar with a back button, then the signed-in user's enterprise (logo, name, type,
 * contact person and phone) from the user info.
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
        // The title bar is an included layout, so its binding is attached to the existing view
        // rather than inflated.
        titleBar = TitleBarBinding.bind(findViewById(R.id.title_bar_view));
        ImmersionBar.setTitleBar(this, titleBar.rightContainer);
        titleBar.titleText.setText("企业认证");
        titleBar.backButton.setOnClickListener(new ClickDispatcher(17, this));
    }

    @Override
    public void initData() {
        // userInfo is read without a null check, so this screen expects the session to hold user
        // info.
        UserInfo info = UserSession.userInfo;
        // The logo is cropped to a circle. Below, a missing contact person or phone leaves only
        // the label, for example "联系人：".
        Glide.with(this).load(info.getEnt_logo_url()).circleCrop().into((ImageView) findViewById(R.id.img_ent_logo));
        ((TextView) findViewById(R.id.tv_ent_name)).setText(info.getEnt_name());
        // Type 2 is the trial, as the mine header labels it.
        Integer entType = info.getEnt_type();
        ((TextView) findViewById(R.id.tv_ent_type)).setText(entType != null && entType == 2 ? "企业认证(试用)" : "企业认证");
        ((TextView) findViewById(R.id.tv_ent_person)).setText("联系人：" + (info.getEnt_person() != null ? info.getEnt_person() : ""));
        ((TextView) findViewById(R.id.tv_ent_tel)).setText("联系电话：" + (info.getEnt_tel() != null ? info.getEnt_tel() : ""));
    }

}
