/*
 * Runs an e-class end to end under Robolectric. User 1 is signed in, the first college on the
 * school tab is opened, and the test reaches the detail fragment hosted in the enrol activity's
 * navigation host. From the detail's pager it checks that the notes page loads the expected text
 * into its web view. It then clicks a locked and a free outline row and checks the toast, the
 * selected row and the player.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.business.fragment.EClassDetailFragment;
import com.business.module.school.activity.EClassEnrollActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.databinding.MainTabBinding;
import app.eclass.EClassNotesFragment;
import app.eclass.EClassOutlineFragment;
import app.player.PlayerManager;

/** An e-class's notes tab shows its notes; the outline's free lesson plays, a locked one asks to buy. */
@RunWith(RobolectricTestRunner.class)
public class EClassTryPlayTest extends StartTestSupport {

    @Test
    public void notesShowAndTheFreeLessonPlays() throws Exception {
        SchoolSteps.signIn(server, 1, "0.00");
        SchoolSteps.clickCollege(SchoolSteps.openSchoolTab(startApp()), 0);
        // The detail fragment is a child of the nav host, so the host is found by its container id
        // before the detail can be read.
        Fragment host = open(EClassEnrollActivity.class).getSupportFragmentManager().findFragmentById(R.id.eclass_nav_host);
        EClassDetailFragment detail = (EClassDetailFragment) host.getChildFragmentManager().getFragments().get(0);
        // Later steps read pages built from the loaded detail, so the test waits for schoolDetail
        // to be set first.
        waitFor(() -> detail.schoolDetail != null);
        MainTabBinding tab = detail.getBinding();

        tab.viewPager.setCurrentItem(2);
        EClassNotesFragment notes = (EClassNotesFragment) detail.getPagerAdapter().getItem(2);
        // The notes content is read through the web view shadow's last loadDataWithBaseURL call,
        // which stays null until the page has loaded something.
        waitFor(() -> notes.getBinding() != null
                && shadowOf(notes.getBinding().webView).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(notes.getBinding().webView).getLastLoadDataWithBaseURL().data.contains("按时上课。"));

        EClassOutlineFragment outline = (EClassOutlineFragment) detail.getPagerAdapter().getItem(1);
        waitFor(() -> outline.adapter != null && outline.adapter.getData().size() > 0);
        androidx.recyclerview.widget.RecyclerView list = outline.getBinding().courseList;
        // Rows: stage 1, its chapter, the free lesson 101, the locked lesson 102, stage 2.
        SchoolSteps.clickRow(list, 3);
        // The locked row only shows this toast and starts no playback.
        assertEquals("请购买后观看", latestToast());
        SchoolSteps.clickRow(list, 2);
        // Playback counts as started once the video fragment reports a positive duration.
        waitFor(() -> detail.getVideoFragment() != null && detail.getVideoFragment().durationMs > 0);
        // selectedPosition follows the free lesson clicked last, not the locked row clicked before
        // it.
        assertEquals(2, outline.adapter.selectedPosition);
        assertNotNull(PlayerManager.player);
    }
}
