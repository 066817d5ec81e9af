/*
 * Opens a label's course list through LabelCourseListActivity.Navigator, starting from the search
 * screen as the detail pages do. The expected rows are computed from the server's own course data
 * with the same rule the list should apply: label id 1, with cou_type 4 left out. Adapter titles
 * are then checked against one course that must appear and one that must not. A second label id
 * with no courses must end on the no-data page and its hint.
 */
package com.business.school;

import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.openSearch;
import static com.business.school.TabTestSupport.shownCourses;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.business.bean.FocusDataBean;
import com.business.module.expert.activity.SearchActivity;
import com.business.module.find.activity.LabelCourseListActivity;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;

/** A label's course list, opened through its Navigator as the detail pages' label tags do. */
@RunWith(RobolectricTestRunner.class)
public class LabelCourseListTest extends StartTestSupport {

    @Test
    public void labelListShowsTheLabelsCoursesOrItsEmptyPage() throws Exception {
        SearchActivity from = openSearch(startApp());
        // Label id and title are passed together; the title goes straight to the title bar, as the
        // next assertion shows.
        LabelCourseListActivity.Navigator.start(from, 1, "营养");
        LabelCourseListActivity label = open(LabelCourseListActivity.class);
        assertEquals("营养", label.binding.titleBar.titleText.getText().toString());
        // the label's videos, audios and articles of every author; its collection (type 4) stays out
        List<JsonObject> labelled = shownCourses(server,
                c -> c.get("label").toString().contains("\"l_id\":\"1\"") && c.get("cou_type").getAsInt() != 4);
        // Because the count comes from the server data, adding labelled seed courses needs no
        // change to this check.
        waitFor(() -> label.submitFragment.adapter.getDataSize() == labelled.size());
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < labelled.size(); i++) {
            // Adapter items are cast to FocusDataBean to read their titles; only the first
            // labelled.size() items are read.
            titles.add(((FocusDataBean) label.submitFragment.adapter.getItem(i)).getCou_title());
        }
        assertTrue(titles.contains("我的减脂餐"));
        assertFalse(titles.contains("一日三餐合集"));

        // Label id 9 matches no course, so the list must show the no-data page rather than an
        // empty list.
        LabelCourseListActivity.Navigator.start(from, 9, "无课");
        LabelCourseListActivity none = open(LabelCourseListActivity.class);
        // status reads the current state of the fragment's commonLayout; the page is in place only
        // after the empty response arrives.
        waitFor(() -> status(none.submitFragment.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("这里空空如也，什么都没有", hint(none.submitFragment.commonLayout));
    }
}
