/*
 * Logs in by e-mail after starting from the phone-login screen. The test switches to the e-mail
 * screen, fills in the address and password, ticks the agreement and submits. It then checks that
 * a session token was set, that the stub server maps that token to user 1, and that the login
 * screen closes.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.entrance.login.EmailLoginActivity;
import com.business.module.entrance.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** E-mail + password login, reached from the code-login screen. */
@RunWith(RobolectricTestRunner.class)
public class EmailLoginTest extends StartTestSupport {

    @Test
    public void emailLoginOpensASession() throws Exception {
        PhoneLoginActivity.start(startApp());
        open(PhoneLoginActivity.class).binding.tvEmailLogin.performClick();
        EmailLoginActivity login = open(EmailLoginActivity.class);
        login.binding.etEmail.setText("one@example.com");
        login.binding.etPassword.setText("pass1234");
        login.binding.flAgreement.performClick();
        login.binding.btnLogin.performClick();
        waitFor(() -> !UserSession.token.isEmpty());
        // The token is a key of the server's sessions object, and its value is the signed-in
        // user's id.
        assertEquals(1, server.data().getAsJsonObject("sessions").get(UserSession.token).getAsInt());
        assertTrue(login.isFinishing());
    }
}
