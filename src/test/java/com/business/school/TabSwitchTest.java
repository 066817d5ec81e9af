/*
 * Starts the app on the home activity, lays out its bottom bar and checks the four tabs from last
 * to first. Each tapped item must carry its title, move the pager to the same index and become
 * selected. It must also leave an added fragment of the expected class that has a view.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.business.module.entrance.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ExpertFragment;
import app.home.HomeFragment;
import app.mine.MineFragment;
import school.SchoolFragment;

/** The home shell switches between its four tabs, each showing its own fragment. */
@RunWith(RobolectricTestRunner.class)
public class TabSwitchTest extends StartTestSupport {

    @Test
    public void bottomBarSwitchesBetweenTheFourTabs() throws Exception {
        HomeActivity home = startApp();
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        ViewPager pager = home.findViewById(R.id.vp_home_pager);
        // The bar is laid out by hand at 1080 x 160 so its four items exist as children.
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        assertEquals(4, bar.getAdapter().getItemCount());
        // tabs and titles are parallel arrays, indexed like the bar items and the pager pages.
        Class<?>[] tabs = {HomeFragment.class, SchoolFragment.class, ExpertFragment.class, MineFragment.class};
        String[] titles = {"首页", "学院", "专家", "我的"};
        for (int i = tabs.length - 1; i >= 0; i--) {
            TextView tab = bar.getChildAt(i).findViewById(R.id.tv_home_navigation_title);
            assertEquals(titles[i], tab.getText().toString());
            bar.getChildAt(i).performClick();
            // Idling runs the pager change and the fragment transaction before the checks.
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(bar.getChildAt(i).isSelected());
            Fragment shown = null;
            // Of the fragments that match the tab's class, the last one listed is kept.
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (tabs[i].isInstance(f)) {
                    shown = f;
                }
            }
            // The message names the expected fragment class, so a failure shows which tab broke.
            assertTrue(tabs[i].getSimpleName() + " is shown", shown != null && shown.isAdded() && shown.getView() != null);
        }
    }
}
