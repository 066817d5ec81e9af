package event;

/**
 * 重新加载关注页。
 */
public final class FocusReloadEvent {
}
