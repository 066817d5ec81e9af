/*
 * Runs the whole avatar change under Robolectric. The album is chosen, and the ImageSelectActivity
 * result is delivered by hand with a cached file. ImageCropActivity is built from the intent the
 * edit screen started, and it launches the system cropper that systemCropScreen registered. The
 * test writes the cropped bytes into that cropper's output Uri and passes the results back down
 * the chain. In the end the server must mark the head for review and hold an uploaded object under
 * the key taken from examine_head_url.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.provider.MediaStore;
import android.view.View;

import com.business.module.mine.activity.EditPersonalInfoActivity;
import com.business.module.mine.activity.PersonActivity;
import com.business.utils.image.ImageCropActivity;
import com.business.utils.image.ImageSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Avatar change: album pick, crop, upload to the object store, and the new head sent for review. */
@RunWith(RobolectricTestRunner.class)
public class MineAvatarTest extends StartTestSupport {

    @Test
    public void croppedAvatarIsUploadedAndSentForReview() throws Exception {
        JsonObject user = server.data().getAsJsonArray("users").get(0).getAsJsonObject();
        user.addProperty("is_examine", 4); // reviewed before: the profile may be edited
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.rlHead.performClick();
        open(PersonActivity.class).binding.tvEdit.performClick();
        EditPersonalInfoActivity edit = open(EditPersonalInfoActivity.class);
        // Waits for the profile info, so the photo click acts on loaded data and not on an empty
        // screen.
        waitFor(() -> edit.info != null);

        edit.binding.rlProfile.performClick();
        // The photo-source dialog's album entry starts ImageSelectActivity for a result.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_photo_album).performClick();
        // The recorded intent is needed later, because receiveResult matches the result to this
        // request.
        Intent select = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), select.getComponent().getClassName());
        // Must run before the pick result is delivered, because the crop screen then looks for a
        // system cropper.
        systemCropScreen(edit);
        File picked = new File(edit.getCacheDir(), "face.png");
        Files.write(picked.toPath(), new byte[] {1, 2, 3});
        // The selection result carries paths in an "imageList" string-list extra; one path is sent
        // here.
        shadowOf(edit).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(List.of(picked.getPath()))));

        // The pick result starts ImageCropActivity, which receives the picked path as "imagePath".
        Intent crop = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(picked.getPath(), crop.getStringExtra("imagePath"));
        // setup drives the crop screen through its lifecycle, which starts the system crop intent
        // recorded next.
        ImageCropActivity cropScreen = Robolectric.buildActivity(ImageCropActivity.class, crop).setup().get();
        Intent system = shadowOf(cropScreen).getNextStartedActivityForResult().intent;
        // The system crop screen does not run under Robolectric: do what it does on a device,
        // write the cropped image into the output Uri it was handed.
        try (OutputStream out = edit.getContentResolver().openOutputStream(system.getParcelableExtra(MediaStore.EXTRA_OUTPUT))) {
            // These bytes differ from the picked file's, so the stored object shows which file was
            // uploaded.
            out.write(new byte[] {4, 5, 6});
        }
        // The crop screen handles the cropper's result and sets its own result, which is passed on
        // to the edit screen in the next step.
        shadowOf(cropScreen).receiveResult(system, Activity.RESULT_OK, null);
        shadowOf(edit).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());

        // The audit label appears once the upload and the review request have both finished.
        waitFor(() -> edit.binding.tvPhotoAudit.getVisibility() == View.VISIBLE);
        assertEquals(2, user.get("is_examine").getAsInt());
        String url = user.get("examine_head_url").getAsString();
        // The key starts just after the slash that begins "/report/"; for example, a URL ending
        // "/report/1image" gives the key "report/1image".
        String key = url.substring(url.indexOf("/report/") + 1);
        // The object stored under that key must hold this fixed value, which ties the uploaded
        // content to the head URL sent for review.
        assertEquals("BAUG", server.data().getAsJsonObject("stored_objects").get(key).getAsString());
    }

    /** A device has a system crop screen for images; Robolectric's package manager gets one registered. */
    private static void systemCropScreen(Activity activity) throws Exception {
        // Robolectric's package manager has no cropper by default, so a component is registered
        // under this name.
        ComponentName cropper = new ComponentName("com.android.camera", "com.android.camera.CropImage");
        // The filter matches the crop action on any image type in the default category, so an
        // implicit crop intent for an image resolves to the component.
        IntentFilter filter = new IntentFilter("com.android.camera.action.CROP");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        // The activity is added first, because the filter is attached to an existing entry.
        shadowOf(activity.getPackageManager()).addActivityIfNotPresent(cropper);
        shadowOf(activity.getPackageManager()).addIntentFilterForActivity(cropper, filter);
    }
}
