/*
 * Opens the settings screen from the signed-in Mine tab and clears a cache file, expecting the
 * success toast and a "0B" size. It checks the web-page URLs the privacy and about rows pass on.
 * It then flips the public-comment switch, checking user 1's is_public_comment on the server: 2
 * when off, 1 when on.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.business.module.mine.setting.PrivateSettingActivity;
import com.business.module.mine.setting.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** Settings clear the cache, open the agreement and about pages, and switch public comments. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends SignedInSupport {

    @Test
    public void settingsClearCacheOpenPagesAndSwitchPublicComments() throws Exception {
        startSignedIn(1).binding.imgSetting.performClick();
        SettingActivity settings = open(SettingActivity.class);
        // Writes 2048 zero bytes into the cache directory, so the clear step has something to
        // remove.
        Files.write(new File(settings.getCacheDir(), "cached.bin").toPath(), new byte[2048]);

        settings.binding.rlClearCache.performClick();
        // Confirms the clear in the dialog; nothing is deleted before tv_submit is tapped.
        tapDialog(R.id.tv_submit);
        waitFor(() -> "清除成功".equals(latestToast()));
        assertEquals("0B", settings.binding.tvCacheSize.getText().toString());
        // The cache directory itself remains, but it must list no files.
        assertEquals(0, settings.getCacheDir().listFiles().length);

        settings.binding.rlPrivacyPolicy.performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the about
        // page's intent.
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals("http://127.0.0.1/h5/privacy_policy.html", page.getStringExtra("Url"));
        settings.binding.rlAboutUs.performClick();
        assertEquals("http://127.0.0.1/h5/about_us.html", shadowOf(settings).getNextStartedActivity().getStringExtra("Url"));

        settings.binding.rlPrivateSetting.performClick();
        PrivateSettingActivity privacy = open(PrivateSettingActivity.class);
        privacy.binding.switchPublicComment.setChecked(false);
        // Checks has() first because is_public_comment may be absent on the seeded user until the
        // switch first writes it.
        waitFor(() -> user(1).has("is_public_comment") && user(1).get("is_public_comment").getAsInt() == 2);
        privacy.binding.switchPublicComment.setChecked(true);
        waitFor(() -> user(1).get("is_public_comment").getAsInt() == 1);
    }
}
