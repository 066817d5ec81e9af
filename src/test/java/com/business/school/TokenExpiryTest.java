/*
 * Stores an expired token before the app starts, then opens the mine tab so that a request carries
 * it. The test waits until the session token has been cleared. It then drains every started intent
 * and requires that one of them targets the phone login screen.
 */
package com.business.school;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.login.PhoneLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.click.UserSession;
import app.media.MmkvStore;

/** A request that the server refuses for an expired token ends the session and opens the login. */
@RunWith(RobolectricTestRunner.class)
public class TokenExpiryTest extends StartTestSupport {

    @Test
    public void anExpiredTokenLeadsToTheLoginScreen() throws Exception {
        // The token is written before startApp, so the app starts with it already stored.
        MmkvStore.getInstance().putString("app_token_info", "expired");
        HomeActivity home = startApp();
        LogoutTest.mineTab(home);
        // The token is only cleared after the refusal has been handled, so the test polls for it.
        waitFor(() -> UserSession.token.isEmpty());
        boolean loginStarted = false;
        // Each call removes the intent it returns, so the loop ends once all are read. The login
        // intent need not be the last one, so the results are combined with an OR.
        for (Intent next; (next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            loginStarted |= PhoneLoginActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue("the login screen opens", loginStarted);
    }
}
