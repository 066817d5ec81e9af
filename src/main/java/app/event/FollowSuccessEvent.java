package app.event;

/**
 * 关注成功（关注列表里的关注按钮）。
 */
public final class FollowSuccessEvent {
}
