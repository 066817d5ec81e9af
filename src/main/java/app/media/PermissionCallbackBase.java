package app.media;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;

import com.business.school.R;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import app.click.AppHolder;
import app.dialog.MessageDialogBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Base XXPermissions callback that turns a denial into user feedback, leaving onGranted to
 * subclasses. A plain denial shows a short toast; a permanent denial opens a non-cancelable dialog
 * on the current activity that names the denied permission groups and whose confirm button opens
 * the permission settings page. getPermissionHint builds that dialog text from the permission
 * list.
 */
public abstract class PermissionCallbackBase implements OnPermissionCallback {

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        int msg;
        // With doNotAskAgain the app cannot request the permission again, so the user is sent to
        // the dialog that leads to settings instead of a toast.
        if (doNotAskAgain) {
            showPermissionDialog(permissions);
        } else {
            // Only a list holding background location alone gets fail_4; any other list, including
            // background location mixed with others, gets fail_1.
            if (permissions.size() == 1 && "android.permission.ACCESS_BACKGROUND_LOCATION".equals(permissions.get(0))) {
                msg = R.string.common_permission_fail_4;
            } else {
                msg = R.string.common_permission_fail_1;
            }
            Toaster.show(msg);
        }
    }

    /**
     * Public, so a subclass may call it with any list; the hint text is built by getPermissionHint
     * with the activity as context.
     */
    public void showPermissionDialog(List<String> permissions) {
        Activity activity = AppHolder.getInstance().activity;
        // Nothing is shown when AppHolder has no activity or it is finishing or destroyed, so the
        // denial then passes without feedback.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            MessageDialogBuilder dialog = new MessageDialogBuilder(activity);
            Context dialogContext = dialog.context;
            dialog.titleView.setText(dialogContext.getString(R.string.common_permission_alert));
            dialog.messageView.setText(getPermissionHint(activity, permissions));
            dialog.confirmView.setText(dialogContext.getString(R.string.common_permission_goto));
            dialog.cancelView.setText(null);
            dialog.lineView.setVisibility(View.GONE);
            // The flag is set on the builder and, when the dialog object already exists, on that
            // dialog too, so it cannot be dismissed with back or an outside touch whether or not
            // it was created yet.
            dialog.cancelable = false;
            if (dialog.isCreated()) {
                dialog.dialog.setCancelable(false);
            }
            // 点击确认后跳转到权限设置页
            dialog.listener = baseDialog -> XXPermissions.startPermissionActivity(activity, permissions);
            dialog.show();
        }
    }

    /**
     * Maps each permission string to a localized group name, keeps each name once in first-seen
     * order, and joins them for fail_3; for example CAMERA, RECORD_AUDIO, CAMERA gives the camera
     * name, 、, the microphone name. A null or empty list gets fail_2.
     */
    public String getPermissionHint(Context context, List<String> permissions) {
        if (permissions != null && !permissions.isEmpty()) {
            ArrayList<String> permissionNameList = new ArrayList<>();
            for (String permission : permissions) {
                // Matching is by exact string; a permission with no case adds nothing.
                switch (permission) {
                    case "android.permission.READ_EXTERNAL_STORAGE":
                    case "android.permission.WRITE_EXTERNAL_STORAGE":
                    case "android.permission.MANAGE_EXTERNAL_STORAGE":
                        String allFilesAccess = context.getString(R.string.common_permission_storage);
                        // The contains check keeps one entry per group, since several permissions
                        // share one label, as the three storage permissions do here.
                        if (!permissionNameList.contains(allFilesAccess)) {
                            permissionNameList.add(allFilesAccess);
                        }
                        break;
                    case "android.permission.CAMERA":
                        String camera = context.getString(R.string.common_permission_camera);
                        if (!permissionNameList.contains(camera)) {
                            permissionNameList.add(camera);
                        }
                        break;
                    case "android.permission.ACCESS_COARSE_LOCATION":
                    case "android.permission.ACCESS_FINE_LOCATION":
                    case "android.permission.ACCESS_BACKGROUND_LOCATION":
                        // The label depends on the whole list, not the current item: if fine or
                        // coarse location appears anywhere, the plain location name is used, and
                        // only when neither does background location get the background name;
                        // BACKGROUND plus FINE yields location once.
                        if (permissions.contains("android.permission.ACCESS_FINE_LOCATION") || permissions.contains("android.permission.ACCESS_COARSE_LOCATION")) {
                            String location = context.getString(R.string.common_permission_location);
                            if (!permissionNameList.contains(location)) {
                                permissionNameList.add(location);
                            }
                        } else {
                            String backgroundLocation = context.getString(R.string.common_permission_location_background);
                            if (!permissionNameList.contains(backgroundLocation)) {
                                permissionNameList.add(backgroundLocation);
                            }
                        }
                        break;
                    case "android.permission.READ_PHONE_STATE":
                    case "android.permission.CALL_PHONE":
                    case "android.permission.USE_SIP":
                    case "android.permission.READ_PHONE_NUMBERS":
                    case "android.permission.ANSWER_PHONE_CALLS":
                    case "com.android.voicemail.permission.ADD_VOICEMAIL":
                        String phone = context.getString(R.string.common_permission_phone);
                        if (!permissionNameList.contains(phone)) {
                            permissionNameList.add(phone);
                        }
                        break;
                    case "android.permission.READ_CALL_LOG":
                    case "android.permission.WRITE_CALL_LOG":
                    case "android.permission.PROCESS_OUTGOING_CALLS":
                        int resId;
                        // From Android 10 call-log permissions get their own label; earlier they
                        // reuse the phone label, so together with READ_PHONE_STATE they merge into
                        // one phone entry.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            resId = R.string.common_permission_call_log;
                        } else {
                            resId = R.string.common_permission_phone;
                        }

                        String callLog = context.getString(resId);
                        if (!permissionNameList.contains(callLog)) {
                            permissionNameList.add(callLog);
                        }
                        break;
                    case "android.permission.RECORD_AUDIO":
                        String microphone = context.getString(R.string.common_permission_microphone);
                        if (!permissionNameList.contains(microphone)) {
                            permissionNameList.add(microphone);
                        }
                        break;
                    case "android.permission.BODY_SENSORS":
                        String bodySensors = context.getString(R.string.common_permission_sensors);
                        if (!permissionNameList.contains(bodySensors)) {
                            permissionNameList.add(bodySensors);
                        }
                        break;
                    case "android.permission.SEND_SMS":
                    case "android.permission.READ_SMS":
                    case "android.permission.RECEIVE_WAP_PUSH":
                    case "android.permission.RECEIVE_SMS":
                    case "android.permission.RECEIVE_MMS":
                        String sms = context.getString(R.string.common_permission_sms);
                        if (!permissionNameList.contains(sms)) {
                            permissionNameList.add(sms);
                        }
                        break;
                    case "android.permission.GET_ACCOUNTS":
                    case "android.permission.READ_CONTACTS":
                    case "android.permission.WRITE_CONTACTS":
                        String contacts = context.getString(R.string.common_permission_contacts);
                        if (!permissionNameList.contains(contacts)) {
                            permissionNameList.add(contacts);
                        }
                        break;
                    case "android.permission.READ_CALENDAR":
                    case "android.permission.WRITE_CALENDAR":
                        String calendar = context.getString(R.string.common_permission_calendar);
                        if (!permissionNameList.contains(calendar)) {
                            permissionNameList.add(calendar);
                        }
                        break;
                    case "android.permission.SYSTEM_ALERT_WINDOW":
                        String window = context.getString(R.string.common_permission_window);
                        if (!permissionNameList.contains(window)) {
                            permissionNameList.add(window);
                        }
                        break;
                    case "android.permission.WRITE_SETTINGS":
                        String setting = context.getString(R.string.common_permission_setting);
                        if (!permissionNameList.contains(setting)) {
                            permissionNameList.add(setting);
                        }
                        break;
                    case "android.permission.REQUEST_INSTALL_PACKAGES":
                        String install = context.getString(R.string.common_permission_install);
                        if (!permissionNameList.contains(install)) {
                            permissionNameList.add(install);
                        }
                        break;
                    case "android.permission.NOTIFICATION_SERVICE":
                        String notification = context.getString(R.string.common_permission_notification);
                        if (!permissionNameList.contains(notification)) {
                            permissionNameList.add(notification);
                        }
                        break;
                    case "android.permission.ACTIVITY_RECOGNITION":
                        String activity = context.getString(R.string.common_permission_activity_recognition);
                        if (!permissionNameList.contains(activity)) {
                            permissionNameList.add(activity);
                        }
                        break;
                }
            }

            // The separator goes only between names, so three names give A、B、C, and a trailing
            // space is appended before formatting into fail_3.
            if (!permissionNameList.isEmpty()) {
                StringBuilder builder = new StringBuilder();
                for (String name:
                        permissionNameList) {
                    if (builder.length() != 0) {
                        builder.append("、");
                    }
                    builder.append(name);
                }
                return context.getString(R.string.common_permission_fail_3, builder.append(" ").toString());
            } else {
                // A list whose entries all miss the switch ends empty and gets the same generic
                // fail_2 text as a null or empty list.
                return context.getString(R.string.common_permission_fail_2);
            }
        } else {
            return context.getString(R.string.common_permission_fail_2);
        }
    }
}
