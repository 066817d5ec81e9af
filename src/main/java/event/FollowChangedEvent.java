package event;

/**
 * 关注状态变化（关注了某人）。
 */
public final class FollowChangedEvent {
}
