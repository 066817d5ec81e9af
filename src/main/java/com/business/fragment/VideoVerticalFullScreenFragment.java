/*
 * Full-screen vertical video screen that works against the shared PlayerManager singleton.
 * initData adds playListener to PlayerManager.listeners and resyncs playback from
 * PlayerManager.state; onDestroyView removes it, so the two must stay paired. The listener pushes
 * position and duration into the VideoSeekView and refreshes the play icon, keeping the last
 * duration in a field for onComplete. initView wires the surface texture, the seek view and every
 * click target, including the five speed labels. onVisible shows the bottom layout for 5000 ms,
 * highlights the current speed and sets a black status bar; onInVisible sets it white.
 */
package com.business.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Color;
import android.view.TextureView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.VideoVerticalFullScreenBinding;

import com.business.base.BaseMvvmFragment;
import com.business.school.R;
import com.business.video.VideoSeekView;

import transition.TransitionBuilder;

import app.player.MediaType;
import app.player.PlayState;
import app.player.PlayerEventCallback;
import app.player.PlayerManager;
import app.player.SurfaceCallback;

import app.eclass.ClickDispatcher;
import app.eclass.ClickRouter;
import app.eclass.VerticalHidePanelAction;
import app.eclass.VerticalResetPanelAction;
import app.eclass.VerticalSpeed075Action;
import app.eclass.VerticalSpeed10Action;
import app.eclass.VerticalSpeed125Action;
import app.eclass.VerticalSpeed15Action;
import app.eclass.VerticalSpeed20Action;


