package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClassStageBean;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** A class shows its stages and courses; a course of an unpaid stage asks to be bought. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest extends StartTestSupport {

    @Test
    public void classShowsStagesAndBadges() throws Exception {
        SchoolSteps.signIn(server, 2, "0.00");
        SchoolSteps.openSchoolTab(startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = open(MineClassActivity.class);
        waitFor(() -> mine.adapter.getDataSize() > 0);
        SchoolSteps.clickRow(mine.binding.recordList, 0);
        ClassDetailActivity detail = open(ClassDetailActivity.class);
        waitFor(() -> detail.getCourseList().size() == 2);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_selected_num).getVisibility());
        ClassStageBean first = detail.getCourseList().get(0);
        assertEquals("第一阶段", first.getStage_name());
        assertEquals(2, first.getCourse().get(0).getCourse().size());
        // Nothing of college 1 is paid: a course of its paid-only stage asks to be bought.
        assertEquals(0, (int) first.getIs_pay());
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 3);
        assertEquals("请购买后参与学习", latestToast());
    }
}
