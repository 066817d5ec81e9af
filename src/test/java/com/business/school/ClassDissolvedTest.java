/*
 * Marks seeded class 0 as status 5 before opening it, then taps the clock-in, discussion and
 * featured entries in turn. Each tap must show the dissolved toast and start no activity.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.business.module.school.activity.ClassDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A dissolved class (status 5) still lists its courses but refuses clock-in, discussion and featured shares. */
@RunWith(RobolectricTestRunner.class)
public class ClassDissolvedTest extends StartTestSupport {

    @Test
    public void dissolvedClassRefusesItsEntries() throws Exception {
        // The status is changed in the server data before the class opens, so the screen sees it
        // on its first load.
        server.data().getAsJsonArray("classes").get(0).getAsJsonObject().addProperty("class_status", 5);
        ClassDetailActivity detail = ClassSteps.openClass(server, 0);
        for (int entry : new int[]{R.id.ll_clock_in, R.id.lll_communicate, R.id.ll_selected}) {
            detail.findViewById(entry).performClick();
            assertEquals("班级已解散", latestToast());
            // A null next started activity from the application's shadow means the tap launched
            // nothing.
            assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        }
    }
}
