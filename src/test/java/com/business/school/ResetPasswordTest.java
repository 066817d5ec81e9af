package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.entrance.login.ResetPassWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A forgotten password is reset with an SMS code, from the password-login screen. */
@RunWith(RobolectricTestRunner.class)
public class ResetPasswordTest extends StartTestSupport {

    @Test
    public void resetNeedsTheSentCode() throws Exception {
        PhoneLoginActivity.start(startApp());
        open(PhoneLoginActivity.class).binding.tvPasswordLogin.performClick();
        PassWordLoginActivity login = open(PassWordLoginActivity.class);
        login.binding.phoneInput.setText("13800000001");
        login.binding.tvForgetPassword.performClick();
        ResetPassWordActivity reset = open(ResetPassWordActivity.class);
        assertEquals("13800000001", reset.binding.etPhone.getText().toString());

        // The send-code button's enable rule compares with a string the code hides (see
        // CodeLoginTest), so the code the server keeps for this phone is put there directly.
        server.data().getAsJsonObject("codes").addProperty("13800000001", "777777");
        reset.binding.etCode.setText("111111");
        reset.binding.etPassword.setText("newpass88");
        reset.binding.btnSubmit.performClick();
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertEquals("pass1234", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("passwd").getAsString());

        reset.binding.etCode.setText("777777");
        reset.binding.btnSubmit.performClick();
        waitFor(() -> "登录密码已重置".equals(latestToast()));
        assertEquals("newpass88", server.data().getAsJsonArray("users").get(0).getAsJsonObject().get("passwd").getAsString());
        assertTrue(reset.isFinishing());
    }
}
