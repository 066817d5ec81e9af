package event;

/**
 * 请求刷新列表。
 */
public final class RefreshEvent {
}
