/*
 * Signs in user 2 with a balance of 0.00 and opens the second class from the class list. Once its
 * one course has loaded, the test taps that class's text course row. The text course page must
 * show the course title in its title bar and make its web view visible.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseTextureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A class's text course opens and shows its text. */
@RunWith(RobolectricTestRunner.class)
public class TextCourseTest extends StartTestSupport {

    @Test
    public void textCourseShowsItsText() throws Exception {
        SchoolSteps.signIn(server, 2, "0.00");
        SchoolSteps.openSchoolTab(startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = open(MineClassActivity.class);
        // Three classes are listed, and row 1 is the class whose detail lists one course.
        waitFor(() -> mine.adapter.getDataSize() == 3);
        SchoolSteps.clickRow(mine.binding.recordList, 1);
        ClassDetailActivity detail = open(ClassDetailActivity.class);
        waitFor(() -> detail.getCourseList().size() == 1);
        // Rows: the stage, its chapter, then the chapter's text course.
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 2);
        CourseTextureActivity text = open(CourseTextureActivity.class);
        // isShown also requires every parent to be visible, not just the title view itself.
        assertTrue(text.binding.titleBar.titleLeftText.isShown());
        assertEquals("膳食宝塔", text.binding.titleBar.titleLeftText.getText().toString());
        // The web view only turns visible after the course content arrives, so it is polled.
        waitFor(() -> text.binding.webview.getVisibility() == View.VISIBLE);
    }
}
