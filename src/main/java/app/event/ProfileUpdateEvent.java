package app.event;

/**
 * 个人资料已修改（头像、昵称、性别、学历、行业等保存成功之后）。
 */
public final class ProfileUpdateEvent {
}
