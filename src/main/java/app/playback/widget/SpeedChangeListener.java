package app.playback.widget;

/**
 * 倍速选择框选中新倍速后的回调。
 */
public interface SpeedChangeListener {
    void onSpeedChanged();
}
