// Stand-in for the device helper of the unidentified payment (cashier) SDK; no served package holds it.
package util;

import android.content.Context;

import model.RequestInfo;

public final class DeviceUtils {
    public static String getDeviceInfo(Context context, RequestInfo req) {
        return "";
    }

    /** Whether the package is installed; the stand-in knows of none. */
    public static boolean queryPackage(String packageName) {
        return false;
    }
}
