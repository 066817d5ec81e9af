/*
 * Checks that a feedback screenshot is uploaded and its address is sent with the feedback text.
 * The picked file comes back as a hand-delivered ImageSelectActivity result. The school.server
 * property is pointed at an unreachable host for one submit, which must report a failure in
 * exactly one toast. With the real server restored, a second submit must succeed, carry one image
 * URL, and the server must hold the uploaded object under the key taken from that URL.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.business.module.mine.activity.ProblemActivity;
import com.business.module.mine.activity.ProblemFeedbackActivity;
import com.business.utils.image.ImageSelectActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Feedback with a screenshot: the picked image goes to the object store, its url with the feedback. */
@RunWith(RobolectricTestRunner.class)
public class MineFeedbackImageTest extends StartTestSupport {

    @Test
    public void feedbackIsSentWithTheUploadedScreenshot() throws Exception {
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.llHelp.performClick();
        open(ProblemActivity.class).binding.tvFeedback.performClick();
        ProblemFeedbackActivity feedback = open(ProblemFeedbackActivity.class);
        feedback.binding.etContent.setText("播放页闪退");

        // Tapping the first row of the image list starts ImageSelectActivity for a result.
        MineSupport.clickRow(feedback.binding.rvImage, 0);
        Intent select = shadowOf(feedback).getNextStartedActivityForResult().intent;
        assertEquals(ImageSelectActivity.class.getName(), select.getComponent().getClassName());
        File shot = new File(feedback.getCacheDir(), "shot.png");
        Files.write(shot.toPath(), new byte[] {7, 8, 9});
        shadowOf(feedback).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(List.of(shot.getPath()))));
        // After the pick the adapter counts two items.
        assertEquals(2, feedback.imageAdapter.getItemCount());

        // an upload that fails says so, and the next submit still sends the screenshot
        System.setProperty("school.server", "http://offline.invalid/");
        ShadowToast.reset();
        assertTrue(feedback.binding.submitButton.isShown());
        feedback.binding.submitButton.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // Restored before the retry, so the next submit reaches the fake server.
        System.setProperty("school.server", server.url());

        feedback.binding.submitButton.performClick();
        waitFor(() -> "已提交，感谢您的反馈".equals(latestToast()));
        JsonArray urls = server.data().getAsJsonArray("feedback").get(0).getAsJsonObject().getAsJsonArray("image_url");
        // The failed attempt left no extra URL; only the retried upload is listed.
        assertEquals(1, urls.size());
        String url = urls.get(0).getAsString();
        // Same key derivation as in MineAvatarTest: the text after the slash that starts
        // "/report/".
        String key = url.substring(url.indexOf("/report/") + 1);
        assertEquals("BwgJ", server.data().getAsJsonObject("stored_objects").get(key).getAsString());
    }
}
