package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The watch time: reported when the page closes, kept per user and course, and played on from next time. */
@RunWith(RobolectricTestRunner.class)
public class VideoWatchTimeTest extends StartTestSupport {

    @Test
    public void watchTimeIsKeptAndPlaybackGoesOnFromThere() throws Exception {
        VideoSteps.signIn(server);
        HomeActivity home = startApp();
        ActivityController<VideoDetailActivity> first = VideoSteps.openFromDiscover(home, 1);
        VideoSteps.page(first.get());
        first.get().binding.viewVideo.findViewById(R.id.tv_status_one).performClick();
        // The start is reported as playback begins (from 0 s); let it land before the close's report.
        waitFor(() -> server.data().getAsJsonArray("course_hours").size() == 1);
        // Half a second past the player's report of 65 s (see VideoDetailTest).
        VideoSteps.play(65500);
        first.pause().stop().destroy();
        waitFor(() -> server.data().getAsJsonArray("course_hours").size() == 1
                && server.data().getAsJsonArray("course_hours").get(0).getAsJsonObject().get("read_time").getAsInt() == 65);
        JsonObject kept = server.data().getAsJsonArray("course_hours").get(0).getAsJsonObject();
        assertEquals(1, kept.get("uid").getAsInt());
        assertEquals(1, kept.get("cou_id").getAsInt());

        VideoDetailActivity again = VideoSteps.openFromDiscover(home, 1).get();
        VideoSteps.page(again);
        again.binding.viewVideo.findViewById(R.id.tv_status_one).performClick();
        assertEquals(65000, again.binding.viewVideo.getPlayerTime());
    }
}
