/*
 * Runnable with two jobs on a VideoDetailActivity, chosen by type. Type 0 runs after a trial start
 * and either shows the trial-end view or removes the play view's last message. Any other type
 * uploads the current playback position as a progress report. The report is sent only while the
 * activity is in the foreground, and it uses the collection id or the course id as the model id.
 */
package app.detail.listener;

import app.databinding.ActivityVideoDetailBinding;
import app.player.AudioPlayer;
import app.player.MediaType;
import app.progress.ProgressUploader;
import com.business.module.find.activity.VideoDetailActivity;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoMessageView;
import kotlin.jvm.internal.Intrinsics;

public final class VideoDetailPlayRunnable implements Runnable {
    public final int type;
    public final VideoDetailActivity activity;

    public VideoDetailPlayRunnable(VideoDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoDetailActivity activity;

        switch (this.type) {
            case 0:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // binding is late-init, so both branches throw
                // UninitializedPropertyAccessException if they run before the layout is bound.
                ActivityVideoDetailBinding activityVideoDetailBinding = activity.binding;
                if (activityVideoDetailBinding != null) {
                    VideoDetailPlayView videoDetailPlayView = activityVideoDetailBinding.viewVideo;
                    // Three seconds into a trial that did not start on its own: unless the user has
                    // started playback by then, show the trial-end view; otherwise drop the last message
                    if (!videoDetailPlayView.userToggled) {
                        activity.showFreeTrial(true);
                    } else {
                        VideoMessageView messageView = videoDetailPlayView.messageView;
                        if (messageView != null) {
                            // A null messageView means nothing is removed and the runnable simply
                            // ends.
                            messageView.removeLastView();
                        }
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                return;
            default:
                activity = this.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                // Runs while the activity is in the background send nothing, so that report is
                // dropped rather than deferred.
                if (activity.isForeground) {
                    // Collections report under collectionId; the course id is still sent as the
                    // separate third argument in either case.
                    int modelId = activity.isCollection ? activity.collectionId : activity.couId;
                    ActivityVideoDetailBinding activityVideoDetailBinding3 = activity.binding;
                    if (activityVideoDetailBinding3 != null) {
                        // Audio mode reads the position from AudioPlayer. Every other mode reads
                        // playerTime from the play view.
                        if (activityVideoDetailBinding3.viewVideo.getCurrentMode() == MediaType.AUDIO) {
                            int lastReadTime = ProgressUploader.lastReadTime;
                            float sourcePosition = (float) AudioPlayer.sourcePosition;
                            // The position is divided by 1000 and truncated toward zero, so a
                            // sourcePosition of 83700 is reported as 83.
                            ProgressUploader.MessageSender.sendReport(2, modelId, activity.couId, (int) (sourcePosition / 1000));
                        } else {
                            int lastReadTime = ProgressUploader.lastReadTime;
                            int couId = activity.couId;
                            ActivityVideoDetailBinding activityVideoDetailBinding4 = activity.binding;
                            if (activityVideoDetailBinding4 != null) {
                                // Same conversion for the play view: a getPlayerTime of 12999
                                // becomes 12.999 and truncates to 12.
                                float playerTime = (float) activityVideoDetailBinding4.viewVideo.getPlayerTime();
                                ProgressUploader.MessageSender.sendReport(2, modelId, couId, (int) (playerTime / 1000));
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
