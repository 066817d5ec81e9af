// Stand-in for AliRTC's org.webrtc.utils.AlivcLog (com.aliyun:AliRTCSdk, not served): the SDK's logger, written to logcat.
package org.webrtc.utils;

import android.util.Log;

public final class AlivcLog {
    private AlivcLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
