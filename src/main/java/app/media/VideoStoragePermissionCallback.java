/*
 * Resumes the video chain after the storage permission dialog. On grant it refreshes the
 * activity's content and calls requestVideoCapture with the same request code and minute limit, so
 * the camera permission is still checked. On denial it refreshes and then runs the interface's
 * default onDenied.
 */
package app.media;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.click.ActivityUtils;

public final class VideoStoragePermissionCallback implements OnPermissionCallback {
    public final Activity activity;
    public final int requestCode;
    public final int durationMinutes;

    public VideoStoragePermissionCallback(Activity activity, int requestCode, int durationMinutes) {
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
        MediaCaptureHelper.requestVideoCapture(activity, requestCode, durationMinutes);
    }
}
