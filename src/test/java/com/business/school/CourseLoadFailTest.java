/*
 * Opens the first class's detail, then points the app at an unreachable host before tapping the
 * third row, so the course page's loads fail and its common layout must reach the no-data status.
 */
package com.business.school;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;

/** A class video course that fails to load leaves the loading page for the empty page. */
@RunWith(RobolectricTestRunner.class)
public class CourseLoadFailTest extends StartTestSupport {

    @Test
    public void failedCourseLoadEndsTheLoadingPage() throws Exception {
        ClassDetailActivity detail = ClassSteps.openClass(server, 0);
        System.setProperty("school.server", "http://offline.invalid/");
        // The host was switched after the class detail loaded, so only the course page's requests
        // fail.
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 2);
        CourseVideoDetailActivity video = open(CourseVideoDetailActivity.class);
        waitFor(() -> video.commonLayout.getStatus() == LayoutStatus.STATUS_NO_DATA);
    }
}
