/*
 * Hosts the course video/audio player: it builds the view binding, wires the controls, drives the
 * shared static PlayerManager and mirrors its callbacks onto the on-screen overlay. initView
 * attaches the surface callback, the activity reference and the click handlers. playVideo or
 * playFromUrl then loads a source and seeks to resumePosition. After that, PlayerManager calls
 * playListener, which switches the play/pause icon, the loading overlay and the seek bar. The
 * duration that onPlayStart stores is reused by every later progress update and by seeking, and
 * the trial-viewing banner is shown at most once per playthrough when playType is 1. onDestroy
 * unregisters the listener so the static player stops calling into this fragment.
 */
package com.business.fragment;

import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoPlayBinding;
import app.click.UserSession;
import app.eclass.ComplaintCallback;
import app.eclass.MediaType;
import app.eclass.NoOpAction;
import app.eclass.EmptyClickAction;
import app.eclass.IgnoredClickAction;
import app.eclass.PlayerStateAction;
import app.eclass.VideoModeAction;
import app.eclass.VideoPlayAction;
import app.eclass.VideoPlayBindAction;
import app.eclass.VideoPlayRefreshAction;
import app.player.PlayerEventCallback;
import app.player.PlayState;
import app.player.PlayerManager;
import app.player.SeekListener;
import app.player.SurfaceCallback;
import util.StringUtils;
import app.video.player.PlayerOverlay;
import app.video.player.ScheduledViewHider;

import com.business.base.BaseMvvmFragment;
import com.business.bean.FocusDataBean;
import com.business.bean.MediaBean;
import com.business.bean.RecommendDetailBean;
import com.business.module.entrance.login.PhoneLoginActivity;
import com.business.module.mine.account.PayActivity;
import com.business.school.R;
import com.business.video.VideoMessageView;
import com.business.video.VideoSeekView;
import com.business.widget.VideoSwipePromptView;

import java.lang.ref.WeakReference;

/**
 * Playback settings live in public fields that the callbacks read at event time. playType,
 * tryPlayTime and courseBean only affect the trial banner and its buy link, and resumePosition
 * only sets the start offset of playVideo and playFromUrl.
 */
public final class VideoPlayFragment extends BaseMvvmFragment {

    public boolean isLandscape = false;

    public RecommendDetailBean bean;
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set from the player in onPlayStart. onUpdateTime, onComplete and onSeek read this field
     * rather than their own arguments, so before the first onPlayStart it is 0 or whatever the
     * previous media left behind.
     */
    public long duration;
    /** 当前媒体类型，默认为视频 */
    public MediaType mediaType = MediaType.Video;
    public boolean isMobileNetwork = false;
    /**
     * Starts at -1. In this class, only the value 1 changes behaviour: it makes onPlayStart show
     * the trial banner with the buy link.
     */
    public int playType = -1;
    /** 是否需要显示试看提示 */
    public boolean showTrialTip = true;
    /** 可试看时长 */
    public long tryPlayTime;
    /**
     * Read only when the banner's buy link is tapped. A null bean or null field becomes an empty
     * string or course id 0 before PayActivity is started.
     */
    public FocusDataBean courseBean; // 课程实体类
    public int sourceType;
    public ComplaintCallback playRecord;
    /**
     * Start offset passed to PlayerManager.seekAndPlay by both playVideo and playFromUrl, in the
     * same units as the positions the player reports.
     */
    public long resumePosition;
    public boolean firstPlayReported = false;
    public boolean isLoading = false;

