/*
 * Maps Android permission strings to a Chinese name and a usage note through two switches; the
 * title is the name followed by a fixed suffix. It also holds static class-auth flags and a
 * callback that other classes set and read.
 */
package auth;

import android.Manifest;

import app.media.ResultCallback;

/**
 * Texts shown above a system permission request, telling the user why the app asks for it.
 */
public final class AuthState {

    /** Course-class permissions 21 and 22, set by ClassAuthManager. */
    public static boolean auth21;
    public static boolean auth22;
    /** Told by ClassAuthManager whether the class auth lookup succeeded. */
    public static ResultCallback authCallback;

    /**
     * Holds static members only, so it is never instantiated.
     */
    private AuthState() {
    }

    /**
     * An unknown permission has an empty name, so its title is the suffix alone.
     */
    public static String getPermissionTitle(String permission) {
        return getPermissionName(permission) + "权限使用说明";
    }

    /**
     * A String switch throws NullPointerException on null; unknown values get the generic text.
     */
    public static String getPermissionDescription(String permission) {
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
                return "用于拨打客服或联系人电话";
            case Manifest.permission.CAMERA:
                return "用于拍摄照片和视频";
            case Manifest.permission.RECORD_AUDIO:
                return "用于录制声音和语音通话";
            case Manifest.permission.READ_PHONE_STATE:
                return "用于在通话时暂停或恢复音视频";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "用于选择、保存图片和文件";
            default:
                return "用于实现当前功能";
        }
    }

    /**
     * CALL_PHONE and READ_PHONE_STATE share one name but have separate descriptions, while the two
     * storage permissions share both.
     */
    private static String getPermissionName(String permission) {
        switch (permission) {
            case Manifest.permission.CALL_PHONE:
            case Manifest.permission.READ_PHONE_STATE:
                return "电话";
            case Manifest.permission.CAMERA:
                return "相机";
            case Manifest.permission.RECORD_AUDIO:
                return "麦克风";
            case Manifest.permission.READ_EXTERNAL_STORAGE:
            case Manifest.permission.WRITE_EXTERNAL_STORAGE:
                return "存储";
            default:
                return "";
        }
    }
}
