package event;

/**
 * 请求刷新任务列表（TaskListFragment 收到后回到第一页重新加载）。
 */
public final class UpdateListMessage {
}
