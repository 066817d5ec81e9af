/*
 * Follows an expert's research dynamics from the expert tab: the first expert's page, its third
 * tab, then the first dynamic. That dynamic opens in the in-app detail screen with its title and
 * publication line. A link followed in its content goes through the web view client and opens the
 * web screen on that address, while a dynamic without details only shows a toast. Last, the
 * school.server property is pointed at an unreachable host, so the dynamics show the no-network
 * page, and its action reloads them once the property is set back.
 */
package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.showTab;
import static com.business.school.TabTestSupport.status;
import static com.business.school.TabTestSupport.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.expert.activity.DynamicDetailActivity;
import com.business.module.expert.activity.DynamicDetailWebActivity;
import com.business.module.expert.activity.ExpertDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ExpertFragment;
import app.playback.widget.LayoutStatus;

/** An expert's dynamic opens in the app's page; a link in it opens the web page. */
@RunWith(RobolectricTestRunner.class)
public class ExpertDynamicTest extends StartTestSupport {

    @Test
    public void dynamicOpensInAppAndItsLinkInTheWebPage() throws Exception {
        HomeActivity home = startApp();
        showTab(home, 2);
        ExpertFragment tab = fragment(home, ExpertFragment.class, f -> true);
        waitFor(() -> tab.expertAdapter.getDataSize() == 2);
        // Row 0 is the expert who has dynamics; the expert at row 1 has none.
        tapRow(home, tab.binding.rvPredictor, 0);
        ExpertDetailActivity page = open(ExpertDetailActivity.class);
        // Index 2 of the page's tab list is the research dynamics tab.
        tapRow(page, (androidx.recyclerview.widget.RecyclerView) page.binding.listLayout, 2);
        // The research adapter can still be null right after the tab is tapped, so it is checked
        // before its size.
        waitFor(() -> page.researchFragment.adapter != null && page.researchFragment.adapter.getDataSize() == 2);

        tapRow(page, (androidx.recyclerview.widget.RecyclerView) page.researchFragment.binding.listLayout, 0);
        DynamicDetailWebActivity detail = open(DynamicDetailWebActivity.class);
        // The title and the date-and-journal line come from the first dynamic's data on the stub
        // server.
        assertEquals("膳食纤维与肠道健康", detail.binding.titleNameText.getText().toString());
        assertEquals("2024-03-01 发表于《营养学报》", detail.binding.timeText.getText().toString());

        // a tap on the link in the content: the web view hands its address to the page's client
        shadowOf(detail.binding.webView).getWebViewClient()
                .shouldOverrideUrlLoading(detail.binding.webView, "https://journal.example/fiber");
        DynamicDetailActivity web = open(DynamicDetailActivity.class);
        assertEquals("https://journal.example/fiber", shadowOf(web.binding.webView).getLastLoadedUrl());

        // a dynamic without details stays on the list and says so
        tapRow(page, (androidx.recyclerview.widget.RecyclerView) page.researchFragment.binding.listLayout, 1);
        assertEquals("无内容详情", latestToast());

        // with the server out of reach the dynamics show the no-network page, whose action loads them
        System.setProperty("school.server", "http://offline.invalid/");
        tapRow(home, tab.binding.rvPredictor, 0);
        ExpertDetailActivity offline = open(ExpertDetailActivity.class);
        tapRow(offline, (androidx.recyclerview.widget.RecyclerView) offline.binding.listLayout, 2);
        waitFor(() -> status(offline.researchFragment.commonLayout) == LayoutStatus.STATUS_NO_NET);
        TextView retry = offline.researchFragment.commonLayout.getExceptionActionView();
        assertTrue(retry.isShown());
        // The address is restored before the retry, so the reload reaches the stub server again.
        System.setProperty("school.server", server.url());
        retry.performClick();
        waitFor(() -> offline.researchFragment.adapter.getDataSize() == 2);
        // After a successful retry the layout leaves the no-network state and shows content.
        assertEquals(LayoutStatus.STATUS_CONTENT, status(offline.researchFragment.commonLayout));
    }
}