    /** 视频播放Listener */
    public final PlayerEventCallback playListener = new PlayerEventCallback() {

        /**
         * 播放状态变化时更新界面
         */
        @Override
        public void onStatusChange(final PlayState state, final app.player.MediaType playerState) {
            // 以 PlayerManager 的 state 字段作为状态源
            switch (PlayerManager.state.ordinal()) {
                // Ordinal 0 marks the audio overlay with true and sets the pause icon. The break
                // then reaches the shared code after the switch, which sets the same icon again.
                case 0:
                    PlayerOverlay.updateAudioPlayback((VideoPlayBinding) getBinding(), mediaType, true);
                    VideoPlayBinding videoPlayBinding = (VideoPlayBinding) getBinding();
                    final ImageView it = videoPlayBinding != null ? videoPlayBinding.playPauseBtn : null;
                    if (it != null) {
                        it.setImageResource(R.drawable.bg_video_pause);
                    }
                    break;

                // Ordinal 1 turns the loading overlay on and shows the pause icon. The audio
                // overlay is left as it was.
                case 1:
                    PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), true);
                    VideoPlayBinding videoPlayBinding2 = (VideoPlayBinding) getBinding();
                    final ImageView it3 = videoPlayBinding2 != null ? videoPlayBinding2.playPauseBtn : null;
                    if (it3 != null) {
                        it3.setImageResource(R.drawable.bg_video_pause);
                    }
                    break;

                // Ordinal 2 is the only branch that shows bg_video_playing. It returns instead of
                // breaking, because the shared code after the switch would otherwise replace the
                // icon with bg_video_pause.
                case 2:
                    PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), false);
                    PlayerOverlay.updateAudioPlayback((VideoPlayBinding) getBinding(), mediaType, false);
                    VideoPlayBinding videoPlayBinding1 = (VideoPlayBinding) getBinding();
                    final ImageView it2 = videoPlayBinding1 != null ? videoPlayBinding1.playPauseBtn : null;
                    if (it2 != null) {
                        it2.setImageResource(R.drawable.bg_video_playing);
                    }
                    return;

                // Ordinal 3 hides the loading overlay and marks the audio overlay with true. It
                // sets no icon itself and relies on the shared code after the switch for the pause
                // icon.
                case 3:
                    PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), false);
                    PlayerOverlay.updateAudioPlayback((VideoPlayBinding) getBinding(), mediaType, true);
                    break;

                // Any other ordinal leaves the whole UI untouched, including the icon.
                default:
                    return;
            }
            // Reached only by ordinals 0, 1 and 3 through break, so each of those three ends with
            // the pause icon showing.
            VideoPlayBinding videoPlayBinding3 = (VideoPlayBinding) getBinding();
            final ImageView it4 = videoPlayBinding3 != null ? videoPlayBinding3.playPauseBtn : null;
            if (it4 != null) {
                it4.setImageResource(R.drawable.bg_video_pause);
            }
        }

        @Override
        public void onError(final app.player.MediaType playerState) {
            final app.player.MediaType idle = app.player.MediaType.IDLE;
        }

        // At the end of playback the bottom bar is shown, the seek bar goes back to 0 against the
        // stored duration, and the overlay gets play status 4.
        @Override
        public void onComplete(final app.player.MediaType playerState) {
            PlayerOverlay.showBottomBar((VideoPlayBinding) getBinding());
            final VideoPlayBinding binding = (VideoPlayBinding) getBinding();
            if (binding != null) {
                final VideoSeekView seekView = binding.videoSeekView;
                if (seekView != null) {
                    seekView.setProgress(0L, duration);
                }
            }
            PlayerOverlay.showPlayStatus((VideoPlayBinding) getBinding(), 4);
            // Re-arms the trial banner, so the next onPlayStart with playType 1 shows it again.
            showTrialTip = true;
        }

        @Override
        public void onClear() {

        }

        // The seek bar uses the fragment's duration captured in onPlayStart, not the duration
        // argument passed to this callback. A change in the reported length only appears after the
        // next onPlayStart.
        @Override
        public void onUpdateTime(final long position, final long duration, final app.player.MediaType playerState) {
            final VideoPlayBinding binding = (VideoPlayBinding) getBinding();
            if (binding != null) {
                final VideoSeekView seekView = binding.videoSeekView;
                if (seekView != null) {
                    seekView.setProgress(position, VideoPlayFragment.this.duration);
                }
            }
        }

        // Runs when playback starts. It records the length, clears loading, shows the bottom bar
        // and draws the start position on both the seek bar and the progress text. For trial
        // playback it also shows the purchase banner once.
        @Override
        public void onPlayStart(final long position, final long duration, final app.player.MediaType playerState) {
            final app.player.MediaType idle = app.player.MediaType.IDLE;
            // Stored before anything is drawn, because showProgress just below and every later
            // onUpdateTime, onComplete and onSeek read this field.
            VideoPlayFragment.this.duration = duration;
            PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), false);
            PlayerOverlay.showBottomBar((VideoPlayBinding) getBinding());
            final VideoPlayBinding seekBinding = (VideoPlayBinding) getBinding();
            if (seekBinding != null) {
                final VideoSeekView seekView = seekBinding.videoSeekView;
                if (seekView != null) {
                    seekView.setProgress(position, duration);
                }
            }
            PlayerOverlay.showProgress((VideoPlayBinding) getBinding(), position, VideoPlayFragment.this.duration);

            // The flag is cleared before the banner is built, so repeated onPlayStart calls, for
            // example after a re-prepare, skip the banner until onComplete sets it back to true.
            if (playType == 1 && showTrialTip) {
                showTrialTip = false;
                final VideoPlayBinding videoPlayBinding = (VideoPlayBinding) getBinding();
                final long l = tryPlayTime; /* 可试看时长 */

                // The first part of the banner is the fixed notice wrapped around tryPlayTime as
                // formatted by StringUtils.formatDuration. The second part, "立即购买", is the
                // clickable part passed to addTwoPartMessage together with the handler below.
                final String message = "可试看" + StringUtils.formatDuration(l) + "，应版权方要求，需付费购买";
                final VideoPlayBinding binding = videoPlayBinding;
                if (binding != null) {
                    final View w = binding.videoMessageView;
                    if (w != null) {
                        w.setVisibility(View.VISIBLE);
                    }
                }

                final VideoPlayBinding binding2 = binding;
                if (binding2 != null) {
                    final VideoMessageView w2 = binding2.videoMessageView;
                    if (w2 != null) {
                        w2.addTwoPartMessage(message, "立即购买", new View.OnClickListener() {

                            @Override
                            public final void onClick(final View view) {
                                // A guest is sent to phone login and the method returns without
                                // opening payment. After logging in, the user has to tap the link
                                // again.
                                final boolean loggedIn = UserSession.isLoggedIn();
                                if (!loggedIn) {
                                    PhoneLoginActivity.Companion.start(requireActivity());
                                    return;
                                }

                                // courseBean is read when the link is tapped, not when the banner
                                // is built, so a bean assigned after playback started is still
                                // used. Each field falls back independently. For example, a null
                                // courseBean starts PayActivity with cover "", title "", price ""
                                // and id 0, in that argument order.
                                final FocusDataBean courseBean = VideoPlayFragment.this.courseBean;
                                final VideoPlayFragment videoPlayFragment = VideoPlayFragment.this;

                                // 处理购买逻辑
                                final String price = courseBean != null ? courseBean.getPrice() : null;
                                final String str = price != null ? price : "";
                                final FragmentActivity activity = videoPlayFragment.requireActivity();
                                final String cover = courseBean != null ? courseBean.getCou_cover_url() : null;
                                final String str2 = cover != null ? cover : "";
                                final String couTitle = courseBean != null ? courseBean.getCou_title() : null;
                                final String str4 = couTitle != null ? couTitle : "";
                                final Integer couId = courseBean != null ? courseBean.getCou_id() : null;
                                PayActivity.PayLauncher.start(activity, str2, str4, str, couId != null ? couId : 0);
                            }
                        });
                    }
                }
                // A ScheduledViewHider built from this binding and the argument 0 is posted to
                // PlayerOverlay.mainHandler and runs 1000 ms after the banner was made visible.
                PlayerOverlay.mainHandler.postDelayed(new ScheduledViewHider(binding2, 0), 1000L);
            }
        }

        @Override
        public void onBufferTime(final long time, final app.player.MediaType playerState) {}
    };

    /**
     * Wired to videoSeekView in initView. Only onSeek acts: it moves the shared player with
     * seekTo2 and redraws the progress text using the stored duration rather than a value from the
     * seek view. The start and end hooks do nothing.
     */
    public final SeekListener seekListener = new SeekListener() {

        @Override
        public void onSeek(final long position) {
            PlayerManager.seekTo2(position);
            PlayerOverlay.showProgress((VideoPlayBinding) getBinding(), position, VideoPlayFragment.this.duration);
        }
        @Override
        public void onSeekStart() {
        }

        @Override
        public void onSeekEnd() {
        }
    };

    /** 按 SD、HD、FHD 的顺序选择可用地址播放视频 */
    public final void playVideo(final MediaBean.VideoDTO videoBean, final int courseId, final String coverUrl) {
        // The loading overlay turned on here is cleared by onPlayStart or by status ordinals 2 and
        // 3 in playListener.
        PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), true);
        // playListener is added to PlayerManager.listeners once and removed in onDestroy.
        if (!PlayerManager.listeners.contains(playListener)) {
            PlayerManager.listeners.add(playListener);
        }
        // Clears any offset left in the shared manager from earlier media before the new source is
        // prepared. The start offset then comes only from resumePosition through seekAndPlay
        // below.
        PlayerManager.seekPosition = 0L;
        // The first non-empty URL wins, and pendingIndex records which one was used: SD gives 2,
        // HD gives 1, FHD gives 0. For example, an empty SD with HD "u" prepares "u" with
        // pendingIndex 1. If all three are empty, no prepareSource call is made here.
        if (!TextUtils.isEmpty(videoBean.getSD())) {
            PlayerManager.pendingIndex = 2;
            PlayerManager.prepareSource(videoBean.getSD(), false);
        } else if (!TextUtils.isEmpty(videoBean.getHD())) {
            PlayerManager.pendingIndex = 1;
            PlayerManager.prepareSource(videoBean.getHD(), false);
        } else if (!TextUtils.isEmpty(videoBean.getFHD())) {
            PlayerManager.pendingIndex = 0;
            PlayerManager.prepareSource(videoBean.getFHD(), false);
        }

        // Runs whichever branch above was taken, including when none was.
        PlayerManager.seekAndPlay(resumePosition);
        PlayerOverlay.showAudioCover((VideoPlayBinding) getBinding(), mediaType, courseId, coverUrl);
        // Draws position 0 against the current duration field, which may still hold the previous
        // media's length until onPlayStart replaces it.
        PlayerOverlay.showProgress((VideoPlayBinding) getBinding(), 0L, duration);
    }

    /**
     * Plays a single URL with no quality choice. playListener is handed to PlayerManager.open
     * instead of the contains check on listeners used by playVideo, and seekPosition is not reset
     * here.
     */
    public final void playFromUrl(final int seriesId, final String videoUrl, final String coverUrl) {
        PlayerOverlay.setLoading((VideoPlayBinding) getBinding(), true);
        PlayerManager.open(videoUrl, playListener);
        PlayerManager.seekAndPlay(resumePosition);
        PlayerOverlay.showAudioCover((VideoPlayBinding) getBinding(), mediaType, seriesId, coverUrl);
        PlayerOverlay.showProgress((VideoPlayBinding) getBinding(), 0L, duration);
    }

    /**
     * Inflates fragment_video_play without a parent and looks up each child in a fixed order.
     * Before each lookup, id is set to that child, so the first lookup that returns null leaves
     * the nesting with id still naming that view. Only when every lookup succeeds is a
     * VideoPlayBinding returned.
     */
    @Override
    public androidx.viewbinding.ViewBinding inflateBinding() {
        View view = getLayoutInflater().inflate(R.layout.fragment_video_play, null, false);
        int id = R.id.audio_center_img;
        ImageView audioCenterImg = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.audio_center_img);
        if (audioCenterImg != null) {
            id = R.id.audio_center_place;
            View audioCenterPlace = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.audio_center_place);
            if (audioCenterPlace != null) {
                id = R.id.audio_play_layout;
                ConstraintLayout audioPlayLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.audio_play_layout);
                if (audioPlayLayout != null) {
                    id = R.id.bottom_layout;
                    ConstraintLayout bottomLayout = (ConstraintLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_layout);
                    if (bottomLayout != null) {
                        id = R.id.bottom_view;
                        View bottomView = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_view);
                        if (bottomView != null) {
                            id = R.id.full_screen_btn;
                            ImageView fullScreenBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.full_screen_btn);
                            if (fullScreenBtn != null) {
                                id = R.id.img_audio_play_status;
                                View imgAudioPlayStatus = androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_audio_play_status);
                                if (imgAudioPlayStatus != null) {
                                    id = R.id.img_play_mode;
                                    ImageView imgPlayMode = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_play_mode);
                                    if (imgPlayMode != null) {
                                        id = R.id.img_play_more;
                                        ImageView imgPlayMore = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_play_more);
                                        if (imgPlayMore != null) {
                                            id = R.id.ll_floating_content;
                                            // This view and five others
                                            // (ll_floating_content_mobile, tv_floating_title,
                                            // tv_floating_title_mobile, tv_video_status and
                                            // video_swipe_prompt_view) are only checked for
                                            // presence. They are not passed into VideoPlayBinding.
                                            if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_floating_content) != null) {
                                                id = R.id.ll_floating_content_mobile;
                                                if ((LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ll_floating_content_mobile)
                                                        != null) {
                                                    id = R.id.ll_mobile_network;
                                                    LinearLayout llMobileNetwork = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                            R.id.ll_mobile_network);
                                                    if (llMobileNetwork != null) {
                                                        id = R.id.ll_try_play;
                                                        LinearLayout llTryPlay = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                R.id.ll_try_play);
                                                        if (llTryPlay != null) {
                                                            id = R.id.loading_image;
                                                            ImageView loadingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.loading_image);
                                                            if (loadingImage != null) {
                                                                id = R.id.loading_layout;
                                                                LinearLayout loadingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.loading_layout);
                                                                if (loadingLayout != null) {
                                                                    id = R.id.play_pause_btn;
                                                                    ImageView playPauseBtn = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                            R.id.play_pause_btn);
                                                                    if (playPauseBtn != null) {
                                                                        id = R.id.texture_view;
                                                                        TextureView textureView = (TextureView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                R.id.texture_view);
                                                                        if (textureView != null) {
                                                                            id = R.id.tv_floating_title;
                                                                            if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                    R.id.tv_floating_title) != null) {
                                                                                id = R.id.tv_floating_title_mobile;
                                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                        R.id.tv_floating_title_mobile) != null) {
                                                                                    id = R.id.tv_speed;
                                                                                    TextView tvSpeed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                            R.id.tv_speed);
                                                                                    if (tvSpeed != null) {
                                                                                        id = R.id.tv_status_one;
                                                                                        TextView tvStatusOne = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                R.id.tv_status_one);
                                                                                        if (tvStatusOne != null) {
                                                                                            id = R.id.tv_status_one_mobile;
                                                                                            TextView tvStatusOneMobile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                    R.id.tv_status_one_mobile);
                                                                                            if (tvStatusOneMobile != null) {
                                                                                                id = R.id.tv_status_two;
                                                                                                TextView tvStatusTwo = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_status_two);
                                                                                                if (tvStatusTwo != null) {
                                                                                                id = R.id.tv_status_two_mobile;
                                                                                                TextView tvStatusTwoMobile = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_status_two_mobile);
                                                                                                if (tvStatusTwoMobile != null) {
                                                                                                id = R.id.tv_video_status;
                                                                                                if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.tv_video_status) != null) {
                                                                                                id = R.id.video_cover_image;
                                                                                                ImageView videoCoverImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.video_cover_image);
                                                                                                if (videoCoverImage != null) {
                                                                                                id = R.id.video_message_view;
                                                                                                VideoMessageView videoMessageView = (VideoMessageView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.video_message_view);
                                                                                                if (videoMessageView != null) {
                                                                                                id = R.id.video_seek_view;
                                                                                                VideoSeekView videoSeekView = (VideoSeekView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.video_seek_view);
                                                                                                if (videoSeekView != null) {
                                                                                                id = R.id.video_swipe_prompt_view;
                                                                                                if ((VideoSwipePromptView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                                        R.id.video_swipe_prompt_view) != null) {
                                                                                                // The layout root is cast to ConstraintLayout, so
                                                                                                // the root element of fragment_video_play must be
                                                                                                // one or this cast throws.
                                                                                                return new VideoPlayBinding((ConstraintLayout) view, audioCenterImg,
                                                                                                        audioCenterPlace, audioPlayLayout, bottomLayout, bottomView, fullScreenBtn,
                                                                                                        imgAudioPlayStatus, imgPlayMode, imgPlayMore, llMobileNetwork, llTryPlay,
                                                                                                        loadingImage, loadingLayout, playPauseBtn, textureView, tvSpeed,
                                                                                                        tvStatusOne, tvStatusOneMobile, tvStatusTwo, tvStatusTwoMobile, videoCoverImage,
                                                                                                        videoMessageView, videoSeekView);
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
        // id names the first required view that was not found. For example, if loading_image is
        // missing, the lookups before it succeed and the exception message names loading_image.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {

    }

    /**
     * Wiring happens only against the current binding. Each getBinding result is null-checked, so
     * a missing binding just skips that control instead of throwing.
     */
    @Override
    public void initView() {
        TextureView textureView;
        final VideoPlayBinding videoPlayBinding = (VideoPlayBinding) getBinding();
        if (videoPlayBinding != null) {
            textureView = videoPlayBinding.textureView;
        } else {
            textureView = null;
        }
        PlayerManager playerManager = PlayerManager.INSTANCE;
        if (textureView != null) {
            // Surface texture events of the video view go to a SurfaceCallback created with true,
            // which is how the player's output reaches this view.
            textureView.setSurfaceTextureListener(new SurfaceCallback(true));
        }

        // PlayerOverlay keeps the activity in a static field. Holding it through a WeakReference
        // lets the activity be garbage-collected after it is destroyed, even though the field
        // outlives it.
        final WeakReference<FragmentActivity> weakReference = new WeakReference<>(requireActivity());
        PlayerOverlay.activityRef = weakReference;

        // 设置SeekView监听器
        final VideoPlayBinding binding = (VideoPlayBinding) getBinding();
        VideoSeekView seekView;
        if (binding != null) {
            seekView = binding.videoSeekView;
        } else {
            seekView = null;
        }
        if (seekView != null) {
            // Drags on the seek bar reach seekListener.onSeek, which moves the player and updates
            // the progress text.
            seekView.setSeekListener(this.seekListener);
        }
        final VideoPlayBinding binding2 = (VideoPlayBinding) getBinding();
        View playPauseView;
        if (binding2 != null) {
            playPauseView = binding2.playPauseBtn;
        } else {
            playPauseView = null;
        }
        if (playPauseView != null) {
            // Play/pause taps go to a PlayerStateAction, which is built without a reference to
            // this fragment.
            playPauseView.setOnClickListener(new PlayerStateAction());
        }

        final VideoPlayBinding binding3 = (VideoPlayBinding) getBinding();
        View playMoreView;
        if (binding3 != null) {
            playMoreView = binding3.imgPlayMore;
        } else {
            playMoreView = null;
        }
        if (playMoreView != null) {
            playMoreView.setOnClickListener(new NoOpAction());
        }

        final VideoPlayBinding binding4 = (VideoPlayBinding) getBinding();
        View playModeView;
        if (binding4 != null) {
            playModeView = binding4.imgPlayMode;
        } else {
            playModeView = null;
        }
        if (playModeView != null) {
            // The play-mode icon gets an EmptyClickAction.
            playModeView.setOnClickListener(new EmptyClickAction());
        }
        final VideoPlayBinding binding5 = (VideoPlayBinding) getBinding();
        View audioPlayView;
        if (binding5 != null) {
            audioPlayView = binding5.audioPlayLayout;
        } else {
            audioPlayView = null;
        }
        if (audioPlayView != null) {
            // Taps on the audio layout go to a VideoPlayBindAction that holds this fragment.
            audioPlayView.setOnClickListener(new VideoPlayBindAction(this));
        }

        final VideoPlayBinding binding6 = (VideoPlayBinding) getBinding();
        View fullScreenView;
        if (binding6 != null) {
            fullScreenView = binding6.fullScreenBtn;
        } else {
            fullScreenView = null;
        }
        if (fullScreenView != null) {
            // The full-screen button gets an IgnoredClickAction.
            fullScreenView.setOnClickListener(new IgnoredClickAction());
        }

        final VideoPlayBinding binding7 = (VideoPlayBinding) getBinding();
        View videoSurface;
        if (binding7 != null) {
            videoSurface = binding7.textureView;
        } else {
            videoSurface = null;
        }
        if (videoSurface != null) {
            // Taps on the video surface itself, as opposed to the play button, go to a
            // VideoPlayRefreshAction that holds this fragment.
            videoSurface.setOnClickListener(new VideoPlayRefreshAction(this));
        }

        final VideoPlayBinding binding8 = (VideoPlayBinding) getBinding();
        View speedView;
        if (binding8 != null) {
            speedView = binding8.tvSpeed;
        } else {
            speedView = null;
        }
        if (speedView != null) {
            // Taps on the speed label go to a VideoPlayAction that holds this fragment.
            speedView.setOnClickListener(new VideoPlayAction(this));
        }

        final VideoPlayBinding binding9 = (VideoPlayBinding) getBinding();
        View playMoreImageView;
        if (binding9 != null) {
            playMoreImageView = binding9.imgPlayMore;
        } else {
            playMoreImageView = null;
        }
        if (playMoreImageView != null) {
            // A View keeps only one click listener, so this replaces the NoOpAction set on
            // imgPlayMore above.
            playMoreImageView.setOnClickListener(new VideoModeAction(this));
        }
    }

    @Override
    public void onVisible() {}

    @Override
    public void onInVisible() {}

    /**
     * The listener is removed before super.onDestroy. PlayerManager.listeners is static and
     * playListener captures this fragment, so leaving it registered would keep the destroyed
     * fragment reachable and still receiving player callbacks.
     */
    @Override
    public void onDestroy() {
        PlayerManager.listeners.remove(playListener);
        super.onDestroy();
    }
}
