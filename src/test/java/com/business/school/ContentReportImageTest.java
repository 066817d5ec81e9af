package com.business.school;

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
import com.business.utils.image.ImageSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;

/** Job 32 with images: the chosen image is uploaded to the object store and the report names it. */
@RunWith(RobolectricTestRunner.class)
public class ContentReportImageTest extends StartTestSupport {

    @Test
    public void reportUploadsItsImage() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        article.binding.imgMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_complaint).performClick();
        ComplaintActivity complaint = open(ComplaintActivity.class);
        RecyclerView types = (RecyclerView) complaint.binding.containerThree;
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        row(types, 1).itemView.performClick();
        ((EditText) complaint.findViewById(R.id.edt_complaint_content)).setText("侵权图片");

        // The "add" cell opens the gallery; the gallery stand-in hands back one picture file.
        complaint.onItemClick("add");
        Intent gallery = shadowOf(complaint).getNextStartedActivity();
        assertEquals(ImageSelectActivity.class.getName(), gallery.getComponent().getClassName());
        File photo = new File(complaint.getCacheDir(), "photo.png");
        Files.write(photo.toPath(), new byte[]{1, 2, 3, 4});
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(complaint).receiveResult(gallery, Activity.RESULT_OK, new Intent().putStringArrayListExtra("imageList", picked));
        assertEquals(2, complaint.imageList.size());

        complaint.binding.textOne.performClick();
        waitFor(() -> "已提交，感谢您的反馈".equals(latestToast()));
        assertTrue(complaint.isFinishing());
        JsonObject stored = server.data().getAsJsonObject("stored_objects");
        assertEquals(2, stored.size());
        JsonObject report = server.data().getAsJsonArray("video_reports").get(0).getAsJsonObject();
        assertEquals(12, report.get("dic_id").getAsInt());
        String key = report.get("report_image").getAsString().replaceFirst("^http://[^/]+/", "");
        assertTrue(key, stored.has(key));
    }
}
