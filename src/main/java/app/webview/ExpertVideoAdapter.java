/*
 * Lists expert videos, with each row embedding a VideoDetailPlayView together with a title, a
 * duration and a play button. bindItem hands the item's URL, cover and name to the play view and
 * registers a ControllerListener whose callbacks hide or show the overlay views. The static
 * ExpertVideoFragment.playingView is set whenever a row starts or resumes playing, so that field
 * tracks the current player. When a row leaves the window, the adapter calls togglePlay on its
 * play view.
 */
package app.webview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.expert.ui.ExpertVideoFragment;
import app.listener2.DataListAdapter;
import app.player.ControllerListener;
import app.ui.listener.ClickRouter;

import com.business.bean.ExpertVideoBean;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;

public final class ExpertVideoAdapter extends DataListAdapter {
    public final Object emptyTag = new Object() {
    };

    public ExpertVideoAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new VideoViewHolder();
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        ((VideoViewHolder) holder).playView.togglePlay();
    }

    public final class VideoViewHolder extends BaseViewHolder {
        /**
         * Position from the most recent bindItem call.
         */
        public int position = 0;
        public VideoDetailPlayView playView = null;
        public ImageView playStatusIcon = null;

        public VideoViewHolder() {
            super(R.layout.rv_expert_video_item);
            this.playView = (VideoDetailPlayView) findViewById(R.id.video_play_detail_view);
            this.titleView = (TextView) findViewById(R.id.tv_title);
            this.timeView = (TextView) findViewById(R.id.tv_time);
            this.coverView = findViewById(R.id.cover);
            this.playStatusIcon = (ImageView) findViewById(R.id.img_audio_play_status_center);
        }

        @Override
        public void bindItem(int position) {
            this.position = position;
            this.videoDetail = (ExpertVideoBean.VideoDetailBean) ExpertVideoAdapter.this.getItem(position);
            // Builds a media bean from the item's upload URL, cover URL and name; the other
            // arguments are passed as fixed values.
            this.playView.bindVideo(true, VideoDetailPlayView.MediaBeanFactory.createMediaBean(this.videoDetail.getUpload_video_url(), this.videoDetail.getCover_url(), 1, this.videoDetail.getVideo_name(), false, false, 0));
            this.playView.setFloatingVideo(this.playerListener);
            // Title and duration are overwritten only when present, so a null field leaves
            // whatever text a reused holder already had.
            if (this.videoDetail.getVideo_name() != null) {
                this.titleView.setText(this.videoDetail.getVideo_name());
            }
            if (this.videoDetail.getDuration() != null) {
                this.timeView.setText(this.videoDetail.getDuration());
            }
            // An item flagged as playing hides the play icon and the duration, resumes playback
            // and becomes the fragment's playingView; otherwise both overlays are shown.
            if (this.videoDetail.isPlaying()) {
                this.playStatusIcon.setVisibility(View.GONE);
                this.timeView.setVisibility(View.GONE);
                this.playView.resumePlayback();
                ExpertVideoFragment.playingView = this.playView;
            } else {
                this.playStatusIcon.setVisibility(View.VISIBLE);
                this.timeView.setVisibility(View.VISIBLE);
            }
            this.playStatusIcon.setOnClickListener(this.playClickListener);
        }

        public ExpertVideoBean.VideoDetailBean videoDetail;
        public final TextView timeView;
        public final TextView titleView;
        public final View coverView;

        /**
         * Created once per holder and attached to the play icon again on every bind.
         */
        public final ClickRouter playClickListener = new ClickRouter(5, this);

        /**
         * Callbacks from the play view: starting playback hides the icon and cover and records
         * this view as playing, pausing shows the icon again, and the title is hidden while the
         * controller is shown.
         */
        public final ControllerListener playerListener = new ControllerListener() {
            @Override
            public void onPlay() {
                playStatusIcon.setVisibility(View.GONE);
                coverView.setVisibility(View.GONE);
                ExpertVideoFragment.playingView = playView;
            }

            @Override
            public void onPause() {
                playStatusIcon.setVisibility(View.VISIBLE);
            }

            @Override
            public void onControllerChange(boolean show) {
                titleView.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        };
    }
}