import app.click.ActionClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class VideoVerticalFullScreenFragment extends BaseMvvmFragment<VideoVerticalFullScreenBinding> {
    public ObjectAnimator animator;

    public static boolean isStatusBarSet = false;

    /**
     * Given to the seek view in initView, so dragging there seeks the shared player.
     */
    public final FullScreenSeekListener seekListener = new FullScreenSeekListener();

    /**
     * Each callback null-checks getBinding() and the seek view. An event that arrives while no
     * binding is available is dropped instead of throwing.
     */
    public final PlayerEventCallback playListener = new PlayerEventCallback() {
        @Override
        public void onPlayStart(long position, long duration, MediaType mediaType) {
            // Kept for onComplete, which receives no duration of its own.
            VideoVerticalFullScreenFragment.this.duration = duration;
            VideoVerticalFullScreenBinding head = getBinding();
            if (head != null) {
                VideoSeekView videoSeekView = head.videoSeekView;
                if (videoSeekView != null) {
                    videoSeekView.setProgress(position, duration);
                }
            }
        }

        @Override
        public void onUpdateTime(long position, long duration, MediaType mediaType) {
            VideoVerticalFullScreenBinding head = getBinding();
            if (head != null) {
                VideoSeekView videoSeekView = head.videoSeekView;
                if (videoSeekView != null) {
                    videoSeekView.setProgress(position, duration);
                }

            }
        }

        @Override
        public void onBufferTime(long bufferTime, MediaType mediaType) {
        }

        @Override
        public void onError(MediaType mediaType) {
        }

        @Override
        public void onComplete(MediaType mediaType) {

            VideoVerticalFullScreenBinding head = getBinding();
            if (head != null) {
                VideoSeekView videoSeekView = head.videoSeekView;
                if (videoSeekView != null) {
                    // Rewinds the seek view to 0 using the duration from the last onPlayStart. If
                    // onPlayStart has not fired yet, that duration is still 0.
                    videoSeekView.setProgress(0L, duration);
                }
            }
        }

        @Override
        public void onClear() {

        }

        @Override
        public void onStatusChange(PlayState status, MediaType type) {
            // The icon comes from PlayerManager.state, not from the status argument.
            updatePlayIcon();
        }
    };
    /**
     * Last duration reported by onPlayStart; 0 until the first one.
     */
    public long duration;

    /**
     * Reads the global PlayerManager.state, so it needs no arguments. Ordinals other than 0, 2 and
     * 3 leave the current icon in place. It is called on every status change and at the end of
     * initView.
     */
    public final void updatePlayIcon() {
        VideoVerticalFullScreenBinding head;
        // ordinal 2 shows the playing icon, ordinals 0 and 3 the pause icon
        switch (PlayerManager.state.ordinal()) {
            case 2:
                head = getBinding();
                if (head != null) {
                    ImageView imageView = head.imgPlayStatus;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.bg_video_playing);
                    }
                }
                break;
            case 0:
            case 3:
                head = getBinding();
                if (head != null) {
                    ImageView imageView = head.imgPlayStatus;
                    if (imageView != null) {
                        imageView.setImageResource(R.drawable.bg_video_pause);
                    }
                }
                break;
            default:
                break;
        }

    }

    @Override
    public final VideoVerticalFullScreenBinding inflateBinding() {
        // Inflated with no parent and attachToRoot false, so the root view is returned unattached.
        View view = getLayoutInflater().inflate(R.layout.fragment_video_vertical_full_screen_fragment, null, false);
        // Required children are looked up in a fixed order, and id is set before each lookup, so
        // it always names the view being searched for. Example: if img_back is absent, id holds
        // R.id.img_back when the nested checks fall out, and the exception message ends with that
        // resource's name.
        int id = R.id.bottom_layout;
        LinearLayout bottomLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.bottom_layout);
        if (bottomLayout != null) {
            id = R.id.img_back;
            ImageView imgBack = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_back);
            if (imgBack != null) {
                id = R.id.img_play_exit_full_screen;
                ImageView imgPlayExitFullScreen = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_play_exit_full_screen);
                if (imgPlayExitFullScreen != null) {
                    id = R.id.img_play_status;
                    ImageView imgPlayStatus = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.img_play_status);
                    if (imgPlayStatus != null) {
                        id = R.id.loading_image;
                        ImageView loadingImage = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading_image);
                        if (loadingImage != null) {
                            id = R.id.loading_layout;
                            LinearLayout loadingLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.loading_layout);
                            if (loadingLayout != null) {
                                id = R.id.speed_layout;
                                LinearLayout speedLayout = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.speed_layout);
                                if (speedLayout != null) {
                                    id = R.id.texture_view;
                                    TextureView textureView = (TextureView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.texture_view);
                                    if (textureView != null) {
                                        id = R.id.tv_cancel;
                                        TextView tvCancel = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_cancel);
                                        if (tvCancel != null) {
                                            id = R.id.tv_speed;
                                            TextView tvSpeed = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_speed);
                                            if (tvSpeed != null) {
                                                id = R.id.tv_speed_075;
                                                TextView tvSpeed075 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_speed_075);
                                                if (tvSpeed075 != null) {
                                                    id = R.id.tv_speed_10;
                                                    TextView tvSpeed10 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_speed_10);
                                                    if (tvSpeed10 != null) {
                                                        id = R.id.tv_speed_125;
                                                        TextView tvSpeed125 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_speed_125);
                                                        if (tvSpeed125 != null) {
                                                            id = R.id.tv_speed_15;
                                                            TextView tvSpeed15 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                    R.id.tv_speed_15);
                                                            if (tvSpeed15 != null) {
                                                                id = R.id.tv_speed_20;
                                                                TextView tvSpeed20 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                        R.id.tv_speed_20);
                                                                if (tvSpeed20 != null) {
                                                                    id = R.id.tv_video_status;
                                                                    // tv_video_status must be present in the layout, but
                                                                    // it is not passed to the binding constructor.
                                                                    if ((TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tv_video_status)
                                                                            != null) {
                                                                        id = R.id.video_seek_view;
                                                                        VideoSeekView videoSeekView = (VideoSeekView) androidx.viewbinding.ViewBindings.findChildViewById(view,
                                                                                R.id.video_seek_view);
                                                                        if (videoSeekView != null) {
                                                                            // The root is cast to ConstraintLayout, so the
                                                                            // layout's root element must be one.
                                                                            return new VideoVerticalFullScreenBinding((ConstraintLayout) view, bottomLayout,
                                                                                    imgBack, imgPlayExitFullScreen, imgPlayStatus, loadingImage, loadingLayout,
                                                                                    speedLayout, textureView, tvCancel, tvSpeed, tvSpeed075,
                                                                                    tvSpeed10, tvSpeed125, tvSpeed15, tvSpeed20, videoSeekView);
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
        // Reached only when a lookup returned null; getResourceName turns the id into a readable
        // name for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initData() {
        PlayerManager manager = PlayerManager.INSTANCE;
        PlayerEventCallback listener = this.playListener;
        Intrinsics.checkNotNullParameter(listener, "onPlayListenerWrapper");
        // The listener is added straight to the singleton's shared list and stays there until
        // onDestroyView removes it.
        PlayerManager.listeners.add(listener);
        // Resyncs the player when this screen opens: ordinal 2 calls play and ordinal 3 calls
        // pause2. These are ordinals that updatePlayIcon also maps to icons. Any other state is
        // left alone.
        switch (PlayerManager.state.ordinal()) {
            case 2:
                PlayerManager.play();
                return;
            case 3:
                PlayerManager.pause2();
                return;
            default:
                break;
        }
    }

    @Override
    public final void initView() {

        // The enter and return shared-element transitions each get their own TransitionBuilder
        // instance. requireContext throws if the fragment is not attached.
        Context ctx = requireContext();
        setSharedElementEnterTransition(new TransitionBuilder(ctx).build());
        ctx = requireContext();
        setSharedElementReturnTransition(new TransitionBuilder(ctx).build());
        VideoVerticalFullScreenBinding head = getBinding();
        if (head != null) {
            PlayerManager manager = PlayerManager.INSTANCE;
            TextureView textureView = head.textureView;
            if (textureView != null) {
                // Surface-texture events of the video view go to a new SurfaceCallback created
                // with false.
                textureView.setSurfaceTextureListener(new SurfaceCallback(false));
            }

            head.videoSeekView.setSeekListener(seekListener);
            // This ClickDispatcher is the one from app.ui and is written out in full. The imported
            // app.eclass.ClickDispatcher, with the same name and arguments, is the one used for
            // imgBack below.
            head.imgPlayStatus.setOnClickListener(new app.ui.ClickDispatcher(1, this));
            // Taps on the video surface go to ClickRouter, which also receives the binding.
            head.textureView.setOnClickListener(new ClickRouter(0, this, head));


            VerticalResetPanelAction e = new VerticalResetPanelAction(head);
            // tvSpeed, whose text onVisible sets to the current speed, gets a
            // VerticalResetPanelAction built from the binding alone.
            head.tvSpeed.setOnClickListener(e);

            // 底部2倍
            VerticalSpeed20Action verticalSpeed20Action = new VerticalSpeed20Action(this, head);
            // Each speed label gets its own action built from this fragment and the binding. These
            // are the same five labels that highlightSpeed recolors and onVisible matches against
            // the player speed.
            head.tvSpeed20.setOnClickListener(verticalSpeed20Action);

            // 底部1.5倍
            VerticalSpeed15Action verticalSpeed15Action = new VerticalSpeed15Action(this, head);
            head.tvSpeed15.setOnClickListener(verticalSpeed15Action);

            // 底部1.25倍
            VerticalSpeed125Action verticalSpeed125Action = new VerticalSpeed125Action(this, head);
            head.tvSpeed125.setOnClickListener(verticalSpeed125Action);

            // 底部1.0倍
            VerticalSpeed10Action verticalSpeed10Action = new VerticalSpeed10Action(this, head);
            head.tvSpeed10.setOnClickListener(verticalSpeed10Action);

            // 底部0.75倍
            VerticalSpeed075Action verticalSpeed075Action = new VerticalSpeed075Action(this, head);
            head.tvSpeed075.setOnClickListener(verticalSpeed075Action);

            VerticalHidePanelAction verticalHidePanelAction = new VerticalHidePanelAction(this, head);
            head.tvCancel.setOnClickListener(verticalHidePanelAction);

            // 拉回小屏
            ClickDispatcher q = new ClickDispatcher(1, this);
            head.imgBack.setOnClickListener(q);


            ActionClickListener actionClickListener = new ActionClickListener(2, this);
            head.imgPlayExitFullScreen.setOnClickListener(actionClickListener);
        }
        // Runs after the wiring, so the icon matches the player's current state when the view
        // first shows. It runs even if the binding was null.
        updatePlayIcon();

    }

    @Override
    public final void onDestroyView() {
        // Removing the listener keeps the singleton's list from holding this anonymous listener,
        // and the fragment it references, after the view is destroyed.
        super.onDestroyView();
        PlayerManager manager = PlayerManager.INSTANCE;
        PlayerEventCallback listener = this.playListener;
        Intrinsics.checkNotNullParameter(listener, "onPlayListenerWrapper");
        PlayerManager.listeners.remove(listener);
    }

    /**
     * color is a color resource id, resolved through the activity's resources.
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the status bar color.
     * requireActivity throws if the fragment is detached.
     */
    public final void setStatusBarColor(int color) {
        Window window = requireActivity().getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(requireActivity().getResources().getColor(color));
    }

    /**
     * Sets all five speed labels to white, then gives speedView the highlight color. When
     * speedView is one of the five, exactly one label ends up highlighted. The method is static,
     * so it needs only the binding.
     */
    public static void highlightSpeed(VideoVerticalFullScreenBinding head, TextView speedView) {
        head.tvSpeed20.setTextColor(Color.parseColor("#FFFFFF"));
        head.tvSpeed15.setTextColor(Color.parseColor("#FFFFFF"));
        head.tvSpeed125.setTextColor(Color.parseColor("#FFFFFF"));
        head.tvSpeed10.setTextColor(Color.parseColor("#FFFFFF"));
        head.tvSpeed075.setTextColor(Color.parseColor("#FFFFFF"));
        speedView.setTextColor(Color.parseColor("#A22030"));
    }

    /**
     * Holds the last posted hide task; null until showBottomLayout first runs.
     */
    private Runnable hideBottomRunnable;

    /**
     * Example: calls at 0 s and 3 s keep the layout visible until 8 s, because the second call
     * removes the first hide task before posting its own.
     */
    public final void showBottomLayout(VideoVerticalFullScreenBinding binding) {
        binding.bottomLayout.setVisibility(View.VISIBLE);
        // Each call shows the layout and posts a new runnable 5000 ms later. An earlier pending
        // post is cancelled first.
        if (hideBottomRunnable != null) {
            getHandler().removeCallbacks(hideBottomRunnable);
        }
        // The lambda captures the binding argument rather than calling getBinding() when it runs.
        hideBottomRunnable = () -> binding.bottomLayout.setVisibility(View.GONE);
        getHandler().postDelayed(hideBottomRunnable, 5000L);
    }

    @Override
    public final void onInVisible() {
        // Sets a white status bar when the screen stops being visible, replacing the black one set
        // in onVisible.
        setStatusBarColor(R.color.white);
    }

    @Override
    public final void onVisible() {
        CharSequence text;
        VideoVerticalFullScreenBinding head = getBinding();
        if (head != null) {
            showBottomLayout(head);
            // Exact float equality works for these speeds because 2.0, 1.5, 1.25, 1.0 and 0.75 are
            // exactly representable, as long as getSpeed2 returns one of them. Any other speed,
            // such as 1.75, leaves the highlight and the tvSpeed text as they were. Example: 1.25
            // highlights tvSpeed125 and sets tvSpeed to X1.25.
            float speed = PlayerManager.getSpeed2();
            if (speed == 2.0f) {
                TextView textView = head.tvSpeed20;
                Intrinsics.checkNotNullExpressionValue(textView, "tvSpeed20");
                highlightSpeed(head, textView);
                text = "X2.0";
                head.tvSpeed.setText(text);
            } else if (speed == 1.5f) {
                TextView textView2 = head.tvSpeed15;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvSpeed15");
                highlightSpeed(head, textView2);
                text = "X1.5";
                head.tvSpeed.setText(text);
            } else if (speed == 1.25f) {
                TextView textView3 = head.tvSpeed125;
                Intrinsics.checkNotNullExpressionValue(textView3, "tvSpeed125");
                highlightSpeed(head, textView3);
                text = "X1.25";
                head.tvSpeed.setText(text);
            } else if (speed == 1.0f) {
                TextView textView4 = head.tvSpeed10;
                Intrinsics.checkNotNullExpressionValue(textView4, "tvSpeed10");
                highlightSpeed(head, textView4);
                text = "X1.0";
                head.tvSpeed.setText(text);
            } else if (speed == 0.75f) {
                TextView textView5 = head.tvSpeed075;
                Intrinsics.checkNotNullExpressionValue(textView5, "tvSpeed075");
                highlightSpeed(head, textView5);
                text = "X0.75";
                head.tvSpeed.setText(text);
            }
        }
        // Sits outside the binding null check, so the status bar turns black each time the screen
        // becomes visible.
        setStatusBarColor(R.color.black);
    }
}
