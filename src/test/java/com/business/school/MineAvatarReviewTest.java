/*
 * Checks the avatar rule. The seeded user is marked as having a new head under review (is_examine
 * 2 and an examine_head_url), and the test goes from the mine tab through the homepage to the edit
 * screen. There, tapping the profile photo must show a toast and must not open PhotoSourceDialog.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;

import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.PersonActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.photo.PhotoSourceDialog;

/** The avatar rule: while a new avatar waits for review, the avatar cannot be changed again. */
@RunWith(RobolectricTestRunner.class)
public class MineAvatarReviewTest extends StartTestSupport {

    @Test
    public void avatarUnderReviewIsNotOpenedForChange() throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        // 2 is the value MineAvatarTest expects the server to set once a new head is sent for
        // review.
        user.addProperty("is_examine", 2);
        user.addProperty("examine_head_url", "http://school.localhost/report/1image");
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.rlHead.performClick();
        open(PersonActivity.class).binding.tvEdit.performClick();
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class);
        // The audit label is shown once the edit screen has loaded the user's info.
        waitFor(() -> edit.binding.tvPhotoAudit.getVisibility() == View.VISIBLE);

        edit.binding.rlProfile.performClick();
        assertEquals("审核中，暂不支持修改", latestToast());
        // Only the dialog type is checked; an older dialog may still be the latest one.
        assertFalse(ShadowDialog.getLatestDialog() instanceof PhotoSourceDialog);
    }
}
