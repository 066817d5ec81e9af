package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.activity.MineCollectActivity;
import com.business.service.AudioPlayFloatWindowService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowSettings;

import app.mine.MineFragment;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.player.PlayState;
import util.StringUtils;

/** A video goes on as audio after its page closes, with the floating player once overlays are allowed. */
@RunWith(RobolectricTestRunner.class)
public class AudioFloatTest extends StartTestSupport {

    @Test
    public void audioPlaysOnInTheFloatingPlayerAfterTheOverlayIsAllowed() throws Exception {
        VideoSteps.signIn(server);
        HomeActivity home = startApp();
        ActivityController<VideoDetailActivity> page = VideoSteps.openFromDiscover(home, 1);
        VideoDetailActivity detail = page.get();
        VideoSteps.page(detail);
        detail.binding.viewVideo.findViewById(R.id.tv_status_one).performClick();
        VideoSteps.play(3000);
        // While the page shows audio its cover turns without end, and Robolectric moves the clock
        // a frame on for each frame asked for: frames come only with the clock until it closes.
        ShadowChoreographer.setPaused(true);
        detail.binding.viewVideo.findViewById(R.id.img_play_mode).performClick();
        assertEquals(MediaType.AUDIO, detail.binding.viewVideo.currentMode);
        assertSame(detail.mediaBean, AudioPlayer.media);
        assertEquals(PlayState.PLAYING, AudioPlayer.state);
        VideoSteps.play(2000);
        assertEquals(5, AudioPlayer.sourcePosition / 1000);
        page.pause().stop().destroy();
        ShadowChoreographer.setPaused(false);
        // The frame asked for while paused comes only with the clock; until then it holds the looper.
        VideoSteps.play(ShadowChoreographer.getFrameDelay().toMillis());
        assertEquals(PlayState.PLAYING, AudioPlayer.state);

        // My collections is a page that shows the floating player.
        RecyclerView bar = home.findViewById(R.id.rv_home_navigation);
        bar.measure(0, 0);
        bar.layout(0, 0, 1080, 160);
        bar.getChildAt(3).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MineFragment mine = null;
        for (Fragment f : home.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment) {
                mine = (MineFragment) f;
            }
        }
        mine.binding.llCollect.performClick();
        MineCollectActivity collect = open(MineCollectActivity.class);
        View allow = collect.findViewById(R.id.tv_setting);
        assertNotNull("the overlay permission is asked for", allow);
        allow.performClick();
        Intent settings = shadowOf(collect).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // The user allows overlays; the system runs the service the page started and binds it.
        ShadowSettings.setCanDrawOverlays(true);
        Intent bind = new Intent(RuntimeEnvironment.getApplication(), AudioPlayFloatWindowService.class);
        AudioPlayFloatWindowService service = Robolectric.buildService(AudioPlayFloatWindowService.class, bind).create().get();
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                bind, bind.getComponent(), service.onBind(bind));
        shadowOf(collect).receiveResult(settings, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, service.floatView.getVisibility());
        VideoSteps.play(1000);
        assertEquals(6, AudioPlayer.sourcePosition / 1000);
        assertEquals(StringUtils.formatTime(AudioPlayer.sourcePosition) + "/" + StringUtils.formatTime(300000), service.floatView.timeView.getText().toString());
    }
}
