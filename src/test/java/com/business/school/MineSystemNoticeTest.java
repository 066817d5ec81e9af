/*
 * Opens the system notice list from the message screen as seed user 1, then opens the first notice
 * in full and checks its title and time. The list is found by id and waited on until its adapter
 * holds rows, because it fills after the screen opens.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.chat.activity.MessageActivity;
import com.business.module.mine.activity.SystemNoticeWebActivity;
import com.business.module.school.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** System notices: the list from the message screen, and a notice opened in full. */
@RunWith(RobolectricTestRunner.class)
public class MineSystemNoticeTest extends StartTestSupport {

    @Test
    public void systemNoticeListsAndOpens() throws Exception {
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.flMessage.performClick();
        open(MessageActivity.class).binding.refreshView.performClick();
        SystemMessageActivity notices = open(SystemMessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        // clickRow measures and lays out the list before clicking, since a list that is not laid
        // out has no child rows. It then idles the main looper so the next screen's start is
        // processed.
        MineSupport.clickRow(list, 0);
        SystemNoticeWebActivity notice = open(SystemNoticeWebActivity.class);
        assertEquals("Welcome", notice.binding.tvNoticeTitle.getText().toString());
        assertEquals("2024-01-01 09:00:00", notice.binding.tvTime.getText().toString());
    }
}
