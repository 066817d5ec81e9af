/*
 * Reports that playback stopped by sending ProgressUploader a stop message with code 2, the
 * captured index and the activity's current course id.
 */
package app.detail.listener;

import app.progress.ProgressUploader;
import com.business.module.find.activity.VideoDetailActivity;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailStopReportRunnable implements Runnable {

    public final int index;
    public final VideoDetailActivity activity;

    public VideoDetailStopReportRunnable(int index, VideoDetailActivity videoDetailActivity) {
        this.index = index;
        this.activity = videoDetailActivity;
    }

    @Override
    public final void run() {
        VideoDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        int lastReadTime = ProgressUploader.lastReadTime;
        int courseId = activity.couId;
        // couId is read at run time, so if the course changes before the runnable executes, the
        // new id is reported.
        ProgressUploader.MessageSender.sendStop(2, index, courseId);
    }
}
