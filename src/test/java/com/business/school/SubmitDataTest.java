/*
 * Checks a teacher's homework statistics for class 1, then the scoring of a handed-in homework. A
 * student row leads to that student's handed-in list and then to the homework's detail. There, a
 * score of 120 is refused with a range toast, and a score of 88 with a remark is saved, shown and
 * written into the stored record. Finally the statistics activity is recreated. Both the homework
 * tab in its pager and a restored page outside the pager adapter must list the student again.
 */
package com.business.school;

import static com.business.school.PracticeSteps.firstList;
import static com.business.school.PracticeSteps.handIn;
import static com.business.school.PracticeSteps.statistics;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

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

/** A teacher's homework statistics, then the teacher scores a handed-in homework from there. */
@RunWith(RobolectricTestRunner.class)
public class SubmitDataTest extends StartTestSupport {

    @Test
    public void teacherSeesWhoHandedInHomeworkAndScoresIt() throws Exception {
        // handIn returns the stored record, so the score the server writes later can be read from
        // this same object.
        JsonObject record = handIn(server, "{exam_user_record_id:1001,kind:'work',paper_id:101,class_id:1,model_id:5,uid:1,"
                + "ctime:'2026-01-05 10:00:00',paper_title:'膳食记录作业',check_exam:2,work_content:'早餐：鸡蛋',file_url:[],file_url_type:1}");
        ExamineHostFragment homework = statistics(server, 0);
        // Row 0 is user 1, who has handed in one of two homeworks.
        StudyDataBean.StudyDataDetailBean one = (StudyDataBean.StudyDataDetailBean) homework.listAdapter.getItem(0);
        assertEquals("Student One", one.getName());
        assertEquals(1, one.getComplete_work().intValue());
        assertEquals(2, one.getWork_number().intValue());
        // The second listed student has handed in none.
        assertEquals(0, ((StudyDataBean.StudyDataDetailBean) homework.listAdapter.getItem(1)).getComplete_work().intValue());

        // The rows show (the list and the empty page are switched as a pair).
        assertTrue(((android.view.View) homework.binding.dataObject).isShown());
        row((androidx.recyclerview.widget.RecyclerView) homework.binding.dataObject, 0).performClick();
        // The personal page's first task list holds exactly the one homework that was handed in.
        TaskListFragment handedIn = firstList(open(SubmitHomeworkPersonalActivity.class));
        assertEquals(1, handedIn.adapter.getDataSize());
        row(handedIn, 0).performClick();
        HomeWorkDetailActivity detail = open(HomeWorkDetailActivity.class);
        // The detail fills in the work content after its network answer, so the text is polled.
        waitFor(() -> detail.binding.tvQuestionContent.getText().toString().equals("早餐：鸡蛋"));

        detail.binding.tvCorrect.performClick();
        // The scoring dialog is the latest dialog, the one that tapping tvCorrect opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_score)).setText("120");
        dialog.findViewById(R.id.tv_save).performClick();
        // 120 is above 100, so saving is refused with this toast and the dialog stays open for a
        // new score.
        waitFor(() -> "分数应在0到100之间".equals(latestToast()));
        ((EditText) dialog.findViewById(R.id.et_score)).setText("88");
        ((EditText) dialog.findViewById(R.id.et_content)).setText("记录完整");
        dialog.findViewById(R.id.tv_save).performClick();
        // The saved score shows with the 分 suffix once the server has answered.
        waitFor(() -> detail.binding.tvScore.getText().toString().equals("88分"));
        // The server stores user_score in the same JSON object that handIn returned.
        assertEquals(88, record.get("user_score").getAsInt());
        assertEquals("记录完整", detail.binding.tvTeacher.getText().toString());

        // Turning the device rebuilds the statistics from their saved state: the homework tab and the
        // homework page the system restored both list who handed it in.
        SubmitDataActivity turned = recreate((SubmitDataActivity) homework.requireActivity());
        // The rebuilt pager's homework tab at index 0 must list the student again.
        ExamineHostFragment shown = PracticeSteps.tab(turned, 0);
        assertEquals("Student One", ((StudyDataBean.StudyDataDetailBean) shown.listAdapter.getItem(0)).getName());
        ExamineHostFragment restored = null;
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            // A restored page is one the fragment manager holds but the new pager adapter did not
            // make. Only the first such page is kept.
            if (f instanceof ExamineHostFragment && !turned.pagerAdapter.fragments.contains(f) && restored == null) {
                restored = (ExamineHostFragment) f;
            }
        }
        // The result is copied into an effectively final local so the lambda below can use it.
        ExamineHostFragment first = restored;
        // The restored page loads its list again after the recreation, so the test waits for rows.
        waitFor(() -> first.listAdapter.getDataSize() > 0);
        assertEquals("Student One", ((StudyDataBean.StudyDataDetailBean) first.listAdapter.getItem(0)).getName());
    }
}
