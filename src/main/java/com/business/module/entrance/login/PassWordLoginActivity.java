package com.business.module.entrance.login;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import com.business.base.BaseActivity;
import com.business.school.R;

import java.util.LinkedHashSet;
import java.util.Set;

import app.databinding.PasswordLoginBinding;
import app.login.LoginAgreementSpan;
import app.login.LoginPolicySpan;
import app.login.PassWordLoginButtonClickListener;
import app.login.PassWordLoginClickListener;
import app.login.PassWordLoginNavClickListener;
import app.login.PasswordInputWatcher;
import app.login.PasswordVisibilityToggle;
import app.login.PhoneInputWatcher;
import app.media.MmkvStore;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * 密码登录：手机号加密码，可转到邮箱登录、找回密码。
 */
public final class PassWordLoginActivity extends BaseActivity {

    /** Read by the click listeners before they act; nothing depends on the value. */
    public static final int flag = 0;

    public PasswordLoginBinding binding;
    /** The typed phone number and password, kept up to date by the input watchers. */
    public String phone = "";
    public String password = "";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initLayout() {
        binding = PasswordLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        binding.loginButton.setOnClickListener(new PassWordLoginButtonClickListener(this, 0));
        binding.tvForgetPassword.setOnClickListener(new PassWordLoginButtonClickListener(this, 1));
        binding.imgDeletePhone.setOnClickListener(new PassWordLoginClickListener(this, 0));
        binding.flAgreement.setOnClickListener(new PassWordLoginClickListener(this, 1));
        binding.imgBack.setOnClickListener(new PassWordLoginClickListener(this, 2));
        binding.tvAgreement.setOnClickListener(new PassWordLoginNavClickListener(this, 0));
        binding.tvEmailLogin.setOnClickListener(new PassWordLoginNavClickListener(this, 1));
        binding.imgDeletePass.setOnClickListener(new PasswordVisibilityToggle(this, 0));
        binding.flShowPassword.setOnClickListener(new PasswordVisibilityToggle(this, 1));
        binding.phoneInput.addTextChangedListener(new PhoneInputWatcher(this));
        binding.passwordInput.addTextChangedListener(new PasswordInputWatcher(this));
        setAgreementText();
    }

    /** Links the two titles in the agreement line to the pages stored under "H5url" at start. */
    private void setAgreementText() {
        Ref.ObjectRef<String> agreementUrl = new Ref.ObjectRef<>();
        agreementUrl.element = "";
        Ref.ObjectRef<String> policyUrl = new Ref.ObjectRef<>();
        policyUrl.element = "";
        Set<String> urls = MmkvStore.getInstance().getStringSet("H5url", new LinkedHashSet<>());
        if (urls != null) {
            for (String it : urls) {
                if (it.startsWith("user_agreement_url")) {
                    agreementUrl.element = StringsKt.substringAfter(it, "#", it);
                } else if (it.startsWith("privacy_policy_url")) {
                    policyUrl.element = StringsKt.substringAfter(it, "#", it);
                }
            }
        }
        String text = getString(R.string.login_agreement);
        String agreement = getString(R.string.user_agreement_title);
        String policy = getString(R.string.privacy_policy_title);
        SpannableString spannable = new SpannableString(text);
        int start = text.indexOf(agreement);
        spannable.setSpan(new LoginAgreementSpan(this, agreementUrl), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        spannable.setSpan(new LoginPolicySpan(this, policyUrl), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannable);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
    }
}
