package app.event;

/**
 * 登录信息已更新（登录、绑定手机、修改密码之后）。
 */
public final class LoginInfoUpdatedEvent {
}
