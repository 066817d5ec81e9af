package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static com.business.school.ContentTestHelper.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.find.activity.ComplaintActivity;
import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 32: an article is reported with a report type and a text. */
@RunWith(RobolectricTestRunner.class)
public class ContentReportTest extends StartTestSupport {

    @Test
    public void contentIsReportedWithATypeAndAText() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        article.binding.imgMore.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_complaint).performClick();
        ComplaintActivity complaint = open(ComplaintActivity.class);
        RecyclerView types = (RecyclerView) complaint.binding.containerThree;
        waitFor(() -> types.getAdapter() != null && types.getAdapter().getItemCount() == 2);
        complaint.binding.textOne.performClick();
        assertEquals("请选择举报类型", latestToast());
        row(types, 0).itemView.performClick();
        complaint.binding.textOne.performClick();
        assertEquals("请补充举报内容", latestToast());
        ((EditText) complaint.findViewById(R.id.edt_complaint_content)).setText("内容不实");
        complaint.binding.textOne.performClick();
        waitFor(() -> "已提交，感谢您的反馈".equals(latestToast()));
        assertTrue(complaint.isFinishing());
        assertEquals(1, count(server, "video_reports", "model_id", 11));
    }
}
