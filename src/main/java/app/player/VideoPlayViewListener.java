/*
 * Prepared and error callbacks for one VideoPlayView's own player, not the shared one in
 * PlayerManager. Preparation applies and clears the view's stored seek, starts playback and tells
 * the view's listener where playback began. An error shows the message, stops the view and reports
 * a video error.
 */
package app.player;

import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.business.video.VideoPlayView;
import com.hjq.toast.Toaster;

public final class VideoPlayViewListener implements IPlayer.OnPreparedListener, IPlayer.OnErrorListener {
    public final VideoPlayView view;

    @Override // com.aliyun.player.IPlayer.OnErrorListener
    public final void onError(ErrorInfo errorInfo) {
        VideoPlayView videoPlayView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayView, "this$0");
        Toaster.show(errorInfo.getMsg());
        videoPlayView.stop();
        PlayerEventCallback listener = videoPlayView.playListener;
        if (listener != null) {
            listener.onError(MediaType.VIDEO);
        }
    }

    @Override // com.aliyun.player.IPlayer.OnPreparedListener
    public final void onPrepared() {
        VideoPlayView videoPlayView = this.view;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(videoPlayView, "this$0");
        // The stored seek is used only once: it is cleared after the seek, so a later prepare
        // starts from the beginning.
        long j = videoPlayView.lastSeekPosition;
        if (j > 0) {
            IPlayer iPlayer = videoPlayView.player;
            if (iPlayer != null) {
                iPlayer.seekTo(j, IPlayer.SeekMode.Accurate);
            }
            j = videoPlayView.lastSeekPosition;
            videoPlayView.lastSeekPosition = 0L;
        } else {
            j = 0;
        }
        IPlayer iPlayer2 = videoPlayView.player;
        if (iPlayer2 != null) {
            iPlayer2.start();
        }
        PlayerEventCallback listener = videoPlayView.playListener;
        if (listener != null) {
            IPlayer iPlayer3 = videoPlayView.player;
            // Reports 0 as the start when no seek was stored, and 0 as the duration when the view
            // has no player.
            listener.onPlayStart(j, iPlayer3 != null ? iPlayer3.getDuration() : 0L, MediaType.VIDEO);
        }
    }

    public VideoPlayViewListener(VideoPlayView videoPlayView) {
        this.view = videoPlayView;
    }
}
