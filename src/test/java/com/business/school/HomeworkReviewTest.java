/*
 * Drives one Robolectric scenario against the fake server that StartTestSupport holds. Two records
 * are seeded through handIn. The student then adds a review summary on the plan record and deletes
 * it. Next, a second user signs in as class leader, comments on the work record and edits that
 * comment. Screens load asynchronously, so each click is followed by a waitFor on the view state
 * it should produce. The last assertion reads the JsonObject that handIn returned, so it relies on
 * the server keeping that same object as its stored record.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.handIn;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.business.module.school.activity.ClassDetailActivityKt;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.business.module.school.activity.SubmitDataActivity;
import com.business.module.school.activity.SubmitHomeworkPersonalActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.ExamineHostFragment;
import app.course.classes.TaskListFragment;

/** A student's review summaries on their own plan, added and deleted; then the class leader comments on a homework and edits the comment. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkReviewTest extends StartTestSupport {

    /**
     * User id that PracticeSteps.signIn switches to for the leader half of the scenario.
     */
    static final int LEADER = 5;

    @Test
    public void reviewIsAddedAndDeletedThenLeaderComments() throws Exception {
        // Seeded before any screen opens, so the practice list fetched below already contains this
        // plan.
        handIn(server, "{exam_user_record_id:1001,kind:'report',paper_id:303,class_id:1,model_id:5,uid:1,"
                + "ctime:'2026-01-05 10:00:00',paper_title:'本月计划',check_exam:2,report_complete:0,work_content:'每周读一本书',file_url:[],file_url_type:1}");
        // The work record is kept so the final assertion can read the leader_comment the server
        // writes into it.
        JsonObject work = handIn(server, "{exam_user_record_id:1002,kind:'work',paper_id:101,class_id:1,model_id:5,uid:1,"
                + "ctime:'2026-01-05 11:00:00',paper_title:'膳食记录作业',check_exam:2,work_content:'早餐：鸡蛋',file_url:[],file_url_type:1}");

        // The student's own plan: a review summary is written, listed, then deleted.
        TaskListFragment reports = list(PracticeSteps.practice(server, STUDENT, 2), 2);
        // PracticeSteps.practice opens tab 2 of the practice page for STUDENT, and list returns
        // its fragment; row 2 opens the plan's detail screen.
        row(reports, 2).performClick();
        HomeWorkDetailActivity plan = open(HomeWorkDetailActivity.class);
        // The manage button shows this text only once the plan detail has loaded, so clicking
        // before then would not open the summary dialog.
        waitFor(() -> "复盘总结".equals(plan.binding.tvManage.getText().toString()));
        plan.binding.tvManage.performClick();
        // The click above has just shown the summary dialog, so it is the latest dialog.
        Dialog summary = ShadowDialog.getLatestDialog();
        ((EditText) summary.findViewById(R.id.et_content)).setText("读完两本");
        summary.findViewById(R.id.tv_save).performClick();
        // The summary section becomes visible only after the saved summary comes back and is
        // listed.
        waitFor(() -> plan.binding.llSummary.getVisibility() == View.VISIBLE);
        assertEquals("读完两本", ((android.widget.TextView) row(plan.binding.rvSummary, 0).findViewById(R.id.tv_content)).getText().toString());
        // img_more opens a further dialog whose tv_manage entry deletes the summary.
        row(plan.binding.rvSummary, 0).findViewById(R.id.img_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_manage).performClick();
        waitFor(() -> plan.binding.llSummary.getVisibility() == View.GONE);
        // Checks the server-side reviews array, so the deletion must have reached the server and
        // not only the list.
        assertEquals(0, server.data().getAsJsonArray("reviews").size());

        // The class leader opens the homework from the submission statistics and comments on it.
        PracticeSteps.signIn(server, LEADER);
        // Static flag, so it stays true for the rest of this process unless something resets it.
        ClassDetailActivityKt.setIS_LEADER(true);
        // The open plan screen serves as the Context that starts the statistics screen for the
        // class from PracticeSteps.classInfo.
        SubmitDataActivity.actionStart(plan, PracticeSteps.classInfo());
        SubmitDataActivity stats = open(SubmitDataActivity.class);
        // The first page of the statistics pager is the homework page.
        ExamineHostFragment homework = (ExamineHostFragment) stats.pagerAdapter.fragments.get(0);
        // Three rows are expected before the first row is tapped.
        waitFor(() -> homework.listAdapter.getDataSize() == 3);
        // The binding field is cast because it is not typed as a RecyclerView.
        row((androidx.recyclerview.widget.RecyclerView) homework.binding.dataObject, 0).performClick();
        row(PracticeSteps.firstList(open(SubmitHomeworkPersonalActivity.class)), 0).performClick();
        HomeWorkDetailActivity detail = open(HomeWorkDetailActivity.class);
        // The comment button appears for the leader on a homework without a comment; after saving,
        // it is hidden, and later changes go through imgLeaderEdit.
        waitFor(() -> detail.binding.tvComment.getVisibility() == View.VISIBLE);
        detail.binding.tvComment.performClick();
        Dialog write = ShadowDialog.getLatestDialog();
        ((EditText) write.findViewById(R.id.et_content)).setText("记录认真");
        write.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "记录认真".equals(detail.binding.tvLeader.getText().toString()));
        assertEquals(View.GONE, detail.binding.tvComment.getVisibility());

        // The edit icon opens the same kind of dialog, prefilled or not, and saving replaces the
        // comment.
        detail.binding.imgLeaderEdit.performClick();
        Dialog edit = ShadowDialog.getLatestDialog();
        ((EditText) edit.findViewById(R.id.et_content)).setText("记录认真，注意蔬菜");
        edit.findViewById(R.id.tv_save).performClick();
        waitFor(() -> "记录认真，注意蔬菜".equals(detail.binding.tvLeader.getText().toString()));
        // The server wrote the edited text into the record seeded above.
        assertEquals("记录认真，注意蔬菜", work.get("leader_comment").getAsString());
    }
}
