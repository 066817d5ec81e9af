/*
 * Phone-call helper built on XXPermissions and a confirmation dialog. Both entry points check the
 * phone permission. If it is held, they open the call dialog at once. Otherwise they show an
 * explanation message and request the permission; a grant reopens the same dialog path. The
 * dialog's success callback is the only place an ACTION_CALL intent starts, so a call is never
 * placed without the user confirming. All UI work uses the activity held by AppHolder.
 */
package app.phone;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;

import app.click.ActivityUtils;
import app.click.AppHolder;
import app.dialog.CommonDialogs;
import auth.AuthState;
import app.callback.ChoiceCallback;

import java.util.List;

/**
 * @类描述 联系电话拨打工具类
 */

public final class PhoneCaller {

    /**
     * 检查权限并拨打电话
     */
    public static void callWithPermission(String phoneNumber) {
        // With the permission already held, no message or request is shown, and the empty title
        // yields the default title in showCallDialog.
        if (XXPermissions.isGranted(AppHolder.getInstance().activity, Permission.CALL_PHONE)) {
            showCallDialog(phoneNumber, "");
        } else {
            // The permission's title and description are shown before the system request is made.
            ActivityUtils.showMessage(AppHolder.getInstance().activity, AuthState.getPermissionTitle(Permission.CALL_PHONE), AuthState.getPermissionDescription(Permission.CALL_PHONE));
            XXPermissions.with(AppHolder.getInstance().activity).permission(Permission.CALL_PHONE).request(new CallPermissionCallback(phoneNumber));
        }
    }

    /**
     * 显示拨打电话对话框
     */
    public static void showCallDialog(String phoneNumber, String title) {
        // Null or empty titles are replaced, so callPermissionCallback's empty title and
        // callWithPermission's "" both end up with the same default.
        if (TextUtils.isEmpty(title)) title = "联系方式";
        CommonDialogs.showConcernDialog(AppHolder.getInstance().activity, title, phoneNumber, "返回", "拨打电话", new ChoiceCallback() {
            @Override
            public void onFaile() {
            }

            @Override
            public void onChoice(int result) {
            }

            @Override
            public void onSuccess() {
                // ACTION_CALL dials straight away rather than opening the dialer, which is why
                // every path checks CALL_PHONE before this dialog can appear.
                Intent intent = new Intent(Intent.ACTION_CALL);
                // A number "123" becomes the URI "tel:123"; the number is not validated or
                // encoded.
                Uri data = Uri.parse("tel:" + phoneNumber);
                intent.setData(data);
                AppHolder.getInstance().activity.startActivity(intent);
            }
        });
    }

    /**
     * Callable from WebView JavaScript, and unlike callWithPermission it shows a fixed
     * customer-service title instead of the default.
     */
    @JavascriptInterface
    public static void callPhone(String phoneNumber) {
        if (XXPermissions.isGranted(AppHolder.getInstance().activity, Permission.CALL_PHONE)) {
            showCallDialog(phoneNumber, "电话客服");
        } else {
            ActivityUtils.showMessage(AppHolder.getInstance().activity, AuthState.getPermissionTitle(Permission.CALL_PHONE), AuthState.getPermissionDescription(Permission.CALL_PHONE));
            // This inline callback mirrors CallPermissionCallback but keeps the customer-service
            // title on grant.
            XXPermissions.with(AppHolder.getInstance().activity).permission(Permission.CALL_PHONE).request(new OnPermissionCallback() {

                @Override
                public void onGranted(List<String> permissions, boolean allGranted) {
                    ActivityUtils.refreshContent(AppHolder.getInstance().activity);
                    showCallDialog(phoneNumber, "电话客服");
                }

                @Override
                public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                    // Refreshes the content before deferring to the library's default denial
                    // handling.
                    ActivityUtils.refreshContent(AppHolder.getInstance().activity);
                    OnPermissionCallback.super.onDenied(permissions, doNotAskAgain);
                }
            });
        }
    }
}
