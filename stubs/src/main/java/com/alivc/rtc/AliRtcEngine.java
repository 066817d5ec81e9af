// Stand-in for AliRTC's com.alivc.rtc.AliRtcEngine (com.aliyun:AliRTCSdk, not served; the real engine is native):
// keeps the channel state (joined channel, local mic/video publishing, remote users) and reports it to the
// listeners; the remote users are the members that the media server (the back-end stand-in, the token's GSLB
// address) lists for the channel. No media is captured, sent or rendered.
package com.alivc.rtc;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceView;

import java.util.LinkedHashMap;
import java.util.Map;

public class AliRtcEngine {

    public enum AliRtcAudioTrack { AliRtcAudioTrackNo, AliRtcAudioTrackMic }

    public enum AliRtcVideoTrack { AliRtcVideoTrackNo, AliRtcVideoTrackCamera, AliRtcVideoTrackScreen, AliRtcVideoTrackBoth }

    public enum AliRtcLogLevel { AliRtcLogLevelInfo }

    public enum AliRtcMuteLocalAudioMode { AliRtcMuteOnlyMicAudioMode }

    public enum AliRtcPublishState { AliRtcStatsNoPublish, AliRtcStatsPublishing }

    public enum AliRtcRenderMirrorMode { AliRtcRenderMirrorModeAllEnabled }

    public enum AliRtcRenderMode { AliRtcRenderModeAuto }

    public enum AliRtcUserOfflineReason { AliRtcUserOfflineQuit }

    public static class AliRtcStats {
    }

    public static class AliRtcVideoCanvas {
        public SurfaceView view;
        public AliRtcRenderMode renderMode;
        public AliRtcRenderMirrorMode mirrorMode;
    }

    private static AliRtcEngine instance;
    private static int h5CompatibleMode;
    private static AliRtcLogLevel logLevel;
    private static String logDirPath;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, AliRtcRemoteUserInfo> remoteUsers = new LinkedHashMap<>();
    private AliRtcEngineEventListener eventListener;
    private AliRtcEngineNotify engineNotify;
    private AliRtcAuthInfo authInfo;
    private AliRtcVideoCanvas localCanvas;
    private boolean micMuted;
    private boolean videoPublished = true;
    private boolean previewing;
    private boolean allRemoteAudioMuted;

    protected AliRtcEngine() {
    }

    /**
     * The context is ignored here. The SDK uses it to set up its native engine.
     */
    public static AliRtcEngine getInstance(Context context) {
        if (instance == null) {
            instance = new AliRtcEngine();
        }
        return instance;
    }

    public static void setH5CompatibleMode(int mode) {
        h5CompatibleMode = mode;
    }

    public static void setLogLevel(AliRtcLogLevel level) {
        logLevel = level;
    }

    public static void setLogDirPath(String path) {
        logDirPath = path;
    }

    public void setRtcEngineEventListener(AliRtcEngineEventListener listener) {
        this.eventListener = listener;
    }

    public void setRtcEngineNotify(AliRtcEngineNotify notify) {
        this.engineNotify = notify;
    }

