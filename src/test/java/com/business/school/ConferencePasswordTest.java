/*
 * Drives the conference list as user 2 from the first row of "my classes", opens the only
 * conference, submits a six-digit password, and checks that it is refused three ways: the error
 * toast, no screen started, and no attendance recorded.
 */
package com.business.school;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ConferenceActivity;
import com.business.widget.PayPwdEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ConferenceListFragment;

/** The conference rule: a wrong conference password is refused with "密码错误" and the conference does not open. */
@RunWith(RobolectricTestRunner.class)
public class ConferencePasswordTest extends StartTestSupport {

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        ConferenceSteps.openClass(server, 0).findViewById(R.id.ll_conference).performClick();
        ConferenceListFragment list = open(ConferenceActivity.class).getFragments().get(0);
        // The list loads asynchronously; waiting for exactly one item makes row 0, clicked next,
        // that conference.
        waitFor(() -> list.adapter.getDataSize() == 1);
        SchoolSteps.clickRow((RecyclerView) list.binding.switchView, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((PayPwdEditText) dialog.findViewById(R.id.pwd_input)).pwdInput.setText("111111");
        dialog.findViewById(R.id.tv_submit).performClick();

        waitFor(() -> "密码错误".equals(latestToast()));
        // A null here means no activity start is pending after the submit, so the conference
        // screen was not opened.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        // attendance scans conference_attendance for conference_id 1 and uid 2; null means the
        // server stored no entry.
        assertNull(ConferenceSteps.attendance(server, 1, 2));
    }
}
