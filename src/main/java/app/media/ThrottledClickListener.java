package app.media;

import android.view.View;

/**
 * Drops clicks within 500 ms of the last accepted one, exactly 500 included; clicks at t, t+300
 * and t+600 ms run onThrottledClick at t and t+600.
 */
public abstract class ThrottledClickListener implements View.OnClickListener {
    public long lastClickTime = 0;
    private static final long THROTTLE_TIME = 500;//单位毫秒

    //避免快速点击导致多次触发事件
    @Override
    public final void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > THROTTLE_TIME) {
            lastClickTime = System.currentTimeMillis();
            onThrottledClick();
        }
    }

    //实现的任务
    public abstract void onThrottledClick();
}
