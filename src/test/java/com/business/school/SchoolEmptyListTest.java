package com.business.school;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import school.SchoolFragment;

/** The school list's rule: with no college stored, the school tab shows its no-data page. */
@RunWith(RobolectricTestRunner.class)
public class SchoolEmptyListTest extends StartTestSupport {

    @Test
    public void noCollegeShowsTheNoDataPage() throws Exception {
        server.data().add("colleges", new JsonArray());
        SchoolFragment school = SchoolSteps.openSchoolTab(startApp());
        assertEquals(LayoutStatus.STATUS_NO_DATA, school.commonLayout.getStatus());
        assertEquals(0, school.adapter.getDataSize());
    }
}
