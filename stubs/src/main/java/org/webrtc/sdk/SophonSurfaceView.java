// Stand-in for AliRTC's org.webrtc.sdk.SophonSurfaceView (com.aliyun:AliRTCSdk, not served): the video surface; nothing is rendered.
package org.webrtc.sdk;

import android.content.Context;
import android.view.SurfaceView;

public class SophonSurfaceView extends SurfaceView {
    public SophonSurfaceView(Context context) {
        super(context);
    }
}
