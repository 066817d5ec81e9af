package com.business.school;

import static org.junit.Assert.assertEquals;

import com.business.module.find.activity.VideoDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import download.DownloadCache;
import download.DownloadItem;

/** A video is downloaded from its detail page and kept as a finished file. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest extends StartTestSupport {

    /**
     * Serves course 1's video and opens its detail page from the discover feed. It downloads the
     * video through the player's more menu, choosing the high-quality option and confirming the
     * mobile-data prompt. It then waits for the cache task to reach status 2 and checks the stored
     * item's title and file size. Finally it opens the download menu again and expects a refusal
     * because the video is already cached.
     */
    @Test
    public void videoDownloadsFromItsDetailPage() throws Exception {
        DownloadSteps.serveCourseVideo(server);
        VideoDetailActivity detail = VideoSteps.openFromDiscover(startApp(), 1).get();
        VideoSteps.page(detail);
        detail.binding.viewVideo.findViewById(R.id.tv_status_one).performClick();
        detail.binding.viewVideo.findViewById(R.id.img_play_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_gao_qing).performClick();
        // Robolectric's network is mobile data: the page asks before it downloads.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "已加入缓存".equals(latestToast()));
        waitFor(() -> DownloadCache.INSTANCE.getTaskStatus(1) == 2);
        // stored() lists downloads newest first, so index 0 is the one just made.
        DownloadItem item = DownloadSteps.stored().get(0);
        assertEquals("膳食搭配入门", item.title);
        // Checking the local file's length, not only the stored record, catches a download whose
        // file was not fully written.
        assertEquals(20480, new File(item.localPath).length());

        detail.binding.viewVideo.findViewById(R.id.img_play_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_download).performClick();
        assertEquals("当前内容已缓存完成", latestToast());
    }
}
