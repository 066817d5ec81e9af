/*
 * Enrols in the second college on the school tab, whose detail page leads to a form. The form's
 * submit checks are walked in order, and each missing or bad field gives its own toast: name, then
 * phone, then the uploaded material. A material path is then passed to the form's selection
 * callback, and submitting opens the success screen with its message.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.business.module.school.activity.EnrollActivity;
import com.business.module.school.activity.EnrollDetailActivity;
import com.business.module.school.activity.EnrollSuccessActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

/** A college that enrols by form: its detail, the form's checks, and the enrolment result. */
@RunWith(RobolectricTestRunner.class)
public class EnrollFormTest extends StartTestSupport {

    @Test
    public void enrolByFormShowsTheResult() throws Exception {
        SchoolSteps.signIn(server, 1, "0.00");
        // Index 1 is the college that enrols by form, while index 0 leads to the e-class enrol
        // screen.
        SchoolSteps.clickCollege(SchoolSteps.openSchoolTab(startApp()), 1);
        EnrollDetailActivity detail = open(EnrollDetailActivity.class);
        assertEquals("健康管理报名班", ((TextView) detail.findViewById(R.id.tv_col_name)).getText().toString());
        detail.findViewById(R.id.tv_enroll).performClick();
        EnrollActivity form = open(EnrollActivity.class);

        assertTrue(form.findViewById(R.id.tv_submit).isShown());
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入姓名", latestToast());
        ((EditText) form.findViewById(R.id.et_name)).setText("张三");
        ((EditText) form.findViewById(R.id.et_phone)).setText("1380000");
        // With a name set, the seven-digit phone is now the field the check rejects.
        form.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入正确的手机号", latestToast());
        ((EditText) form.findViewById(R.id.et_phone)).setText("13800000001");
        form.findViewById(R.id.tv_submit).performClick();
        // An eleven-digit number passes, so the missing material is the next field reported.
        assertEquals("请上传报名材料", latestToast());

        // The image picker is a device: the path it would hand back is given to the form's callback.
        EnrollActivity.onSelected(form, new ArrayList<>(Collections.singletonList("/sdcard/material.jpg")));
        // All three fields are now filled, so this submit goes through to the success screen.
        form.findViewById(R.id.tv_submit).performClick();
        EnrollSuccessActivity done = open(EnrollSuccessActivity.class);
        assertEquals("报名成功，请添加班主任微信", ((TextView) done.findViewById(R.id.tv_success_des)).getText().toString());
    }
}
