package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** A paid member's class video reports the time watched to the class, and stops reporting once left; a comment written on it is stored. */
@RunWith(RobolectricTestRunner.class)
public class ClassVideoProgressTest extends StartTestSupport {

    @Test
    public void watchTimeAndCommentOfAClassVideoAreKept() throws Exception {
        // Seed student 4 has paid for college 1; row 3 of class 11 is its course 102 (膳食指南).
        ClassDetailActivity detail = ClassSteps.openClass(server, 4, 0);
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 3);
        ActivityController<CourseVideoDetailActivity> page = Robolectric.buildActivity(CourseVideoDetailActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup();
        CourseVideoDetailActivity video = page.get();
        waitFor(() -> "膳食指南".equals(video.binding.tvCouTitle.getText().toString()));

        // The play button starts it; the uploader's timer sends the time reached.
        video.binding.imgPlay.performClick();
        VideoSteps.play(65500);
        JsonArray hours = server.data().getAsJsonArray("course_hours");
        waitFor(() -> hours.size() == 1 && hours.get(0).getAsJsonObject().get("read_time").getAsInt() == 65);
        JsonObject hour = hours.get(0).getAsJsonObject();
        assertEquals(102, hour.get("cou_id").getAsInt());
        assertEquals(11, hour.get("model_id").getAsInt());

        video.binding.tvComment.performClick();
        video.binding.flWriteComment.performClick();
        video.edt.setText("指南讲得很清楚。");
        video.popWiw.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        JsonArray comments = server.data().getAsJsonArray("comments");
        JsonObject stored = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(102, stored.get("model_id").getAsInt());
        assertEquals("指南讲得很清楚。", stored.get("contents").getAsString());

        // Leaving sends the time reached once more, then nothing comes for this course (the timer reports every 3 s).
        hour.addProperty("read_time", 0);
        page.pause().stop().destroy();
        waitFor(() -> hour.get("read_time").getAsInt() == 65);
        hours.remove(0);
        for (int i = 0; i < 16; i++) {
            Thread.sleep(250);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(hours.isEmpty());
    }
}
