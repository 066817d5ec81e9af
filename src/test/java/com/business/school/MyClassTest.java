/*
 * Signs in seed user 2 through SchoolSteps and opens the school tab's class button. It checks that
 * the class list holds three classes and that the first class opens its detail. The list is read
 * only after its loading status ends.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import school.SchoolFragment;

/** The school tab's class button lists the signed-in user's classes; a class opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class MyClassTest extends StartTestSupport {

    @Test
    public void myClassesListsTheUsersClasses() throws Exception {
        SchoolSteps.signIn(server, 2, "0.00");
        SchoolFragment school = SchoolSteps.openSchoolTab(startApp());
        school.requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = open(MineClassActivity.class);
        // Any status other than loading means the list request has answered, so the row count can
        // be checked.
        waitFor(() -> mine.commonLayout.getStatus() != LayoutStatus.STATUS_LOADING);
        assertEquals(3, mine.adapter.getDataSize());
        SchoolSteps.clickRow(mine.binding.recordList, 0);
        // Row 0 is this class, and the detail screen must receive it as its class info.
        assertEquals("营养师线上班一班", open(ClassDetailActivity.class).getClassInfo().getClass_name());
    }
}
