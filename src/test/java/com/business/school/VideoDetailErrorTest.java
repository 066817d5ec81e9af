/*
 * Opens two discover courses from the same home screen. Course 2 has no video, and it must still
 * show its content with no media bean and an idle, unplayable player. Course 1 is opened after the
 * first stored course is set to is_grounding 0, and it must land on the no-data page with no
 * detail kept.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import app.player.PlayState;

/** The detail page's error paths: a course with no video, a detail request that fails. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailErrorTest extends StartTestSupport {

    @Test
    public void noVideoShowsThePageWithoutPlayingAndAFailedRequestShowsTheEmptyPage() throws Exception {
        HomeActivity home = startApp();
        VideoDetailActivity noVideo = VideoSteps.openFromDiscover(home, 2).get();
        assertEquals(LayoutStatus.STATUS_CONTENT, VideoSteps.page(noVideo).getStatus());
        assertEquals("居家运动十分钟", noVideo.binding.tvCouTitle.getText().toString());
        assertNull(noVideo.mediaBean);
        assertFalse(noVideo.binding.viewVideo.playable);
        assertEquals(PlayState.IDLE, noVideo.binding.viewVideo.playState);

        // Taken off the shelf after the feed showed it.
        server.data().getAsJsonArray("courses").get(0).getAsJsonObject().addProperty("is_grounding", 0);
        // The feed had already listed this course before the change, so it can still be tapped;
        // the change only shows in the detail request.
        VideoDetailActivity gone = VideoSteps.openFromDiscover(home, 1).get();
        assertEquals(LayoutStatus.STATUS_NO_DATA, VideoSteps.page(gone).getStatus());
        assertNull(gone.detailData);
    }
}
