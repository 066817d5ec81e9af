package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.FocusDataBean;
import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.widget.CommonLayout;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;


import app.click.UserSession;
import app.focus.FocusFragment;
import backend.StubServer;

/** Steps shared by the discover video tests: the discover feed, the detail page, the player's clock. */
final class VideoSteps {
    private VideoSteps() {
    }

    /** Signs user 1 in the way the app keeps a login: a server session and the stored token. */
    static void signIn(StubServer server) {
        server.data().getAsJsonObject("sessions").addProperty("video-test-token", 1);
        UserSession.saveToken("video-test-token");
    }

    /** The discover feed (FocusFragment type 0) of the home tab, once its first page has arrived. */
    static FocusFragment discoverFeed(HomeActivity home) throws InterruptedException {
        FocusFragment[] feed = new FocusFragment[1];
        // The home tab's second page is the discover feed (what tapping its tab label does).
        ((androidx.viewpager2.widget.ViewPager2) home.findViewById(R.id.viewPager)).setCurrentItem(1, false);
        android.view.View root = home.getWindow().getDecorView();
        StartTestSupport.waitFor(() -> {
            root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                    android.view.View.MeasureSpec.makeMeasureSpec(1920, android.view.View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            java.util.List<Fragment> all = new java.util.ArrayList<>(home.getSupportFragmentManager().getFragments());
            for (Fragment tab : home.getSupportFragmentManager().getFragments()) {
                all.addAll(tab.getChildFragmentManager().getFragments());
            }
            {
                for (Fragment f : all) {
                    if (f instanceof FocusFragment && ((FocusFragment) f).type == 0 && ((FocusFragment) f).adapter.getDataSize() > 0) {
                        feed[0] = (FocusFragment) f;
                    }
                }
            }
            return feed[0] != null;
        });
        return feed[0];
    }

    /** Taps the course in the discover feed and creates the detail page it starts. */
    static ActivityController<VideoDetailActivity> openFromDiscover(HomeActivity home, int couId) throws InterruptedException {
        FocusFragment feed = discoverFeed(home);
        RecyclerView list = (RecyclerView) feed.binding.listLayout;
        list.measure(0, 0);
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < feed.adapter.getDataSize(); i++) {
            if (((FocusDataBean) feed.adapter.getItem(i)).getCou_id() == couId) {
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("the detail page was started", intent);
        assertEquals(VideoDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(couId, intent.getIntExtra("cou_id", 0));
        return Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
    }

    /** The detail page once its detail answer is in (the page's wrapper has left the loading state). */
    static CommonLayout page(VideoDetailActivity detail) throws InterruptedException {
        CommonLayout layout = (CommonLayout) ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0);
        StartTestSupport.waitFor(() -> layout.getStatus() != app.playback.widget.LayoutStatus.STATUS_LOADING);
        return layout;
    }

    /** Lets the player's clock run (the stand-in player moves on with the main looper's clock). */
    static void play(long millis) {
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }
}
