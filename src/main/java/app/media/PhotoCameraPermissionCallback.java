/*
 * Resumes the photo chain after the camera permission dialog. On grant it refreshes the activity's
 * content and starts image capture with the saved request code. On denial it refreshes and then
 * runs the interface's default onDenied handling.
 */
package app.media;

import android.app.Activity;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.click.ActivityUtils;

public final class PhotoCameraPermissionCallback implements OnPermissionCallback {
    public final Activity activity;
    public final int requestCode;

    public PhotoCameraPermissionCallback(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        ActivityUtils.refreshContent(activity);
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        ActivityUtils.refreshContent(activity);
        MediaCaptureHelper.startImageCapture(activity, requestCode);
    }
}
