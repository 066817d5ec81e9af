// Stand-in for AliRTC's com.alivc.rtc.AliRtcRemoteUserInfo (com.aliyun:AliRTCSdk, not served): one remote user of the channel.
package com.alivc.rtc;

/**
 * Unlike the SDK, nothing fills these; getters give null or false.
 */
public class AliRtcRemoteUserInfo {
    String userId;
    String displayName;
    boolean muteAudioPlaying;
    AliRtcEngine.AliRtcVideoCanvas cameraCanvas;
    AliRtcEngine.AliRtcVideoCanvas screenCanvas;

    public String getUserID() {
        return userId;
    }

    public String getDisplayName() {
        return displayName;
    }

    public boolean isMuteAudioPlaying() {
        return muteAudioPlaying;
    }

    public AliRtcEngine.AliRtcVideoCanvas getCameraCanvas() {
        return cameraCanvas;
    }

    public AliRtcEngine.AliRtcVideoCanvas getScreenCanvas() {
        return screenCanvas;
    }
}
