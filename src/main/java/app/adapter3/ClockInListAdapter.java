/*
 * Shows clock-in posts as a list where each row is either a still image or a video, and only one
 * video row plays at a time. The play state lives in each bean's playing flag. Taps and player
 * callbacks go through PlayHelper, which rewrites the flags across dataList and calls
 * notifyDataSetChanged. Every row is then rebound: the flagged row resumes its player and the
 * others pause. The row that resumes is also handed to ClockInActivity as the current play view.
 */
package app.adapter3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.business.bean.ClockInBean;
import com.business.module.school.activity.ClockInActivity;
import com.business.school.R;
import com.business.video.VideoDetailPlayView;
import com.business.video.VideoPlayView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.media.DensityUtils;
import app.player.MediaType;
import app.player.PlayState;
import app.player.PlayerEventCallback;
import app.listener2.DataListAdapter;
import app.listener2.RecyclerAdapter;

import java.util.List;

public final class ClockInListAdapter extends DataListAdapter {
    /**
     * Shared by every holder, so callbacks and click listeners from any row edit the same list of
     * flags.
     */
    public final PlayHelper helper = new PlayHelper();

    public ClockInListAdapter(Context context) {
        super(context);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ClockInViewHolder();
    }

    /** Switches the playing flag of the items and refreshes the list. */
    public final class PlayHelper {

        /**
         * Clears every flag, then rebinds all rows so each video row takes its pause branch. On an
         * empty list only the refresh happens.
         */
        void cancelAll() {
            ClockInListAdapter adapter = ClockInListAdapter.this;
            List<ClockInBean.ClockInDetailBean> list = adapter.dataList;
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setPlaying(false);
            }
            adapter.notifyDataSetChanged();
        }

