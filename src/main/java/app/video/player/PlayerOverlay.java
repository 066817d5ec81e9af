/*
 * Drives the on-screen controls of a video/audio player through a VideoPlayBinding passed to each
 * static method: the bottom bar, the progress message, the loading spinner, the try-play and
 * mobile-network prompts, the audio cover and the speed label. All state is static and shared by
 * every caller: the action listener, the activity used by Glide, two rotation animators and the
 * bottom-bar hide stamp. Delayed hiding runs on one main-thread Handler. The bottom bar is guarded
 * by a time stamp that each pending post compares; the progress message is guarded by a message
 * token whose pending post is removed and replaced.
 */
package app.video.player;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.FragmentActivity;

import app.databinding.VideoPlayBinding;

import app.media.StringMapCache;
import app.media.ThrottledClickListener;

import app.eclass.MediaType;

import app.player.PlayerManager;

import com.business.school.R;

import java.lang.ref.WeakReference;

import util.StringUtils;

import com.bumptech.glide.Glide;

public final class PlayerOverlay {
    /**
     * Read only when a prompt button is clicked, not when its listener is set, so a listener
     * assigned after showPlayStatus still gets the click; while null, clicks do nothing.
     */
    public static PlayerActionListener controlListener;
    /**
     * Held weakly for Glide; showAudioCover changes nothing while this is null or its activity has
     * been collected.
     */
    public static WeakReference<FragmentActivity> activityRef;
    /**
     * Replaced on each setLoading(true) and paused on setLoading(false).
     */
    public static ObjectAnimator loadingAnimator;
    /**
     * Shared by updateAudioPlayback, which starts, pauses or resumes it, and showAudioCover, which
     * pauses it when non-audio media is shown.
     */
    public static ObjectAnimator audioRotationAnimator;

    // 全局主线程 Handler
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Tags only the progress-hide posts, so removeCallbacksAndMessages in showProgress clears
     * those and leaves the untagged bottom-bar posts queued.
     */
    private static final Object PROGRESS_HIDE_TOKEN = new Object();
    // 记录底部栏应隐藏的时间点（显示时刻 + 5 秒）
    public static long lastInteractionTime = 0;

