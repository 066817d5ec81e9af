/*
 * Starts the splash screen on a first launch and accepts the privacy dialog. It checks that the
 * consent flag is stored and that the H5 and share URLs are kept in MmkvStore. It also checks that
 * HomeActivity is started and the splash finishes.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.entrance.splash.SplashActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.function.BooleanSupplier;

import app.media.MmkvStore;
import backend.StubServer;
import download2.DownloadCore;

/** First launch, privacy consent, H5 and share URLs stored, then the home route. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest extends StartTestSupport {

    @Test
    public void firstLaunchAsksConsentThenStoresUrlsAndGoesHome() throws Exception {
        // setup() takes the activity through create, start and resume, so the privacy dialog is
        // already showing.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog().findViewById(R.id.confirm_btn).performClick();

        // The consent flag is checked immediately; only the URL sets need waiting for.
        assertTrue(MmkvStore.getInstance().getBoolean("has_show_private_dialog", false));
        // The URL sets are filled asynchronously, so the test waits until share_url has an entry
        // before reading either set.
        waitFor(() -> !MmkvStore.getInstance().getStringSet("share_url", Set.of()).isEmpty());
        Set<String> h5 = MmkvStore.getInstance().getStringSet("H5url", Set.of());
        JsonObject settings = server.data().getAsJsonObject("settings");
        // Each entry is stored as a "key#value" string, with the key followed by the server's
        // setting value.
        assertTrue(h5.contains("privacy_policy_url#" + settings.get("privacy_policy_url").getAsString()));
        assertTrue(MmkvStore.getInstance().getStringSet("share_url", Set.of())
                .contains("discover_share_url#" + server.data().getAsJsonObject("share").get("discover_share_url").getAsString()));

        // The home activity is started from the application context, so its intent is read from
        // the application's shadow.
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.get().isFinishing());
    }
}
