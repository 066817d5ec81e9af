package event;

/**
 * 全局事件：BaseActivity 在 EventBus 上订阅它。
 */
public class GlobalEvent {
}
