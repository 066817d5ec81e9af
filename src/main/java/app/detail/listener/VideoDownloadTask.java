/*
 * Queues one video item in DownloadCache for one of two detail activities, chosen by type. Type 0
 * casts the activity to VideoDetailActivity, and any other value casts it to
 * VideoDetailActivityNew. Both branches then do the same thing. When the activity's isCollection
 * is set, addToCache stores the item together with the collection's focus list, title and cover.
 * Otherwise addDownloadTaskSimple stores only course id, class id and duration. Item fields come
 * from this task, and course fields are read from the activity when run executes.
 */
package app.detail.listener;

import com.business.base.AbsMvpActivity;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.module.find.activity.VideoDetailActivityNew;

import download.DownloadCache;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDownloadTask implements Runnable {
    /**
     * type must match the concrete activity class. A mismatch throws ClassCastException in run,
     * before anything is queued.
     */
    public final int type;
    public final AbsMvpActivity activity;
    public final int itemId;
    public final String title;
    public final String imageUrl;
    public final String fileUrl;
    public final boolean flag;

    public VideoDownloadTask(AbsMvpActivity activity, int itemId, String title, String imageUrl, String fileUrl, boolean flag, int type) {
        this.type = type;
        this.activity = activity;
        this.itemId = itemId;
        this.title = title;
        this.imageUrl = imageUrl;
        this.fileUrl = fileUrl;
        this.flag = flag;
    }

    @Override
    public final void run() {
        int i = this.type;
        String fileUrl = this.fileUrl;
        String imageUrl = this.imageUrl;
        String title = this.title;
        AbsMvpActivity activity = this.activity;
        switch (i) {
            case 0:
                VideoDetailActivity videoDetailActivity = (VideoDetailActivity) activity;
                int itemId = this.itemId;
                boolean flag = this.flag;
                // A null title, imageUrl or fileUrl throws NullPointerException before
                // DownloadCache is called.
                Intrinsics.checkNotNullParameter(videoDetailActivity, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
                Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
                // isCollection, couId and the other activity fields are read at run time, not when
                // the task is built. Changes made in between are what get queued.
                if (videoDetailActivity.isCollection) {
                    DownloadCache.INSTANCE.addToCache(videoDetailActivity.couId, videoDetailActivity.classUid, itemId, title, imageUrl, fileUrl, videoDetailActivity.focusList, videoDetailActivity.couTitle, videoDetailActivity.coverUrl, videoDetailActivity.duration, flag);
                } else {
                    DownloadCache.INSTANCE.addDownloadTaskSimple(videoDetailActivity.couId, videoDetailActivity.classUid, itemId, title, imageUrl, fileUrl, videoDetailActivity.duration, flag);
                }
                return;
            default:
                // Every type other than 0, for example 1, lands here and expects a
                // VideoDetailActivityNew.
                VideoDetailActivityNew videoDetailActivityNew = (VideoDetailActivityNew) activity;
                int itemId2 = this.itemId;
                boolean flag2 = this.flag;
                Intrinsics.checkNotNullParameter(videoDetailActivityNew, "this$0");
                Intrinsics.checkNotNullParameter(title, "$title");
                Intrinsics.checkNotNullParameter(imageUrl, "$imageUrl");
                Intrinsics.checkNotNullParameter(fileUrl, "$fileUrl");
                if (videoDetailActivityNew.isCollection) {
                    DownloadCache.INSTANCE.addToCache(videoDetailActivityNew.couId, videoDetailActivityNew.classUid, itemId2, title, imageUrl, fileUrl, videoDetailActivityNew.focusList, videoDetailActivityNew.couTitle, videoDetailActivityNew.coverUrl, videoDetailActivityNew.duration, flag2);
                } else {
                    DownloadCache.INSTANCE.addDownloadTaskSimple(videoDetailActivityNew.couId, videoDetailActivityNew.classUid, itemId2, title, imageUrl, fileUrl, videoDetailActivityNew.duration, flag2);
                }
        }
    }
}
