/*
 * Opens the featured shares of the class at row 1 of user 2's classes. It waits for the video
 * share page to load its one share, opens that share, and checks the title and author shown. It
 * then recreates the screen and waits for each restored share page, video or not, to list one
 * share again.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.fragment.app.Fragment;

import com.business.module.school.activity.SelectedActivity;
import com.business.module.school.activity.ShareDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.course.classes.ClassShareListFragment;
import app.course.classes.ClassVideoShareListFragment;

/** The class's featured shares list the class's shares; a share opens its detail. */
@RunWith(RobolectricTestRunner.class)
public class ClassShareTest extends StartTestSupport {

    @Test
    public void featuredShareOpensItsDetail() throws Exception {
        ClassSteps.openClass(server, 1).findViewById(R.id.ll_selected).performClick();
        SelectedActivity selected = open(SelectedActivity.class);
        ClassVideoShareListFragment[] shares = new ClassVideoShareListFragment[1];
        // The fragment list is rescanned on every poll, so the check passes only once the page is
        // attached and its adapter holds exactly one share.
        waitFor(() -> {
            for (Fragment f : selected.getSupportFragmentManager().getFragments()) {
                if (f instanceof ClassVideoShareListFragment) {
                    shares[0] = (ClassVideoShareListFragment) f;
                }
            }
            return shares[0] != null && shares[0].adapter.getDataSize() == 1;
        });
        // Clicking row 0 starts ShareDetailActivity, which open then builds for the checks below.
        SchoolSteps.clickRow(shares[0].binding.listView, 0);
        ShareDetailActivity detail = open(ShareDetailActivity.class);
        assertEquals("我的膳食打卡视频", detail.binding.titleNameText.getText().toString());
        assertEquals("Student One", detail.binding.nameText.getText().toString());

        // Turning the device rebuilds the featured shares from their saved state: every share page,
        // the ones the system restored included, takes its class back and lists the class's shares.
        SelectedActivity turned = recreate(selected);
        // Both page kinds must reach one share, and fragments of any other kind are passed over.
        for (Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClassVideoShareListFragment) {
                ClassVideoShareListFragment page = (ClassVideoShareListFragment) f;
                waitFor(() -> page.adapter.getDataSize() == 1);
            } else if (f instanceof ClassShareListFragment) {
                ClassShareListFragment page = (ClassShareListFragment) f;
                waitFor(() -> page.adapter.getDataSize() == 1);
            }
        }
    }
}
