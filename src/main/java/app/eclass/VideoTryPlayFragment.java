/*
 * Plays one audio or video item in a vertical layout through the static PlayerManager and keeps
 * the views in step with it. bindMedia opens the media with playListener, restarts playback and
 * switches between two layouts. The audio layout shows a round cover that can rotate. The video
 * layout shows a bottom bar and a full-screen button. playListener turns player callbacks into
 * seek-bar progress, the elapsed/total text, the loading spinner, the play/pause icon and the
 * cover rotation. showControls and updateProgress post VerticalVideoTask runs on the fragment
 * handler. onDestroyView cancels both animators, stops the shared player and detaches
 * playListener.
 */
package app.eclass;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.TextureView;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.databinding.VerticalVideoBinding;
import app.media.StringMapCache;
import app.player.PlayState;
import app.player.PlayerManager;
import app.player.PlayerEventCallback;
import app.player.SeekListener;
import app.player.SurfaceCallback;
import util.StringUtils;
import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.business.base.BaseMvvmFragment;
import com.business.fragment.VideoVerticalFullScreenFragment;
import com.business.school.R;
import com.business.video.VideoMessageView;
import com.business.video.VideoSeekView;

public final class VideoTryPlayFragment extends BaseMvvmFragment {
    /**
     * Total length reported by onPlayStart and read by onComplete and updateProgress. It stays 0
     * until the first onPlayStart.
     */
    public long durationMs;
    /**
     * Set by bindMedia. setRotationPlaying does nothing unless this is Audio.
     */
    public MediaType mediaType = MediaType.Video;
    public boolean autoStart = true;
    /**
     * Wall-clock time in ms, five seconds after the latest showControls call.
     */
    public long controlsHideDeadline;
    /**
     * Cover rotation, created lazily by setRotationPlaying and kept across pauses so it can resume
     * from its current angle.
     */
    public ObjectAnimator audioRotateAnimator;
    /**
     * Spinner on loadingImage. startLoadingAnimation replaces it on each call, and hideLoadingView
     * pauses it.
     */
    public ObjectAnimator loadingAnimator;

    /**
     * Passed to PlayerManager.open in bindMedia and removed from PlayerManager.listeners in
     * onDestroyView.
     */
    public final PlayerEventCallback playListener = new PlayerEventCallback() {
        @Override
        public void onPlayStart(long currentPosition, long duration, app.player.MediaType type) {
            // Playback has begun, so the spinner is hidden before the seek bar and time text are
            // set to the start position.
            hideLoadingView();
            // Stored before updateProgress runs, so the total in the time text uses the new
            // duration.
            durationMs = duration;
            VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
            if (binding != null) {
                binding.videoSeekView.setProgress(currentPosition, duration);
            }
            updateProgress(currentPosition);
        }

        @Override
        public void onBufferTime(long time, app.player.MediaType type) {
        }

        @Override
        public void onUpdateTime(long currentPosition, long duration, app.player.MediaType type) {
            VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
            if (binding != null) {
                binding.videoSeekView.setProgress(currentPosition, duration);
            }
        }

        @Override
        public void onComplete(app.player.MediaType type) {
            VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
            if (binding != null) {
                // Resets the seek bar to 0 of the stored duration. The time text is left
                // unchanged.
                binding.videoSeekView.setProgress(0, durationMs);
            }
        }

        @Override
        public void onStatusChange(PlayState status, app.player.MediaType type) {
            // The icon follows the player's current state, not the reported one
            switch (PlayerManager.state.ordinal()) {
                case 0: {
                    setRotationPlaying(true);
                    VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
                    // Returning here skips only the icon, because the animation call above has
                    // already run.
                    if (binding == null) return;
                    binding.playPauseBtn.setImageResource(R.drawable.bg_video_pause);
                    break;
                }
                case 1: {
                    startLoadingAnimation();
                    VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
                    if (binding == null) return;
                    binding.playPauseBtn.setImageResource(R.drawable.bg_video_pause);
                    break;
                }
                case 2: {
                    hideLoadingView();
                    setRotationPlaying(false);
                    VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
                    if (binding == null) return;
                    binding.playPauseBtn.setImageResource(R.drawable.bg_video_playing);
                    break;
                }
                case 3: {
                    hideLoadingView();
                    setRotationPlaying(true);
                    VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
                    if (binding == null) return;
                    binding.playPauseBtn.setImageResource(R.drawable.bg_video_pause);
                    break;
                }
                default:
                    break;
            }
        }

        @Override
        public void onError(app.player.MediaType type) {
        }

        @Override
        public void onClear() {
        }
    };

