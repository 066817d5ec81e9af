/*
 * Deferred download start for a VideoDetailActivity. The media type, title, image url, file url
 * and fromCache flag are captured when the object is built. When run, these are queued in
 * DownloadCache, using the collection variant with the activity's focus list and course details
 * when the activity is a collection.
 */
package app.detail.listener;

import com.business.module.find.activity.VideoDetailActivity;
import download.DownloadCache;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadRunnable implements Runnable {
    public final VideoDetailActivity activity;
    public final int mediaType;
    public final boolean fromCache;
    public final String title;
    public final String imageUrl;
    public final String fileUrl;

    public VideoDownloadRunnable(VideoDetailActivity activity, int mediaType, String title, String imageUrl, String fileUrl, boolean fromCache) {
        this.activity = activity;
        this.mediaType = mediaType;
        this.title = title;
        this.imageUrl = imageUrl;
        this.fileUrl = fileUrl;
        this.fromCache = fromCache;
    }

    @Override
    public final void run() {
        int mediaType = this.mediaType;
        boolean fromCache = this.fromCache;
        VideoDetailActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        String title = this.title;
        Intrinsics.checkNotNullParameter(title, "$title");
        String imageUrl = this.imageUrl;
        Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
        String fileUrl = this.fileUrl;
        Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
        // Activity fields such as couId, classUid, duration and focusList are read when run()
        // executes, not at construction, so they reflect the activity's state at that moment.
        if (activity.isCollection) {
            DownloadCache.INSTANCE.addToCache(activity.couId, activity.classUid, mediaType, title, imageUrl, fileUrl, activity.focusList, activity.couTitle, activity.coverUrl, activity.duration, fromCache);
        } else {
            DownloadCache.INSTANCE.addDownloadTaskSimple(activity.couId, activity.classUid, mediaType, title, imageUrl, fileUrl, activity.duration, fromCache);
        }
    }
}
