/*
 * Adds a copy of the first stored version to the stub server, renumbered 1.2.0 with its own notes,
 * then starts the app at the splash screen. Confirming the privacy dialog records an intent for
 * the home activity, which the test builds from that intent. Home then fetches the latest version
 * into HomeActivity.latestUpdate and shows an update dialog with the notes. Last, the test pins
 * UpdateHelper.hasNewVersion's answers for three version strings.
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

/** The home screen checks for an update and offers only a newer version. */
@RunWith(RobolectricTestRunner.class)
public class HomeUpdateTest extends StartTestSupport {

    @Test
    public void homeOffersANewerVersionAndOnlyThen() throws Exception {
        // deepCopy leaves the original entry untouched while the copy is renumbered.
        JsonObject newer = server.data().getAsJsonArray("versions").get(0).getAsJsonObject().deepCopy();
        newer.addProperty("version_num", "1.2.0");
        newer.addProperty("content", "修复若干问题");
        server.data().getAsJsonArray("versions").add(newer);

        Robolectric.buildActivity(SplashActivity.class).setup();
        privacyDialog().findViewById(R.id.confirm_btn).performClick();
        // Robolectric records started activities without launching them, so the home activity is
        // built from the recorded intent.
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Robolectric.buildActivity(HomeActivity.class, home).setup();
        // latestUpdate is a static field filled when the version check returns, so the test waits
        // for it before reading the dialog.
        waitFor(() -> HomeActivity.latestUpdate != null);
        assertEquals("1.2.0", HomeActivity.latestUpdate.getVersion_num());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("a newer version is offered", dialog);
        assertEquals("修复若干问题", ((android.widget.TextView) dialog.findViewById(R.id.tv_update_content)).getText().toString());

        // Of these three strings only 1.0.1 is reported as newer; 1.0.0 and 0.9.9 are not.
        assertTrue(HomeActivity.UpdateHelper.hasNewVersion("1.0.1"));
        assertFalse(HomeActivity.UpdateHelper.hasNewVersion("1.0.0"));
        assertFalse(HomeActivity.UpdateHelper.hasNewVersion("0.9.9"));
    }
}
