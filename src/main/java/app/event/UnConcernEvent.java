package app.event;

/**
 * 关注关系已取消，关注/粉丝列表据此刷新。
 */
public final class UnConcernEvent {
}
