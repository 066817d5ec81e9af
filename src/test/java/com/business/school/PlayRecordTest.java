/*
 * Follows user 1's watch history from the mine tab through three steps. A tap on a row starts the
 * video screen for that course. A long press selects the row, and delete plus the dialog's confirm
 * removes that record. Each step is checked both on screen and in the stub server's stored
 * course_records.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.mine.activity.PlayRecordActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Watch history from the mine tab: list, resume a video, delete records. */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordTest extends StartTestSupport {

    @Test
    public void historyResumesAVideoAndDeletesTheSelectedRecord() throws Exception {
        SignedIn.as(server, 1);
        SignedIn.mineTab(startApp()).binding.tvPlayRecord.performClick();
        PlayRecordActivity records = open(PlayRecordActivity.class);
        // Seeded data gives user 1 two records, so waiting for both means the first answer has
        // been bound.
        waitFor(() -> records.adapter.getDataSize() == 2);
        // The list is measured and laid out here so that getChildAt(0) returns a real row to tap.
        RecyclerView list = SignedIn.laidOut(records.findViewById(R.id.rv_record));

        list.getChildAt(0).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        // Row 0 is course 2, which shows the list's first record is not simply the lowest course
        // id.
        assertEquals(2, video.getIntExtra("cou_id", 0));

        // The long press both enters editing and selects this row, so delete acts on it alone.
        list.getChildAt(0).performLongClick();
        records.findViewById(R.id.tv_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        // Both conditions are polled together, because the toast can appear before the adapter
        // drops from 2 rows to 1.
        waitFor(() -> "删除成功".equals(latestToast()) && records.adapter.getDataSize() == 1);
        JsonArray left = server.data().getAsJsonArray("course_records");
        // Two records remain in storage while the screen shows one, so storage held three records
        // and only two were user 1's.
        assertEquals(2, left.size());
        assertFalse(left.toString().contains("\"course_record_id\":2"));
        // A finished delete also leaves editing mode.
        assertFalse(records.isEditing);
    }
}