        /**
         * Sets the flag on the row at position and clears all others; for example, three rows with
         * position 1 give false, true, false. A position outside the list clears every flag, the
         * same as cancelAll.
         */
        void playAndRefresh(int position) {
            ClockInListAdapter adapter = ClockInListAdapter.this;
            List<ClockInBean.ClockInDetailBean> list = adapter.dataList;
            for (int i = 0; i < list.size(); i++) {
                ClockInBean.ClockInDetailBean bean = list.get(i);
                if (i == position) {
                    bean.setPlaying(true);
                } else {
                    bean.setPlaying(false);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    public final class ClockInViewHolder extends RecyclerAdapter<RecyclerAdapter<?>.BaseViewHolder>.BaseViewHolder {

        public final TextView time;
        public final TextView name;
        public final ImageView profile;
        public final ImageView clockInImage;
        public final VideoPlayView videoView;
        public final ImageView audioStatusImage;
        public final View bottomPadding;

        public ClockInViewHolder() {
            super(R.layout.rv_clock_in_item);

            time = (TextView) findViewById(R.id.tv_time);
            name = (TextView) findViewById(R.id.tv_name);
            profile = (ImageView) findViewById(R.id.img_profile);
            clockInImage = (ImageView) findViewById(R.id.img_clock_in);
            videoView = (VideoPlayView) findViewById(R.id.video_play_view);
            audioStatusImage = (ImageView) findViewById(R.id.img_audio_play_status_center);
            bottomPadding = findViewById(R.id.bottom_padding);
        }

        @Override
        public final void bindItem(int position) {
            // Only the last row shows the extra bottom padding. The else branch hides it again
            // because holders are reused.
            if (position == getDataSize() - 1) {
                bottomPadding.setVisibility(View.VISIBLE);
            } else {
                bottomPadding.setVisibility(View.GONE);
            }

            ClockInBean.ClockInDetailBean bean = (ClockInBean.ClockInDetailBean) getItem(position);
            if (bean == null) {
                return;
            }

            if (bean.getName() != null) {
                name.setText(bean.getName());
            }
            if (bean.getCtime() != null) {
                time.setText(bean.getCtime());
            }

            // Without a head_url the default avatar drawable is loaded through Glide as the image
            // itself, so the earlier request on this view is still replaced.
            RequestBuilder<Drawable> request;
            if (bean.getHead_url() != null) {
                request = Glide.with(context)
                        .load(bean.getHead_url()).centerCrop()
                        .placeholder(R.drawable.mine_profile_photo)
                        .error(R.drawable.bg_oridin_profile);
            } else {
                request = Glide.with(context).load(Integer.valueOf(R.drawable.mine_profile_photo)).centerCrop()
                        .placeholder(R.drawable.mine_profile_photo);
            }
            request.into(profile);

            // 类型 1：图片
            if (bean.getS_type() == 1) {
                // Image rows hide the player and the play-status icon. The else branch shows the
                // player again when a holder is reused for a video row.
                clockInImage.setVisibility(View.VISIBLE);
                videoView.setVisibility(View.GONE);
                audioStatusImage.setVisibility(View.GONE);

                if (bean.getS_content() != null) {
                    Glide.with(context).load(bean.getS_content())
                            .error(R.drawable.order_bg)
                            .placeholder(R.drawable.order_bg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4))))
                            .into(clockInImage);
                }
            } else {
                // For video rows the same image view shows the cover until the player reports a
                // start.
                if (bean.getCover_url() != null) {
                    Glide.with(context).load(bean.getCover_url())
                            .error(R.drawable.order_bg)
                            .placeholder(R.drawable.order_bg)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(DensityUtils.dpToPxInt(4))))
                            .into(clockInImage);
                }
                videoView.setVisibility(View.VISIBLE);
                // Each bind gives the player a new media bean, with s_content as the source and
                // cover_url as the cover, and a new callback tied to this holder's views.
                videoView.playMediaBean(VideoDetailPlayView.MediaBeanFactory.createMediaBean(
                                bean.getS_content(), bean.getCover_url(), 0,
                                "", true, false, 0),
                        new PlayerEventCallback() {
                            @Override
                            public void onComplete(MediaType mediaType) {
                                // When playback finishes every flag is cleared, so the whole list
                                // returns to paused.
                                helper.cancelAll();
                            }

                            @Override
                            public void onClear() {

                            }

                            @Override
                            public void onStatusChange(PlayState state, MediaType mediaType) {

                            }

                            @Override
                            public void onPlayStart(long mediaDuration, long mediaPosition, MediaType mediaType) {
                                mediaType = MediaType.IDLE;
                                // Hides the cover once playback starts. Both branches below make
                                // the cover visible again, so after any refresh it shows until the
                                // next start.
                                clockInImage.setVisibility(View.GONE);
                            }

                            @Override
                            public void onError(MediaType mediaType) {
                                // May arrive while this row is being bound, so the rebind waits.
                                videoView.post(() -> helper.cancelAll());
                            }

                            @Override
                            public void onUpdateTime(long mediaDuration, long mediaPosition, MediaType mediaType) {

                            }

                            @Override
                            public void onBufferTime(long time, MediaType mediaType) {

                            }
                        });

                // The bean's flag decides what the row does, not the player's own state. A flagged
                // row resumes or prepares its player and registers it as the activity's current
                // view. An unflagged row pauses and shows the play-status icon.
                boolean playing = bean.isPlaying();
                if (playing) {
                    clockInImage.setVisibility(View.VISIBLE);
                    audioStatusImage.setVisibility(View.GONE);

                    videoView.resumeOrPrepare();
                    ClockInActivity.Companion.setCurrentPlayView(videoView);
                } else {
                    audioStatusImage.setVisibility(View.VISIBLE);

                    videoView.pause();

                    clockInImage.setVisibility(View.VISIBLE);
                }

                // Taps toggle playback through PlayHelper. The position is captured at bind time,
                // but every flag change refreshes the whole list, so the listener is re-created
                // with a current position.
                videoView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping the playing row stops all playback; tapping any other row moves
                        // playback to it.
                        if (bean.isPlaying()) {
                            helper.cancelAll();
                        } else {
                            helper.playAndRefresh(position);
                        }
                    }
                });
            }
        }
    }

}
