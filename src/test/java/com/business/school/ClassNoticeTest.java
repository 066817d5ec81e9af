/*
 * Opens a class through the class steps with arguments 4 and 0 and waits for the unread badge on
 * its notice entry. Tapping the entry hides the badge at once and opens the notice list, which
 * holds one seeded notice titled 学习提醒.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The seed student's class shows a badge on its notice entry, which lists the class notices. */
@RunWith(RobolectricTestRunner.class)
public class ClassNoticeTest extends StartTestSupport {

    @Test
    public void noticeEntryListsTheClassNotices() throws Exception {
        ClassDetailActivity detail = ClassSteps.openClass(server, 4, 0);
        waitFor(() -> detail.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE);
        detail.findViewById(R.id.ll_message).performClick();
        // The badge is checked straight after the tap, without waiting, so it is hidden before the
        // notice screen is even looked at.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_message_num).getVisibility());
        SystemMessageActivity notices = open(SystemMessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The adapter counts an item before the list has any child views; laying the list out
        // creates the row read below.
        ClassSteps.layout(list);
        assertEquals("学习提醒", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
