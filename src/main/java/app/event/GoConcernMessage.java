package app.event;

/**
 * 切换到首页"关注"页。
 */
public final class GoConcernMessage {
}
