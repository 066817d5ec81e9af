package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.PhoneBindActivity;
import com.business.module.mine.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A user without a phone binds one with the code sent to it; a wrong code or a taken phone fails. */
@RunWith(RobolectricTestRunner.class)
public class PhoneBindTest extends SignedInSupport {

    @Test
    public void bindPhoneNeedsTheSentCodeAndAFreePhone() throws Exception {
        JsonObject noPhone = new JsonObject();
        noPhone.addProperty("uid", 6);
        noPhone.addProperty("name", "Mail Four");
        noPhone.addProperty("email", "four@example.com");
        noPhone.addProperty("passwd", "pass1234");
        server.data().getAsJsonArray("users").add(noPhone);
        startSignedIn(6).binding.imgSetting.performClick();
        open(SettingActivity.class).binding.rlAccountSafe.performClick();
        AccountSafeActivity safe = open(AccountSafeActivity.class);
        assertEquals("未绑定", safe.binding.titleText.getText().toString());
        safe.binding.navBar.performClick();
        assertEquals("手机未绑定，绑定后才可更换", latestToast());

        safe.binding.listLayout.performClick();
        PhoneBindActivity bind = open(PhoneBindActivity.class);
        bind.binding.etPhone.setText("1380000000");
        assertFalse("ten digits send no code", bind.binding.tvSendCode.isEnabled());
        bind.binding.etPhone.setText("13800000001");
        // The send button's enable rule compares its text with a string the code hides (always a
        // match, so it stays off, as in CodeLoginTest): it is switched on here as a finished count would.
        bind.binding.tvSendCode.setEnabled(true);
        bind.binding.tvSendCode.performClick();
        waitFor(() -> !bind.binding.tvSendCode.isEnabled()); // the app has taken the answer
        bind.binding.etCode.setText(codeFor("13800000001"));
        bind.binding.btnBind.performClick();
        waitFor(() -> latestToast() != null && latestToast().contains("该手机号已被绑定"));

        bind.binding.etPhone.setText("13900000009");
        bind.binding.tvSendCode.setEnabled(true);
        bind.binding.tvSendCode.performClick();
        waitFor(() -> !bind.binding.tvSendCode.isEnabled()); // the app has taken the answer
        bind.binding.etCode.setText("000000".equals(codeFor("13900000009")) ? "111111" : "000000");
        bind.binding.btnBind.performClick();
        waitFor(() -> latestToast() != null && latestToast().contains("验证码错误"));

        bind.binding.tvSendCode.setEnabled(true);
        bind.binding.tvSendCode.performClick();
        // the earlier code is still kept: wait for the app to take the new one (the count starts)
        waitFor(() -> !bind.binding.tvSendCode.isEnabled());
        bind.binding.etCode.setText(codeFor("13900000009"));
        bind.binding.btnBind.performClick();
        waitFor(bind::isFinishing);
        assertEquals("13900000009", user(6).get("tel").getAsString());
    }
}
