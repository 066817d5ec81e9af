/*
 * Checks that the app's start still fetches the share URLs when the settings fetch fails. The test
 * removes "settings" from the stub server's data, builds the splash activity and confirms the
 * privacy dialog. It then polls the stored preferences until the share URLs appear, and expects
 * the H5url set to stay empty.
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

/** A failing setting fetch still fetches the share URLs. */
@RunWith(RobolectricTestRunner.class)
public class SplashSettingFailTest extends StartTestSupport {

    @Test
    public void aFailedSettingFetchStillFetchesTheShareUrls() throws Exception {
        // With the key gone, the server has no settings record to answer with, so the settings
        // request fails while the other start requests still run.
        server.data().remove("settings");
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The start only goes on after consent, and the privacy dialog is the latest dialog the
        // splash showed.
        privacyDialog().findViewById(R.id.confirm_btn).performClick();

        // The answer comes on a network thread, so waitFor idles the main looper every 25 ms for
        // up to 800 rounds. The empty default set stands for the key not having been written yet.
        waitFor(() -> !MmkvStore.getInstance().getStringSet("share_url", Set.of()).isEmpty());
        // This is checked only after the share URLs have landed, so an empty H5url set shows that
        // the failed settings call stored nothing there.
        assertTrue(MmkvStore.getInstance().getStringSet("H5url", Set.of()).isEmpty());
    }
}
