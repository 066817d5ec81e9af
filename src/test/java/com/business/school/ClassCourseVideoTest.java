/*
 * Opens class 0 and taps its third row to reach the free trial video course. It waits for the
 * course title and for the notes area to finish loading with no notes. It then writes a note
 * through the popup and checks the list, which grows to one entry, and the server's course_notes
 * array, whose first row must carry course 101, class 11 and the text.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.school.activity.ClassDetailActivity;
import com.business.module.school.activity.CourseVideoDetailActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A class's trial video course opens with its title; a note written on it is stored and listed. */
@RunWith(RobolectricTestRunner.class)
public class ClassCourseVideoTest extends StartTestSupport {

    @Test
    public void noteOnAClassVideoIsListed() throws Exception {
        ClassDetailActivity detail = ClassSteps.openClass(server, 0);
        // Rows: the stage, its chapter, then the chapter's free trial video.
        SchoolSteps.clickRow((RecyclerView) detail.findViewById(R.id.list_view), 2);
        CourseVideoDetailActivity video = open(CourseVideoDetailActivity.class);
        waitFor(() -> "食物分类".equals(video.binding.tvCouTitle.getText().toString()));
        // Notes load apart from the title; the empty count means something only once the area has
        // left its loading state.
        waitFor(() -> video.binding.notePlace.getStatus() != app.playback.widget.LayoutStatus.STATUS_LOADING);
        assertEquals(0, video.noteAdapter.getDataSize());

        video.binding.flWriteNote.performClick();
        video.edtNote.setText("谷薯类是膳食的基础。");
        // The send button belongs to the popup's content view, not to the activity, so it is
        // looked up there.
        video.popWiwNote.getContentView().findViewById(R.id.btn_send).performClick();
        waitFor(() -> video.noteAdapter.getDataSize() == 1);
        assertEquals("添加成功", latestToast());
        // Index 0 is read as the stored note, so this relies on the seeded course_notes array
        // starting empty.
        JsonObject note = server.data().getAsJsonArray("course_notes").get(0).getAsJsonObject();
        assertEquals(101, note.get("course_id").getAsInt());
        assertEquals(11, note.get("class_id").getAsInt());
        assertEquals("谷薯类是膳食的基础。", note.get("content").getAsString());
    }
}
