/*
 * Queues a video download in DownloadCache, using values captured when the task was created plus
 * the activity's current course data. Inside a collection, addToCache also receives the focus
 * list, course title, cover and duration. Otherwise addDownloadTaskSimple receives only the single
 * item and its duration.
 */
package app.detail.listener;

import com.business.module.find.activity.VideoDetailActivityNew;
import download.DownloadCache;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailNewDownloadTask implements Runnable {

    public final VideoDetailActivityNew activity;
    /**
     * Passed unchanged to the cache call.
     */
    public final int mode;
    public final String title;
    public final String imageUrl;
    public final String fileUrl;
    public final boolean autoStart;

    public VideoDetailNewDownloadTask(VideoDetailActivityNew activity, int mode, String title, String imageUrl, String fileUrl, boolean autoStart) {
        this.activity = activity;
        this.mode = mode;
        this.title = title;
        this.imageUrl = imageUrl;
        this.fileUrl = fileUrl;
        this.autoStart = autoStart;
    }

    @Override
    public final void run() {
        int mode = this.mode;
        boolean autoStart = this.autoStart;
        VideoDetailActivityNew activity = this.activity;
        // Each captured string must be non-null; otherwise run throws before anything is queued.
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String imageUrl = this.imageUrl;
        Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
        String fileUrl = this.fileUrl;
        Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
        // The activity's fields are read when run executes, not when the task is built.
        if (activity.isCollection) {
            DownloadCache.INSTANCE.addToCache(activity.couId, activity.classUid, mode, title, imageUrl, fileUrl, activity.focusList, activity.couTitle, activity.coverUrl, activity.duration, autoStart);
        } else {
            DownloadCache.INSTANCE.addDownloadTaskSimple(activity.couId, activity.classUid, mode, title, imageUrl, fileUrl, activity.duration, autoStart);
        }
    }
}
