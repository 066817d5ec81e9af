/*
 * Opens the practice screen as the student on tab 0 and reads row titles from the homework, exam,
 * report and questionnaire tabs, numbered 0 to 3. PracticeSteps.list switches the pager and
 * returns once that tab stops loading. The expected titles pin both the class filter and the
 * newest-first order of the seeded papers.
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

/** A class's practice tasks, one tab each for homework, exams, reports and questionnaires. */
@RunWith(RobolectricTestRunner.class)
public class PracticeTaskListTest extends StartTestSupport {

    @Test
    public void eachTabListsTheClassTasksNewestFirst() throws Exception {
        ExerciseActivity practice = PracticeSteps.practice(server, STUDENT, 0);
        TaskListFragment works = list(practice, 0);
        // Two homeworks are seeded for class 1; PublishHomeworkTest expects three once one is
        // added.
        assertEquals(2, works.adapter.getDataSize());
        assertEquals("过期作业", title(works, 0));
        assertEquals("膳食记录作业", title(works, 1));
        TaskListFragment exams = list(practice, 1);
        assertEquals("营养学简答", title(exams, 0));
        assertEquals("营养学测验", title(exams, 1));
        // list() is called again for tab 2. It reselects the same page and finds the same
        // fragment, so both titles come from one load.
        assertEquals("目标", title(list(practice, 2), 0));
        assertEquals("周报", title(list(practice, 2), 1));
        assertEquals("课程满意度问卷", title(list(practice, 3), 0));
    }
}
