package event;

/**
 * 空页面上的操作按钮被点击。
 */
public final class EmptyActionEvent {
}
