/*
 * Runs a target report through its whole life from the student's report tab. The student writes
 * and submits the report, then reopens it in the detail view. From there the title-bar popup opens
 * the edit screen, and the target-management dialog records a self-assessment. Each submit opens a
 * confirm dialog that confirm() taps. The checks read the stored record object directly, so every
 * step must change it in place on the stub server.
 */
package com.business.school;

import static com.business.school.PracticeSteps.STUDENT;
import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.records;
import static com.business.school.PracticeSteps.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioButton;

import com.business.module.school.activity.ExerciseDoHomeWorkActivity;
import com.business.module.school.activity.HomeWorkDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.TaskListFragment;

/** Hand in a target report, edit it, then mark how far the target was reached. */
@RunWith(RobolectricTestRunner.class)
public class ReportTest extends StartTestSupport {

    /**
     * Taps submit on whichever dialog opened last, so it must run right after the action that
     * opened the confirm.
     */
    static void confirm() {
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
    }

    @Test
    public void targetReportIsHandedInEditedAndMarked() throws Exception {
        // Row 0 of the report tab is the "目标" report, paper 302.
        TaskListFragment reports = list(PracticeSteps.practice(server, STUDENT, 2), 2);
        row(reports, 0).performClick();
        ExerciseDoHomeWorkActivity write = open(ExerciseDoHomeWorkActivity.class);
        write.binding.etContent.setText("每天步行一万步");
        // The submit button shows on a report that has not been handed in.
        assertTrue(write.binding.tvSubmit.isShown());
        write.binding.tvSubmit.performClick();
        confirm();
        waitFor(write::isFinishing);
        // The record is the stub server's own object, because records() collects the array's
        // elements and copies nothing. The later asserts on it therefore see the edits made on the
        // server.
        JsonObject record = records(server, "report").get(0);
        assertEquals(302, record.get("paper_id").getAsInt());

        // The tap must wait until the list has the submission. Until then row 0 still opens the
        // writing screen instead of the detail view.
        waitFor(() -> ((com.business.bean.ExamineListBean.ExamineInfo) reports.adapter.getItem(0)).getSubmit_array() != null);
        row(reports, 0).performClick();
        HomeWorkDetailActivity detail = open(HomeWorkDetailActivity.class);
        waitFor(() -> detail.binding.tvQuestionContent.getText().toString().equals("每天步行一万步"));
        assertEquals("目标管理", detail.binding.tvManage.getText().toString());

        // Edit: the title bar's edit popup opens the writing screen on the handed-in text.
        detail.binding.titleBar.imgRight.performClick();
        // tv_edit in the title-bar popup opens the writing screen already filled with the
        // submitted text.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_edit).performClick();
        ExerciseDoHomeWorkActivity edit = open(ExerciseDoHomeWorkActivity.class);
        assertEquals("每天步行一万步", edit.binding.etContent.getText().toString());
        edit.binding.etContent.setText("每天步行八千步");
        edit.binding.tvSubmit.performClick();
        confirm();
        waitFor(edit::isFinishing);
        // The edit overwrote work_content on the same stored record, and the record was not added
        // again.
        assertEquals("每天步行八千步", record.get("work_content").getAsString());
        // The detail view loads again after the edit finishes, so its text changes without a new
        // tap.
        waitFor(() -> detail.binding.tvQuestionContent.getText().toString().equals("每天步行八千步"));

        // Target management: a self-assessment is required, then the result is stored and shown.
        detail.binding.tvManage.performClick();
        Dialog manage = ShadowDialog.getLatestDialog();
        ((RadioButton) manage.findViewById(R.id.rb_part)).setChecked(true);
        manage.findViewById(R.id.tv_submit).performClick();
        assertEquals("请完善自我评价内容", latestToast());
        ((EditText) manage.findViewById(R.id.et_content)).setText("周末没走够");
        manage.findViewById(R.id.tv_submit).performClick();
        // The second submit opens a confirm dialog, and the manage dialog's own button does not
        // save on its own.
        confirm();
        waitFor(() -> detail.binding.tvScore.getText().toString().equals("部分完成"));
        // The "部分完成" result is stored as report_complete 2, and the comment is stored beside it.
        assertEquals(2, record.get("report_complete").getAsInt());
        assertEquals("周末没走够", record.get("self_comment").getAsString());
    }
}
