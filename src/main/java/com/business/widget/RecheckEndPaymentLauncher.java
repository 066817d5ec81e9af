package com.business.widget;

import android.content.Context;

import popup.PopupOptions;

public final class RecheckEndPaymentLauncher {

    public static final void show(Context context, RecheckEndPaymentView.Callback2 callback) {
        // 创建弹窗
        RecheckEndPaymentView view = new RecheckEndPaymentView(context);
        view.setCallback(callback);

        // 配置弹窗选项
        PopupOptions popupOptions = new PopupOptions();
        popupOptions.lightStatusBar = false;
        popupOptions.autoDismiss = Boolean.FALSE;
        popupOptions.hasShadowBg = Boolean.FALSE;
        view.popupInfo = popupOptions;

        // 显示弹窗
        view.show();
    }
}
