/*
 * Adds a mail-only user 6 with no phone to the stub users, signs in as that user and reaches the
 * password editor through settings and account safety. The test checks four cases. A new password
 * under 8 characters keeps confirm disabled. A password containing @ is refused with a toast. A
 * wrong old password leaves the stored password unchanged. The right old password stores the new
 * one, empties the session token and lands on email login.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.mine.setting.AccountSafeActivity;
import com.business.module.mine.setting.EditPassWordActivity;
import com.business.module.mine.setting.SettingActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** A password change without a bound phone: the old password is asked; short, unsupported and wrong input is refused. */
@RunWith(RobolectricTestRunner.class)
public class PasswordByOldTest extends SignedInSupport {

    @Test
    public void passwordChangeWithTheOldPasswordRejectsBadInput() throws Exception {
        // No tel field is set, so user 6 has no bound phone.
        JsonObject mailOnly = new JsonObject();
        mailOnly.addProperty("uid", 6);
        mailOnly.addProperty("name", "Mail Four");
        mailOnly.addProperty("email", "four@example.com");
        mailOnly.addProperty("passwd", "pass1234");
        server.data().getAsJsonArray("users").add(mailOnly);
        startSignedIn(6).binding.imgSetting.performClick();
        open(SettingActivity.class).binding.rlAccountSafe.performClick();
        open(AccountSafeActivity.class).binding.infoView.performClick();
        EditPassWordActivity edit = open(EditPassWordActivity.class);
        edit.binding.etOldPassword.setText("pass1234");
        edit.binding.etPassword.setText("short");
        assertFalse("a new password under 8 characters keeps the button off", edit.binding.btnConfirm.isEnabled());

        // new@pass99 has 10 characters, so the length rule passes and the refusal comes from the @
        // character.
        edit.binding.etPassword.setText("new@pass99");
        edit.binding.btnConfirm.performClick();
        assertEquals("不支持的字符", latestToast());

        edit.binding.etOldPassword.setText("wrong999");
        // newpass99 is 9 letters and digits and is valid, so only the old password can fail this
        // time.
        edit.binding.etPassword.setText("newpass99");
        edit.binding.btnConfirm.performClick();
        waitFor(() -> "原密码错误".equals(latestToast()));
        // user(6) reads the stub server's record, so the failed check must have left passwd as
        // seeded.
        assertEquals("pass1234", user(6).get("passwd").getAsString());

        edit.binding.etOldPassword.setText("pass1234");
        edit.binding.btnConfirm.performClick();
        waitFor(() -> "修改成功，需要重新登录".equals(latestToast()));
        assertEquals("newpass99", user(6).get("passwd").getAsString());
        // The session token is emptied after the change, so the user must log in again.
        assertEquals("", UserSession.token);
        open(EmailLoginActivity.class);
    }
}
