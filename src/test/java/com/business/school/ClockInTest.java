package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClockInActivity;
import app.course.classes.ClockInFragment;
import com.business.module.school.activity.ClockInDetailActivity;
import com.business.utils.image.ImageSelectActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/** A class's clock-ins list the public ones and the user's own; a photo clock-in joins both lists, then a video one. */
@RunWith(RobolectricTestRunner.class)
public class ClockInTest extends StartTestSupport {

    @Test
    public void photoClockInJoinsTheLists() throws Exception {
        ClassSteps.openClass(server, 0).findViewById(R.id.ll_clock_in).performClick();
        ClockInActivity clockIn = open(ClockInActivity.class);
        // Of the two stored clock-ins, the other member's private one is not listed.
        waitFor(() -> clockIn.getFragments().get(0).adapter.getDataSize() == 1);

        clockIn.binding.clockInButton.performClick();
        Dialog choice = ShadowDialog.getLatestDialog();
        choice.findViewById(R.id.tv_clock_in_photo).performClick();
        ClockInDetailActivity form = open(ClockInDetailActivity.class);
        form.binding.submitButton.performClick();
        assertEquals("请选择图片", latestToast());

        // The picker and the object store are devices: tapping the photo asks the picker; the store hands back the photo's URL.
        assertTrue(form.binding.mediaImage.getHeight() > 0);
        assertEquals("公开", form.binding.publicCheck.getText().toString());
        form.binding.mediaImage.performClick();
        assertEquals(ImageSelectActivity.class.getName(), shadowOf(form).getNextStartedActivityForResult().intent.getComponent().getClassName());
        form.setMediaUrl("http://school.127.0.0.1/p/1image");
        form.binding.submitButton.performClick();
        waitFor(form::isFinishing);
        assertEquals("打卡成功", latestToast());

        JsonObject stored = server.data().getAsJsonArray("class_sign_records").get(2).getAsJsonObject();
        assertEquals(1, stored.get("s_type").getAsInt());
        assertEquals(form.getMediaUrl(), stored.get("s_content").getAsString());
        waitFor(() -> clockIn.getFragments().get(0).adapter.getDataSize() == 2);
        // The tabs 全部打卡 / 我的打卡 switch the pages back and forth.
        SignedIn.laidOut(clockIn.binding.tabList).getChildAt(1).performClick();
        waitFor(() -> clockIn.getFragments().get(1).adapter.getDataSize() == 1);
        SignedIn.laidOut(clockIn.binding.tabList).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(clockIn.getFragments().get(0).isVisible());
        assertEquals(2, clockIn.getFragments().get(0).adapter.getDataSize());

        // A video clock-in: the server gives it a cover, which its row hands to the player.
        clockIn.binding.clockInButton.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_clock_in_video).performClick();
        ClockInDetailActivity video = open(ClockInDetailActivity.class);
        video.setMediaUrl("http://school.127.0.0.1/v/1video");
        video.binding.submitButton.performClick();
        waitFor(video::isFinishing);
        waitFor(() -> clockIn.getFragments().get(0).adapter.getDataSize() == 3);
        assertEquals(3, SignedIn.laidOut((RecyclerView) clockIn.getFragments().get(0).binding.switchView).getChildCount());

        // Turning the device rebuilds the screen from its saved state: the shown page lists all three
        // clock-ins again, and the two pages the system restored take back their class and their kind.
        ClockInActivity turned = recreate(clockIn);
        waitFor(() -> turned.getFragments().get(0).adapter.getDataSize() == 3);
        java.util.List<ClockInFragment> restored = new java.util.ArrayList<>();
        for (androidx.fragment.app.Fragment f : turned.getSupportFragmentManager().getFragments()) {
            if (f instanceof ClockInFragment && !turned.getFragments().contains(f)) {
                restored.add((ClockInFragment) f);
            }
        }
        assertEquals(2, restored.size());
        waitFor(() -> restored.get(0).adapter.getDataSize() == 3);
        waitFor(() -> restored.get(1).adapter.getDataSize() == 2);
    }
}
