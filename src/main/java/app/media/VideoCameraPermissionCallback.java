/*
 * Resumes the video chain after the camera permission dialog. On grant it refreshes the activity's
 * content and starts video capture with the stored request code and minute limit. On denial it
 * refreshes as well, then runs the interface's default onDenied handling.
 */
package app.media;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.click.ActivityUtils;

public final class VideoCameraPermissionCallback implements OnPermissionCallback {
    public final Activity activity;
    public final int requestCode;
    public final int durationMinutes;

    public VideoCameraPermissionCallback(Activity activity, int requestCode, int durationMinutes) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.durationMinutes = durationMinutes;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        ActivityUtils.refreshContent(activity);
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        ActivityUtils.refreshContent(activity);
        MediaCaptureHelper.startVideoCapture(activity, requestCode, durationMinutes);
    }
}
