package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.utils.image.ImageCropActivity;
import com.business.utils.image.ImageSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Job 34, avatar: album pick, crop, upload to the object store, and the new head sent for review. */
@RunWith(RobolectricTestRunner.class)
public class MineAvatarTest extends StartTestSupport {

    @Test
    public void croppedAvatarIsUploadedAndSentForReview() throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("is_examine", 4); // reviewed before: the profile may be edited
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.rlHead.performClick();
        open(PersonActivity.class).binding.tvEdit.performClick();
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class);
        waitFor(() -> edit.info != null);

        edit.binding.rlProfile.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        Intent select = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), select.getComponent().getClassName());
        File picked = new File(edit.getCacheDir(), "face.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(List.of(picked.getPath()))));

        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageCropActivity.class.getName(), crop.getComponent().getClassName());
        assertEquals(picked.getPath(), crop.getStringExtra("imagePath"));
        // The system crop screen does not run under Robolectric: hand back what ImageCropActivity
        // gives on a device, the cropped file's Uri and name.
        File cropped = new File(edit.getCacheDir(), "CROP_1.jpg");
        Files.write(cropped.toPath(), new byte[] {4, 5, 6});
        shadowOf(edit).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("fileUri", Uri.fromFile(cropped)).putExtra("fileName", cropped.getName()));

        waitFor(() -> edit.binding.tvPhotoAudit.getVisibility() == View.VISIBLE);
        assertEquals(2, user.get("is_examine").getAsInt());
        String url = user.get("examine_head_url").getAsString();
        String key = url.substring(url.indexOf("/report/") + 1);
        assertEquals("BAUG", server.data().getAsJsonObject("stored_objects").get(key).getAsString());
    }
}
