// Stand-in for AliRTC's com.alivc.rtc.AliRtcEngineEventListener (com.aliyun:AliRTCSdk, not served): results of the local user's own actions.
package com.alivc.rtc;

public abstract class AliRtcEngineEventListener {
    public void onJoinChannelResult(int result, String channel, String userName, int elapsed) {
    }

    public void onLeaveChannelResult(int result, AliRtcEngine.AliRtcStats stats) {
    }

    public void onAudioPublishStateChanged(AliRtcEngine.AliRtcPublishState oldState, AliRtcEngine.AliRtcPublishState newState, int elapseSinceLastState, String channel) {
    }

    public void onOccurError(int error, String msg) {
    }
}
