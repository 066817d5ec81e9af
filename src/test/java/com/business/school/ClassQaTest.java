/*
 * Drives one user through the class Q&A flow using the server, open, waitFor, latestToast and
 * recreate helpers from StartTestSupport. The question is raised from the class detail's expansion
 * dialog and refused once for having no course. It is then submitted with the first course. The
 * test finds it first in the communicate screen's second page, where it must carry course id 301.
 * Last, it recreates the question's detail screen and checks every detail fragment for the course
 * link.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.business.bean.ClassStageBean;
import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CommunicateActivity;
import com.business.module.school.activity.QADetailActivity;
import com.business.module.school.activity.RaiseQuestionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import app.course.classes.QAListFragment;
import app.course.classes.SchoolQaDetailFragment;

/** A question asked on a course of the class joins the class's Q&A list. */
@RunWith(RobolectricTestRunner.class)
public class ClassQaTest extends StartTestSupport {

    @Test
    public void askedQuestionIsListed() throws Exception {
        ClassDetailActivity detail = ClassSteps.openClass(server, 1);
        detail.findViewById(R.id.iv_expansion).performClick();
        // The expansion button shows a dialog, and its raise-question entry starts
        // RaiseQuestionActivity, which open then builds.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_raise_question).performClick();
        RaiseQuestionActivity ask = open(RaiseQuestionActivity.class);
        ask.binding.contentEdit.setText("膳食宝塔第几层是奶类？");
        ask.binding.submitButton.performClick();
        // The toast is read without waiting, so the missing-course check runs on the click itself.
        assertEquals("请选择课程", latestToast());
        ask.binding.courseText.performClick();
        // Item 0 of the course picker is the course the next assertion expects, 《膳食宝塔》.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        assertEquals("《膳食宝塔》", ask.binding.courseText.getText().toString());
        ask.binding.submitButton.performClick();
        // The form finishes only after the submit succeeds, so waiting on isFinishing puts the
        // toast check after the server's reply.
        waitFor(ask::isFinishing);
        assertEquals("提问成功", latestToast());

        detail.findViewById(R.id.lll_communicate).performClick();
        CommunicateActivity communicate = open(CommunicateActivity.class);
        communicate.binding.pager.setCurrentItem(1);
        // A one-element array lets the lambda store the fragment it finds, since locals captured
        // by a lambda must be effectively final.
        QAListFragment[] qa = new QAListFragment[1];
        waitFor(() -> {
            for (Fragment f : communicate.getSupportFragmentManager().getFragments()) {
                if (f instanceof QAListFragment) {
                    qa[0] = (QAListFragment) f;
                }
            }
            // The fragments are rescanned on every poll, so this passes only once the page is
            // attached and its list holds two entries; item 0 is then read as the newest.
            return qa[0] != null && qa[0].getAdapter().getDataSize() == 2;
        });
        ClassStageBean.ItemBean.CourseInfoBean newest = (ClassStageBean.ItemBean.CourseInfoBean) qa[0].getAdapter().getItem(0);
        assertEquals("膳食宝塔第几层是奶类？", newest.getContent());
        assertEquals(301, newest.getCou_id().intValue());

        // The question opens its detail. Turning the device rebuilds the detail from its saved state:
        // every detail page, the one the system restored included, shows the question's course again.
        assertTrue(qa[0].binding.rvStatusList.isShown());
        SchoolSteps.clickRow(qa[0].binding.rvStatusList, 0);
        QADetailActivity turned = recreate(open(QADetailActivity.class));
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof SchoolQaDetailFragment) {
                View page = f.requireView();
                // The restored page gets a fixed 1080x1920 layout before its link text is read.
                page.measure(0, 0);
                page.layout(0, 0, 1080, 1920);
                assertEquals("《膳食宝塔》", ((TextView) page.findViewById(R.id.tv_link)).getText().toString());
            }
        }
    }
}
