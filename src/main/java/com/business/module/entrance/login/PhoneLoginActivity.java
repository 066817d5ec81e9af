/*
 * SMS-code login screen and its launcher. Companion, which is also exposed as PhoneLoginLauncher
 * and backs the static start, builds the intent. It adds FLAG_ACTIVITY_NEW_TASK when the caller is
 * not an activity. The screen inflates its binding in initLayout and wires its controls to
 * listeners that share a class and differ by index. Two watchers keep phone and code in step with
 * the inputs.
 */
package com.business.module.entrance.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.business.base.BaseActivity;

import app.databinding.PhoneLoginBinding;
import app.login.CodeInputWatcher;
import app.login.PhoneLoginNumberWatcher;
import app.login.PhoneLoginClickListener;
import app.login.PhoneLoginCodeClickListener;
import app.login.PhoneLoginSecondaryClickListener;
import app.login.PhoneLoginSubmitClickListener;
import app.login.PhoneLoginPolicySpan;
import app.login.PhoneLoginAgreementSpan;

/**
 * 验证码登录：手机号加短信验证码，可转到密码登录、邮箱登录。
 */
public final class PhoneLoginActivity extends BaseActivity {

    /** Read by callers before they open this screen; nothing else depends on the values. */
    public static final int phoneLoginId = 0;
    public static final int REQUEST_CODE = 0;
    public static final int loginRequestCode = 0;
    public static final int DEFAULT_VALUE = 0;

    /**
     * This is the only instance, because the Companion constructor is private.
     */
    public static final Companion Companion = new Companion();
    /** The same launcher as Companion, under the name other callers use. */
    public static final Companion PhoneLoginLauncher = Companion;

    public PhoneLoginBinding binding;
    /** The typed phone number and code, kept up to date by the input watchers. */
    public String phone = "";
    public String code = "";

    public static void start(Context context) {
        // Delegates to Companion, so Java callers can start the screen without going through the
        // field.
        Companion.start(context);
    }

    @Override
    public int getLayoutId() {
        // Returns 0 because the content view comes from the binding in initLayout.
        return 0;
    }

    @Override
    public void initLayout() {
        binding = PhoneLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // binding must exist before the base setup leads on to initView, which dereferences it.
        super.initLayout();
    }

    @Override
    public void initView() {
        // Indexes 0 to 2 split one listener class across the send-code, password-login and
        // agreement-box views.
        binding.tvSendCode.setOnClickListener(new PhoneLoginClickListener(this, 0));
        binding.tvPasswordLogin.setOnClickListener(new PhoneLoginClickListener(this, 1));
        binding.flAgreement.setOnClickListener(new PhoneLoginClickListener(this, 2));
        binding.imgDeleteCode.setOnClickListener(new PhoneLoginCodeClickListener(this, 0));
        binding.imgBack.setOnClickListener(new PhoneLoginCodeClickListener(this, 1));
        binding.imgDeletePhone.setOnClickListener(new PhoneLoginSecondaryClickListener(this, 0));
        binding.tvEmailLogin.setOnClickListener(new PhoneLoginSecondaryClickListener(this, 1));
        binding.loginButton.setOnClickListener(new PhoneLoginSubmitClickListener(this, 0));
        binding.tvAgreement.setOnClickListener(new PhoneLoginSubmitClickListener(this, 1));
        binding.phoneInput.addTextChangedListener(new PhoneLoginNumberWatcher(this));
        binding.codeInput.addTextChangedListener(new CodeInputWatcher(this));
        // AgreementText fills the URL holders before it calls these span factories.
        AgreementText.apply(binding.tvAgreement, url -> new PhoneLoginAgreementSpan(this, url), url -> new PhoneLoginPolicySpan(this, url));
    }

    @Override
    public void initData() {
    }

    /**
     * Opens phone login; from a context that is not an activity it starts a new task.
     */
    public static final class Companion {
        private Companion() {
        }

        public void start(Context context) {
            Intent intent = new Intent(context, PhoneLoginActivity.class);
            if (!(context instanceof Activity)) {
                // A context that is not an activity has no task to join, and Android requires
                // NEW_TASK for startActivity from such a context.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }

        /** Like start, but closes the screens above an open phone login. */
        public void lunchCleanTop(Context context) {
            Intent intent = new Intent(context, PhoneLoginActivity.class);
            // With CLEAR_TOP, if a phone login is already in the back stack, the activities above
            // it are finished. Under the default launch mode, that entry is itself recreated
            // rather than reused.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
