/*
 * Walks the report flow as user 1 from article 11's more menu. The complaint page must refuse a
 * submit first without a type, then without a text. It then takes an image picked through a result
 * intent. Next it points the app at an unreachable host so a submit fails with one toast. It
 * restores the server URL and submits again, checking that the page finishes, one report for
 * article 11 is stored, and its image URL names an object in the store.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static com.business.school.ContentTestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.find.activity.ComplaintActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** An article is reported with a report type, a text and an image, which goes to the object store first. */
@RunWith(RobolectricTestRunner.class)
public class ContentReportTest extends StartTestSupport {

    @Test
    public void contentIsReportedWithATypeATextAndAnImage() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        article.binding.imgMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_complaint).performClick();
        ComplaintActivity complaint = open(ComplaintActivity.class);
        RecyclerView types = (RecyclerView) complaint.binding.containerThree;
        // Report types arrive asynchronously; both must be loaded before row 0 can be tapped.
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        complaint.binding.textOne.performClick();
        // The first tap comes before any type is chosen; the second, after choosing row 0 but
        // before any text, expects the content prompt instead.
        assertEquals("请选择举报类型", latestToast());
        row(types, 0).itemView.performClick();
        complaint.binding.textOne.performClick();
        assertEquals("请补充举报内容", latestToast());
        ((EditText) complaint.findViewById(R.id.edt_complaint_content)).setText("内容不实");
        File image = new File(complaint.getCacheDir(), "shot.png");
        Files.write(image.toPath(), new byte[] {1, 2, 3});
        // "add" starts the image picker for a result; the test answers it with an imageList extra
        // holding the cached file's path, as a user choice would.
        complaint.onItemClick("add");
        Intent select = shadowOf(complaint).getNextStartedActivityForResult().intent;
        shadowOf(complaint).receiveResult(select, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra("imageList", new ArrayList<>(List.of(image.getPath()))));
        // receiveResult hands the path to the page directly, so the count is asserted without
        // waiting.
        assertEquals(2, complaint.imageAdapter.getItemCount());
        // an upload that fails says so, and the next submit still sends the image
        System.setProperty("school.server", "http://offline.invalid/");
        // Clearing the toast record lets exactly one new toast stand for the failed upload.
        ShadowToast.reset();
        assertTrue(complaint.binding.textOne.isShown());
        complaint.binding.textOne.performClick();
        waitFor(() -> ShadowToast.shownToastCount() == 1);
        // The same form, image included, is submitted again once the real server URL is back.
        System.setProperty("school.server", server.url());
        complaint.binding.textOne.performClick();
        waitFor(() -> "已提交，感谢您的反馈".equals(latestToast()));
        assertTrue(complaint.isFinishing());
        assertEquals(1, count(server, "video_reports", "model_id", 11));
        JsonArray reports = server.data().getAsJsonArray("video_reports");
        String url = reports.get(reports.size() - 1).getAsJsonObject().get("report_image").getAsString();
        // indexOf finds the slash before "report/" and +1 skips it, so a URL ending
        // "/report/a.png" gives the key "report/a.png".
        String key = url.substring(url.indexOf("/report/") + 1);
        assertEquals("AQID", server.data().getAsJsonObject("stored_objects").get(key).getAsString());
    }
}
