package app.detail.listener;

import app.databinding.ActivityVideoDetailBinding;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.progress.ProgressUploader;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoMessageView;
import kotlin.jvm.internal.Intrinsics;

/**
 * One Runnable serving two tasks chosen by type. Type 0 handles the free-trial hint. Any other
 * value reports playback progress for the activity.
 */
public final class VideoDetailPlayRunnable implements Runnable {
    public final int type;
    public final VideoDetailActivity activity;

    public VideoDetailPlayRunnable(VideoDetailActivity activity, int i) {
        this.type = i;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoDetailActivity activity;

        switch (this.type) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                ActivityVideoDetailBinding activityVideoDetailBinding = activity.binding;
                if (activityVideoDetailBinding != null) {
                    VideoDetailPlayView videoDetailPlayView = activityVideoDetailBinding.viewVideo;
                    // Without a play, resume or seek by then, the trial-end view is shown; otherwise
                    // the last message is dropped
                    if (!videoDetailPlayView.userToggled) {
                        activity.showFreeTrial(true);
                    } else {
                        VideoMessageView messageView = videoDetailPlayView.messageView;
                        if (messageView != null) {
                            messageView.removeLastView();
                        }
                    }
                } else {
                    // The binding must be set before this runs. The call itself throws, so the
                    // following throw is never reached and nothing else in this branch executes.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Progress is reported only while the activity is in the foreground. A run in the
                // background does nothing at all.
                if (activity.isForeground) {
                    // The first id is the collection id when viewing a collection, otherwise the
                    // course id. The course id is always sent as its own argument as well.
                    int i = activity.isCollection ? activity.collectionId : activity.couId;
                    ActivityVideoDetailBinding activityVideoDetailBinding3 = activity.binding;
                    if (activityVideoDetailBinding3 != null) {
                        // Audio mode reads the position from AudioPlayer. Every other mode reads
                        // currentTime from the play view.
                        if (activityVideoDetailBinding3.viewVideo.getCurrentMode() == MediaType.AUDIO) {
                            int i2 = ProgressUploader.lastReadTime;
                            float f = (float) AudioPlayer.sourcePosition;
                            // The position is divided by 1000 and truncated toward zero, so 125900
                            // is sent as 125.
                            ProgressUploader.MessageSender.sendReport(2, i, activity.couId, (int) (f / 1000));
                        } else {
                            int i3 = ProgressUploader.lastReadTime;
                            int i4 = activity.couId;
                            ActivityVideoDetailBinding activityVideoDetailBinding4 = activity.binding;
                            if (activityVideoDetailBinding4 != null) {
                                float f2 = (float) activityVideoDetailBinding4.viewVideo.currentTime;
                                ProgressUploader.MessageSender.sendReport(2, i, i4, (int) (f2 / 1000));
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
        }
    }
}
