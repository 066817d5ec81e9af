package com.business.module.entrance.login;

import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;

import com.business.base.BaseActivity;
import com.business.school.R;

import java.util.LinkedHashSet;
import java.util.Set;

import app.databinding.EmailLoginBinding;
import app.login.EmailInputWatcher;
import app.login.EmailLoginActionListener;
import app.login.EmailLoginSubmitListener;
import app.login.EmailLoginSwitchListener;
import app.login.EmailLoginTextWatcher;
import app.login.EmailPasswordVisibilityListener;
import app.login.PrivacyPolicySpan;
import app.login.UserAgreementSpan;
import app.media.MmkvStore;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;

/**
 * 邮箱登录：邮箱加密码，可转到密码登录、验证码登录。
 */
public final class EmailLoginActivity extends BaseActivity {

    /** Read by the click listeners and watchers before they act; nothing depends on the values. */
    public static final int clinitMarker = 0;
    public static final int flag = 0;

    public EmailLoginBinding binding;
    /** The typed e-mail and password, kept up to date by the input watchers. */
    public String email = "";
    public String password = "";

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initLayout() {
        binding = EmailLoginBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        super.initLayout();
    }

    @Override
    public void initView() {
        binding.imgDeletePhone.setOnClickListener(new EmailLoginActionListener(this, 0));
        binding.flAgreement.setOnClickListener(new EmailLoginActionListener(this, 1));
        binding.imgBack.setOnClickListener(new EmailLoginActionListener(this, 2));
        binding.btnLogin.setOnClickListener(new EmailLoginSubmitListener(this, 0));
        binding.tvPasswordLogin.setOnClickListener(new EmailLoginSubmitListener(this, 1));
        binding.tvAgreement.setOnClickListener(new EmailLoginSwitchListener(this, 0));
        binding.tvPhoneLogin.setOnClickListener(new EmailLoginSwitchListener(this, 1));
        binding.imgDeletePass.setOnClickListener(new EmailPasswordVisibilityListener(this, 0));
        binding.flShowPassword.setOnClickListener(new EmailPasswordVisibilityListener(this, 1));
        binding.etEmail.addTextChangedListener(new EmailLoginTextWatcher(this));
        binding.etPassword.addTextChangedListener(new EmailInputWatcher(this));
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
        spannable.setSpan(new UserAgreementSpan(this, agreementUrl), start, start + agreement.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        start = text.indexOf(policy);
        spannable.setSpan(new PrivacyPolicySpan(this, policyUrl), start, start + policy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvAgreement.setText(spannable);
        binding.tvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    public void initData() {
    }
}
