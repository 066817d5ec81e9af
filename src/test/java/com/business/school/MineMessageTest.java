/*
 * Drives the Mine tab's message entry as seed user 1. The unread badge leads to the message
 * screen, which shows a count of 1 on its second row. The reply row opens the reply list, and
 * loading that list marks the listed notice read on the stub server. The bottom row opens the like
 * list. Every click goes through the same message screen, so the steps run in this order.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.business.module.chat.activity.MessageActivity;
import com.business.module.mine.activity.LikeListActivity;
import com.business.module.mine.activity.ReplyListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.mine.MineFragment;

/** The message screen's counts, the reply list (read once listed) and the like list. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageTest extends StartTestSupport {

    @Test
    public void repliesOpenFromTheMessageScreenAndAreMarkedRead() throws Exception {
        MineFragment mine = MineSupport.mineTab(MineSupport.startSignedIn(server, 1));
        // The message screen is opened only after the badge turns visible, which shows that user
        // 1's unread notices have loaded.
        waitFor(() -> mine.binding.noticeBadge.getVisibility() == View.VISIBLE);
        mine.binding.flMessage.performClick();
        MessageActivity message = open(MessageActivity.class);
        assertEquals("1", message.binding.secondText.getText().toString());
        assertEquals(View.GONE, message.binding.firstText.getVisibility());

        message.binding.listContainer.performClick();
        // The reply count is cleared as soon as the row is tapped, before the list has loaded.
        assertEquals(View.GONE, message.binding.secondText.getVisibility());
        ReplyListActivity replies = open(ReplyListActivity.class);
        waitFor(() -> replies.adapter.getDataSize() == 1);
        // After the list has loaded, the stub server's second seeded notice must hold is_read 1.
        assertEquals(1, server.data().getAsJsonArray("notices").get(1).getAsJsonObject().get("is_read").getAsInt());

        message.binding.bottomView.performClick();
        open(LikeListActivity.class);
    }
}
