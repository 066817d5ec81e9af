/*
 * On article 11, the menu of another user's comment leads to a dialog of two report reasons.
 * Picking the second reason files a report with dic_id 2, while comment 1 stays stored.
 */
package com.business.school;

import static com.business.school.ContentTestHelper.count;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.LinearLayout;

import com.business.module.find.activity.TeletextDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Another's comment offers a report, not a delete, and is reported with a type. */
@RunWith(RobolectricTestRunner.class)
public class CommentReportTest extends StartTestSupport {

    @Test
    public void anothersCommentIsReportedNotDeleted() throws Exception {
        TeletextDetailActivity article = ContentTestHelper.signedInArticle(server, 11);
        ContentTestHelper.tapCommentMenu(article);
        Dialog menu = ShadowDialog.getLatestDialog();
        // The reasons dialog replaces the menu later, so the test waits until the latest dialog is
        // no longer the captured menu.
        waitFor(() -> ShadowDialog.getLatestDialog() != menu);
        LinearLayout reasons = ShadowDialog.getLatestDialog().findViewById(R.id.ll);
        assertEquals(2, reasons.getChildCount());
        reasons.getChildAt(1).performClick();
        waitFor(() -> "举报成功".equals(latestToast()));
        assertEquals(1, count(server, "reports", "dic_id", 2));
        // Comment 1 is still counted once, so the report did not delete it.
        assertEquals(1, count(server, "comments", "com_id", 1));
    }
}
