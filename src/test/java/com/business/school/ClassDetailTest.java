package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClassStageBean;
import com.business.module.mine.activity.MineClassActivity;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.SystemMessageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Jobs 63 and 67: a class shows its stages, courses and entry grid badges; its notice entry lists the class notices. */
@RunWith(RobolectricTestRunner.class)
public class ClassDetailTest extends StartTestSupport {

    @Test
    public void classShowsStagesAndBadges() throws Exception {
        SchoolSteps.signIn(server, 2, "0.00", "0.00");
        SchoolSteps.openSchoolTab(startApp()).requireView().findViewById(R.id.img_class).performClick();
        MineClassActivity mine = open(MineClassActivity.class);
        waitFor(() -> mine.adapter.getDataSize() > 0);
        SchoolSteps.clickRow(mine.binding.recordList, 0);
        ClassDetailActivity detail = open(ClassDetailActivity.class);
        waitFor(() -> detail.getCourseList().size() == 2);
        waitFor(() -> detail.findViewById(R.id.tv_message_num).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.tv_selected_num).getVisibility());
        ClassStageBean first = detail.getCourseList().get(0);
        assertEquals("第一阶段", first.getStage_name());
        assertEquals(2, first.getCourse().get(0).getCourse().size());
        // Nothing of college 1 is paid: a course of its paid-only stage asks to be bought.
        assertEquals(0, (int) first.getIs_pay());
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 3);
        assertEquals("请购买后参与学习", latestToast());

        detail.findViewById(R.id.ll_message).performClick();
        assertEquals(View.GONE, detail.findViewById(R.id.tv_message_num).getVisibility());
        SystemMessageActivity notices = open(SystemMessageActivity.class);
        RecyclerView list = notices.findViewById(R.id.rv_record);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        assertEquals("开课通知", ((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString());
    }
}
