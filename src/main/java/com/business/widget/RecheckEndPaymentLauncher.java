/*
 * Creates a RecheckEndPaymentView wired to the caller's Callback2, sets popup options (non-light
 * status bar, no automatic dismissal, no shadow background) and shows it.
 */
package com.business.widget;

import android.content.Context;

import com.lxj.xpopup.core.PopupInfo;

public final class RecheckEndPaymentLauncher {

    public static final void show(Context context, RecheckEndPaymentView.Callback2 callback) {
        // 创建弹窗
        RecheckEndPaymentView view = new RecheckEndPaymentView(context);
        view.setCallback(callback);

        // 配置弹窗选项
        PopupInfo popupOptions = new PopupInfo();
        popupOptions.isLightStatusBar = false;
        popupOptions.autoDismiss = Boolean.FALSE;
        popupOptions.hasShadowBg = Boolean.FALSE;
        view.popupInfo = popupOptions;

        // 显示弹窗
        view.show();
    }
}
