/*
 * Opens class 1's PDF course from its fourth row and checks the title bar and a three-page
 * document showing page 0. It opens the comment dialog, which starts empty, writes through the
 * popup and checks the server's newest comment. It then shares to WeChat without WeChat installed.
 * Last, it uses the directory dialog to open row 2 as a text course and waits for its web view to
 * show.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseTextureActivity;
import com.business.module.school.activity.PdfReadActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.playback.widget.LayoutStatus;

/** A class's PDF course shows its pages; a comment written on it is stored; it shares; its directory opens another course. */
@RunWith(RobolectricTestRunner.class)
public class ClassPdfTest extends StartTestSupport {

    @Test
    public void pdfCourseShowsPagesTakesCommentsAndOpensTheDirectory() throws Exception {
        ClassDetailActivity detail = ClassSteps.openClass(server, 1);
        // Rows: the stage, its chapter, the text course, then the PDF course.
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 3);
        PdfReadActivity pdf = open(PdfReadActivity.class);
        assertEquals("膳食宝塔讲义", pdf.binding.titleBar.titleLeftText.getText().toString());
        assertTrue(pdf.binding.titleBar.titleLeftText.isShown());
        // The page count is polled because the document loads after the screen opens.
        waitFor(() -> pdf.binding.pdfView.getPageCount() == 3);
        assertEquals(0, pdf.binding.pdfView.getCurrentPage());

        pdf.binding.commentView.performClick();
        // The comment list lives in a dialog, so its write button is reached through the latest
        // dialog, while the input and send button belong to the activity's popup.
        waitFor(() -> pdf.commentPlace.getStatus() == LayoutStatus.STATUS_NO_DATA);
        ShadowDialog.getLatestDialog().findViewById(R.id.fl_write_comment).performClick();
        pdf.edt.setText("第三页的图很清楚。");
        pdf.popWiw.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        // The stored comment is read as the last row of the array.
        JsonArray comments = server.data().getAsJsonArray("comments");
        JsonObject stored = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(302, stored.get("model_id").getAsInt());
        assertEquals("第三页的图很清楚。", stored.get("contents").getAsString());

        pdf.binding.shareView.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wechat).performClick();
        assertEquals("您还没有安装微信", latestToast());

        // Each dialog is fetched as the latest one right after opening it, so the directory list
        // comes from this dialog and not the share dialog.
        pdf.binding.directoryView.performClick();
        RecyclerView directory = ShadowDialog.getLatestDialog().findViewById(R.id.rv_directory);
        SchoolSteps.clickRow(directory, 2);
        CourseTextureActivity text = open(CourseTextureActivity.class);
        // The text course shows its web view only once its content arrives, so the visibility is
        // polled.
        waitFor(() -> text.binding.webview.getVisibility() == View.VISIBLE);
    }
}
