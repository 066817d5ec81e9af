/*
 * Checks that logging out clears the session both in memory and in local storage. A session token
 * is registered on the fake server and stored under app_token_info before startup, so the app
 * starts signed in. mineTab then reaches MineFragment through the bottom navigation bar. The test
 * opens the settings from there and taps logout.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;


import androidx.fragment.app.Fragment;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.click.UserSession;
import app.media.MmkvStore;
import app.mine.MineFragment;

/** Log out from the settings (TokenExpiryTest: log in again when the token expired). */
@RunWith(RobolectricTestRunner.class)
public class LogoutTest extends StartTestSupport {

    /**
     * Returns the MineFragment of the home screen by tapping the fourth navigation item; it throws
     * AssertionError when no such fragment is attached.
     */
    static MineFragment mineTab(HomeActivity home) {
        androidx.recyclerview.widget.RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        // Robolectric does not lay out this RecyclerView by itself, and without measure and layout
        // it has no child views for getChildAt to return.
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        // Runs the queued main-thread work, so the fragment transaction started by the click is
        // committed before the fragments are scanned.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                return (MineFragment) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    @Test
    public void logoutFromSettingsEndsTheSession() throws Exception {
        // The server accepts token-1 for user 1, and MmkvStore holds the same token, so startApp
        // restores that session.
        server.data().getAsJsonObject("sessions").addProperty("token-1", 1);
        MmkvStore.getInstance().putString("app_token_info", "token-1");
        HomeActivity home = startApp();
        // UserSession.token is read straight from the static field.
        assertEquals("token-1", UserSession.token);
        mineTab(home).binding.imgSetting.performClick();
        SettingActivity settings = open(SettingActivity.class);
        settings.binding.tvLogout.performClick();
        // Logout empties the in-memory token and the stored token, and it closes the settings
        // screen.
        assertEquals("", UserSession.token);
        assertEquals("", MmkvStore.getInstance().getString("app_token_info", ""));
        assertTrue(settings.isFinishing());
    }
}
