/*
 * Opens the download record list from the Mine tab and checks that it starts empty. It then adds a
 * task straight to DownloadCache, using a cover and a video from the stub server. The open list
 * must show the task once its stored status is 2. Tapping the row opens offline playback of the
 * stored file.
 */
package com.business.school;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.business.module.entrance.home.HomeActivity;
import com.business.module.find.activity.VideoOffLineActivity;
import com.business.module.mine.activity.DownloadRecordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;

import app.playback.widget.LayoutStatus;
import download.DownloadCache;

/** The download list starts empty, shows a download once it finishes, and plays it offline. */
@RunWith(RobolectricTestRunner.class)
public class OfflineDownloadsTest extends StartTestSupport {

    @Test
    public void finishedDownloadJoinsTheListAndPlaysOffline() throws Exception {
        HomeActivity home = startApp();
        SignedIn.mineTab(home).binding.tvDownloadRecord.performClick();
        DownloadRecordActivity records = open(DownloadRecordActivity.class);
        // No download has been added yet, so the common layout must show its no-data state.
        assertEquals(LayoutStatus.STATUS_NO_DATA, records.commonLayout.getStatus());

        // What the detail page's download does (DownloadTest), while the list is open.
        DownloadCache.INSTANCE.addDownloadTaskSimple(1, 0, 2, "膳食搭配入门",
                DownloadSteps.file(server, "covers/course-1.png"), DownloadSteps.file(server, "videos/course-1.mp4"), "05:00", true);
        // Waiting on both the row count and the stored status ties the shown row to the task's
        // stored state, not just to its being queued.
        waitFor(() -> records.adapter.getItemCount() == 1 && DownloadSteps.stored().get(0).status == 2);
        assertEquals(LayoutStatus.STATUS_CONTENT, records.commonLayout.getStatus());

        // The record list's refreshView is cast to RecyclerView, so it is the list that the row
        // tap goes to.
        SignedInSupport.tapRow((RecyclerView) records.binding.refreshView, 0);
        VideoOffLineActivity offline = open(VideoOffLineActivity.class);
        assertEquals("膳食搭配入门", offline.binding.tvTitle.getText().toString());
        // The media's localPath must point at the downloaded file, which is 20480 bytes long.
        assertEquals(20480, new File(offline.getMediaInfo().localPath).length());
    }
}
