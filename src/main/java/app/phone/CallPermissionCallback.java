/*
 * Permission-request callback for the phone permission that keeps the number to dial. On either
 * outcome it first refreshes the current activity's content; on grant it opens the call dialog.
 */
package app.phone;

import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import app.click.ActivityUtils;
import app.click.AppHolder;

/**
 * 拨打电话权限回调
 */
public final class CallPermissionCallback implements OnPermissionCallback {

    public final String phoneNumber;
    public final String title;

    public CallPermissionCallback(String phoneNumber) {
        this.phoneNumber = phoneNumber;
        // Always empty, so showCallDialog falls back to its default title.
        this.title = "";
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        ActivityUtils.refreshContent(AppHolder.getInstance().activity);
        PhoneCaller.showCallDialog(phoneNumber, title);
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        ActivityUtils.refreshContent(AppHolder.getInstance().activity);
        // Denial handling is left to the library's default behaviour.
        OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
    }
}