    public final void setRotationPlaying(boolean isPlaying) {
        // Video items never touch the cover or the status view.
        if (mediaType != MediaType.Audio) return;
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        if (binding == null) return;
        View imgAudioPlayStatus = binding.imgAudioPlayStatus;

        // true pauses any rotation where it stands and shows imgAudioPlayStatus. false hides that
        // view and resumes or starts the rotation.
        if (isPlaying) {
            if (audioRotateAnimator != null) {
                audioRotateAnimator.pause();
            }
            imgAudioPlayStatus.setVisibility(View.VISIBLE);
        } else {
            // Resume applies only to a paused animator. When there is none, or it is not paused, a
            // new one is built that starts again from angle 0.
            if (audioRotateAnimator != null && audioRotateAnimator.isPaused()) {
                // 继续播放
                audioRotateAnimator.resume();
            } else {
                // 首次创建动画
                ImageView audioImageView = binding.audioCenterImg;
                if (audioImageView != null) {
                    audioRotateAnimator = ObjectAnimator.ofFloat(audioImageView, "rotation", 0f, 360f);
                    if (audioRotateAnimator != null) {
                        // One full turn every 5000 ms, which is 72 degrees per second with the
                        // linear interpolator, repeated until paused or cancelled.
                        audioRotateAnimator.setDuration(5000);
                    }
                    if (audioRotateAnimator != null) {
                        audioRotateAnimator.setRepeatCount(ObjectAnimator.INFINITE);
                    }
                    if (audioRotateAnimator != null) {
                        audioRotateAnimator.setInterpolator(new LinearInterpolator());
                    }
                    if (audioRotateAnimator != null) {
                        audioRotateAnimator.start();
                    }
                }
            }
            imgAudioPlayStatus.setVisibility(View.GONE);
        }
    }

