/*
 * A centered popup with a close button and a settings button, holding an optional Callback
 * reachable through getCallback and setCallback.
 */
package com.business.widget;

import android.app.Activity;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.business.school.R;
import com.lxj.xpopup.core.CenterPopupView;

import app.setting.listener.MultiActionClickListener;
import app.setting.listener.MultiClickListener;

public final class AllowFloatingWindowView extends CenterPopupView {

    public TextView tvClose;
    public TextView tvSetting;

    /**
     * Null until setCallback is called.
     */
    public Callback callback;

    public AllowFloatingWindowView(@NonNull Activity activity) {
        super(activity);
    }

    public final Callback getCallback() {
        return callback;
    }

    @Override
    public int getImplLayoutId() {
        return R.layout.alert_dialog_allow_floating_view;
    }

    // 初始化弹窗内容
    @Override
    public final void onCreate() {
        tvClose = findViewById(R.id.tv_close);
        tvSetting = findViewById(R.id.tv_setting);
        // Both buttons use code 24 and this popup; only the listener class differs between them.
        tvClose.setOnClickListener(new MultiClickListener(24, this));
        tvSetting.setOnClickListener(new MultiActionClickListener(24, this));
    }

    public final void setCallback(Callback callback) {
        this.callback = callback;
    }

    public interface Callback {
        void onSettingClick();
    }
}
