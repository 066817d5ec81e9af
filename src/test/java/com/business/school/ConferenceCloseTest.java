/*
 * Opens the class at row 1 through ConferenceSteps and enters the single conference in its list.
 * Once the server holds the attendance record for the entry, the test backs out and picks the
 * option that ends the conference. The conference's status must become 2, the attendance status 0,
 * and the result must carry isDestroy true.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.conference.AliRtcChatActivity;
import com.business.module.school.activity.ConferenceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ConferenceListFragment;

/** The creator of a conference without password enters it (it starts) and, leaving, ends it for everyone. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceCloseTest extends StartTestSupport {

    @Test
    public void creatorEndsTheConference() throws Exception {
        ConferenceSteps.openClass(server, 1).findViewById(R.id.ll_conference).performClick();
        ConferenceListFragment list = open(ConferenceActivity.class).getFragments().get(0);
        waitFor(() -> list.adapter.getDataSize() == 1);
        // This conference has no password, so clicking its row opens the chat straight away,
        // without a password dialog.
        SchoolSteps.clickRow((RecyclerView) list.binding.switchView, 0);

        AliRtcChatActivity chat = open(AliRtcChatActivity.class);
        // Entering creates the attendance record, so backing out waits until the server holds it.
        waitFor(() -> ConferenceSteps.attendance(server, 3, 2) != null);
        chat.onBackPressed();
        // The sponsor's sheet: tv_leave ends the conference for everyone, tv_exit only leaves.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leave).performClick();
        waitFor(chat::isFinishing);
        assertEquals(2, ConferenceSteps.conference(server, 3).get("conference_status").getAsInt());
        assertEquals(0, ConferenceSteps.attendance(server, 3, 2).get("status").getAsInt());
        // The finished chat activity's result intent must carry isDestroy set to true.
        assertTrue(shadowOf(chat).getResultIntent().getBooleanExtra("isDestroy", false));
    }
}
