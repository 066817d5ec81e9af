/*
 * Declares the four states passed to PlayerEventCallback.onStatusChange.
 */
package app.player;

/**
 * 播放器状态。
 */
public enum PlayState {
    IDLE,
    LOADING,
    PLAYING,
    PAUSE
}
