/*
 * A teacher opens class 1, picks publish from the title menu, and fills in the publish form. The
 * form's checks fire in order: the title first, then the stage. After publishing, the test goes
 * back to the class detail and confirms the homework tab now lists the new work first. Each dialog
 * is reached through ShadowDialog.getLatestDialog, so the order of taps decides which dialog gets
 * the next tap.
 */
package com.business.school;

import static com.business.school.PracticeSteps.list;
import static com.business.school.PracticeSteps.title;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.ExerciseActivity;
import com.business.module.school.activity.PublishHomeworkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import app.course.classes.TaskListFragment;

/** A teacher publishes a homework from the class menu; it then shows in the class's homework list. */
@RunWith(RobolectricTestRunner.class)
public class PublishHomeworkTest extends StartTestSupport {

    @Test
    public void teacherPublishesHomeworkThatTheClassListShows() throws Exception {
        // 王老师 (seed user 3) teaches class 1, row 1 of his classes.
        ClassDetailActivity detail = ClassSteps.openClass(server, 3, 1);
        View menu = detail.findViewById(R.id.iv_expansion);
        // The menu icon is visible only after the class answer arrives, and tapping it before then
        // would do nothing.
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_publish).performClick();
        PublishHomeworkActivity publish = open(PublishHomeworkActivity.class);

        publish.binding.tvPublish.performClick();
        // The title check runs first; with the title and description filled in, the next missing
        // field is the stage.
        assertEquals("请输入作业标题", latestToast());
        publish.binding.etTitle.setText("一周早餐记录");
        publish.binding.etDescribe.setText("拍下每天的早餐");
        publish.binding.tvPublish.performClick();
        assertEquals("请选择考核阶段", latestToast());

        publish.binding.tvSelectClass.performClick();
        ArrayList<View> rows = new ArrayList<>();
        // The stage dialog fills in its rows after it opens, so the search repeats until "练习阶段" is
        // found. The rows list is cleared on each pass so earlier matches do not pile up.
        waitFor(() -> {
            rows.clear();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(rows, "练习阶段", View.FIND_VIEWS_WITH_TEXT);
            return !rows.isEmpty();
        });
        rows.get(0).performClick();
        publish.binding.tvPublish.performClick();
        // tv_limit in the confirm dialog sends the publish request; the screen finishing shows the
        // answer came back.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_limit).performClick();
        waitFor(publish::isFinishing);
        assertEquals("发布成功", latestToast());

        detail.findViewById(R.id.ll_exercise).performClick();
        TaskListFragment works = list(open(ExerciseActivity.class), 0);
        // Three rows means the two seeded homeworks plus the new one, and newest-first puts the
        // new one at row 0.
        assertEquals(3, works.adapter.getDataSize());
        assertEquals("一周早餐记录", title(works, 0));
    }
}
