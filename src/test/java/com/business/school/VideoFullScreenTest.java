/*
 * Plays discover course 1 inline, seeks it with sideways drags, then opens the full-screen
 * activity to change speed and quality. It checks that both settings and the position come back to
 * the inline player. The player's clock runs on the main looper's clock through VideoSteps.play,
 * so every position below is exact in whole seconds.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoFullScreenActivity;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoFullScreenPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** In the video player: drags seek; full screen carries the place on, changes speed and quality, and hands both back. */
@RunWith(RobolectricTestRunner.class)
public class VideoFullScreenTest extends StartTestSupport {

    static VideoDetailActivity playingDetail() throws Exception {
        VideoDetailActivity detail = VideoSteps.openFromDiscover(startApp(), 1).get();
        VideoSteps.page(detail);
        // Robolectric reports mobile data, so the player waits for this continue-playing
        // confirmation; 3 s of looper time then put the inline player at 3 s.
        detail.binding.viewVideo.findViewById(R.id.tv_status_one).performClick();
        VideoSteps.play(3000);
        return detail;
    }

    @Test
    public void dragSeeksAndFullScreenChangesSpeedAndQualityAndHandsThemBack() throws Exception {
        VideoDetailActivity detail = playingDetail();
        // A sideways drag moves the place 5 ms a pixel, forwards and back.
        VideoDetailPlayView inline = detail.binding.viewVideo;
        // (the scroll the view's gesture detector reports)
        MotionEvent down = MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 300, 100, 0);
        // The finger ends 200 px right of its down point (x 300 to 500, distanceX -200 as onScroll
        // reports last minus current). At 5 ms a pixel that is 1 s on, so 3 s becomes 4 s.
        inline.onScroll(down, MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 500, 110, 0), -200, -10);
        assertEquals(4, inline.getPlayerTime() / 1000);
        inline.onScroll(down, MotionEvent.obtain(0, 100, MotionEvent.ACTION_MOVE, 100, 110, 0), 400, 0);
        assertEquals(3, inline.getPlayerTime() / 1000);
        // A tap on the seek bar's time text, left of the track, leaves the place alone.
        View seekBar = inline.findViewById(R.id.video_seek_view);
        // The bar has to be on screen, or the touches dispatched to it would prove nothing about
        // seeking.
        assertTrue(seekBar.isShown());
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 10, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_UP, 5, 10, 0));
        assertEquals(3, inline.getPlayerTime() / 1000);

        detail.binding.viewVideo.findViewById(R.id.img_play_full_screen).performClick();
        // Picks up the full-screen activity that the click started; it must begin at 3 s, so the
        // place is handed over, not restarted.
        VideoFullScreenActivity full = open(VideoFullScreenActivity.class);
        VideoFullScreenPlayView view = full.binding.viewVideo;
        assertEquals(3, view.currentPlayTime / 1000);

        view.findViewById(R.id.tv_speed_1).performClick();
        assertEquals(View.VISIBLE, full.binding.llSpeedView.getVisibility());
        full.binding.tvSpeed20.performClick();
        assertEquals("2.0X", ((TextView) view.findViewById(R.id.tv_speed_1)).getText().toString());
        // At 2.0X, 2 s of looper clock play 4 s of video: 3 s + 4 s = 7 s.
        VideoSteps.play(2000);
        assertEquals(7, view.currentPlayTime / 1000);

        view.findViewById(R.id.tv_quality_1).performClick();
        assertEquals(View.VISIBLE, full.binding.llQualityView.getVisibility());
        full.binding.tvGaoQing.performClick();
        // Choosing 高清 sets quality index 0, and the place is still 7 s, so the new source does not
        // start again from 0.
        assertEquals(0, view.getVideoQuality());
        assertEquals("高清", ((TextView) view.findViewById(R.id.tv_quality_1)).getText().toString());
        assertEquals(7, view.currentPlayTime / 1000);

        view.findViewById(R.id.img_back).performClick();
        // Going back hands both settings to the inline view: speed 2.0 and place 7 s.
        assertEquals(2.0f, inline.playSpeed, 0f);
        assertEquals(7, inline.getPlayerTime() / 1000);
    }
}
