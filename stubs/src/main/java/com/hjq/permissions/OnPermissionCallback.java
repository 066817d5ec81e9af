// Stand-in for XXPermissions (com.hjq.permissions): the callback of a runtime permission request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** allGranted is true when every requested permission was granted. */
    void onGranted(List<String> permissions, boolean allGranted);

    /** doNotAskAgain is true when the system will no longer show the request for a denied one. */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
