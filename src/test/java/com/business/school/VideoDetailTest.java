package com.business.school;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.business.bean.FocusDataBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.video.VideoDetailPlayView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import app.player.MediaType;
import app.player.PlayState;

/** Job 16: a discover video opens from the feed, plays, and lists the author's other courses. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends StartTestSupport {

    @Test
    public void discoverVideoPlaysWithItsRelatedList() throws Exception {
        VideoDetailActivity detail = VideoSteps.openFromDiscover(startApp(), 1).get();
        assertEquals(LayoutStatus.STATUS_CONTENT, VideoSteps.page(detail).getStatus());
        assertEquals("膳食搭配入门", detail.binding.tvCouTitle.getText().toString());
        VideoDetailPlayView player = detail.binding.viewVideo;
        // Robolectric's network is mobile data: the player asks before it plays.
        TextView goOn = player.findViewById(R.id.tv_status_one);
        assertEquals("继续播放", goOn.getText().toString());
        goOn.performClick();
        assertEquals(MediaType.VIDEO, player.currentMode);
        assertEquals(PlayState.PLAYING, player.playState);
        VideoSteps.play(5000);
        // Whole seconds: the looper's clock may already stand a few ms on when playback starts.
        assertEquals(5, player.getPlayerTime() / 1000);
        assertEquals(300000, player.getPlayerDuration());

        waitFor(() -> detail.previousAdapter.getDataSize() == 2);
        assertEquals(4, (int) ((FocusDataBean) detail.previousAdapter.getItem(0)).getCou_id());
        assertEquals(2, (int) ((FocusDataBean) detail.previousAdapter.getItem(1)).getCou_id());
    }
}
