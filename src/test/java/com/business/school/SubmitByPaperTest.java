/*
 * Checks a teacher's statistics for class 1, paper by paper. The test stores an exam result and a
 * report through handIn and gives quiz paper 201 a past end time. It then reads the rank adapters
 * of the exam, report and questionnaire tabs in one statistics activity. Next, it opens a report's
 * list of who handed it in. Finally, it opens the ended quiz's ranking, recreates that activity,
 * and checks that every ranking page lists the one taker.
 */
package com.business.school;

import static com.business.school.PracticeSteps.handIn;
import static com.business.school.PracticeSteps.row;
import static com.business.school.PracticeSteps.statistics;
import static com.business.school.PracticeSteps.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ExamineListBean;
import com.business.bean.StudyDataBean;
import com.business.module.school.activity.SubmitDataActivity;
import com.business.module.school.activity.SubmitExamScoreRankActivity;
import com.business.module.school.activity.SubmitReportByTaskActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.ExamineHostFragment;
import app.course.classes.SubmitListFragment;

/** The teacher's statistics count the exams, reports and questionnaire paper by paper; a report opens who handed it in. */
@RunWith(RobolectricTestRunner.class)
public class SubmitByPaperTest extends StartTestSupport {

    @Test
    public void teacherSeesExamsReportsAndQuestionnaireByPaper() throws Exception {
        // The exam score of 8 is the quiz's maximum score asserted below.
        handIn(server, "{exam_user_record_id:1002,kind:'exam',paper_id:201,class_id:1,model_id:5,uid:4,status:4,exam_score:8,exam_total:1,ctime:'2026-01-05 10:00:00'}");
        // A single report by user 4 gives the weekly report one hand-in.
        handIn(server, "{exam_user_record_id:1003,kind:'report',paper_id:301,class_id:1,model_id:5,uid:4,ctime:'2026-01-06 09:00:00',work_content:'三餐都有记录'}");
        // The quiz has ended, so its row opens the quiz's ranking.
        server.data().getAsJsonArray("papers").forEach(p -> {
            // Only paper 201 gets an end time in the past, which is what makes its row open the
            // ranking.
            if (p.getAsJsonObject().get("paper_id").getAsInt() == 201) {
                p.getAsJsonObject().addProperty("end_time", "2020-01-01 18:00:00");
            }
        });
        ExamineHostFragment exams = statistics(server, 1);
        // After textOne is tapped, the rank adapter is polled until it holds two rows.
        exams.binding.textOne.performClick();
        waitFor(() -> exams.rankAdapter.getDataSize() == 2);
        // Row 1 is the quiz that paper 201 was seeded as.
        ExamineListBean.ExamineInfo quiz = (ExamineListBean.ExamineInfo) exams.rankAdapter.getItem(1);
        assertEquals("营养学测验", quiz.getPaper_title());
        assertEquals(3, quiz.getUser_num().intValue());
        assertEquals(8, quiz.getMax_score().intValue());

        SubmitDataActivity stats = (SubmitDataActivity) exams.requireActivity();
        // The reports tab belongs to the same statistics activity that hosts the exams fragment.
        ExamineHostFragment reports = tab(stats, 2);
        waitFor(() -> reports.rankAdapter.getDataSize() == 3);
        ExamineListBean.ExamineInfo weekly = (ExamineListBean.ExamineInfo) reports.rankAdapter.getItem(1);
        assertEquals("第一周周报", weekly.getPaper_title());
        assertEquals(1, weekly.getUser_num().intValue());
        // One member handed the report in and two did not.
        assertEquals(2, weekly.getNot_submit_number().intValue());
        // The questionnaire tab is read without waiting. Nobody handed it in, so three are counted
        // as missing.
        ExamineListBean.ExamineInfo naire = (ExamineListBean.ExamineInfo) tab(stats, 3).rankAdapter.getItem(0);
        assertEquals(3, naire.getNot_submit_number().intValue());

        // Tapping the weekly report's row opens the page that splits hand-ins by task.
        row((RecyclerView) reports.binding.dataObject, 1).performClick();
        SubmitReportByTaskActivity byTask = open(SubmitReportByTaskActivity.class);
        // A one-element array lets the lambda keep the fragment it finds, since a lambda can only
        // capture effectively final locals.
        SubmitListFragment[] handedIn = new SubmitListFragment[1];
        waitFor(() -> {
            for (Fragment f : byTask.getSupportFragmentManager().getFragments()) {
                if (f instanceof SubmitListFragment && ((SubmitListFragment) f).type == 0) {
                    handedIn[0] = (SubmitListFragment) f;
                }
            }
            // The adapter is null until the fragment has built its view, so it is checked before
            // its size.
            return handedIn[0] != null && handedIn[0].adapter != null && handedIn[0].adapter.getDataSize() == 1;
        });
        assertEquals("张同学", handedIn[0].adapter.getItem(0).getName());

        // The ended quiz opens its ranking. Turning the device rebuilds the ranking from its saved
        // state: every ranking page, the one the system restored included, lists who took the quiz.
        assertTrue(((RecyclerView) exams.binding.dataObject).isShown());
        // Row 1 of the exams list is the ended quiz, so the tap opens its ranking.
        row((RecyclerView) exams.binding.dataObject, 1).performClick();
        // recreate takes the activity's own controller, which saves its state, destroys it and
        // creates it again from that state.
        SubmitExamScoreRankActivity turned = recreate(open(SubmitExamScoreRankActivity.class));
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExamineHostFragment) {
                ExamineHostFragment page = (ExamineHostFragment) f;
                // The wait sits inside the loop because each rebuilt or restored page loads its
                // list again after the recreation.
                waitFor(() -> page.listAdapter.getDataSize() == 1);
                assertEquals("张同学", ((StudyDataBean.StudyDataDetailBean) page.listAdapter.getItem(0)).getName());
            }
        }
    }
}
