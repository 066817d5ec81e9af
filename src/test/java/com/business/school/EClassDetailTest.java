package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.business.fragment.EClassDetailFragment;
import com.business.module.school.activity.EClassEnrollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MainTabBinding;
import app.eclass.EClassOutlineFragment;

/** An e-class's detail shows its lecturer, price and outline of stages. */
@RunWith(RobolectricTestRunner.class)
public class EClassDetailTest extends StartTestSupport {

    /**
     * Opens the first college from the school tab without signing in, and takes the detail
     * fragment as the nav host's first child. It waits for the school data before reading the
     * lecturer line, the pay button's visibility and the price. It then takes the pager's second
     * page, the outline, and waits for its adapter to fill.
     */
    @Test
    public void eClassDetailShowsLecturerPriceAndOutline() throws Exception {
        SchoolSteps.clickCollege(SchoolSteps.openSchoolTab(startApp()), 0);
        EClassEnrollActivity enroll = open(EClassEnrollActivity.class);
        Fragment host = enroll.getSupportFragmentManager().findFragmentById(R.id.eclass_nav_host);
        EClassDetailFragment detail = (EClassDetailFragment) host.getChildFragmentManager().getFragments().get(0);
        waitFor(() -> detail.schoolDetail != null);
        MainTabBinding binding = detail.getBinding();
        assertEquals("李老师  |  营养师", binding.teacherIntroduction.getText().toString());
        assertEquals(View.VISIBLE, binding.payNow.getVisibility());
        assertEquals("100.00 问点", binding.classPrice.getText().toString());

        // The outline's adapter is created only after loading, which is why the wait checks it for
        // null first.
        EClassOutlineFragment outline = (EClassOutlineFragment) detail.getPagerAdapter().getItem(1);
        waitFor(() -> outline.adapter != null && outline.adapter.getData().size() > 0);
        // Two stages; only the first opens, showing its chapter and that chapter's two courses.
        assertEquals(2 + 1 + 2, outline.adapter.getData().size());
    }
}
