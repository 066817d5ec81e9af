/*
 * Shows the account safety list. onCreate inflates activity_mine_account_safe by hand, gathers its
 * views into a CollapsingPageBinding and attaches a listener to each row. onResume shows the phone
 * from UserSession and posts CheckPasswordApi, whose answer goes to AccountSafeStatusListener.
 * Because the refresh sits in onResume, it runs after onCreate and again each time the screen
 * comes back. phoneNumber holds the shown phone, or "" when there is none.
 */
package com.business.module.mine.setting;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.business.api.mine.CheckPasswordApi;
import com.business.base.AbsMvpActivity;
import com.business.base.BaseMvpView;
import com.business.base.BasePresenter;
import com.business.school.R;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.http.EasyHttp;

import app.click.ActionClickListener;
import app.click.UserSession;
import app.databinding.CollapsingPageBinding;
import app.databinding.TitleBarBinding;
import app.eclass.ClickDispatcher;
import app.setting.listener.AccountSafeClickListener;
import app.setting.listener.AccountSafeStatusListener;

/**
 * Account safety: bind or change the phone, set or change the password, cancel the account.
 */
public final class AccountSafeActivity extends AbsMvpActivity<BasePresenter> implements BaseMvpView {
    public static final int DEFAULT_FLAG = 0;
    public CollapsingPageBinding binding;
    public String phoneNumber = "";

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
        // Inflated without a parent; setContentView below attaches it, and the binding's views are
        // looked up inside this view before that.
        View view = getLayoutInflater().inflate(R.layout.activity_mine_account_safe, null, false);
        TitleBarBinding titleBar = TitleBarBinding.bind(view.findViewById(R.id.title_bar_view));
        // The binding's field names come from CollapsingPageBinding, not from these ids. Which row
        // a field such as listLayout or titleText holds depends on that constructor's parameter
        // order, so change the arguments and the field uses together.
        binding = new CollapsingPageBinding((LinearLayout) view,
                (ImageView) view.findViewById(R.id.img_arrow_phone),
                (ImageView) view.findViewById(R.id.img_arrow_change),
                (ImageView) view.findViewById(R.id.img_arrow_password),
                (RelativeLayout) view.findViewById(R.id.rl_phone_bind),
                (RelativeLayout) view.findViewById(R.id.rl_phone_change),
                (RelativeLayout) view.findViewById(R.id.rl_password),
                (RelativeLayout) view.findViewById(R.id.rl_cancel_account),
                titleBar,
                (TextView) view.findViewById(R.id.tv_phone),
                (TextView) view.findViewById(R.id.tv_password_status));
        setContentView(view);
        // ImmersionBar pads the title bar's container so it sits below the status bar.
        ImmersionBar.setTitleBar(this, titleBar.rightContainer);
        titleBar.titleText.setText("账号与安全");
        titleBar.backButton.setOnClickListener(new AccountSafeClickListener(this, 0));
        binding.listLayout.setOnClickListener(new ClickDispatcher(23, this));
        // This is app.ui.ClickDispatcher, a different class from the imported
        // app.eclass.ClickDispatcher used one line above; both take a number and this activity.
        binding.navBar.setOnClickListener(new app.ui.ClickDispatcher(25, this));
        binding.infoView.setOnClickListener(new ActionClickListener(27, this));
        binding.actionView.setOnClickListener(new AccountSafeClickListener(this, 1));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshed on every return, e.g. after binding a phone or setting the password.
        String tel = UserSession.userInfo.getTel();
        // A null tel becomes "", so the length check below treats it as no phone.
        phoneNumber = tel != null ? tel : "";
        // Shows "未绑定" when there is no phone; for example, tel "138" is shown as is.
        binding.titleText.setText(phoneNumber.length() > 0 ? phoneNumber : "未绑定");
        // Sends a new request on each resume, so a password set elsewhere shows up on return.
        EasyHttp.post(this).api(new CheckPasswordApi()).request(new AccountSafeStatusListener(this));
    }
}
