/*
 * A teacher marks a handed-in exam whose first answer was scored automatically and whose written
 * second answer has no score yet. handIn plants the record on the stub server. The test then goes
 * from the class statistics to the personal submissions and opens the paper in the marking screen.
 * Submitting while the second question is unmarked is refused with a toast. After that question is
 * marked, the record's score and status change on the server.
 */
package com.business.school;

import static com.business.school.PracticeSteps.firstList;
import static com.business.school.PracticeSteps.handIn;
import static com.business.school.PracticeSteps.statistics;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.business.bean.StudyDataBean;
import com.business.module.school.activity.ClassDetailActivityKt;
import com.business.module.school.activity.ExamineActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.business.module.school.activity.SubmitDataActivity;
import com.business.module.school.activity.SubmitExamPersonalActivity;
import com.business.module.school.activity.SubmitHomeworkPersonalActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ExamineHostFragment;
import app.course.classes.TaskListFragment;

/** A teacher marks the written answer of a handed-in exam, reached from the submission statistics. */
@RunWith(RobolectricTestRunner.class)
public class ExamMarkingTest extends StartTestSupport {

    @Test
    public void teacherMarksTheWrittenAnswerOfAHandedInExam() throws Exception {
        // scores [4,-1] gives question 1 its 4 points and leaves question 2 unscored, which is why
        // exam_score starts at 4.
        JsonObject record = handIn(server, "{exam_user_record_id:1002,kind:'exam',paper_id:202,class_id:1,model_id:5,uid:1,status:3,exam_total:1,"
                + "exam_score:4,answer:[1,'食物多样'],scores:[4,-1],start_ms:0,used_ms:600000,ctime:'2026-01-05 10:00:00'}");
        ExamineHostFragment exams = statistics(server, 1);
        // The statistics row counts this single handed-in exam as complete.
        assertEquals(1, ((StudyDataBean.StudyDataDetailBean) exams.listAdapter.getItem(0)).getComplete_exam().intValue());
        row((androidx.recyclerview.widget.RecyclerView) exams.binding.dataObject, 0).performClick();
        TaskListFragment papers = firstList(open(SubmitExamPersonalActivity.class));
        row(papers, 0).performClick();
        ExamineActivity marking = open(ExamineActivity.class);
        waitFor(() -> marking.questions.size() == 2);

        marking.binding.titleBar.submitText.performClick();
        waitFor(() -> "请为第2题打分".equals(latestToast()));
        // tvNext moves to question 2, so the score typed next goes to that question.
        marking.binding.tvNext.performClick();
        marking.binding.etScore.setText("5");
        marking.binding.titleBar.submitText.performClick();
        waitFor(marking::isFinishing);
        assertEquals("批改完成", latestToast());
        // 9 is the 4 points already held for question 1 plus the 5 given now for question 2.
        assertEquals(9, record.get("exam_score").getAsInt());
        // Status changes from 3 to 4 once every question has a score.
        assertEquals(4, record.get("status").getAsInt());
    }
}
