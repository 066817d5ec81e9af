/*
 * Opens the second expert's page from the expert tab and checks its three tabs. The homepage
 * fragment has items, the course tab lists two videos, and the dynamics tab shows the empty page
 * with its hint. The activity is then recreated. Both the homepage in the pager and the homepage
 * fragment restored outside the pager must hold the expert's detail. Last, with school.server
 * pointing at an unreachable host, a freshly opened page shows the no-network state on its course
 * tab until the retry is clicked with the address restored.
 */
package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.showTab;
import static com.business.school.TabTestSupport.status;
import static com.business.school.TabTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.business.bean.ExpertVideoBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.expert.activity.ExpertDetailActivity;
import com.business.module.mine.widget.NestedViewPager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ExpertFragment;
import app.expert.ui.ExpertHomepageFragment;
import app.playback.widget.LayoutStatus;

/** An expert's page: homepage, course videos and research dynamics. */
@RunWith(RobolectricTestRunner.class)
public class ExpertPageTest extends StartTestSupport {

    @Test
    public void expertPageShowsHomepageVideosAndDynamics() throws Exception {
        HomeActivity home = startApp();
        showTab(home, 2);
        ExpertFragment tab = fragment(home, ExpertFragment.class, f -> true);
        waitFor(() -> tab.expertAdapter.getDataSize() == 2);
        // Row 1 is 张明, the expert who has videos and no dynamics.
        tapRow(home, tab.binding.rvPredictor, 1);
        ExpertDetailActivity page = open(ExpertDetailActivity.class);
        assertEquals("张明", page.expertDetail.getExpert_name());
        assertTrue(fragment(page, ExpertHomepageFragment.class, f -> true).adapter.getItemCount() > 0);

        // The course videos are checked here without tapping their tab first.
        waitFor(() -> page.courseFragment.adapter != null && page.courseFragment.adapter.getDataSize() == 2);
        assertEquals("膝关节康复训练", ((ExpertVideoBean.VideoDetailBean) page.courseFragment.adapter.getItem(0)).getVideo_name());

        // the third tab shows the dynamics; this expert has none
        tapRow(page, (androidx.recyclerview.widget.RecyclerView) page.binding.listLayout, 2);
        // Tapping tab 2 turns the nested pager to the dynamics page.
        assertEquals(2, ((NestedViewPager) page.binding.pagerView).getCurrentItem());
        waitFor(() -> status(page.researchFragment.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("这里空空如也，什么都没有", hint(page.researchFragment.commonLayout));

        // Turning the device rebuilds the page from its saved state: the homepage tab still shows the
        // expert, and the homepage the system restored takes the expert's detail back too.
        ExpertDetailActivity turned = recreate(page);
        tapRow(turned, (androidx.recyclerview.widget.RecyclerView) turned.binding.listLayout, 0);
        // Tapping tab 0 after recreation puts the pager back on the homepage.
        assertEquals(0, ((NestedViewPager) turned.binding.pagerView).getCurrentItem());
        // currentFragment is the homepage instance the recreated adapter holds, not a restored
        // one.
        ExpertHomepageFragment shown = (ExpertHomepageFragment) turned.pagerAdapter.currentFragment;
        assertTrue(shown.getView().isShown());
        assertEquals("张明", shown.adapter.detail.getExpert_name());
        // Picks any homepage fragment missing from pagerAdapter.fragments, the list the new
        // adapter built itself.
        ExpertHomepageFragment restored = fragment(turned, ExpertHomepageFragment.class, f -> !turned.pagerAdapter.fragments.contains(f));
        assertEquals("张明", restored.adapter.detail.getExpert_name());

        // with the server out of reach the videos show the no-network page, whose action loads them
        System.setProperty("school.server", "http://offline.invalid/");
        tapRow(home, tab.binding.rvPredictor, 1);
        ExpertDetailActivity offline = open(ExpertDetailActivity.class);
        // Tab 1 is the course videos, the list checked offline here.
        tapRow(offline, (androidx.recyclerview.widget.RecyclerView) offline.binding.listLayout, 1);
        waitFor(() -> status(offline.courseFragment.commonLayout) == LayoutStatus.STATUS_NO_NET);
        TextView retry = offline.courseFragment.commonLayout.getExceptionActionView();
        assertTrue(retry.isShown());
        System.setProperty("school.server", server.url());
        // The address was restored just before this click, so the reload reaches the stub server
        // and lists both videos.
        retry.performClick();
        waitFor(() -> offline.courseFragment.adapter.getDataSize() == 2);
        assertEquals(LayoutStatus.STATUS_CONTENT, status(offline.courseFragment.commonLayout));
    }
}
