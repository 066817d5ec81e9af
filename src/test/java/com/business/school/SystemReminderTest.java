/*
 * Gives the first stored notice an auto_type of 1 and signs in user 1. The test then goes from the
 * mine tab's message entry, through the message page, to the system message list. Tapping the
 * first row must open the reminder page showing the notice's title.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.chat.activity.MessageActivity;
import com.business.module.school.activity.SystemMessageActivity;
import com.business.module.school.activity.SystemMessageSkipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A system notice with a reminder type opens the reminder page, which has no class to go to. */
@RunWith(RobolectricTestRunner.class)
public class SystemReminderTest extends StartTestSupport {

    @Test
    public void systemReminderOpensWithoutClass() throws Exception {
        // auto_type 1 is what sends this notice to the reminder page instead of a class.
        server.data().getAsJsonArray("notices").get(0).getAsJsonObject().addProperty("auto_type", 1);
        MineSupport.mineTab(MineSupport.startSignedIn(server, 1)).binding.flMessage.performClick();
        // open() asserts that the mine tab started the message page. Tapping refreshView there is
        // what starts the system message list.
        open(MessageActivity.class).binding.refreshView.performClick();
        RecyclerView list = open(SystemMessageActivity.class).findViewById(R.id.rv_record);
        // The list has no adapter until the notices arrive, so both the adapter and its count are
        // polled.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);

        MineSupport.clickRow(list, 0);
        // open() fails unless the started activity is the reminder page, so a jump to a class
        // screen would fail here.
        SystemMessageSkipActivity reminder = open(SystemMessageSkipActivity.class);
        assertEquals("Welcome", ((TextView) reminder.findViewById(R.id.tv_notice_title)).getText().toString());
    }
}
