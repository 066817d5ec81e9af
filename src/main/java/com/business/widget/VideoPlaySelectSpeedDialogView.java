/*
 * A bottom popup listing five playback speeds and a cancel entry. onCreate binds the rows from the
 * layout, colours the row that matches the player's current speed, and then gives each row its own
 * action object built with this dialog. The highlight reads PlayerManager.getSpeed2 and compares
 * it against exact float values.
 */
package com.business.widget;

import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

import app.player.PlayerManager;

import app.playback.widget.Speed0_75xAction;
import app.playback.widget.SpeedCancelAction;
import app.playback.widget.Speed1_25xAction;
import app.playback.widget.Speed1_5xAction;
import app.playback.widget.Speed1xAction;
import app.playback.widget.Speed2xAction;
import app.playback.widget.SpeedChangeListener;

import com.business.school.R;
import com.lxj.xpopup.core.BottomPopupView;

/**
 * 选择播放速度的底部弹窗
 */
public final class VideoPlaySelectSpeedDialogView extends BottomPopupView {

    public static final int DEFAULT_SPEED_INDEX = 0;

    public TextView tvSpeed20;
    public TextView tvSpeed15;
    public TextView tvSpeed125;
    public TextView tvSpeed10;
    public TextView tvSpeed75;
    public TextView cancel;
    /**
     * Set by the caller through setCallback; nothing in this class invokes it.
     */
    public SpeedChangeListener callback;

    public VideoPlaySelectSpeedDialogView(Context context) {
        super(context);
    }

    public final SpeedChangeListener getCallback() {
        return callback;
    }

    public final void setCallback(SpeedChangeListener speedChangeListener) {
        callback = speedChangeListener;
    }

    @Override
    public int getImplLayoutId() {
        // The layout must contain all six ids looked up in onCreate.
        return R.layout.dialog_select_speed_view;
    }

    @Override
    public final void onCreate() {
        // 查找视图
        tvSpeed20 = findViewById(R.id.tv_speed_20);
        tvSpeed15 = findViewById(R.id.tv_speed_15);
        tvSpeed125 = findViewById(R.id.tv_speed_125);
        tvSpeed10 = findViewById(R.id.tv_speed_10);
        tvSpeed75 = findViewById(R.id.tv_speed_075);
        cancel = findViewById(R.id.tv_cancel);

        // 高亮当前播放速度
        highlightCurrentSpeed();

        // 设置点击事件
        tvSpeed20.setOnClickListener(new Speed2xAction(this));
        tvSpeed15.setOnClickListener(new Speed1_5xAction(this));
        tvSpeed125.setOnClickListener(new Speed1_25xAction(this));
        tvSpeed10.setOnClickListener(new Speed1xAction(this));
        tvSpeed75.setOnClickListener(new Speed0_75xAction(this));
        cancel.setOnClickListener(new SpeedCancelAction(this));
    }

    public final void highlightCurrentSpeed() {
        // 重置所有文本颜色为默认值
        tvSpeed20.setTextColor(Color.parseColor("#333333"));
        tvSpeed15.setTextColor(Color.parseColor("#333333"));
        tvSpeed125.setTextColor(Color.parseColor("#333333"));
        tvSpeed10.setTextColor(Color.parseColor("#333333"));
        tvSpeed75.setTextColor(Color.parseColor("#333333"));

        // 高亮当前播放速度
        float currentSpeed = PlayerManager.getSpeed2();
        TextView selectedView;

        // Exact float comparison works here because 2.0, 1.5, 1.25, 1.0 and 0.75 are exactly
        // representable in binary; a speed such as 1.1f matches none of them.
        if (currentSpeed == 2.0f) { // 2.0x
            selectedView = tvSpeed20;
        } else if (currentSpeed == 1.5f) { // 1.5x
            selectedView = tvSpeed15;
        } else if (currentSpeed == 1.25f) { // 1.25x
            selectedView = tvSpeed125;
        } else if (currentSpeed == 1.0f) { // 1.0x
            selectedView = tvSpeed10;
        } else if (currentSpeed == 0.75f) { // 0.75x
            selectedView = tvSpeed75;
        } else {
            // Any other speed leaves every row in the default colour.
            return;
        }

        selectedView.setTextColor(Color.parseColor("#A22030"));
    }

}
