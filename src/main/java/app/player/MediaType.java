/*
 * Declares the three sources passed with PlayerEventCallback events.
 */
package app.player;

/**
 * 哪个播放器发出的事件：视频播放器、音频播放器，或尚无。
 */
public enum MediaType {
    IDLE,
    VIDEO,
    AUDIO
}
