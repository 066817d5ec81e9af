/*
 * Callbacks for controller visibility changes and for play and pause presses.
 */
package app.player;

// 控制器监听器
public interface ControllerListener {
    void onControllerChange(boolean show);
    void onPlay();
    void onPause();
}
