package com.business.school;

import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.openSearch;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;

import com.business.bean.FocusDataBean;
import com.business.module.expert.activity.SearchActivity;
import com.business.module.find.activity.LabelCourseListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;

/** Job 13: a label's course list, opened through its Navigator as the detail pages' label tags do. */
@RunWith(RobolectricTestRunner.class)
public class LabelCourseListTest extends StartTestSupport {

    @Test
    public void labelListShowsTheLabelsCoursesOrItsEmptyPage() throws Exception {
        SearchActivity from = openSearch(startApp());
        LabelCourseListActivity.Navigator.start(from, 1, "营养");
        LabelCourseListActivity label = open(LabelCourseListActivity.class);
        assertEquals("营养", label.binding.titleBar.titleText.getText().toString());
        waitFor(() -> label.submitFragment.adapter.getDataSize() == 3);
        assertEquals("我的减脂餐", ((FocusDataBean) label.submitFragment.adapter.getItem(1)).getCou_title());

        LabelCourseListActivity.Navigator.start(from, 9, "无课");
        LabelCourseListActivity none = open(LabelCourseListActivity.class);
        waitFor(() -> status(none.submitFragment.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("这里空空如也，什么都没有", hint(none.submitFragment.commonLayout));
    }
}
