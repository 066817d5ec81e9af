// Stand-in for Aliyun Player's AliPlayerFactory (vendor repository only). The player it makes
// keeps state, position, speed and settings and reports state changes to its listeners, but
// decodes nothing (the real SDK is native). The length of a source comes from its URL's
// "duration" query parameter (ms); while started, the position moves on with the main looper's
// clock at the set speed, is reported once a second, and reaching the end completes playback.
package com.aliyun.player;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

public final class AliPlayerFactory {
    private AliPlayerFactory() {
    }

    public static AliPlayer createAliPlayer(Context context) {
        return new StandInPlayer();
    }

    private static final class StandInPlayer implements AliPlayer {
        private UrlSource source;
        private int state;
        private long position;
        private float speed = 1.0f;
        private float volume = 1.0f;
        private boolean loop;
        private boolean mute;
        private PlayerConfig config = new PlayerConfig();
        private OnPreparedListener preparedListener;
        private OnCompletionListener completionListener;
        private OnErrorListener errorListener;
        private OnInfoListener infoListener;
        private OnStateChangedListener stateListener;
        private OnLoadingStatusListener loadingListener;
        private long duration;
        private long startedAt;
        private final Handler clock = new Handler(Looper.getMainLooper());
        private final Runnable tick = this::tick;

        /** While started: moves the position on by the elapsed time at the set speed and reports it. */
        private void tick() {
            if (state != 3) {
                return;
            }
            advance();
            reportPosition();
            if (position >= duration) {
                // Completion ignores setLoop, so playback never restarts here, unlike the SDK with
                // loop set.
                setState(6);
                if (completionListener != null) {
                    completionListener.onCompletion();
                }
                return;
            }
            clock.postDelayed(tick, 1000);
        }

        private void advance() {
            long now = SystemClock.uptimeMillis();
            position = Math.min(duration, position + (long) ((now - startedAt) * speed));
            startedAt = now;
        }

        private void reportPosition() {
            if (infoListener != null) {
                InfoBean bean = new InfoBean();
                bean.setCode(InfoCode.CurrentPosition);
                bean.setExtraValue(position);
                infoListener.onInfo(bean);
            }
        }

        private void setState(int newState) {
            if (state == 3 && newState != 3) {
                advance();
                clock.removeCallbacks(tick);
            }
            state = newState;
            if (newState == 3) {
                startedAt = SystemClock.uptimeMillis();
                clock.postDelayed(tick, 1000);
            }
            if (stateListener != null) {
                stateListener.onStateChanged(newState);
            }
        }

        @Override
        public void setDataSource(UrlSource source) {
            this.source = source;
            position = 0;
            String length = source == null || source.getUri() == null ? null : Uri.parse(source.getUri()).getQueryParameter("duration");
            duration = length == null ? 0 : Long.parseLong(length);
            setState(1);
        }

        @Override
        public void prepare() {
            if (source == null || source.getUri() == null || source.getUri().isEmpty()) {
                setState(7);
                if (errorListener != null) {
                    ErrorInfo info = new ErrorInfo();
                    info.setMsg("no data source");
                    errorListener.onError(info);
                }
                return;
            }
            if (loadingListener != null) {
                loadingListener.onLoadingBegin();
                loadingListener.onLoadingEnd();
            }
            // Loading and prepared are reported inside this call, whereas the SDK prepares
            // asynchronously and calls back later.
            setState(2);
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        }

        @Override
        public void start() {
            if (state == 2 || state == 4 || state == 6) {
                setState(3);
            }
        }

        @Override
        public void pause() {
            if (state == 3) {
                setState(4);
            }
        }

        @Override
        public void stop() {
            if (state != 0) {
                setState(5);
            }
        }

        @Override
        public void release() {
            clock.removeCallbacks(tick);
            source = null;
            position = 0;
            state = 0;
        }

        @Override
        public void seekTo(long position) {
            seekTo(position, SeekMode.Inaccurate);
        }

        @Override
        public void seekTo(long position, SeekMode mode) {
            // The seek takes effect at once and its mode is ignored; the SDK seeks asynchronously,
            // landing exactly only in Accurate mode.
            this.position = Math.max(0, Math.min(duration, position));
            startedAt = SystemClock.uptimeMillis();
            reportPosition();
        }

        @Override
        public long getDuration() {
            return duration;
        }

        @Override
        public void setSpeed(float speed) {
            if (state == 3) {
                advance();
            }
            this.speed = speed;
        }

        @Override
        public float getSpeed() {
            return speed;
        }

        @Override
        public void setLoop(boolean loop) {
            this.loop = loop;
        }

        @Override
        public void setMute(boolean mute) {
            this.mute = mute;
        }

        @Override
        public boolean isMute() {
            return mute;
        }

        @Override
        public void setVolume(float volume) {
            this.volume = volume;
        }

        @Override
        public float getVolume() {
            return volume;
        }

        /**
         * Nothing is drawn here; the SDK renders video onto this surface.
         */
        @Override
        public void setSurface(Surface surface) {
        }

        @Override
        public void surfaceChanged() {
        }

        @Override
        public PlayerConfig getConfig() {
            return config;
        }

        @Override
        public void setConfig(PlayerConfig config) {
            this.config = config;
        }

        @Override
        public void setTraceId(String traceId) {
        }

        @Override
        public void setOnPreparedListener(OnPreparedListener listener) {
            preparedListener = listener;
        }

        @Override
        public void setOnCompletionListener(OnCompletionListener listener) {
            completionListener = listener;
        }

        @Override
        public void setOnErrorListener(OnErrorListener listener) {
            errorListener = listener;
        }

        @Override
        public void setOnInfoListener(OnInfoListener listener) {
            infoListener = listener;
        }

        @Override
        public void setOnStateChangedListener(OnStateChangedListener listener) {
            stateListener = listener;
        }

        @Override
        public void setOnLoadingStatusListener(OnLoadingStatusListener listener) {
            loadingListener = listener;
        }
    }
}
