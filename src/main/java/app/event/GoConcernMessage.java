package app.event;

/**
 * 去关注：切换到首页"发现"页。
 */
public final class GoConcernMessage {
}
