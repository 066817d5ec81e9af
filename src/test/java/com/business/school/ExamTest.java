/*
 * Takes the three-question quiz from the practice list, answering each question and moving on with
 * tvNext. After the last question the paper is handed in, and the record on the stub server holds
 * 10. The result screen's score, accuracy, rank and pass lines are checked. Next comes the answer
 * analysis, which reopens the exam screen with each question's correct answer and points. Finally
 * a redo is confirmed in the dialog and handed in with a wrong answer, which replaces the score
 * and hides the redo.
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

/** Take an exam from the practice list, hand it in, see the result and the analysis, redo it. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest extends StartTestSupport {

    /** From the exams tab: the quiz (row 1) through its notice to the first question. */
    ExamineActivity startQuiz() throws Exception {
        // Row 1 of the exams tab is the quiz whose notice reports three questions.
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
    public void answeredQuizIsScoredShownAnalysedAndRedone() throws Exception {
        ExamineActivity exam = startQuiz();
        // Options are given by position, so 1 is B, the answer the analysis below shows as
        // correct.
        choose(exam, 1);
        exam.binding.tvNext.performClick();
        choose(exam, 0, 2);
        exam.binding.tvNext.performClick();
        choose(exam, 0);
        // tvNext on the last question hands the paper in; no separate submit is pressed.
        exam.binding.tvNext.performClick();
        waitFor(exam::isFinishing);
        JsonObject record = records(server, "exam").get(0);
        // 10 is every point on the paper: question 1 gives 4 per the analysis, and the other two
        // give the remaining 6.
        assertEquals(10, record.get("exam_score").getAsInt());

        ExamineResultActivity result = open(ExamineResultActivity.class);
        // The score text arrives after the screen opens, so the other lines are read only once it
        // shows 10分.
        waitFor(() -> result.binding.tvScore.getText().toString().equals("10分"));
        assertEquals("正确率：100%", result.binding.tvAccuracy.getText().toString());
        assertEquals("排名：1", result.binding.tvRank.getText().toString());
        assertEquals("已通过", result.binding.tvPass.getText().toString());

        result.binding.tvCheckAnswer.performClick();
        ExamineActivity analysis = open(ExamineActivity.class);
        waitFor(() -> analysis.questions.size() == 3);
        // The analysis opens on question 1, pairing the correct option B with the 4 points it
        // earned.
        assertEquals("正确答案：B    得分：4分", analysis.binding.tvRightAnswer.getText().toString());

        // One redo is left (two tries): a wrong redo replaces the score and uses up the tries.
        result.binding.tvRedo.performClick();
        // The redo first asks for confirmation, and the dialog's tv_sure button starts the exam
        // again.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tv_sure).performClick();
        ExamineActivity redo = open(ExamineActivity.class);
        waitFor(() -> redo.questions.size() == 3);
        choose(redo, 0);
        // The title bar's submit hands the paper in early, with questions 2 and 3 left unanswered.
        redo.binding.titleBar.submitText.performClick();
        waitFor(redo::isFinishing);
        // Option A is wrong for question 1, so the redo scores 0, and that 0 replaces the 10 on
        // the same record.
        assertEquals(0, record.get("exam_score").getAsInt());
        // exam_total counts the tries: 2 after the first take and the redo.
        assertEquals(2, record.get("exam_total").getAsInt());
        ExamineResultActivity again = open(ExamineResultActivity.class);
        waitFor(() -> again.binding.tvScore.getText().toString().equals("0分"));
        assertEquals("未通过", again.binding.tvPass.getText().toString());
        // Both tries are used up, so the redo button is hidden.
        assertEquals(android.view.View.GONE, again.binding.tvRedo.getVisibility());
    }
}
