/*
 * Resumes the photo chain after the storage permission dialog. On grant it refreshes the
 * activity's content and moves to requestCameraPhoto, which still checks the camera permission
 * before capture. On denial it refreshes and falls back to the interface's default onDenied.
 */
package app.media;

import android.app.Activity;

import com.business.base.AbsMvpActivity;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.click.ActivityUtils;

public final class PhotoStoragePermissionCallback implements OnPermissionCallback {
    public final Activity activity;
    public final int requestCode;

    /**
     * Accepts only an AbsMvpActivity but stores it as a plain Activity, which is all the later
     * steps need.
     */
    public PhotoStoragePermissionCallback(AbsMvpActivity activity, int requestCode) {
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
        MediaCaptureHelper.requestCameraPhoto(activity, requestCode);
    }
}
