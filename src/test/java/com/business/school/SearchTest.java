/*
 * Signs user 1 in and searches twice: "营养" finds one course and no expert, "李华" finds one expert
 * and no course. Clearing the input then shows both words as tappable log entries, newest first.
 * Tapping the older word searches for it again and hides the log. The bin button empties the log
 * on screen and in the server's search_log array.
 */
package com.business.school;

import static com.business.school.TabTestSupport.fragment;
import static com.business.school.TabTestSupport.hint;
import static com.business.school.TabTestSupport.openSearch;
import static com.business.school.TabTestSupport.signIn;
import static com.business.school.TabTestSupport.status;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.business.bean.FocusDataBean;
import com.business.module.expert.activity.SearchActivity;
import com.google.android.flexbox.FlexboxLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.expert.ui.ExpertSearchFragment;
import app.expert.ui.SearchResultFragment;
import app.playback.widget.LayoutStatus;

/** Search for courses and experts; the search words are kept and can be cleared. */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends StartTestSupport {

    @Test
    public void searchFindsCoursesAndExpertsKeepsAndClearsTheLog() throws Exception {
        // Signs user 1 in before the app starts, so the searches run as a logged-in user.
        signIn(server, 1);
        SearchActivity search = openSearch(startApp());
        SearchResultFragment courses = fragment(search, SearchResultFragment.class, f -> true);
        ExpertSearchFragment experts = fragment(search, ExpertSearchFragment.class, f -> true);
        FlexboxLayout log = (FlexboxLayout) search.binding.containerView;

        search("营养", search);
        // Also waits for the expert page to leave STATUS_LOADING; otherwise its zero count could
        // not be told apart from a load still running.
        waitFor(() -> courses.adapter.getDataSize() == 1 && status(experts.commonLayout) != LayoutStatus.STATUS_LOADING);
        assertEquals("营养师进阶课", ((FocusDataBean) courses.adapter.getItem(0)).getCou_title());
        assertEquals(0, experts.adapter.getDataSize());
        assertEquals(View.VISIBLE, search.binding.footerView.getVisibility());

        search("李华", search);
        // No course matches, so the course page is on STATUS_NO_DATA with a hint that differs from
        // the one a failed request shows.
        waitFor(() -> experts.adapter.getDataSize() == 1 && status(courses.commonLayout) == LayoutStatus.STATUS_NO_DATA);
        assertEquals("抱歉，没有找到相关搜索结果\n我们会努力完善好内容", hint(courses.commonLayout));

        // clearing the input shows the kept words, newest first; a word searches again
        search.binding.imageTwo.performClick();
        // Two entries, "李华" at index 0 and "营养" at index 1, because the newest word comes first.
        waitFor(() -> log.getChildCount() == 2);
        assertEquals("李华", ((TextView) log.getChildAt(0)).getText().toString());
        assertEquals(View.VISIBLE, search.binding.groupView.getVisibility());
        // Index 1 is "营养", so tapping it reloads the single course and hides the log group.
        log.getChildAt(1).performClick();
        waitFor(() -> courses.adapter.getDataSize() == 1);
        assertEquals(View.GONE, search.binding.groupView.getVisibility());

        // the bin clears the log on the server and on the screen
        search.binding.imageThree.performClick();
        // After the bin tap, the log view has no children and its group is gone.
        waitFor(() -> log.getChildCount() == 0);
        assertEquals(View.GONE, search.binding.groupView.getVisibility());
        assertEquals(0, server.data().getAsJsonArray("search_log").size());
    }

    /**
     * Types the word into the input and taps the search button; results arrive asynchronously, so
     * callers wait on them.
     */
    private static void search(String word, SearchActivity search) {
        ((EditText) search.binding.contentView).setText(word);
        search.binding.textView.performClick();
    }
}
