package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 64: a paid member's class video reports the time watched to the class; a comment written on it is stored. */
@RunWith(RobolectricTestRunner.class)
public class ClassVideoProgressTest extends StartTestSupport {

    @Test
    public void watchTimeAndCommentOfAClassVideoAreKept() throws Exception {
        // User 2 has bought the whole of college 1 (test code sets it paid).
        JsonObject order = new JsonObject();
        order.addProperty("uid", 2);
        order.addProperty("col_id", 1);
        order.addProperty("stage_id", 0);
        order.addProperty("is_pay", 1);
        server.data().getAsJsonArray("college_orders").add(order);
        ClassDetailActivity detail = ClassSteps.openClass(server, 0);
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 2);
        CourseVideoDetailActivity video = open(CourseVideoDetailActivity.class);
        waitFor(() -> "食物分类".equals(video.binding.tvCouTitle.getText().toString()));

        // The play button starts it; the uploader's timer sends the time reached.
        video.binding.imgPlay.performClick();
        VideoSteps.play(65500);
        JsonArray hours = server.data().getAsJsonArray("course_hours");
        waitFor(() -> hours.size() == 1 && hours.get(0).getAsJsonObject().get("read_time").getAsInt() == 65);
        JsonObject hour = hours.get(0).getAsJsonObject();
        assertEquals(101, hour.get("cou_id").getAsInt());
        assertEquals(11, hour.get("model_id").getAsInt());

        video.binding.tvComment.performClick();
        video.binding.flWriteComment.performClick();
        video.edt.setText("分类讲得很清楚。");
        video.popWiw.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> "留言成功，审核通过后公开展示".equals(latestToast()));
        JsonArray comments = server.data().getAsJsonArray("comments");
        JsonObject stored = comments.get(comments.size() - 1).getAsJsonObject();
        assertEquals(101, stored.get("model_id").getAsInt());
        assertEquals("分类讲得很清楚。", stored.get("contents").getAsString());
    }
}
