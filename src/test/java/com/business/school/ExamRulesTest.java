/*
 * Checks the exam rules against the stub server, each time starting from the quiz in the student's
 * practice list. The quiz gets one answer, and its clock is set to two seconds. Running the main
 * looper for two seconds must hand the paper in by itself, with only the answered question scored.
 * The exam screen is then started again for the same paper from the result screen, and its submit
 * must be refused without changing the stored score.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.choose;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.records;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.business.module.school.activity.ExamineActivity;
import com.business.module.school.activity.ExamineResultActivity;
import com.business.module.school.activity.ExamineType;
import com.business.module.school.activity.StartExamineActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import app.course.classes.TaskListFragment;

/** Exam rules: unanswered questions score nothing, time running out hands the paper in, a second hand-in is refused. */
@RunWith(RobolectricTestRunner.class)
public class ExamRulesTest extends StartTestSupport {

    /** From the exams tab: the quiz (row 1) through its notice to the first question. */
    ExamineActivity startQuiz() throws Exception {
        // Tab 1 of the practice screen holds the exams; row 1 is the quiz whose notice reports
        // three questions.
        TaskListFragment exams = list(PracticeSteps.practice(server, STUDENT, 1), 1);
        row(exams, 1).performClick();
        StartExamineActivity notice = open(StartExamineActivity.class);
        assertEquals("题目数量：3", notice.binding.tvQuestionsNum.getText().toString());
        notice.binding.tvStart.performClick();
        ExamineActivity exam = open(ExamineActivity.class);
        waitFor(() -> exam.questions.size() == 3);
        return exam;
    }

    @Test
    public void unansweredQuestionsScoreNothingAndTimeOutHandsThePaperIn() throws Exception {
        ExamineActivity exam = startQuiz();
        choose(exam, 1);
        // Setting remainingMills directly shortens the countdown, so the idle below reaches zero
        // without waiting the full exam time.
        exam.remainingMills = 2000;
        // The paused main looper runs only the timer work that falls due within these two seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("考试时间到，已自动交卷", latestToast());
        waitFor(exam::isFinishing);
        JsonObject record = records(server, "exam").get(0);
        // 4 comes from question 1 alone; scores [4,0,0] shows the two unanswered questions counted
        // as 0.
        assertEquals(4, record.get("exam_score").getAsInt());
        assertEquals("[4,0,0]", record.get("scores").toString());

        // The paper is in: handing it in a second time is refused and leaves the score.
        ExamineResultActivity result = open(ExamineResultActivity.class);
        // The result screen's exam and class info start the same paper again as an exam, not an
        // analysis.
        ExamineActivity.actionStart(result, result.examineInfo, result.classInfo, ExamineType.TYPE_EXAMINE, 0);
        ExamineActivity second = open(ExamineActivity.class);
        waitFor(() -> second.questions.size() == 3);
        second.binding.titleBar.submitText.performClick();
        waitFor(() -> "试卷已提交".equals(latestToast()));
        // The score is still 4, so the refused second hand-in left the record as the timeout set
        // it.
        assertEquals(4, record.get("exam_score").getAsInt());
    }
}
