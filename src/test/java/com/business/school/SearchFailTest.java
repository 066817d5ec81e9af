/*
 * Runs one search against an unreachable server, then the same search with no network. It checks
 * that the course results page lands on STATUS_NO_DATA with its empty hint in the first case, and
 * on STATUS_NO_NET with no items in the second.
 */
package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.openSearch;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;

import com.business.module.expert.activity.SearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ui.SearchResultFragment;
import app.playback.widget.LayoutStatus;

/** Failed search requests: an unreachable server shows the empty page, no network its own page. */
@RunWith(RobolectricTestRunner.class)
public class SearchFailTest extends StartTestSupport {

    @Test
    public void failedSearchShowsTheEmptyPageOrTheNoNetworkPage() throws Exception {
        SearchActivity search = openSearch(startApp());
        // The always-true filter takes the first SearchResultFragment that the search activity
        // holds.
        SearchResultFragment courses = fragment(search, SearchResultFragment.class, f -> true);
        // Points the school.server property at a host in the reserved .invalid domain, which never
        // resolves, so the request fails while a network is still reported.
        System.setProperty("school.server", "http://offline.invalid/");
        ((EditText) search.binding.contentView).setText("营养");
        search.binding.textView.performClick();
        // With a network present, a failed request ends on the no-data page, not the no-network
        // page.
        waitFor(() -> status(courses.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("这里空空如也，什么都没有", hint(courses.commonLayout));

        // Setting the active network to null makes ConnectivityManager report no connection, so
        // the repeated search takes the no-network branch.
        shadowOf((ConnectivityManager) search.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        search.binding.textView.performClick();
        waitFor(() -> status(courses.commonLayout) == LayoutStatus.STATUS_NO_NET);
        // The adapter must still be empty after both failures.
        assertEquals(0, courses.adapter.getDataSize());
    }
}