    /**
     * 更新音频播放状态UI
     * @param h 播放器布局绑定
     * @param type 类型
     * @param isBackgroundMode true: 暂停; false: 播放
     */
    public static void updateAudioPlayback(VideoPlayBinding h, MediaType type, boolean isBackgroundMode) {
        // Only Audio reacts; every other type leaves the UI unchanged.
        if (type == MediaType.Audio) {
            if (isBackgroundMode) {
                // 暂停旋转，显示播放状态图标
                if (audioRotationAnimator != null) audioRotationAnimator.pause();
                if (h != null && h.imgAudioPlayStatus != null) h.imgAudioPlayStatus.setVisibility(View.VISIBLE);
            } else {
                // 如果是暂停状态则恢复，否则启动；隐藏播放状态图标
                if (audioRotationAnimator != null && audioRotationAnimator.isPaused()) {
                    audioRotationAnimator.resume();
                } else {
                    if (h != null && h.audioCenterImg != null) {
                        // The old animator may target another view, so it is cancelled before the
                        // field is overwritten; otherwise both would keep spinning.
                        if (audioRotationAnimator != null) audioRotationAnimator.cancel();
                        // One turn takes 5000 ms, repeats forever, and the linear interpolator
                        // keeps the speed constant.
                        audioRotationAnimator = ObjectAnimator.ofFloat(h.audioCenterImg, "rotation", 0f, 360f);
                        audioRotationAnimator.setDuration(5000);
                        audioRotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
                        audioRotationAnimator.setInterpolator(new LinearInterpolator());
                        audioRotationAnimator.start();
                    }
                }
                if (h != null && h.imgAudioPlayStatus != null) h.imgAudioPlayStatus.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 显示底部工具栏，并设置 5秒 后自动隐藏
     * 使用 Handler 倒计时：5秒后执行 Runnable，到时如果 bottomLayout 还是显示的，就隐藏它。
     */
    public static void showBottomBar(VideoPlayBinding h) {
        // Returning before the stamp is written keeps any pending hide valid.
        if (h == null) return;

        // 1. 记录隐藏时间点
        lastInteractionTime = System.currentTimeMillis() + 5000;

        // 2. 立即显示
        h.bottomLayout.setVisibility(View.VISIBLE);

        // 3. 开启隐藏倒计时 Handler (5秒后执行)
        final long delay = 5000L;
        final long hideAt = lastInteractionTime;
        // Earlier posts stay queued but only the latest one hides the bar. With calls at 0 s and
        // 3 s, the bar hides at 8 s.
        mainHandler.postDelayed(() -> {
            // 倒计时结束，尝试隐藏
            if (hideAt == lastInteractionTime) hideBottomBar(h);
        }, delay);
    }

    /**
     * 内部隐藏逻辑，会被 Handler 延时调用
     */
    private static void hideBottomBar(VideoPlayBinding h) {
        if (h == null) return;
        // Hides only a bar that is still visible; a bar already gone is left untouched.
        if (h.bottomLayout.getVisibility() == View.VISIBLE) {
            h.bottomLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 显示进度提示，并给出 1秒 后隐藏的Handler
     */
    public static void showProgress(VideoPlayBinding h, long current, long duration) {
        // Each call replaces any pending hide with its own 1 s hide. During steady updates
        // the message goes away 1 s after the last of them.
        if (h != null && h.videoMessageView != null) {
            h.videoMessageView.setVisibility(View.VISIBLE);
        }
        if (h != null && h.videoMessageView != null) {
            h.videoMessageView.updateOrAddSecondMessage(StringUtils.formatDuration(current) + "/" + StringUtils.formatDuration(duration));
        }

        // Handler: 1秒后自动隐藏进度提示
        mainHandler.removeCallbacksAndMessages(PROGRESS_HIDE_TOKEN);
        // The deadline is uptime-based. A call at uptime 10000 posts a hide for 11000; a second
        // call at 10400 removes it and posts one for 11400.
        mainHandler.postAtTime(new ViewHideRunnable(h, 0), PROGRESS_HIDE_TOKEN, SystemClock.uptimeMillis() + 1000L);
    }

    /**
     * 设置 Loading 状态
     */
    public static void setLoading(VideoPlayBinding h, boolean isLoading) {
        // The layout visibility is set apart from the animator, so a null binding still updates
        // the animator.
        if (h != null && h.loadingLayout != null) {
            if (isLoading) h.loadingLayout.setVisibility(View.VISIBLE);
            else h.loadingLayout.setVisibility(View.GONE);
        }
        // Each true call cancels the previous animator and builds and starts a new 500 ms-per-turn
        // one. False pauses it.
        if (isLoading) {
            if (loadingAnimator != null) loadingAnimator.cancel();
            // With a null binding the animator gets a null target.
            loadingAnimator = ObjectAnimator.ofFloat(h != null ? h.loadingImg : null, "rotation", 0f, 360f);
            loadingAnimator.setDuration(500);
            loadingAnimator.setRepeatCount(ValueAnimator.INFINITE);
            loadingAnimator.setRepeatMode(ValueAnimator.RESTART);
            loadingAnimator.start();
        } else {
            // The paused instance stays in the field, and the next true call cancels it.
            if (loadingAnimator != null) loadingAnimator.pause();
        }
    }

    /**
     * 根据状态切换试看/移动网络提示及播放按钮
     */
    @SuppressLint("SetTextI18n")
    public static void showPlayStatus(VideoPlayBinding h, int status) {
        // Status 0 shows the try-play panel with one retry button, 4 shows it with retry and play,
        // 2 shows the mobile-network panel, and 1 and 3 hide both panels and show the mode and
        // more icons; any other value changes nothing. Each set listener replaces the one the view
        // already had.
        if (h == null) return;
        switch (status) {
            case 0:
                h.llTryPlay.setVisibility(View.VISIBLE);
                h.llMobileNetwork.setVisibility(View.GONE);
                h.tvStatusOne.setVisibility(View.VISIBLE);
                h.tvStatusTwo.setVisibility(View.GONE);
                h.imgPlayMode.setVisibility(View.GONE);
                h.imgPlayMore.setVisibility(View.GONE);
                h.tvStatusOne.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick() {
                        if (controlListener != null) controlListener.onRetryClick();
                    }
                });
                break;
            case 2:
                h.llTryPlay.setVisibility(View.GONE);
                h.llMobileNetwork.setVisibility(View.VISIBLE);
                h.tvStatusOneMobile.setVisibility(View.VISIBLE);
                h.tvStatusTwoMobile.setVisibility(View.GONE);
                h.imgPlayMode.setVisibility(View.GONE);
                h.imgPlayMore.setVisibility(View.GONE);
                h.tvStatusOneMobile.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick() {
                        if (controlListener != null) controlListener.onMobileNetworkPlayClick();
                    }
                });
                break;
            case 3:
                h.llTryPlay.setVisibility(View.GONE);
                h.llMobileNetwork.setVisibility(View.GONE);
                h.imgPlayMode.setVisibility(View.VISIBLE);
                h.imgPlayMore.setVisibility(View.VISIBLE);
                break;
            case 4:
                h.llTryPlay.setVisibility(View.VISIBLE);
                h.llMobileNetwork.setVisibility(View.GONE);
                h.tvStatusOne.setVisibility(View.VISIBLE);
                h.tvStatusTwo.setVisibility(View.VISIBLE);
                h.imgPlayMode.setVisibility(View.GONE);
                h.imgPlayMore.setVisibility(View.GONE);
                h.tvStatusOne.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick() {
                        if (controlListener != null) controlListener.onRetryClick();
                    }
                });
                h.tvStatusTwo.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick() {
                        if (controlListener != null) controlListener.onPlayClick();
                    }
                });
                break;
            // Unlike case 3, this also sets a retry listener on tvStatusOne while its panel is
            // hidden.
            case 1:
                h.llTryPlay.setVisibility(View.GONE);
                h.llMobileNetwork.setVisibility(View.GONE);
                h.imgPlayMode.setVisibility(View.VISIBLE);
                h.imgPlayMore.setVisibility(View.VISIBLE);
                h.tvStatusOne.setOnClickListener(new ThrottledClickListener() {
                    @Override
                    public void onThrottledClick() {
                        if (controlListener != null) controlListener.onRetryClick();
                    }
                });
                break;
        }
    }

    /**
     * 显示音频封面
     */
    public static void showAudioCover(VideoPlayBinding h, MediaType type, int seriesId, String coverUrl) {
        // Both branches need a live activity, so with no activity even the video layout is not
        // restored.
        if (h != null && activityRef != null && activityRef.get() != null) {
            if (type == MediaType.Audio) {
                h.audioPlayLayout.setVisibility(View.VISIBLE);
                h.audioCenterPlace.setVisibility(View.VISIBLE);
                h.audioCenterImg.setVisibility(View.VISIBLE);
                h.imgAudioPlayStatus.setVisibility(View.GONE);
                h.bottomView.setVisibility(View.GONE);
                h.fullScreenBtn.setVisibility(View.GONE);

                // The cache key is the series id as text, for example "42"; a non-empty cached URL
                // is used instead of coverUrl.
                String url = StringMapCache.get(String.valueOf(seriesId));
                if (StringUtils.isEmpty(url)) url = coverUrl;

                // The same placeholder is shown while loading and on failure, and the image is
                // cropped to a circle.
                Glide.with(activityRef.get()).load(url)
                        .placeholder(R.drawable.audio_placeholder)
                        .error(R.drawable.audio_placeholder)
                        .circleCrop().into(h.audioCenterImg);
            } else {
                h.audioPlayLayout.setVisibility(View.GONE);
                h.bottomView.setVisibility(View.VISIBLE);
                h.imgAudioPlayStatus.setVisibility(View.GONE);
                h.fullScreenBtn.setVisibility(View.VISIBLE);
                // Pausing rather than cancelling lets updateAudioPlayback resume the spin from the
                // same angle.
                if (audioRotationAnimator != null) audioRotationAnimator.pause();
            }
        }
    }

    /**
     * 更新倍速文本
     */
    @SuppressLint("SetTextI18n")
    public static void updateSpeedLabel(VideoPlayBinding h) {
        // Exact float comparison works for these five speeds because each one is exactly
        // representable; any other speed leaves the label text as it was.
        float f = PlayerManager.getSpeed2();
        if (f == 2.0f) {
            if (h != null && h.tvSpeed != null) h.tvSpeed.setText("X2.0");
        } else if (f == 1.5f) {
            if (h != null && h.tvSpeed != null) h.tvSpeed.setText("X1.5");
        } else if (f == 1.25f) {
            if (h != null && h.tvSpeed != null) h.tvSpeed.setText("X1.25");
        } else if (f == 1.0f) {
            if (h != null && h.tvSpeed != null) h.tvSpeed.setText("X1.0");
        } else if (f == 0.75f) {
            if (h != null && h.tvSpeed != null) h.tvSpeed.setText("X0.75");
        }
    }

    /**
     * 播放控制按钮的回调
     */
    public interface PlayerActionListener {
        void onPlayClick();

        void onRetryClick();

        void onMobileNetworkPlayClick();
    }
}
