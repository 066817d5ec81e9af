package com.business.school;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.conference.AliRtcChatActivity;
import com.business.module.school.activity.ConferenceActivity;
import com.business.widget.PayPwdEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ConferenceListFragment;

/** A student joins the class's running conference with its password, sees who is in it and leaves. */
@RunWith(RobolectricTestRunner.class)
public class ConferenceJoinTest extends StartTestSupport {

    @Test
    public void joinWithPasswordSeeMembersAndLeave() throws Exception {
        ConferenceSteps.openClass(server, 0).findViewById(R.id.ll_conference).performClick();
        ConferenceActivity conferences = open(ConferenceActivity.class);
        ConferenceListFragment list = conferences.getFragments().get(0);
        waitFor(() -> list.adapter.getDataSize() == 1);
        RecyclerView rows = SignedIn.laidOut((RecyclerView) list.binding.switchView);
        // The row shows when the conference starts, not when it was last changed.
        assertEquals("2024-03-01 09:00", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString());
        SchoolSteps.clickRow(rows, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PayPwdEditText) dialog.findViewById(R.id.pwd_input)).pwdInput.setText("246810");
        dialog.findViewById(R.id.tv_submit).performClick();

        AliRtcChatActivity chat = open(AliRtcChatActivity.class);
        // Both the user and the teacher already in the conference show in the grid.
        waitFor(() -> ConferenceSteps.shows(ConferenceSteps.content(chat), "王老师"));
        waitFor(() -> ConferenceSteps.shows(ConferenceSteps.content(chat), "Closed Two"));
        assertEquals(1, ConferenceSteps.attendance(server, 1, 2).get("status").getAsInt());

        chat.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_leave).performClick();
        waitFor(chat::isFinishing);
        assertEquals(0, ConferenceSteps.attendance(server, 1, 2).get("status").getAsInt());
    }
}
