/*
 * Builds an AllowFloatingWindowView, hands it the caller's callback, gives it popup options (light
 * status bar, no automatic dismissal, no shadow background) and shows it, all in one static call.
 */
package com.business.widget;

import android.app.Activity;

import com.lxj.xpopup.core.PopupInfo;

public final class AllowFloatingWindowLauncher {

    public static final void show(Activity activity, AllowFloatingWindowView.Callback callback) {
        // 创建允许悬浮窗弹窗
        AllowFloatingWindowView messageRemindView = new AllowFloatingWindowView(activity);
        messageRemindView.setCallback(callback);

        // 配置弹窗选项
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.isLightStatusBar = true;
        popupOptions.autoDismiss = Boolean.FALSE;
        popupOptions.hasShadowBg = Boolean.FALSE;
        messageRemindView.popupInfo = popupOptions;

        // 显示弹窗
        messageRemindView.show();
    }
}
