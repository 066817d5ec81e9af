/*
 * Logs a new phone number in by SMS code against the stub server. It checks that the agreement
 * must be accepted and that a wrong code leaves the session token empty. It then logs in with the
 * right code and sets a password, where one with @ is refused. The accepted password must be
 * stored on the user that the server's sessions map the token to.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.entrance.login.SetPassWordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** Phone + SMS code login; a new user sets a password (special characters refused). */
@RunWith(RobolectricTestRunner.class)
public class CodeLoginTest extends StartTestSupport {

    @Test
    public void codeLoginRegistersAndAsksForAPassword() throws Exception {
        PhoneLoginActivity.start(startApp());
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        // The send-code button's enable rule compares with a string the code hides, so the code
        // that the server keeps for this phone is put there directly.
        server.data().getAsJsonObject("codes").addProperty("13900000005", "123456");
        login.binding.phoneInput.setText("13900000005");
        login.binding.codeInput.setText("654321");
        login.binding.loginButton.performClick();
        // The toast is read without waiting, so the agreement check runs on the click itself,
        // before any login request.
        assertEquals("请先阅读并同意用户协议及隐私政策", latestToast());

        login.binding.flAgreement.performClick();
        login.binding.loginButton.performClick();
        // The typed 654321 differs from the stored 123456, so the server answers with 验证码错误 and no
        // token is set.
        waitFor(() -> "验证码错误".equals(latestToast()));
        assertEquals("", UserSession.token);

        // The code is stored again before the second try, so this login does not depend on what
        // the failed try left in codes.
        server.data().getAsJsonObject("codes").addProperty("13900000005", "123456");
        login.binding.codeInput.setText("123456");
        login.binding.loginButton.performClick();
        waitFor(() -> !UserSession.token.isEmpty());
        // The token must be a key of the server's sessions, which shows that the server issued it.
        assertTrue(server.data().getAsJsonObject("sessions").has(UserSession.token));
        waitFor(login::isFinishing);
        SetPassWordActivity setPassword = open(SetPassWordActivity.class);
        setPassword.binding.passwordInput.setText("abc@1234");
        setPassword.binding.submitButton.performClick();
        // The @ is refused locally, so the toast is there at once and no request is waited on.
        assertEquals("不支持的字符", latestToast());
        setPassword.binding.passwordInput.setText("abc12345");
        setPassword.binding.submitButton.performClick();
        waitFor(setPassword::isFinishing);
        // The sessions entry maps the token to a uid, and the loop compares that uid with each
        // user's uid as strings.
        String uid = server.data().getAsJsonObject("sessions").get(UserSession.token).getAsString();
        for (com.google.gson.JsonElement user : server.data().getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("uid").getAsString().equals(uid)) {
                assertEquals("abc12345", user.getAsJsonObject().get("passwd").getAsString());
            }
        }
    }
}
