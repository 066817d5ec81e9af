package com.business.school;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.business.bean.FocusDataBean;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.video.VideoDetailPlayView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.playback.widget.LayoutStatus;
import app.player.MediaType;
import app.player.PlayState;

/** A discover video opens from the feed, plays, and lists the author's other courses. */
@RunWith(RobolectricTestRunner.class)
public class VideoDetailTest extends StartTestSupport {

    @Test
    public void discoverVideoPlaysWithItsRelatedList() throws Exception {
        VideoDetailActivity detail = VideoSteps.openFromDiscover(startApp(), 1).get();
        assertEquals(LayoutStatus.STATUS_CONTENT, VideoSteps.page(detail).getStatus());
        assertEquals("膳食搭配入门", detail.binding.tvCouTitle.getText().toString());
        // A free course (sales_method 1) offers no 立即购买.
        assertEquals(View.GONE, SignedIn.laidOut(detail.findViewById(R.id.rv_recommend)).findViewById(R.id.rl_buy).getVisibility());
        VideoDetailPlayView player = detail.binding.viewVideo;
        // Robolectric's network is mobile data: the player asks before it plays.
        TextView goOn = player.findViewById(R.id.tv_status_one);
        assertEquals("继续播放", goOn.getText().toString());
        goOn.performClick();
        assertEquals(MediaType.VIDEO, player.currentMode);
        assertEquals(PlayState.PLAYING, player.playState);
        // The player reports its place once a second, and a relayout moves the looper's clock a
        // frame on (Robolectric's vsync), so the place is read half a second after a report.
        VideoSteps.play(5500);
        assertEquals(5, player.getPlayerTime() / 1000);
        assertEquals(300000, player.getPlayerDuration());

        // The author's other shown courses, newest first: the content area's collection and
        // articles (13, 12, 11), then the videos 4 and 2.
        waitFor(() -> detail.previousAdapter.getDataSize() == 5);
        List<Integer> related = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            related.add(((FocusDataBean) detail.previousAdapter.getItem(i)).getCou_id());
        }
        assertEquals(Arrays.asList(13, 12, 11, 4, 2), related);
    }
}
