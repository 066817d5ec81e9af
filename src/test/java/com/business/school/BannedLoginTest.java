/*
 * Signs in by phone and code as an account that the seed data marks banned. It checks that the
 * login screen shows the ban reason and end time in views placed under its content, and that the
 * session token stays empty.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import com.business.module.entrance.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;

/** A banned account is told why and until when, and gets no session. */
@RunWith(RobolectricTestRunner.class)
public class BannedLoginTest extends StartTestSupport {

    @Test
    public void bannedAccountSeesTheReason() throws Exception {
        PhoneLoginActivity.start(startApp());
        PhoneLoginActivity login = open(PhoneLoginActivity.class);
        // The code is stored in the server's codes map for this phone, so the login matches
        // without a code being requested first.
        server.data().getAsJsonObject("codes").addProperty("13800000002", "222222");
        login.binding.phoneInput.setText("13800000002");
        login.binding.codeInput.setText("222222");
        login.binding.flAgreement.performClick();
        login.binding.loginButton.performClick();

        ViewGroup content = login.findViewById(android.R.id.content);
        // The ban notice appears only after the server replies, so the test polls the content view
        // until the reason view exists.
        waitFor(() -> content.findViewById(R.id.reason) != null);
        assertEquals("封禁原因：违规发言", ((TextView) content.findViewById(R.id.reason)).getText().toString());
        assertEquals("解封时间：2099-01-01 00:00:00", ((TextView) content.findViewById(R.id.end_time)).getText().toString());
        assertEquals("", UserSession.token);
    }
}
