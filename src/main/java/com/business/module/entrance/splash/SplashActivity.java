/*
 * Launch screen whose onCreate branches on the stored "has_show_private_dialog" flag. Once the
 * flag is set, it asks the presenter for the H5 URLs, restores the saved session and has the
 * presenter navigate home. Otherwise it shows the privacy dialog, whose listener takes over.
 * navigateHome, the SplashView callback, only finishes this screen.
 */
package com.business.module.entrance.splash;

import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;

import androidx.annotation.Nullable;

import com.business.base.AbsMvpActivity;
import com.business.school.R;

import app.click.PrivacyDialog;
import app.click.UserSession;
import app.media.MmkvStore;
import app.splash.PrivacyDialogListener;
import app.splash.PrivacyPolicySpan;
import app.splash.SplashPresenter;
import app.splash.SplashView;
import app.splash.UserAgreementSpan;

/**
 * 启动页：首次启动先征得隐私政策同意，之后拉取 H5 与分享链接并进入首页。
 */
public final class SplashActivity extends AbsMvpActivity<SplashPresenter> implements SplashView {

    @Override
    public SplashPresenter createPresenter(Context context) {
        return new SplashPresenter(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is attached only after super.onCreate, and navigateToHome needs it to finish.
        if (MmkvStore.getInstance().getBoolean("has_show_private_dialog", false)) {
            getPresenter().fetchH5Urls(this);
            UserSession.restoreSession();
            getPresenter().navigateToHome(this);
        } else {
            // On a first launch the flag defaults to false, so nothing else starts until the
            // dialog's listener acts.
            showPrivacyDialog();
        }
    }

    private void showPrivacyDialog() {
        String text = getString(R.string.privacy_dialog_message);
        String agreement = getString(R.string.user_agreement_title);
        String policy = getString(R.string.privacy_policy_title);
        SpannableString message = new SpannableString(text);
        // Both titles must appear in privacy_dialog_message. Otherwise indexOf gives -1 and
        // setSpan throws.
        int start = text.indexOf(agreement);
        message.setSpan(new UserAgreementSpan(this), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        message.setSpan(new PrivacyPolicySpan(this), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        PrivacyDialog dialog = new PrivacyDialog(this, new PrivacyDialogListener(this));
        // The spanned message is stored on the public field before show, so the dialog already has
        // it when it is displayed.
        dialog.message = message;
        // The dialog is not cancelable, so back and outside taps cannot dismiss it.
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public void navigateHome() {
        finish();
    }
}
