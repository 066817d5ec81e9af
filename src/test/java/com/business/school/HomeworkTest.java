/*
 * A student opens a homework from the practice list, passes the notice screen and writes it on
 * ExerciseDoHomeWorkActivity. First an empty submit must be refused with a toast. A filled submit
 * that is confirmed in a dialog must then close the screen, store one "work" record and change the
 * list row's status. Finally the writing screen is started again for the same examineInfo, and the
 * server must refuse that second hand-in while the screen stays open.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.records;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.module.school.activity.StartHomeworkActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.TaskListFragment;

/** Do a homework from the practice list and hand it in. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest extends StartTestSupport {

    @Test
    public void homeworkIsWrittenAndHandedInOnce() throws Exception {
        // list returns the fragment shown for tab 0 of the student's practice page.
        TaskListFragment works = list(PracticeSteps.practice(server, STUDENT, 0), 0);
        // Row 1 of that list is the homework whose title is asserted on the notice screen.
        row(works, 1).performClick();
        StartHomeworkActivity notice = open(StartHomeworkActivity.class);
        assertEquals("膳食记录作业", notice.binding.tvPaperTitle.getText().toString());
        notice.binding.tvStart.performClick();
        ExerciseDoHomeWorkActivity write = open(ExerciseDoHomeWorkActivity.class);

        // isShown needs the button and all its ancestors visible, so the click below acts on a
        // reachable button.
        assertTrue(write.binding.tvSubmit.isShown());
        write.binding.tvSubmit.performClick();
        // An empty content is rejected with a toast before any confirmation dialog or request.
        assertEquals("请填写内容", latestToast());

        write.binding.etContent.setText("早餐：鸡蛋、牛奶");
        write.binding.tvSubmit.performClick();
        // Submitting opens a confirmation dialog, and the hand-in is sent only after its tv_submit
        // is clicked.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // The screen finishes only after the hand-in succeeds.
        waitFor(write::isFinishing);
        assertEquals("提交成功", latestToast());
        // records filters the server's records by kind; at this point the single "work" record is
        // the one just handed in.
        JsonObject record = records(server, "work").get(0);
        assertEquals("早餐：鸡蛋、牛奶", record.get("work_content").getAsString());
        assertEquals(101, record.get("paper_id").getAsInt());
        // The list hears of the hand-in and shows the homework as waiting for marking.
        waitFor(() -> row(works, 1) != null && "待批改".equals(((android.widget.TextView) row(works, 1).findViewById(R.id.tv_status)).getText().toString()));

        // A second hand-in of the same homework is refused.
        ExerciseDoHomeWorkActivity.actionStart(notice, write.examineInfo, false, false, "");
        ExerciseDoHomeWorkActivity again = open(ExerciseDoHomeWorkActivity.class);
        again.binding.etContent.setText("再交一次");
        again.binding.tvSubmit.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "您已提交".equals(latestToast()));
        // The refused attempt adds no record, and the writing screen stays open for the user.
        assertEquals(1, records(server, "work").size());
        assertTrue(!again.isFinishing());
    }
}
