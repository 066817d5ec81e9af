/*
 * Checks the watch-history screen when the stub server holds no course records. It opens the
 * screen from the mine tab and waits for the empty hint to show. It then turns on editing and taps
 * delete with no row chosen, which must only show the "请选择" toast.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.business.module.mine.activity.PlayRecordActivity;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Watch history rules: an empty history shows the no-data page; deleting with nothing selected asks for a choice. */
@RunWith(RobolectricTestRunner.class)
public class PlayRecordEmptyTest extends StartTestSupport {

    @Test
    public void emptyHistoryAndNothingSelected() throws Exception {
        // Replaces the seeded records before the app starts, so the screen's first load already
        // finds none.
        server.data().add("course_records", new JsonArray());
        SignedIn.as(server, 1);
        SignedIn.mineTab(startApp()).binding.tvPlayRecord.performClick();
        PlayRecordActivity records = open(PlayRecordActivity.class);
        TextView hint = records.findViewById(R.id.tv_exception_hint);
        // waitFor polls, and the hint is read again on each poll, because the answer arrives after
        // open() returns.
        waitFor(() -> "暂无播放记录".equals(hint.getText().toString()));

        // tv_record switches the screen into editing, and delete is only reachable there.
        records.findViewById(R.id.tv_record).performClick();
        assertTrue(records.isEditing);
        records.findViewById(R.id.tv_delete).performClick();
        assertEquals("请选择", latestToast());
    }
}
