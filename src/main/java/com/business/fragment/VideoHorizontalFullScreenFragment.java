/*
 * Full-screen landscape player screen that mirrors a shared, static player held in PlayerManager.
 * It inflates its view binding by hand, wires click handlers in initView, and adds playListener to
 * PlayerManager.listeners in initData; onDestroyView removes it again. Player callbacks drive the
 * seek bar and the play or pause icon, while the seek bar drives the player back through
 * seekListener. onVisible shows the bottom controls and marks the current speed, and showControls
 * shares hideDeadline with its delayed hide actions so that only the latest showing decides when
 * the controls disappear.
 */
package com.business.fragment;

import android.content.pm.ActivityInfo;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.databinding.HorizontalFullScreenBinding;
import app.eclass.CloseFullScreenTask;
import app.eclass.ExitFullScreenTask;
import app.eclass.HideControlsTask;
import app.eclass.HorizontalFullScreenAction;
import app.eclass.HorizontalSpeed075Action;
import app.eclass.HorizontalSpeed10Action;
import app.eclass.HorizontalSpeed125Action;
import app.eclass.HorizontalSpeed15Action;
import app.eclass.HorizontalSpeed20Action;
import app.eclass.PlaybackAnimationTask;
import app.eclass.RefreshLayoutTask;
import app.eclass.ShowCoverAction;
import kotlin.jvm.internal.Intrinsics;
import app.player.MediaType;
import app.player.PlayState;
import app.player.PlayerEventCallback;
import app.player.PlayerManager;
import app.player.SurfaceCallback;

import com.business.base.BaseMvvmFragment;
import com.business.school.R;
import com.business.video.VideoSeekView;

public final class VideoHorizontalFullScreenFragment extends BaseMvvmFragment {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Length reported by the latest onPlayStart; onComplete reuses it to reset the seek bar, so it
     * stays 0 until playback has started at least once.
     */
    public long duration;

    /**
     * Wall-clock time in milliseconds after which the bottom controls may be hidden; written by
     * showControls and read by each of its delayed actions.
     */
    public long hideDeadline;

    public ObjectAnimator animator;

    /**
     * One instance is attached to this screen's seek bar in initView.
     */
    public final SeekListener seekListener = new SeekListener();

    /**
     * Added to the shared PlayerManager listener list in initData and removed in onDestroyView.
     * Each callback fetches the binding through getBinding and skips the view update when the
     * binding or the target view is null.
     */
    public final PlayerEventCallback playListener = new PlayerEventCallback() {
        @Override
        public final void onComplete(MediaType mediaType) {
            VideoSeekView videoSeekView;
            // onComplete receives no duration, so the seek bar is rewound to 0 against the
            // duration stored by onPlayStart.
            HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
            if (horizontalFullScreenBinding != null && (videoSeekView = horizontalFullScreenBinding.videoSeekView) != null) {
                videoSeekView.setProgress(0L, duration);
            }
        }

        @Override
        public final void onPlayStart(long playingTime, long duration, MediaType mediaType) {
            MediaType idle = MediaType.IDLE;
            // Stored before the binding check so onComplete has a duration even if no binding
            // exists when playback starts.
            VideoHorizontalFullScreenFragment.this.duration = duration;
            VideoSeekView videoSeekView;
            HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
            if (horizontalFullScreenBinding != null && (videoSeekView = horizontalFullScreenBinding.videoSeekView) != null) {
                videoSeekView.setProgress(playingTime, duration);
            }
        }

        @Override
        public final void onStatusChange(PlayState status, MediaType mediaType) {
            // The status argument is not used; updatePlayStatusIcon re-reads PlayerManager.state,
            // so the icon follows the manager's current state.
            updatePlayStatusIcon();
        }

        @Override
        public final void onBufferTime(long durationTime, MediaType mediaType) {
        }

        @Override
        public final void onClear() {
        }

        @Override
        public final void onError(MediaType mediaType) {
            MediaType idle = MediaType.IDLE;
        }

        @Override
        public final void onUpdateTime(long playingTime, long duration, MediaType mediaType) {
            VideoSeekView videoSeekView;
            // Called as playback advances; it passes the player's own duration argument each time
            // rather than the stored field.
            HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
            if (horizontalFullScreenBinding != null && (videoSeekView = horizontalFullScreenBinding.videoSeekView) != null) {
                videoSeekView.setProgress(playingTime, duration);
            }
        }
    };