    public final void bindMedia(MediaType mediaType, String media, int id, String cover, boolean autoPlay) {
        // mediaType must be set before the layout branch below and before playListener calls
        // setRotationPlaying.
        this.mediaType = mediaType;
        this.autoStart = autoPlay;
        // The spinner shows from the moment the media is opened until playListener hides it.
        startLoadingAnimation();
        PlayerManager.open(media, playListener);
        // replay is called right after open, so playback starts from bindMedia itself.
        PlayerManager.replay();
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        if (binding != null) {
            VerticalVideoBinding bindingView = (VerticalVideoBinding) getBinding();
            if (bindingView != null) {
                if (this.mediaType == MediaType.Audio) {
                    bindingView.audioPlayLayout.setVisibility(View.VISIBLE);
                    bindingView.audioCenterPlace.setVisibility(View.VISIBLE);
                    bindingView.audioCenterImg.setVisibility(View.VISIBLE);
                    bindingView.imgAudioPlayStatus.setVisibility(View.GONE);
                    bindingView.bottomView.setVisibility(View.GONE);
                    bindingView.fullScreenBtn.setVisibility(View.GONE);
                    // A cached path keyed by the id as a string (id 42 is looked up as "42") takes
                    // priority over cover. An empty result falls back to cover.
                    String path = StringMapCache.get(String.valueOf(id));
                    if (StringUtils.isEmpty(path)) {
                        path = cover;
                    }
                    // The cover is cropped to a circle, with the same placeholder shown while
                    // loading and on failure.
                    Glide.with(requireContext())
                            .load(path)
                            .placeholder(R.drawable.audio_placeholder).error(R.drawable.audio_placeholder)
                            .circleCrop().into(bindingView.audioCenterImg);
                    // Only the audio layout gets AudioPlayClickListener, which drives playback
                    // from PlayerManager's state.
                    bindingView.audioPlayLayout.setOnClickListener(new AudioPlayClickListener(this, bindingView));
                } else {
                    bindingView.audioPlayLayout.setVisibility(View.GONE);
                    bindingView.bottomView.setVisibility(View.VISIBLE);
                    bindingView.imgAudioPlayStatus.setVisibility(View.GONE);
                    bindingView.fullScreenBtn.setVisibility(View.VISIBLE);
                    // Pauses a cover rotation left over from an earlier audio item.
                    if (audioRotateAnimator != null) audioRotateAnimator.pause();
                }
            }
            // Shows the controls and a position of 0 until onPlayStart reports the real position.
            showControls(binding);
            updateProgress(0);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Each required child is looked up in turn, and id always holds the one being looked up,
        // so the exception below names the first missing view.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_try_play, null, false);
        int id = R.id.audio_center_img;
        ImageView audioCenterImg = (ImageView) ViewBindings.findChildViewById(view, R.id.audio_center_img);
        if (audioCenterImg != null) {
            id = R.id.audio_center_place;
            View audioCenterPlace = ViewBindings.findChildViewById(view, R.id.audio_center_place);
            if (audioCenterPlace != null) {
                id = R.id.audio_play_layout;
                ConstraintLayout audioPlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.audio_play_layout);
                if (audioPlayLayout != null) {
                    id = R.id.bottom_layout;
                    ConstraintLayout bottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout);
                    if (bottomLayout != null) {
                        id = R.id.bottom_view;
                        View bottomView = ViewBindings.findChildViewById(view, R.id.bottom_view);
                        if (bottomView != null) {
                            id = R.id.full_screen_btn;
                            ImageView fullScreenBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.full_screen_btn);
                            if (fullScreenBtn != null) {
                                id = R.id.img_audio_play_status;
                                View imgAudioPlayStatus = ViewBindings.findChildViewById(view, R.id.img_audio_play_status);
                                if (imgAudioPlayStatus != null) {
                                    id = R.id.loading_image;
                                    ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, R.id.loading_image);
                                    if (loadingImage != null) {
                                        id = R.id.loading_layout;
                                        LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.loading_layout);
                                        if (loadingLayout != null) {
                                            id = R.id.play_pause_btn;
                                            ImageView playPauseBtn = (ImageView) ViewBindings.findChildViewById(view, R.id.play_pause_btn);
                                            if (playPauseBtn != null) {
                                                id = R.id.texture_view;
                                                TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, R.id.texture_view);
                                                if (textureView != null) {
                                                    id = R.id.tv_speed;
                                                    TextView tvSpeed = (TextView) ViewBindings.findChildViewById(view, R.id.tv_speed);
                                                    if (tvSpeed != null) {
                                                        id = R.id.tv_video_status;
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_video_status) != null) {
                                                            id = R.id.video_message_view;
                                                            VideoMessageView videoMessageView = (VideoMessageView) ViewBindings.findChildViewById(view,
                                                                    R.id.video_message_view);
                                                            if (videoMessageView != null) {
                                                                id = R.id.video_seek_view;
                                                                VideoSeekView videoSeekView = (VideoSeekView) ViewBindings.findChildViewById(view,
                                                                        R.id.video_seek_view);
                                                                if (videoSeekView != null) {
                                                                    return new VerticalVideoBinding((FrameLayout) view, audioCenterImg,
                                                                            audioCenterPlace, audioPlayLayout, bottomLayout, bottomView,
                                                                            fullScreenBtn, imgAudioPlayStatus, loadingImage, loadingLayout,
                                                                            playPauseBtn, textureView, tvSpeed, videoMessageView,
                                                                            videoSeekView);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed. getResourceName turns the saved id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initView() {
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        if (binding == null) return;
        TextureView view = binding.textureView;
        if (view != null) {
            view.setSurfaceTextureListener(new SurfaceCallback(true));
        }
        // Seek-bar drags go to seekListener, which moves the player and refreshes the time text.
        binding.videoSeekView.setSeekListener(seekListener);
        PlayerStateTask playerStateTask = new PlayerStateTask();
        binding.playPauseBtn.setOnClickListener(playerStateTask);
        ShowVerticalControlsTask showVerticalControlsTask = new ShowVerticalControlsTask(this);
        binding.fullScreenBtn.setOnClickListener(showVerticalControlsTask);
        // Tapping the video surface runs RefreshBindingTask with this binding.
        view.setOnClickListener(new RefreshBindingTask(this, binding));
        ShowSpeedDialogTask showSpeedDialogTask = new ShowSpeedDialogTask(this, binding);
        binding.tvSpeed.setOnClickListener(showSpeedDialogTask);
    }

    @Override
    public final void onInVisible() {
    }

    @Override
    public final void initData() {
    }

    @Override
    public final void onVisible() {
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        if (binding != null) {
            showControls(binding);
            // The speed label is rebuilt from PlayerManager each time the fragment becomes
            // visible. These five values are exact in binary floating point, so == matches them,
            // and any other speed leaves the old label in place.
            float speed = PlayerManager.getSpeed2();
            if (speed == 2.0f) {
                binding.tvSpeed.setText("X2.0");
            } else if (speed == 1.5f) {
                binding.tvSpeed.setText("X1.5");
            } else if (speed == 1.25f) {
                binding.tvSpeed.setText("X1.25");
            } else if (speed == 1.0f) {
                binding.tvSpeed.setText("X1.0");
            } else if (speed == 0.75f) {
                binding.tvSpeed.setText("X0.75");
            }
        }

        // isStatusBarSet is a static flag shared with VideoVerticalFullScreenFragment. Clearing it
        // after the post means the action is posted once for each time the flag is set.
        if (VideoVerticalFullScreenFragment.isStatusBarSet) {
            VerticalVideoBinding fullScreenBinding = (VerticalVideoBinding) getBinding();
            if (fullScreenBinding != null) {
                View decorView = fullScreenBinding.textureView;
                // Posting defers the action to a later turn of the main thread's message queue.
                decorView.post(new androidx.activity.RelayoutAction(11, decorView));
            }
            VideoVerticalFullScreenFragment.isStatusBarSet = false;
        }
    }

    public final void hideLoadingView() {
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        if (binding != null) {
            View loadingLayout = binding.loadingLayout;
            if (loadingLayout != null) {
                loadingLayout.setVisibility(View.GONE);
            }
        }
        if (loadingAnimator != null) {
            // The animator is paused, not cancelled. The next startLoadingAnimation cancels it and
            // builds a new one.
            loadingAnimator.pause();
        }
    }

    public static final int DEFAULT_OFFSET = 0;

    public final void showControls(VerticalVideoBinding binding) {
        // Each call moves the deadline forward: a call at t=10,000 ms sets 15,000, and another at
        // 12,000 moves it to 17,000. A new VerticalVideoTask is posted each time, and earlier
        // posts are not removed.
        controlsHideDeadline = System.currentTimeMillis() + 5_000;
        binding.bottomLayout.setVisibility(View.VISIBLE);
        getHandler().postDelayed(new VerticalVideoTask(this, 0), 5_000);
    }

    public final void updateProgress(long currentPosition) {
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        // The message view is made visible first, then given the elapsed/total text as its second
        // message.
        VideoMessageView videoMessage = binding != null ? binding.videoMessageView : null;
        if (videoMessage != null) {
            videoMessage.setVisibility(View.VISIBLE);
        }
        VerticalVideoBinding binding1 = (VerticalVideoBinding) getBinding();
        if (binding1 != null) {
            VideoMessageView messageView = binding1.videoMessageView;
            if (messageView != null) {
                String elapsedTimeStr = StringUtils.formatTime(currentPosition);
                String totalTimeStr = StringUtils.formatTime(durationMs);
                // The text is formatTime(position) + "/" + formatTime(durationMs). While
                // durationMs is still 0, the total shows formatTime(0).
                String progressMessage = elapsedTimeStr + "/" + totalTimeStr;
                messageView.updateOrAddSecondMessage(progressMessage);
            }
        }
        // Each call posts another VerticalVideoTask for one second later.
        getHandler().postDelayed(new VerticalVideoTask(this, 0), 1000);
    }

    public final SeekListener seekListener = new SeekListener() {
        @Override
        public void onSeekStart() {
        }

        @Override
        public void onSeek(long position) {
            // Seeks and redraws the time text at once instead of waiting for the next
            // onUpdateTime.
            PlayerManager.seekTo2(position);
            updateProgress(position);
        }

        @Override
        public void onSeekEnd() {

        }
    };


    public final void startLoadingAnimation() {
        VerticalVideoBinding binding = (VerticalVideoBinding) getBinding();
        View loadingLayout = binding != null ? binding.loadingLayout : null;
        if (loadingLayout != null) {
            loadingLayout.setVisibility(View.VISIBLE);
        }
        VerticalVideoBinding binding1 = (VerticalVideoBinding) getBinding();
        if (loadingAnimator != null) {
            // The old spinner is cancelled before the field is replaced, so two animators never
            // drive the same image.
            loadingAnimator.cancel();
        }
        loadingAnimator = ObjectAnimator.ofFloat(binding1 != null ? binding1.loadingImage : null, "rotation", 0f, 360f);
        if (loadingAnimator != null) {
            // One turn per 500 ms, which is 720 degrees per second, restarting from 0 on each
            // cycle.
            loadingAnimator.setDuration(500);
        }
        if (loadingAnimator != null) {
            loadingAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        }
        if (loadingAnimator != null) {
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (loadingAnimator != null) {
            loadingAnimator.start(); // 启动动画
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        if (audioRotateAnimator != null) {
            audioRotateAnimator.cancel();
            // The fields are nulled so that a later setRotationPlaying or startLoadingAnimation
            // builds new animators instead of reusing the cancelled ones.
            audioRotateAnimator = null;
        }
        if (loadingAnimator != null) {
            loadingAnimator.cancel();
            loadingAnimator = null;
        }
        PlayerEventCallback callback = playListener;
        // Resets the shared PlayerManager: the seek position goes back to 0, the player is
        // stopped, and playListener is removed from PlayerManager.listeners.
        PlayerManager.seekPosition = 0;
        PlayerManager.getPlayer().stop();
        PlayerManager.listeners.remove(callback);
    }
}
