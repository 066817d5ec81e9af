/*
 * Drives a class's score-data screen from the teacher's side: seeds user 1 as a student of class
 * 13 with one score row, opens the class through the detail menu's score-data item, and checks the
 * student's total. It then opens that student's own scores and checks the single row. Finally it
 * recreates the personal-score activity, as a rotation would, and checks that every score page it
 * now holds lists the row again.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ScoreListBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.PersonalScoreActivity;
import com.business.module.school.activity.ScoreDataActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ScoreListFragment;

/** Scores, the teacher's side: the class's students with their total scores, then one student's score rows. */
@RunWith(RobolectricTestRunner.class)
public class ScoreDataTest extends StartTestSupport {

    @Test
    public void teacherSeesStudentScores() throws Exception {
        // Makes user 1 a student of class 13, so the score-data list has a student to show.
        server.data().getAsJsonArray("class_members").add(JsonParser.parseString("{uid:1,class_id:13,role:'student'}"));
        // The only score this test adds for user 1 in class 13; its user_score of 6 is the total
        // the list row is expected to show.
        server.data().getAsJsonArray("class_scores").add(JsonParser.parseString(
                "{score_id:4,class_id:13,uid:1,model_type:7,paper_title:'全勤奖励',user_score:6,ctime:'2024-03-08 10:00:00'}"));
        ClassDetailActivity detail = ClassSteps.openClass(server, 1);
        View menu = detail.findViewById(R.id.iv_expansion);
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        // ShadowDialog.getLatestDialog returns the menu dialog that the click just showed; its
        // score-data item starts ScoreDataActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_score_data).performClick();
        ScoreDataActivity data = open(ScoreDataActivity.class);

        RecyclerView list = data.findViewById(R.id.rv_record);
        // Waits for the adapter to report two items, because rows only exist as views after
        // ClassSteps.layout.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ClassSteps.layout(list);
        assertEquals("6", ((TextView) list.getChildAt(0).findViewById(R.id.tv_total)).getText().toString());
        // clickRow lays the list out, clicks position 0, and idles the main looper so the started
        // activity is queued.
        SchoolSteps.clickRow(list, 0);
        PersonalScoreActivity personal = open(PersonalScoreActivity.class);
        assertEquals("Student One的成绩", personal.binding.titleBar.titleText.getText().toString());
        ScoreListFragment scores = ScoreSteps.page(personal, ScoreListFragment.class);
        waitFor(() -> scores.adapter.getDataSize() == 1);
        assertEquals("全勤奖励", ((ScoreListBean.ScoreDetailBean) scores.adapter.getItem(0)).getPaper_title());

        // Turning the device rebuilds the student's scores from their saved state: every score page,
        // the one the system restored included, takes the student back and lists the row.
        PersonalScoreActivity turned = recreate(personal);
        // Checks every ScoreListFragment after recreation, not only the first one, so both a newly
        // built page and a system-restored page must reload the student's row.
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof ScoreListFragment) {
                ScoreListFragment page = (ScoreListFragment) f;
                waitFor(() -> page.adapter.getDataSize() == 1);
                assertEquals("全勤奖励", ((ScoreListBean.ScoreDetailBean) page.adapter.getItem(0)).getPaper_title());
            }
        }
    }
}
