package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.school.activity.EClassEnrollActivity;
import com.business.module.school.activity.EnrollDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import school.SchoolFragment;

/** The school tab lists the colleges; a college opens the screen of its payment type. */
@RunWith(RobolectricTestRunner.class)
public class SchoolListTest extends StartTestSupport {

    @Test
    public void schoolTabListsCollegesAndOpensThem() throws Exception {
        server.data().getAsJsonArray("colleges").get(2).getAsJsonObject().addProperty("payment_type", 3);
        SchoolFragment school = SchoolSteps.openSchoolTab(startApp());
        assertEquals(LayoutStatus.STATUS_CONTENT, school.commonLayout.getStatus());
        assertEquals(3, school.adapter.getDataSize());

        SchoolSteps.clickCollege(school, 0);
        assertEquals(1, (int) open(EClassEnrollActivity.class).getSchoolBean().getCol_id());
        SchoolSteps.clickCollege(school, 1);
        open(EnrollDetailActivity.class);
        // A payment type other than 1 (enrol) or 2 (e-class) opens nothing.
        SchoolSteps.clickCollege(school, 2);
        assertEquals("课程类型错误", latestToast());
    }
}
