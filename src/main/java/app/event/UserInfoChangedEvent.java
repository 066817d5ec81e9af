package app.event;

/**
 * 用户信息已改变。
 */
public final class UserInfoChangedEvent {
}
