package app.event;

/**
 * 关注状态已改变（关注或取消关注之后）。
 */
public final class FollowChangedEvent {
}
