/*
 * Checks the study-data screen that a teacher opens for class 13. The test adds two student
 * members and one reading record to the stub data, opens the class as user 1, and reaches the
 * study data through the expansion menu's dialog. It waits for three rows, then checks that the
 * reader comes first with one of two hours done and a total of 10, ahead of a student with 0/2.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.business.bean.StudyDataBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.StudyDataActivity;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A class's teacher opens its study data: the students ranked by the time they read its courses. */
@RunWith(RobolectricTestRunner.class)
public class StudyDataTest extends StartTestSupport {

    @Test
    public void teacherSeesStudentsStudy() throws Exception {
        // Class 13 (college 3: article 301 and PDF 302) gets two students beside the seeded one (user 4); user 1 read the course for ten minutes.
        server.data().getAsJsonArray("class_members").add(JsonParser.parseString("{uid:3,class_id:13,role:'student'}"));
        // User 1 is added as a student too, so the ranking holds three students: users 3 and 1 and
        // the seeded user 4.
        server.data().getAsJsonArray("class_members").add(JsonParser.parseString("{uid:1,class_id:13,role:'student'}"));
        // 600 seconds of reading on course 301 count as one completed hour and show as 10 in the
        // total column.
        server.data().getAsJsonArray("course_hours").add(JsonParser.parseString("{uid:1,cou_id:301,model_type:2,model_id:3,read_time:600}"));
        ClassDetailActivity detail = ClassSteps.openClass(server, 1);
        View menu = detail.findViewById(R.id.iv_expansion);
        // The menu button only becomes visible once the class detail has loaded, so the test waits
        // for it before clicking.
        waitFor(() -> menu.getVisibility() == View.VISIBLE);
        menu.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_study_data).performClick();
        StudyDataActivity study = open(StudyDataActivity.class);

        waitFor(() -> study.adapter.getDataSize() == 3);
        StudyDataBean.StudyDataDetailBean first = (StudyDataBean.StudyDataDetailBean) study.adapter.getItem(0);
        assertEquals("Student One", first.getName());
        assertEquals(1, first.getComplete_hour().intValue());
        // Rows only exist as children after a layout, so getChildAt needs this call first.
        ClassSteps.layout(study.binding.recyclerView);
        View row = study.binding.recyclerView.getChildAt(0);
        // 1/2 means one of the class's two courses (301 and 302) has been read.
        assertEquals("1/2", ((TextView) row.findViewById(R.id.tv_hour)).getText().toString());
        assertEquals("10", ((TextView) row.findViewById(R.id.tv_total)).getText().toString());
        // The second row's student has no reading record, so it shows 0/2.
        assertEquals("0/2", ((TextView) study.binding.recyclerView.getChildAt(1).findViewById(R.id.tv_hour)).getText().toString());
    }
}
