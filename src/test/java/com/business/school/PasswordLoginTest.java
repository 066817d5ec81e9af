/*
 * Reaches password login from the code-login screen and tries it three times. Without the
 * agreement ticked, the refusal toast comes at once. With it ticked, a wrong password is refused
 * and no token is stored. The right password for seed user 1's phone stores a token, and the
 * screen finishes.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.entrance.login.PassWordLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** Phone + password login, reached from the code-login screen. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest extends StartTestSupport {

    @Test
    public void passwordLoginNeedsAgreementAndTheRightPassword() throws Exception {
        PhoneLoginActivity.start(startApp());
        open(PhoneLoginActivity.class).binding.tvPasswordLogin.performClick();
        PassWordLoginActivity login = open(PassWordLoginActivity.class);
        login.binding.phoneInput.setText("13800000001");
        login.binding.passwordInput.setText("wrong999");
        login.binding.loginButton.performClick();
        assertEquals("请先阅读并同意用户协议及隐私政策", latestToast());

        login.binding.flAgreement.performClick();
        login.binding.loginButton.performClick();
        waitFor(() -> "账号或密码错误".equals(latestToast()));
        // An empty token means the failed attempt stored no session.
        assertEquals("", UserSession.token);

        login.binding.passwordInput.setText("pass1234");
        login.binding.loginButton.performClick();
        waitFor(() -> !UserSession.token.isEmpty());
        // The stub server's sessions object maps each issued token to its uid, so the new token
        // must map to user 1.
        assertEquals(1, server.data().getAsJsonObject("sessions").get(UserSession.token).getAsInt());
        assertTrue(login.isFinishing());
    }
}
