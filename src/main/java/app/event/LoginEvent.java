/*
 * Event holding one public flag, hadToken, which is false until set.
 */
package app.event;

/**
 * 登录状态变化（退出登录或登录失效）：hadToken 表示之前是否已登录。
 */
public final class LoginEvent {
    public boolean hadToken;
}
