package com.business.school;

import static com.business.school.TabTestSupport.addCourses;
import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.shownCourses;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.business.bean.FocusDataBean;
import com.business.module.entrance.home.HomeActivity;
import com.google.gson.JsonElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.focus.FocusFragment;
import app.playback.widget.LayoutStatus;

/** The discover feed pages through the shown courses (refresh and load more). */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest extends StartTestSupport {

    @Test
    public void discoverFeedPagesRefreshesEmptiesAndReportsNoNetwork() throws Exception {
        addCourses(server, 10);
        // more than one page of 12 and at most two: the first page, then the rest on load more
        int shown = shownCourses(server, c -> true).size();
        HomeActivity home = startApp();
        FocusFragment discover = fragment(home, FocusFragment.class, f -> f.type == 0);
        waitFor(() -> discover.adapter.getDataSize() == 12);
        assertEquals("加餐课9", ((FocusDataBean) discover.adapter.getItem(0)).getCou_title());

        discover.refreshListener.onLoadMore(null);
        waitFor(() -> discover.adapter.getDataSize() == shown);
        assertEquals(2, discover.page);
        discover.refreshListener.onRefresh(null);
        waitFor(() -> discover.page == 1 && discover.adapter.getDataSize() == 12);

        // nothing shown any more: the empty page and one placeholder in one column
        for (JsonElement course : server.data().getAsJsonArray("courses")) {
            course.getAsJsonObject().addProperty("is_grounding", 0);
        }
        discover.refreshListener.onRefresh(null);
        waitFor(() -> discover.adapter.getDataSize() == 1);
        assertEquals("这里空空如也，什么都没有", hint(discover.commonLayout));
        assertEquals(LayoutStatus.STATUS_NO_DATA, status(discover.commonLayout));

        // no network: the request fails and the feed says so
        shadowOf((ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        System.setProperty("school.server", "http://offline.invalid/");
        discover.refreshListener.onRefresh(null);
        waitFor(() -> "网络开了小差，请检查后重试".equals(latestToast()));
    }
}
