/*
 * Two kinds of played content, declared Video first, Audio second.
 */
package app.eclass;

/**
 * 播放内容的类型：视频或音频。
 */
public enum MediaType {
    Video,
    Audio
}
