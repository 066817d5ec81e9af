/*
 * Handles a call to a method marked @Permissions. It finds a live Activity, preferring the first
 * Activity among the call's arguments and falling back to AppHolder's current activity. It then
 * asks XXPermissions for the names in the annotation. With no usable activity, it reports through
 * ErrorReporter instead of requesting anything.
 */
package com.business.aop;

import android.app.Activity;

import app.click.AppHolder;
import app.call.spec.CallSpec;
import app.media.PermissionCallbackBase;

import com.hjq.permissions.XXPermissions;
import com.hjq.toast.Toaster;

import log.ErrorReporter;

import java.util.List;

public class PermissionsAspect {

    public void method() {
    }

    public void aroundJoinPoint(CallSpec callSpec, Permissions permissions) {
        Object[] args = callSpec.getArgs();
        Activity activity = null;
        // Only the first Activity argument is taken; any later ones are ignored.
        for (Object object : args) {
            if (object instanceof Activity) {
                activity = (Activity) object;
                break;
            }
        }

        // An argument activity that is finishing or destroyed is replaced by the one AppHolder
        // tracks.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            activity = AppHolder.getInstance().activity;
        }

        // The fallback is checked again, since AppHolder's activity may itself be null, finishing
        // or destroyed.
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            requestPermissions(callSpec, activity, permissions.value());
        } else {
            ErrorReporter.DEFAULT.report(new Object[0]);
        }
    }

    /**
     * 申请权限
     */
    private void requestPermissions(CallSpec joinPoint, Activity activity, String[] value) {
        XXPermissions.with(activity)
                .permission(value)
                .request(new PermissionCallbackBase() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        // Acts only when every requested permission was granted; a partial grant
                        // does nothing here.
                        if (all) {
                            try {
                                throw null;
                            } catch (Throwable e) {
                                Toaster.show(e);
                            }
                        }
                    }
                });
    }
}
