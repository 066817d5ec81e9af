/*
 * Checks two rules of the homework tab using the seeded papers. Tapping a homework past its
 * deadline only shows a toast. When the class has no papers left, a reload ends in the no-data
 * state.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.row;
import static com.business.school.PracticeSteps.title;
import static org.junit.Assert.assertEquals;

import com.business.module.school.activity.ExerciseActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.TaskListFragment;
import app.playback.widget.LayoutStatus;

/** Practice task rules: a homework past its deadline is closed; a class without tasks shows an empty list. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTaskRulesTest extends StartTestSupport {

    @Test
    public void pastDeadlineHomeworkIsClosedAndAnEmptyClassSaysSo() throws Exception {
        TaskListFragment works = list(PracticeSteps.practice(server, STUDENT, 0), 0);
        // Row 0 is the past-deadline homework, the first title in PracticeTaskListTest.
        row(works, 0).performClick();
        assertEquals("已超过截止时间，不能参与", latestToast());

        // Moving every paper to class 9 empties class 1 without deleting anything, so the list's
        // class filter decides the result.
        server.data().getAsJsonArray("papers").forEach(p -> p.getAsJsonObject().addProperty("class_id", 9));
        // The reload is forced by hand because changing the stored data alone does not refresh the
        // fragment.
        works.loadData(true);
        waitFor(() -> works.commonLayout.getStatus() == LayoutStatus.STATUS_NO_DATA);
        assertEquals(0, works.adapter.getDataSize());
    }
}
