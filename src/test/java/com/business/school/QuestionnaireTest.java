/*
 * Opens the first questionnaire from the student's questionnaire tab. The questions are built as
 * plain views inside questionContainer and filled in by child index. Submitting stores a paper
 * record of kind "naire" on the stub server. The practice list then marks the item as submitted,
 * so a second tap only shows a toast.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.records;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;

import android.widget.CheckBox;
import android.widget.EditText;

import com.business.module.school.activity.StartQuestionnaireActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.TaskListFragment;

/** Fill in a class questionnaire from the practice list; each choice question needs an answer. */
@RunWith(RobolectricTestRunner.class)
public class QuestionnaireTest extends StartTestSupport {

    @Test
    public void questionnaireNeedsEveryChoiceAndIsTakenOnce() throws Exception {
        TaskListFragment naires = list(PracticeSteps.practice(server, STUDENT, 3), 3);
        row(naires, 0).performClick();
        StartQuestionnaireActivity naire = open(StartQuestionnaireActivity.class);
        // Title, three choices, title, text field.
        waitFor(() -> naire.binding.questionContainer.getChildCount() == 6);

        // With nothing answered, the check stops at the first choice question, which is numbered
        // from 1 in the message.
        naire.binding.submitButton.performClick();
        assertEquals("请完成第1题", latestToast());

        ((CheckBox) naire.binding.questionContainer.getChildAt(3)).performClick();
        ((CheckBox) naire.binding.questionContainer.getChildAt(1)).performClick();
        ((EditText) naire.binding.questionContainer.getChildAt(5)).setText("多些案例");
        // Child 3 is tapped first and child 1 last. The stored answer keeps only the last tap, so
        // the question takes a single choice.
        naire.binding.submitButton.performClick();
        waitFor(naire::isFinishing);
        assertEquals("提交成功", latestToast());
        // Child 1 is the first option after the title at child 0, so it is stored as choice 0,
        // followed by the text answer from child 5.
        assertEquals("[0,\"多些案例\"]", records(server, "naire").get(0).get("answer").toString());

        // The list hears of it: tapping the questionnaire again says it was handed in.
        waitFor(() -> Boolean.TRUE.equals(naires.adapter.getItem(0) == null ? null
                : ((com.business.bean.ExamineListBean.ExamineInfo) naires.adapter.getItem(0)).getIs_submit()));
        // The row is tapped only after the list's item reports is_submit, because tapping earlier
        // would reopen the questionnaire.
        row(naires, 0).performClick();
        assertEquals("您已提交", latestToast());
    }
}
