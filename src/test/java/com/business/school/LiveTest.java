/*
 * Opens class 1's live list, taps its one running live and checks that the started intent carries
 * the stream address as its data. Then a live is created through CreateLiveActivity with a title
 * and the start time confirmed from the picker. The list opened earlier must grow to two entries,
 * so it refreshes after the creation.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.business.module.school.activity.CreateLiveActivity;
import com.business.module.school.activity.LiveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The class's running live opens its stream; a teacher creates a live, which the list then shows. */
@RunWith(RobolectricTestRunner.class)
public class LiveTest extends StartTestSupport {

    @Test
    public void watchALiveAndCreateOne() throws Exception {
        // ConferenceSteps.openClass returns the class page for id 1, and its ll_live entry opens
        // the live list.
        ConferenceSteps.openClass(server, 1).findViewById(R.id.ll_live).performClick();
        LiveActivity live = open(LiveActivity.class);
        waitFor(() -> live.adapter.getDataSize() == 1);
        SchoolSteps.clickRow(live.binding.liveList, 0);
        // Watching is handed to another activity through an intent, so the test checks the
        // intent's data instead of a screen.
        Intent watch = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("https://pull.stand-in/live/room-1.m3u8", watch.getDataString());

        live.binding.createButton.performClick();
        CreateLiveActivity create = open(CreateLiveActivity.class);
        create.binding.titleEdit.setText("周三营养答疑");
        // The start time comes from the picker dialog; clicking 确定 accepts its preset time.
        create.binding.startTimeText.performClick();
        ConferenceSteps.clickInDialog("确定");
        create.binding.createButton.performClick();
        waitFor(() -> "创建成功".equals(latestToast()));
        // The list screen still in the background must show the new live next to the running one.
        waitFor(() -> live.adapter.getDataSize() == 2);
    }
}