    /**
     * Joins at once; the result (0) is reported on the main thread, as the SDK does. Then the media
     * server (the token's first GSLB address) is asked who is in the channel, and each other member
     * is reported online with a microphone and camera track.
     */
    public int joinChannel(final AliRtcAuthInfo info, final String userName) {
        this.authInfo = info;
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onJoinChannelResult(0, info.channelId, userName, 0);
            }
        });
        if (info.gslb != null && info.gslb.length > 0 && info.gslb[0] != null) {
            new Thread(() -> reportMembers(info)).start();
        }
        return 0;
    }

    private void reportMembers(AliRtcAuthInfo info) {
        com.google.gson.JsonArray members;
        try {
            java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(info.gslb[0]).openConnection();
            http.setRequestMethod("POST");
            http.setDoOutput(true);
            http.setRequestProperty("Content-Type", "application/json");
            http.getOutputStream().write(("{\"conference_id\":" + info.channelId + "}").getBytes(java.nio.charset.StandardCharsets.UTF_8));
            try (java.io.InputStream in = http.getInputStream()) {
                members = com.google.gson.JsonParser.parseString(new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8))
                        .getAsJsonObject().getAsJsonObject("data").getAsJsonArray("list");
            }
        } catch (Exception e) {
            handler.post(() -> {
                if (eventListener != null) {
                    eventListener.onOccurError(-1, String.valueOf(e.getMessage()));
                }
            });
            return;
        }
        handler.post(() -> {
            for (com.google.gson.JsonElement element : members) {
                com.google.gson.JsonObject member = element.getAsJsonObject();
                String uid = member.get("uid").getAsString();
                if (authInfo != info || uid.equals(info.userId) || remoteUsers.containsKey(uid)) {
                    continue;
                }
                AliRtcRemoteUserInfo user = new AliRtcRemoteUserInfo();
                user.userId = uid;
                user.displayName = member.has("name") ? member.get("name").getAsString() : uid;
                user.muteAudioPlaying = allRemoteAudioMuted;
                remoteUsers.put(uid, user);
                if (engineNotify != null) {
                    engineNotify.onRemoteUserOnLineNotify(uid, 0);
                    engineNotify.onRemoteTrackAvailableNotify(uid, AliRtcAudioTrack.AliRtcAudioTrackMic, AliRtcVideoTrack.AliRtcVideoTrackCamera);
                }
            }
        });
    }

    public int leaveChannel() {
        final boolean joined = authInfo != null;
        authInfo = null;
        remoteUsers.clear();
        handler.post(() -> {
            if (eventListener != null) {
                eventListener.onLeaveChannelResult(joined ? 0 : -1, new AliRtcStats());
            }
        });
        return 0;
    }

    /** Ends the channel for everyone: the local user leaves and no remote user stays. */
    public void destroyChannel() {
        leaveChannel();
    }

    public void destroy() {
        authInfo = null;
        remoteUsers.clear();
        eventListener = null;
        engineNotify = null;
        localCanvas = null;
        previewing = false;
        if (instance == this) {
            instance = null;
        }
    }

    public AliRtcRemoteUserInfo getUserInfo(String uid) {
        return remoteUsers.get(uid);
    }

    public int setRemoteViewConfig(AliRtcVideoCanvas canvas, String uid, AliRtcVideoTrack track) {
        AliRtcRemoteUserInfo user = remoteUsers.get(uid);
        if (user == null) {
            return -1;
        }
        if (track == AliRtcVideoTrack.AliRtcVideoTrackScreen) {
            user.screenCanvas = canvas;
        } else {
            user.cameraCanvas = canvas;
        }
        return 0;
    }

    /**
     * The track argument is ignored and the canvas is only kept. The SDK binds the canvas to the
     * given track and renders into it.
     */
    public int setLocalViewConfig(AliRtcVideoCanvas canvas, AliRtcVideoTrack track) {
        this.localCanvas = canvas;
        return 0;
    }

    /**
     * Only sets the flag that switchCamera checks. Unlike the SDK, no camera is opened and nothing
     * is drawn on the local canvas.
     */
    public int startPreview() {
        previewing = true;
        return 0;
    }

    /** Mic on or off; the audio publish state change is reported like the SDK does. */
    public int muteLocalMic(boolean mute, AliRtcMuteLocalAudioMode mode) {
        if (micMuted != mute) {
            micMuted = mute;
            final AliRtcPublishState oldState = mute ? AliRtcPublishState.AliRtcStatsPublishing : AliRtcPublishState.AliRtcStatsNoPublish;
            final AliRtcPublishState newState = mute ? AliRtcPublishState.AliRtcStatsNoPublish : AliRtcPublishState.AliRtcStatsPublishing;
            final String channel = authInfo == null ? null : authInfo.channelId;
            handler.post(() -> {
                if (eventListener != null) {
                    eventListener.onAudioPublishStateChanged(oldState, newState, 0, channel);
                }
            });
        }
        return 0;
    }

    /**
     * Only stores the flag. Unlike the SDK, no camera stream is started or stopped.
     */
    public int publishLocalVideoStream(boolean enable) {
        videoPublished = enable;
        return 0;
    }

    public int switchCamera() {
        return previewing ? 0 : -1;
    }

    public int muteAllRemoteAudioPlaying(boolean mute) {
        allRemoteAudioMuted = mute;
        for (AliRtcRemoteUserInfo user : remoteUsers.values()) {
            user.muteAudioPlaying = mute;
        }
        return 0;
    }

    public int muteRemoteAudioPlaying(String uid, boolean mute) {
        AliRtcRemoteUserInfo user = remoteUsers.get(uid);
        if (user == null) {
            return -1;
        }
        user.muteAudioPlaying = mute;
        return 0;
    }
}