    // State 2 shows the playing icon; states 0 and 3 show the paused icon
    public final void updatePlayStatusIcon() {
        // Reads the shared player state by its position in the enum, so reordering that enum would
        // change which icon each state gets.
        int ordinal = PlayerManager.state.ordinal();
        if (ordinal != 0) {
            if (ordinal == 2) {
                ImageView imageView;
                HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
                if (horizontalFullScreenBinding != null && (imageView = horizontalFullScreenBinding.imgPlayStatus) != null) {
                    imageView.setImageResource(R.drawable.bg_video_playing);
                }
                return;
            }
            // Any other ordinal, such as 1, returns here and leaves the icon as it was.
            if (ordinal != 3) {
                return;
            }
        }
        // Reached for ordinal 0, and for ordinal 3 after falling through the check above.
        ImageView imageView;
        HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
        if (horizontalFullScreenBinding != null && (imageView = horizontalFullScreenBinding.imgPlayStatus) != null) {
            imageView.setImageResource(R.drawable.bg_video_pause);
        }
    }

    @Override
    public final ViewBinding inflateBinding() {
        // Inflated without a parent, then each required child is looked up by id in turn. Any
        // lookup that returns null breaks out of the labelled block to the throw below while id
        // still holds the failing id, so the error names that exact view; when all are found, the
        // root is cast to ConstraintLayout and wrapped with the found views.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_horizontal_full_screen_fragment, null, false);
        int id;
        missingId:
        {
            id = R.id.bottom_layout;
            LinearLayout bottomLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (bottomLayout == null) {
                break missingId;
            }
            id = R.id.img_back;
            ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgBack == null) {
                break missingId;
            }
            id = R.id.img_play_exit_full_screen;
            ImageView imgPlayExitFullScreen = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgPlayExitFullScreen == null) {
                break missingId;
            }
            id = R.id.img_play_status;
            ImageView imgPlayStatus = (ImageView) ViewBindings.findChildViewById(view, id);
            if (imgPlayStatus == null) {
                break missingId;
            }
            id = R.id.loading_image;
            ImageView loadingImage = (ImageView) ViewBindings.findChildViewById(view, id);
            if (loadingImage == null) {
                break missingId;
            }
            id = R.id.loading_layout;
            LinearLayout loadingLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (loadingLayout == null) {
                break missingId;
            }
            id = R.id.speed_layout;
            ConstraintLayout speedLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
            if (speedLayout == null) {
                break missingId;
            }
            id = R.id.texture_view;
            TextureView textureView = (TextureView) ViewBindings.findChildViewById(view, id);
            if (textureView == null) {
                break missingId;
            }
            id = R.id.tv_cancel;
            TextView tvCancel = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvCancel == null) {
                break missingId;
            }
            id = R.id.tv_speed;
            TextView tvSpeed = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed == null) {
                break missingId;
            }
            id = R.id.tv_speed_075;
            TextView tvSpeed075 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed075 == null) {
                break missingId;
            }
            id = R.id.tv_speed_10;
            TextView tvSpeed10 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed10 == null) {
                break missingId;
            }
            id = R.id.tv_speed_125;
            TextView tvSpeed125 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed125 == null) {
                break missingId;
            }
            id = R.id.tv_speed_15;
            TextView tvSpeed15 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed15 == null) {
                break missingId;
            }
            id = R.id.tv_speed_20;
            TextView tvSpeed20 = (TextView) ViewBindings.findChildViewById(view, id);
            if (tvSpeed20 == null) {
                break missingId;
            }
            id = R.id.tv_video_status;
            // This view must exist for inflation to succeed, but it is not passed to the binding.
            if (ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.video_seek_view;
            VideoSeekView videoSeekView = (VideoSeekView) ViewBindings.findChildViewById(view, id);
            if (videoSeekView == null) {
                break missingId;
            }
            return new HorizontalFullScreenBinding((ConstraintLayout) view, bottomLayout, imgBack,
                    imgPlayExitFullScreen, imgPlayStatus, loadingImage, loadingLayout, speedLayout,
                    textureView, tvCancel, tvSpeed, tvSpeed075, tvSpeed10, tvSpeed125, tvSpeed15,
                    tvSpeed20, videoSeekView);
        }
        // Only reached through a break, with id set to the first lookup that came back null.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        PlayerEventCallback listener = playListener;
        PlayerManager playerManager = PlayerManager.INSTANCE;
        // Subscribes before touching playback so that status changes caused by the calls below can
        // reach playListener.
        PlayerManager.listeners.add(listener);
        // With ordinal 2 this calls play, with ordinal 3 it calls pause2, and for any other state
        // it changes nothing.
        int ordinal = PlayerManager.state.ordinal();
        if (ordinal != 2) {
            if (ordinal == 3) {
                PlayerManager.pause2();
                return;
            }
        } else {
            PlayerManager.play();
            return;
        }
    }

    @Override
    public final void initView() {
        HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
        // All listener wiring is skipped when there is no binding; the icon update and orientation
        // lock below run either way.
        if (horizontalFullScreenBinding != null) {
            PlayerManager playerManager = PlayerManager.INSTANCE;
            TextureView textureView2 = horizontalFullScreenBinding.textureView;
            if (textureView2 != null) {
                // The texture view hands its surface to the player through SurfaceCallback.
                textureView2.setSurfaceTextureListener(new SurfaceCallback(false));
            }
            horizontalFullScreenBinding.videoSeekView.setSeekListener(seekListener);
            // Each click handler is a separate action object built with this fragment and, where
            // needed, the binding it acts on.
            horizontalFullScreenBinding.imgPlayStatus.setOnClickListener(new PlaybackAnimationTask(this));
            horizontalFullScreenBinding.textureView.setOnClickListener(new RefreshLayoutTask(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvSpeed.setOnClickListener(new ShowCoverAction(horizontalFullScreenBinding));
            horizontalFullScreenBinding.speedLayout.setOnClickListener(new HorizontalFullScreenAction(this, horizontalFullScreenBinding));
            // The five speed options each get their own action; highlightSpeedView is the helper
            // that marks the chosen option.
            horizontalFullScreenBinding.tvSpeed20.setOnClickListener(new HorizontalSpeed20Action(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvSpeed15.setOnClickListener(new HorizontalSpeed15Action(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvSpeed125.setOnClickListener(new HorizontalSpeed125Action(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvSpeed10.setOnClickListener(new HorizontalSpeed10Action(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvSpeed075.setOnClickListener(new HorizontalSpeed075Action(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.tvCancel.setOnClickListener(new HideControlsTask(this, horizontalFullScreenBinding));
            horizontalFullScreenBinding.imgBack.setOnClickListener(new ExitFullScreenTask(this));
            horizontalFullScreenBinding.imgPlayExitFullScreen.setOnClickListener(new CloseFullScreenTask(this));
        }
        // Sets the icon from the current player state once at startup, without waiting for a
        // status change callback.
        updatePlayStatusIcon();
        // The activity is locked sideways while this screen shows.
        requireActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onDestroyView() {
        // The parent teardown runs first, then the listener is removed.
        super.onDestroyView();
        PlayerEventCallback listener = playListener;
        PlayerManager playerManager = PlayerManager.INSTANCE;
        // Without this removal the static listener list would keep this fragment reachable through
        // playListener and keep calling into it after its view is gone.
        PlayerManager.listeners.remove(listener);
    }

    public static void highlightSpeedView(HorizontalFullScreenBinding binding, TextView selected) {
        // All five speed options are reset to white first, so after each call exactly one option
        // carries the highlight colour; selected is expected to be one of these five views.
        binding.tvSpeed20.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvSpeed15.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvSpeed125.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvSpeed10.setTextColor(Color.parseColor("#FFFFFF"));
        binding.tvSpeed075.setTextColor(Color.parseColor("#FFFFFF"));
        selected.setTextColor(Color.parseColor("#A22030"));
    }

    public final void showControls(HorizontalFullScreenBinding binding) {
        // Example: a call at time 0 sets the deadline to 5000 and a second call at 2000 moves it
        // to 7000; the first delayed action runs at 5000, sees 5000 < 7000 and does nothing, and
        // the second runs at 7000 and hides the bar.
        hideDeadline = System.currentTimeMillis() + 5000;
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // Each call posts a new delayed action without cancelling earlier ones, so several may be
        // pending after repeated calls.
        // Only the post that runs after the latest deadline hides the controls.
        getHandler().postDelayed(() -> {
            // The >= test rather than == lets an action that runs slightly after its scheduled
            // time still hide the bar.
            if (System.currentTimeMillis() >= hideDeadline) {
                binding.bottomLayout.setVisibility(View.GONE);
            }
        }, 5000L);
    }

    @Override
    public final void onInVisible() {
    }

    @Override
    public final void onVisible() {
        HorizontalFullScreenBinding horizontalFullScreenBinding = (HorizontalFullScreenBinding) getBinding();
        if (horizontalFullScreenBinding != null) {
            // Each time the screen becomes visible, the controls are shown and their five-second
            // hide timer restarts.
            showControls(horizontalFullScreenBinding);
            // Exact float comparisons match only speeds set to these same literal values; for
            // example, 1.25 highlights tvSpeed125 and shows the label X1.25.
            float speed = PlayerManager.getSpeed2();
            String speedLabel;
            if (speed == 2.0f) {
                TextView tvSpeed20 = horizontalFullScreenBinding.tvSpeed20;
                Intrinsics.checkNotNullExpressionValue(tvSpeed20, "tvSpeed20");
                highlightSpeedView(horizontalFullScreenBinding, tvSpeed20);
                speedLabel = "X2.0";
            } else {
                if (speed == 1.5f) {
                    TextView tvSpeed15 = horizontalFullScreenBinding.tvSpeed15;
                    Intrinsics.checkNotNullExpressionValue(tvSpeed15, "tvSpeed15");
                    highlightSpeedView(horizontalFullScreenBinding, tvSpeed15);
                    speedLabel = "X1.5";
                } else {
                    if (speed == 1.25f) {
                        TextView tvSpeed125 = horizontalFullScreenBinding.tvSpeed125;
                        Intrinsics.checkNotNullExpressionValue(tvSpeed125, "tvSpeed125");
                        highlightSpeedView(horizontalFullScreenBinding, tvSpeed125);
                        speedLabel = "X1.25";
                    } else {
                        if (speed == 1.0f) {
                            TextView tvSpeed10 = horizontalFullScreenBinding.tvSpeed10;
                            Intrinsics.checkNotNullExpressionValue(tvSpeed10, "tvSpeed10");
                            highlightSpeedView(horizontalFullScreenBinding, tvSpeed10);
                            speedLabel = "X1.0";
                        } else {
                            // A speed outside the five options returns before setText, leaving the
                            // label and highlights as they were, although the controls have
                            // already been shown.
                            if (speed != 0.75f) {
                                return;
                            }
                            TextView tvSpeed075 = horizontalFullScreenBinding.tvSpeed075;
                            Intrinsics.checkNotNullExpressionValue(tvSpeed075, "tvSpeed075");
                            highlightSpeedView(horizontalFullScreenBinding, tvSpeed075);
                            speedLabel = "X0.75";
                        }
                    }
                }
            }
            // Reached for any of the five matched speeds, after exactly one option has been
            // highlighted.
            horizontalFullScreenBinding.tvSpeed.setText(speedLabel);
        }
    }
}
